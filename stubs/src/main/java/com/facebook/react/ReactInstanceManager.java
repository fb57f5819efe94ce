// Stand-in for React Native's host API (not served here).
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.DisplayMetricsHolder;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Creates the React context from the packages: every package's native modules and view managers
 * are made with one ReactApplicationContext, in package order. No JS engine runs; what JS would
 * receive is recorded by the context (see ReactContext.getEmittedEvents).
 */
public class ReactInstanceManager {
    private static final String TAG = "ReactInstanceManager";

    /**
     * Told once the React context exists.
     */
    public interface ReactInstanceEventListener {
        void onReactContextCreated(ReactContext context);
    }

    private final Application application;
    private final List<ReactPackage> packages;
    private final String jsMainModuleName;
    private final List<ReactInstanceEventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<ViewManager> viewManagers = new ArrayList<>();
    private volatile ReactApplicationContext currentReactContext;
    private Activity resumedActivity;

    ReactInstanceManager(Application application, List<ReactPackage> packages, String jsMainModuleName) {
        this.application = application;
        this.packages = new ArrayList<>(packages);
        this.jsMainModuleName = jsMainModuleName;
        DisplayMetricsHolder.initDisplayMetrics(application);
    }

    public ReactContext getCurrentReactContext() {
        return currentReactContext;
    }

    /**
     * The name ReactNativeKeepAliveService calls getCurrentReactContext by.
     */
    public ReactContext C() {
        return getCurrentReactContext();
    }

    public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
        listeners.add(listener);
    }

    public void removeReactInstanceEventListener(ReactInstanceEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Creates the React context on the calling thread if there is none yet, and returns it. A
     * resumed activity is its current activity before the listeners are told.
     */
    public synchronized ReactContext createReactContext() {
        if (currentReactContext != null) {
            return currentReactContext;
        }
        Log.i(TAG, "createReactContext: " + packages.size() + " packages, JS main module "
            + jsMainModuleName + " (no JS engine in this stand-in)");
        ReactApplicationContext reactContext = new ReactApplicationContext(application);
        List<NativeModule> modules = new ArrayList<>();
        for (ReactPackage reactPackage : packages) {
            modules.addAll(reactPackage.createNativeModules(reactContext));
            viewManagers.addAll(reactPackage.createViewManagers(reactContext));
        }
        reactContext.registerNativeModules(modules);
        currentReactContext = reactContext;
        if (resumedActivity != null) {
            reactContext.onHostResume(resumedActivity);
        }
        // Listeners run on the thread that made the context; React Native's manager calls them on
        // the main thread.
        for (ReactInstanceEventListener listener : listeners) {
            listener.onReactContextCreated(reactContext);
        }
        return reactContext;
    }

    public List<ReactPackage> getPackages() {
        return Collections.unmodifiableList(packages);
    }

    public synchronized List<ViewManager> getViewManagers() {
        return new ArrayList<>(viewManagers);
    }

    void onHostResume(Activity activity) {
        resumedActivity = activity;
        // Makes the context on this thread if there is none; React Native's manager only records
        // the activity here and builds its context in the background.
        createReactContext().onHostResume(activity);
    }

    void onHostDestroy(Activity activity) {
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
        ReactApplicationContext reactContext = currentReactContext;
        if (reactContext != null) {
            reactContext.onHostDestroy(activity);
        }
    }
}
