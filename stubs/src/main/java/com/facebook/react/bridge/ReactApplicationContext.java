// Stand-in for React Native's host API (not served here).
package com.facebook.react.bridge;

import android.content.Context;

/**
 * The React context the host makes over the Application and hands to every package.
 */
public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context context) {
        super(context);
    }
}
