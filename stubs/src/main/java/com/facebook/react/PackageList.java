// Stand-in for React Native's host API (not served here).
package com.facebook.react;

import java.util.ArrayList;
import java.util.List;

import r4.s_2;

/**
 * The list autolinking generates from the app's JS dependencies. No JS dependency list is in the
 * tree, so it holds only React Native's own core package, s_2.
 */
public class PackageList {
    public PackageList(ReactNativeHost reactNativeHost) {
    }

    public List<ReactPackage> getPackages() {
        List<ReactPackage> packages = new ArrayList<>();
        packages.add(new s_2());
        return packages;
    }
}
