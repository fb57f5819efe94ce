/*
 * Registers the native module that reads the credentials an older app version kept, by delegating
 * to LegacyCredentialsPackage, and adds no view managers.
 */
package shared;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.bratator.storage.LegacyCredentialsPackage;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The credentials an older version of the app kept; the module is made in its own package.
 */
public class SharedPackage implements ReactPackage {
    @Override
    public List createNativeModules(ReactApplicationContext reactContext) {
        // Returns LegacyCredentialsPackage's own module list unchanged, so this package
        // contributes nothing beyond what that package builds.
        return new LegacyCredentialsPackage().createNativeModules(reactContext);
    }

    @Override
    public List createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
