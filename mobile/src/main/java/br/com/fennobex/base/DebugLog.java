/*
 * Thin static wrapper over android.util.Log that always logs under one tag; isDebuggable lets
 * callers skip building messages unless that tag's level allows DEBUG.
 */
package br.com.fennobex.base;

import android.util.Log;

/**
 * Logging under one tag. Debug mode is switched on per device through the tag's log level
 * (setprop log.tag.DebugLog DEBUG).
 */
public class DebugLog {

    private static final String TAG = "DebugLog";

    private DebugLog() {
    }

    public static boolean isDebuggable() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void v(String message) {
        Log.v(TAG, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
