// Stand-in for com.crashlytics.sdk.android:crashlytics, which is not served here.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

/** Reports nothing anywhere: once started, logged exceptions go to the log with the user's id. */
public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";
    private static volatile boolean sStarted;
    private static volatile String sUserIdentifier;

    @Override
    protected void onStart() {
        sStarted = true;
    }

    public static void setUserIdentifier(String identifier) {
        sUserIdentifier = identifier;
    }

    public static void logException(Throwable throwable) {
        if (!sStarted) {
            Log.w(TAG, "Crashlytics must be initialized by calling Fabric.with(Context) prior to logging exceptions.");
            return;
        }
        // Only logged in this stub; Crashlytics itself sends the exception as a non-fatal report.
        Log.e(TAG, "non-fatal exception, user " + sUserIdentifier, throwable);
    }
}
