// Stand-in for React Native's host API (not served here).
package com.facebook.react.bridge;

/**
 * A bad argument that came from JS.
 */
public class JSApplicationIllegalArgumentException extends IllegalArgumentException {
    /**
     * Extends IllegalArgumentException here; React Native's extends
     * JSApplicationCausedNativeException.
     */
    public JSApplicationIllegalArgumentException(String message) {
        super(message);
    }
}
