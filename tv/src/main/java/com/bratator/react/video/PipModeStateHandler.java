/*
 * Tracks whether picture-in-picture is on and reports it to JS. The change event fires only when
 * the stored state actually flips, so repeated enter or exit calls emit once. Transition-start
 * events are sent only when the transition leads away from the current state.
 */
package com.bratator.react.video;

import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;

class PipModeStateHandler {
    private static final String TAG = "PipModeStateHandler";

    private boolean pipModeEnabled;
    final private ReactApplicationContext reactContext;

    /**
     * Synchronized so that two concurrent calls cannot both see the old state and emit the same
     * change twice.
     */
    synchronized private void updatePipModeState(boolean enabled) {
        if (pipModeEnabled != enabled) {
            Log.d(TAG, "updatePipModeState: PiP mode enabled: " + enabled);
            pipModeEnabled = enabled;
            PipModeEvents.sendPipModeChanged(reactContext, enabled);
        }
    }

    public boolean isPipModeEnabled() {
        return pipModeEnabled;
    }

    /**
     * Sent only while enabled, so a disable transition when picture-in-picture is already off is
     * not reported.
     */
    public void onDisablePipModeTransitionStarted() {
        if (pipModeEnabled) {
            Log.d(TAG, "onDisablePipModeTransitionStarted");
            PipModeEvents.sendPipTransitionStarted(reactContext, 0);
        }
    }

    public void onEnablePipModeTransitionStarted() {
        if (!pipModeEnabled) {
            Log.d(TAG, "onEnablePipModeTransitionStarted");
            PipModeEvents.sendPipTransitionStarted(reactContext, 1);
        }
    }

    public void onPipModeExited() {
        updatePipModeState(false);
    }

    public void onPipModeEntered() {
        updatePipModeState(true);
    }

    public PipModeStateHandler(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

}
