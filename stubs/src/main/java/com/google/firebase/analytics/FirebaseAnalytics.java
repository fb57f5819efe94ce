// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which is not served here.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Logs each event to logcat instead of sending it.
 */
public final class FirebaseAnalytics {

    private static FirebaseAnalytics sInstance;

    public static final class Param {
        public static final String ITEM_NAME = "item_name";
        public static final String CONTENT = "content";

        private Param() {
        }
    }

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", name + " " + params);
    }
}
