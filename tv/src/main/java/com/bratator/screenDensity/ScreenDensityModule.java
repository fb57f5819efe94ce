/*
 * Exposes to React Native JavaScript one method that logs a debug line and then calls apply() on
 * the ScreenDimensionsManager singleton, registered under the module name "ScreenDensityModule".
 */
package com.bratator.screenDensity;

import android.util.Log;

import app.screen.ScreenDimensionsManager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class ScreenDensityModule extends ReactContextBaseJavaModule {
    private static final String TAG = ScreenDensityModule.class.getSimpleName();

    ScreenDensityModule(final ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript finds this module under the class's simple name, so renaming the class
        // changes its bridge name.
        return TAG;
    }

    @ReactMethod
    public void adjustScreenDensity() {
        Log.d(TAG, "Adjusting screen density");

        ScreenDimensionsManager.getInstance().apply();
    }
}
