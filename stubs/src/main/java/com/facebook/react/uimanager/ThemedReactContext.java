// Stand-in for React Native's host API (not served here).
package com.facebook.react.uimanager;

import android.content.Context;
import android.view.LayoutInflater;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

/**
 * The context views are made with: the activity's (themed) context, sharing the modules, JS
 * modules and recorded events of the React application context. Views inflated through it get it
 * as their context, as views made with it do.
 */
public class ThemedReactContext extends ReactContext {
    public ThemedReactContext(ReactApplicationContext reactApplicationContext, Context base) {
        super(base, reactApplicationContext);
    }

    @Override
    public Object getSystemService(String name) {
        if (LAYOUT_INFLATER_SERVICE.equals(name)) {
            return LayoutInflater.from(getBaseContext()).cloneInContext(this);
        }
        return super.getSystemService(name);
    }
}
