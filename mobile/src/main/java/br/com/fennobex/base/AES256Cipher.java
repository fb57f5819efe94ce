/*
 * Static helper that builds a fresh AES/CBC/PKCS5Padding Cipher on every call and encrypts one
 * buffer in a single doFinal, so callers share no cipher state.
 */
package br.com.fennobex.base;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES in CBC mode with PKCS5 padding. A 32-byte key gives AES-256.
 */
public class AES256Cipher {

    private AES256Cipher() {
    }

    public static byte[] encrypt(byte[] iv, byte[] key, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }
}
