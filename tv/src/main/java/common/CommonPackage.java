/*
 * Gives React Native one native module, a ChromecastModule built on the given React context, and
 * no view managers, so the package adds a native API for JS but no views.
 */
package common;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.bratator.chromecast.ChromecastModule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Casting to a Chromecast.
 */
public class CommonPackage implements ReactPackage {
    @Override
    public List createNativeModules(ReactApplicationContext reactContext) {
        // A new module is made on each call, tied to the context passed in.
        return Arrays.<NativeModule>asList(new ChromecastModule(reactContext));
    }

    @Override
    public List createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
