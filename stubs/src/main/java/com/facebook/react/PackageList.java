// Stand-in for React Native's host API (not served here).
package com.facebook.react;

import java.util.ArrayList;
import java.util.List;

import com.facebook.react.shell.MainReactPackage;

/**
 * The list autolinking generates from the app's JS dependencies. No JS dependency list is in the
 * tree, so it holds only React Native's own core package, MainReactPackage.
 */
public class PackageList {
    /**
     * Ignores the host, which React Native's generated list keeps.
     */
    public PackageList(ReactNativeHost reactNativeHost) {
    }

    public List<ReactPackage> getPackages() {
        List<ReactPackage> packages = new ArrayList<>();
        packages.add(new MainReactPackage());
        return packages;
    }
}
