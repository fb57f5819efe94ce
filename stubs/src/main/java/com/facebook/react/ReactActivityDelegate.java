// Stand-in for React Native's host API (not served here).
package com.facebook.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.facebook.react.bridge.ReactContext;

/**
 * Does the host's part for a ReactActivity: loadApp gives the activity its root view, its resume
 * creates the React context if there is none, and its resume and destroy tell the context its
 * current activity. Keys are not taken here (there is no developer menu).
 */
public class ReactActivityDelegate {
    private static final String TAG = "ReactActivityDelegate";

    private final Activity activity;
    private final String mainComponentName;

    public ReactActivityDelegate(Activity activity, String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    protected ReactNativeHost getReactNativeHost() {
        return ((ReactApplication) activity.getApplication()).getReactNativeHost();
    }

    protected void onCreate(Bundle savedInstanceState) {
        if (mainComponentName != null) {
            loadApp(mainComponentName);
        }
    }

    /**
     * Sets an empty root view, where JS would render the app appKey. As React Native makes its
     * context in the background, the context comes later: once the activity has resumed.
     */
    protected void loadApp(String appKey) {
        // The host's instance manager is made here, as React Native's loadApp does; it reads the display metrics.
        getReactNativeHost().getReactInstanceManager();
        // An empty FrameLayout stands where React Native sets a ReactRootView that runs the app.
        activity.setContentView(new FrameLayout(activity));
        Log.i(TAG, "loadApp: " + appKey);
    }

    protected void onResume() {
        getReactNativeHost().getReactInstanceManager().onHostResume(activity);
    }

    protected void onDestroy() {
        getReactNativeHost().getReactInstanceManager().onHostDestroy(activity);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // False for every key; React Native's delegate takes the fast-forward key when developer
        // support is on, for its developer menu.
        return false;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Hands the intent to the React context (see ReactContext.getNewIntents). False when there is
     * no context to take it.
     */
    public boolean onNewIntent(Intent intent) {
        ReactContext reactContext = getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        if (reactContext == null) {
            return false;
        }
        reactContext.onNewIntent(intent);
        return true;
    }
}
