// Stand-in for React Native's host API (not served here).
package com.facebook.react.defaults;

/**
 * The new architecture's switches. This stand-in has no Fabric renderer.
 */
public final class DefaultNewArchitectureEntryPoint {
    private DefaultNewArchitectureEntryPoint() {
    }

    public static boolean getFabricEnabled() {
        // Always false, where React Native returns the value the app passed to load().
        return false;
    }
}
