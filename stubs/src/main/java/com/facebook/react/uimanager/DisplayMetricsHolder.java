// Stand-in for React Native's host API (not served here).
package com.facebook.react.uimanager;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * The display metrics React lays out with: the window's and the whole screen's.
 */
public final class DisplayMetricsHolder {
    private static DisplayMetrics windowDisplayMetrics;
    private static DisplayMetrics screenDisplayMetrics;

    private DisplayMetricsHolder() {
    }

    /**
     * Reads both metrics from the context's display unless they are set already. The host calls
     * this when it creates the React context.
     */
    public static synchronized void initDisplayMetrics(Context context) {
        // Returns at once when the window metrics are set, as React Native's
        // initDisplayMetricsIfNotInitialized does; its initDisplayMetrics reads both again on
        // every call.
        if (windowDisplayMetrics != null) {
            return;
        }
        DisplayMetrics window = new DisplayMetrics();
        window.setTo(context.getResources().getDisplayMetrics());
        DisplayMetrics screen = new DisplayMetrics();
        screen.setTo(window);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(screen);
        windowDisplayMetrics = window;
        screenDisplayMetrics = screen;
    }

    public static synchronized DisplayMetrics getWindowDisplayMetrics() {
        return windowDisplayMetrics;
    }

    public static synchronized void setWindowDisplayMetrics(DisplayMetrics displayMetrics) {
        windowDisplayMetrics = displayMetrics;
    }

    public static synchronized void setScreenDisplayMetrics(DisplayMetrics displayMetrics) {
        screenDisplayMetrics = displayMetrics;
    }
}
