/*
 * Registers the display density native module with React Native by delegating to
 * ScreenDensityPackage, and adds no view managers.
 */
package platform;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.bratator.screenDensity.ScreenDensityPackage;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The display density; the module is made in its own package.
 */
public class PlatformPackage implements ReactPackage {
    @Override
    public List createNativeModules(ReactApplicationContext reactContext) {
        // Returns ScreenDensityPackage's own module list unchanged, so this package contributes
        // nothing beyond what that package builds.
        return new ScreenDensityPackage().createNativeModules(reactContext);
    }

    @Override
    public List createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
