/*
 * Contributes one native module and no view managers, building a new LegacyCredentialsModule for
 * each React context it is given.
 */
package com.bratator.storage;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Makes LegacyCredentialsModule, whose constructor only this package reaches (SharedPackage registers it).
 */
public class LegacyCredentialsPackage implements ReactPackage {
    @Override
    public List createNativeModules(ReactApplicationContext reactContext) {
        // The explicit type argument makes the list a List<NativeModule> rather than a list of
        // LegacyCredentialsModule.
        return Arrays.<NativeModule>asList(new LegacyCredentialsModule(reactContext));
    }

    @Override
    public List createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
