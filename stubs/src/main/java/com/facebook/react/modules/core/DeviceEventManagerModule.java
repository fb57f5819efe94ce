// Stand-in for React Native's host API (not served here).
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

/**
 * Holds the JS module that receives device events.
 */
public final class DeviceEventManagerModule {
    /**
     * Cannot be made here; in React Native this class is also the native module that sends
     * hardware back presses to JS.
     */
    private DeviceEventManagerModule() {
    }

    /**
     * Sends an event to JS listeners of eventName. ReactContext.getJSModule gives the one that
     * records the events (ReactContext.getEmittedEvents).
     */
    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }
}
