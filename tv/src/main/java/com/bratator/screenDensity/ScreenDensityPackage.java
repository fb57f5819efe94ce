/*
 * Contributes one native module and no view managers, building a new ScreenDensityModule for each
 * React context it is given.
 */
package com.bratator.screenDensity;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Makes ScreenDensityModule, whose constructor only this package reaches (PlatformPackage registers it).
 */
public class ScreenDensityPackage implements ReactPackage {
    @Override
    public List createNativeModules(ReactApplicationContext reactContext) {
        // The explicit type argument makes the list a List<NativeModule> rather than a list of
        // ScreenDensityModule.
        return Arrays.<NativeModule>asList(new ScreenDensityModule(reactContext));
    }

    @Override
    public List createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
