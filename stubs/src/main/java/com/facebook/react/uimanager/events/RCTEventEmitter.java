// Stand-in for React Native's host API (not served here).
package com.facebook.react.uimanager.events;

import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.WritableMap;

/**
 * Sends an event to the JS component of the view with the id targetTag. ReactContext.getJSModule
 * gives the one that records the events (ReactContext.getEmittedEvents).
 */
public interface RCTEventEmitter extends JavaScriptModule {
    /**
     * React Native's interface also declares receiveTouches.
     */
    void receiveEvent(int targetTag, String eventName, WritableMap event);
}
