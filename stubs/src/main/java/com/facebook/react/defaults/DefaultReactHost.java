// Stand-in for React Native's host API (not served here).
package com.facebook.react.defaults;

import android.content.Context;

import com.facebook.react.ReactHost;
import com.facebook.react.ReactNativeHost;

/**
 * Makes the ReactHost of an app that runs on a ReactNativeHost.
 */
public final class DefaultReactHost {
    private DefaultReactHost() {
    }

    /**
     * The ReactHost of an app that runs on reactNativeHost.
     */
    public static ReactHost getDefaultReactHost(Context context, ReactNativeHost reactNativeHost) {
        // Ignores both arguments and returns a new empty host on each call, where React Native
        // builds one host from them and reuses it.
        return new ReactHost() {
        };
    }
}
