/*
 * Tells React Native what this package contributes: two view managers and no native modules.
 */
package base;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.bratator.react.NitroxNativeText.NitroxNativeTextManager;
import com.bratator.react.NitroxNativeView.NitroxNativeViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The app's own core views, in place of React Native's main package: the focus-aware view and text.
 */
public class BasePackage implements ReactPackage {
    @Override
    public List createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List createViewManagers(ReactApplicationContext reactContext) {
        // New manager instances are built on each call, in a fixed-size list from Arrays.asList.
        return Arrays.asList(new NitroxNativeViewManager(), new NitroxNativeTextManager());
    }
}
