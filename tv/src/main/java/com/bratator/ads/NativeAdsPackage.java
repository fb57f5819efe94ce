/*
 * Registers the ads bridge with React Native by creating one new NativeAdsModule per call, and
 * supplies no view managers.
 */
package com.bratator.ads;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

public class NativeAdsPackage implements ReactPackage {
    @Override
    public List createNativeModules(ReactApplicationContext reactContext) {
        return Collections.singletonList(new NativeAdsModule(reactContext));
    }

    @Override
    public List createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
