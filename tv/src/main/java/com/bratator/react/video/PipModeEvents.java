/*
 * Sends picture-in-picture updates to JavaScript through React Native's device event emitter.
 * "pipModeChangedEvent" carries a boolean "enabled", and "pipModeTransitionStartedEvent" carries
 * an int "transitionType".
 */
package com.bratator.react.video;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

abstract class PipModeEvents {

    public static void sendPipModeChanged(ReactContext reactContext,
                                          boolean enabled) {
        WritableMap event = Arguments.createMap();
        event.putBoolean("enabled", enabled);
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("pipModeChangedEvent", event);
    }

    /**
     * PipModeStateHandler passes 0 for a transition out of picture-in-picture and 1 for a
     * transition into it.
     */
    public static void sendPipTransitionStarted(ReactContext reactContext,
                                                int transitionType) {
        WritableMap event = Arguments.createMap();
        event.putInt("transitionType", transitionType);
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("pipModeTransitionStartedEvent", event);
    }
}
