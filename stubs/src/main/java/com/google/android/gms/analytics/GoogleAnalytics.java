// Stand-in for com.google.android.gms:play-services-analytics, which is not served here.
package com.google.android.gms.analytics;

import android.content.Context;

/** Hands out trackers that send nothing. */
public final class GoogleAnalytics {
    private static GoogleAnalytics sInstance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics();
        }
        return sInstance;
    }

    /** The configuration resource says what a tracker sends; these send nothing. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
