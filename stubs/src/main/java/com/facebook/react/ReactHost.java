// Stand-in for React Native's host API (not served here).
package com.facebook.react;

import com.facebook.react.bridge.ReactContext;

/**
 * A view of the running React instance.
 */
public interface ReactHost {
    /**
     * The React context, or null while none has been created.
     */
    ReactContext getCurrentReactContext();
}
