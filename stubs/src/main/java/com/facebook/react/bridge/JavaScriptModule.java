// Stand-in for React Native's host API (not served here).
package com.facebook.react.bridge;

/**
 * A module that lives on the JS side; ReactContext.getJSModule gives it.
 */
public interface JavaScriptModule {
}
