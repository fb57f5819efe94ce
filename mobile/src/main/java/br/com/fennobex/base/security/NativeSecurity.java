/*
 * Lazy singleton whose encrypt turns body bytes into ciphertext bytes by way of Encryption.
 */
package br.com.fennobex.base.security;

import br.com.fennobex.base.Encryption;

import java.nio.charset.StandardCharsets;

/**
 * Encrypts request bodies. The body goes out as the Base64 text of its encryption under the
 * default key of {@link Encryption}.
 */
public class NativeSecurity {

    private static NativeSecurity sInstance;

    private NativeSecurity() {
    }

    public static synchronized NativeSecurity getInstance() {
        if (sInstance == null) {
            sInstance = new NativeSecurity();
        }
        return sInstance;
    }

    public byte[] encrypt(byte[] data) {
        // The body is read as UTF-8 text before encryption, and the Base64 output comes back as
        // its UTF-8 bytes; a 5-byte body, for example, pads to one 16-byte block and returns 24
        // bytes.
        return Encryption.encrypt(new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
    }
}
