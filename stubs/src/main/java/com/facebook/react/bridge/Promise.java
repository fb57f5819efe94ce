// Stand-in for React Native's host API (not served here).
package com.facebook.react.bridge;

/**
 * The JS promise a native module method settles.
 */
public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);

    void reject(String code, Throwable throwable);

    void reject(String code, WritableMap userInfo);

    void reject(Throwable throwable);
}
