/*
 * Registers NativeYouboraModule as the only native module for the given application context and
 * supplies no view managers.
 */
package com.bratator.react.youbora;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

public class YouboraPackage implements ReactPackage {
    @Override
    public List createNativeModules(ReactApplicationContext reactContext) {
        final NativeModule module = new NativeYouboraModule(reactContext);
        // singletonList returns an immutable list with one element.
        return Collections.<NativeModule>singletonList(module);
    }

    @Override
    public List createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
