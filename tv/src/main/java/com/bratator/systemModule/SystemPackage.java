/*
 * Registers NativeSystemModule as the only native module for the given application context and
 * adds no view managers. Each call builds a new module instance.
 */
package com.bratator.systemModule;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SystemPackage implements ReactPackage {
    @Override
    public List createNativeModules(ReactApplicationContext reactContext) {
        NativeModule module = new NativeSystemModule(reactContext);
        return Arrays.asList(module);
    }

    @Override
    public List createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
