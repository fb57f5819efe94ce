// Stand-in for React Native's host API (not served here).
package com.facebook.react.bridge;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread helpers.
 */
public final class UiThreadUtil {
    private UiThreadUtil() {
    }

    public static boolean isOnUiThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void assertOnUiThread() {
        if (!isOnUiThread()) {
            throw new IllegalStateException("Expected to run on the UI thread");
        }
    }

    /**
     * Runs the runnable at once when called on the main thread, else posts it there.
     */
    public static void runOnUiThread(Runnable runnable) {
        // Runs at once on the main thread, where React Native posts the runnable even then.
        if (isOnUiThread()) {
            runnable.run();
            return;
        }
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
