/*
 * Registers NativeLogsModule, which carries the app's logs, as this package's only native module,
 * and adds no view managers.
 */
package runtime;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.bratator.nativeLogs.NativeLogsModule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The app's logs.
 */
public class RuntimePackage implements ReactPackage {
    @Override
    public List createNativeModules(ReactApplicationContext reactContext) {
        // A fresh module is built for every React context passed in.
        return Arrays.<NativeModule>asList(new NativeLogsModule(reactContext));
    }

    @Override
    public List createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
