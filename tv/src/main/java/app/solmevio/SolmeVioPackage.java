package app.solmevio;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.bratator.react.nativeActionEvent.SolmeVioModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registers SolmeVioModule with React Native. Each call builds a new module list, and no view
 * managers are supplied.
 */
public class SolmeVioPackage implements ReactPackage {
    @Override
    public List createNativeModules(ReactApplicationContext reactContext) {
        List modules = new ArrayList<>();
        modules.add(new SolmeVioModule(reactContext));
        return modules;
    }

    @Override
    public List createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
