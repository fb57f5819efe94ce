/*
 * Gives React Native two view managers, one for the vertical and one for the horizontal
 * NitroxNativeScrollView, and no native modules, so this package adds only views that JS can
 * render. Each call makes new manager instances.
 */
package extensions;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.bratator.react.NitroxNativeScrollView.NitroxNativeHorizontalScrollViewManager;
import com.bratator.react.NitroxNativeScrollView.NitroxNativeVerticalScrollViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The focus-aware scroll views.
 */
public class ExtensionsPackage implements ReactPackage {
    @Override
    public List createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.asList(new NitroxNativeVerticalScrollViewManager(), new NitroxNativeHorizontalScrollViewManager());
    }
}
