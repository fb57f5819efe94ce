/*
 * Gives JavaScript the current screen width and height in density-independent units, both as
 * module constants and as "windowDimensionsChange" events. The first getConstants call runs init,
 * which registers a listener with the ScreenDimensionsManager singleton. Every later size change
 * goes through sendChangeEvent, is converted by toEvent and is emitted through the device event
 * emitter. The initialized flag keeps repeated getConstants calls from adding a second listener.
 */
package com.bratator.react.windowDimensions;

import app.screen.ScreenDimensions;
import app.screen.ScreenDimensionsManager;

import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.Map;

@ReactModule(name = "WindowDimensionsModule")
public class WindowDimensionsModule extends ReactContextBaseJavaModule {
    private static final String TAG = "WindowDimensionsModule";
    private static final String CHANGE_EVENT = "windowDimensionsChange";
    /**
     * Field initializers run after super(context) returns, so the application context is already
     * available here.
     */
    private final ReactContext reactContext = getReactApplicationContext();
    private boolean initialized;

    WindowDimensionsModule(ReactApplicationContext context) {
        super(context);
    }




    @Override
    public String getName() {
        return "WindowDimensions";
    }


    /**
     * Runs only from getConstants. The flag guard makes any later call log a warning and return,
     * so one listener stays registered for the module's lifetime.
     */
    private void init() {
        if (initialized) {
            Log.w(TAG, "init: already initialized, ignoring");
            return;
        }
        initialized = true;

        ScreenDimensionsManager.getInstance().addListener(
                screenDimensions -> sendChangeEvent(screenDimensions));
    }

    @Override
    public Map<String, Object> getConstants() {
        init();

        ScreenDimensions dimensions = ScreenDimensionsManager.getInstance().getScreenDimensions();
        Log.d(TAG, "getConstants: current dimensions: " + dimensions);
        WritableMap jsDimensions = toEvent(dimensions);

        // toHashMap turns the WritableMap into a plain Map, so the constants carry the same width
        // and height keys as the change events.
        return jsDimensions.toHashMap();
    }

    private void sendChangeEvent(ScreenDimensions dimensions) {
        Log.d(TAG, "sendChangeEvent: dimensions changed: " + dimensions);
        WritableMap jsDimensions = toEvent(dimensions);
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("windowDimensionsChange", jsDimensions);
    }

    /**
     * Divides raw sizes by the scale factor. For example, a width of 1920 at scale 2 gives 960 and
     * a height of 1080 gives 540.
     */
    private WritableMap toEvent(ScreenDimensions dimensions) {
        WritableMap event = Arguments.createMap();
        event.putDouble("width", dimensions.width / dimensions.scale);
        event.putDouble("height", dimensions.height / dimensions.scale);
        return event;
    }
}
