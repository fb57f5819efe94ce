/*
 * Immutable pair: both strings are kept exactly as passed, null included, and the getters return
 * them unchanged.
 */
package com.bratator.modules.adservice;

/**
 * One targeting parameter of an ad: a key and its value.
 */
public final class AdParameter {
    private final String key;
    private final String value;

    public AdParameter(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
