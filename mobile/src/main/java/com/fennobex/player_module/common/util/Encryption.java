/*
 * The single method turns a key string and a text into a URL-safe token; equal key and text always
 * give the same token, as no random value enters the cipher.
 */
package com.fennobex.player_module.common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256 encryption of short values that travel in URLs. The key string is hashed with SHA-256
 * into the AES key, and the result is URL-safe Base64.
 */
public class Encryption {

    public String encrypt(String key, String text) {
        try {
            // SHA-256 always yields 32 bytes, so a key string of any length becomes a 256-bit AES
            // key.
            byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
            // PKCS5 padding fills up to whole 16-byte blocks: a 5-byte text gives 16 bytes, a
            // 16-byte text gives 32.
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (GeneralSecurityException e) {
            // Rethrown unchecked so callers need no catch; it arises only when the platform lacks
            // these algorithms or rejects the key.
            throw new IllegalStateException(e);
        }
    }
}
