// Stand-in for com.google.firebase:firebase-analytics, which is not served here.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Sends nothing anywhere: each event goes to the log, as the library logs it when debugging. */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics sInstance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    public void logEvent(String name, Bundle params) {
        // Logs every event, where the library logs them only when verbose logging is enabled for
        // the FA tag.
        Log.v("FA", "Logging event: name=" + name + ", params=" + params);
    }

    public static class Param {
        public static final String CONTENT = "content";
        public static final String ITEM_NAME = "item_name";

        protected Param() {
        }
    }
}
