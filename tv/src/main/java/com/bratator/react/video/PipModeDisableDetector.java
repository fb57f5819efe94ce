/*
 * Detects that picture-in-picture has ended by watching screen size changes. start() records a
 * minimum area from the screen size at that moment and registers a listener with
 * ScreenDimensionsManager. The first reported size whose area reaches that minimum unregisters the
 * listener and calls the callback once. A started flag guards start and stop, so calling either
 * one twice only logs an error.
 */
package com.bratator.react.video;

import app.screen.ScreenDimensions;
import app.screen.ScreenDimensionsManager;
import app.screen.ScreenDimensionsManager.ScreenDimensionsListener;

import android.util.Log;

class PipModeDisableDetector {
    public interface DisableCallback {
        void onPipModeDisabled();
    }

    private static final String TAG = "PipModeDisableDetector";

    private boolean started;
    private int fullscreenMinArea;
    final private DisableCallback callback;
    final private ScreenDimensionsListener screenListener;

    private static int fullscreenArea(ScreenDimensions dimensions) {
        // Plain int product; for example, 1920 x 1080 gives 2073600.
        return dimensions.width * dimensions.height;
    }

    private void onScreenDimensionsChanged(ScreenDimensions dimensions) {
        Log.d(TAG, "updateFullscreenModeMinArea: screen dimensions changed to " + dimensions);
        if (fullscreenArea(dimensions) >= fullscreenMinArea) {
            Log.d(TAG, "onScreenDimensionsChange: PiP mode disabled");
            // Stopping before the callback clears the started flag, so a start() made from inside
            // the callback is not rejected.
            stop();
            callback.onPipModeDisabled();
        }
    }

    // The PiP mode is considered left once the screen covers at least half of the full screen area.
    private void updateFullscreenMinArea() {
        ScreenDimensions screen = ScreenDimensionsManager
                .getInstance().getScreenDimensions();
        Log.d(TAG, "updateFullscreenModeMinArea: screen dimensions: " + screen);
        // Example: a 1920x1080 screen gives round(2073600 * 0.5) = 1036800. A 960x540 window
        // (518400) stays below this, while a return to 1920x1080 triggers the callback.
        fullscreenMinArea = Math.round(fullscreenArea(screen) * 0.5F);
    }

    public void start() {
        if (started) {
            Log.e(TAG, "start: PiP mode disable detection already started");
            return;
        }
        updateFullscreenMinArea();
        ScreenDimensionsManager.getInstance().addListener(screenListener);
        started = true;
        Log.d(TAG, "start: PiP mode disable detection started");
    }

    public void stop() {
        if (!started) {
            Log.e(TAG, "stop: PiP mode disable detection not started");
            return;
        }
        ScreenDimensionsManager.getInstance().removeListener(screenListener);
        started = false;
        Log.d(TAG, "stop: PiP mode disable detection stopped");
    }

    public PipModeDisableDetector(DisableCallback callback) {
        // The listener is built once and kept, so stop() removes the same object that start()
        // added.
        this.screenListener = dimensions -> onScreenDimensionsChanged(dimensions);
        this.callback = callback;
    }
}
