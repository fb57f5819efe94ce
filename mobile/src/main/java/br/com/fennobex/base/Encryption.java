/*
 * Turns a plain string into single-line Base64 ciphertext by handing AES256Cipher a key derived
 * from the key text.
 */
package br.com.fennobex.base;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

/**
 * Encrypts the ids sent to the server (EncUserId and the like): AES-256-CBC with the key text
 * zero-padded to 32 bytes and a zero IV, as the cast licence request does, then Base64 without
 * line breaks.
 */
public class Encryption {

    private static final String DEFAULT_KEY = "ENCRYPTION_KEY_PLACEHOLDER";

    private static final int KEY_LENGTH = 32;

    private Encryption() {
    }

    public static String encrypt(String plainText) {
        return encrypt(DEFAULT_KEY, plainText);
    }

    public static String encrypt(String key, String plainText) {
        // copyOf pads a short key with zeros and truncates one longer than 32 UTF-8 bytes, so the
        // AES key is always 32 bytes; a 10-byte key text, for example, gets 22 zero bytes
        // appended.
        byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), KEY_LENGTH);
        try {
            byte[] encrypted = AES256Cipher.encrypt(new byte[16], keyBytes,
                    plainText.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // AES/CBC/PKCS5Padding is present on every Android device
            throw new IllegalStateException(e);
        }
    }
}
