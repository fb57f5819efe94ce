// Stand-in for React Native's host API (not served here).
package com.facebook.react.bridge;

import android.app.Activity;

import java.util.Map;

/**
 * A native module that keeps the React context it was made with.
 */
public abstract class ReactContextBaseJavaModule implements NativeModule {
    private final ReactApplicationContext reactApplicationContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        this.reactApplicationContext = reactContext;
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        return reactApplicationContext;
    }

    protected final Activity getCurrentActivity() {
        return reactApplicationContext.getCurrentActivity();
    }

    /**
     * Values JS reads from the module without calling it, or null for none.
     */
    public Map<String, Object> getConstants() {
        return null;
    }
}
