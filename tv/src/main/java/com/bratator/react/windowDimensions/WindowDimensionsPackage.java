/*
 * Registers WindowDimensionsModule with React Native as its only native module, built on the given
 * application context, and contributes no view managers.
 */
package com.bratator.react.windowDimensions;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class WindowDimensionsPackage implements ReactPackage {
    @Override
    public List createNativeModules(ReactApplicationContext reactContext) {
        NativeModule module = new WindowDimensionsModule(reactContext);
        // The list always has exactly one element.
        return Arrays.asList(module);
    }

    @Override
    public List createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
