// Stand-in for React Native's host API (not served here).
package com.facebook.react;

import android.app.Application;

import java.util.List;

/**
 * Owns the one ReactInstanceManager of the app. The manager is made on first use from the
 * packages and the JS main module name that the subclass gives.
 */
public abstract class ReactNativeHost {
    private final Application application;
    private ReactInstanceManager reactInstanceManager;

    protected ReactNativeHost(Application application) {
        this.application = application;
    }

    public synchronized ReactInstanceManager getReactInstanceManager() {
        if (reactInstanceManager == null) {
            reactInstanceManager =
                new ReactInstanceManager(application, getPackages(), getJSMainModuleName());
        }
        return reactInstanceManager;
    }

    /**
     * The name ReactNativeKeepAliveService calls getReactInstanceManager by.
     */
    public ReactInstanceManager o() {
        return getReactInstanceManager();
    }

    protected abstract List<ReactPackage> getPackages();

    /**
     * Abstract here; React Native's host gives index.android unless overridden.
     */
    protected abstract String getJSMainModuleName();
}
