// Stand-in for React Native's host API (not served here).
package com.facebook.react;

/**
 * A view of the running React instance (ReactApplication.reactHost). The app asks it nothing.
 */
public interface ReactHost {
}
