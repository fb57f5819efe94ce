// Stand-in for React Native's host API (not served here).
package com.facebook.react.bridge;

/**
 * A module that JS calls by its name.
 */
public interface NativeModule {
    String getName();
}
