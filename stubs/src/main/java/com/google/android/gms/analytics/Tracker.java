// Stand-in for com.google.android.gms:play-services-analytics, which is not served here.
package com.google.android.gms.analytics;

/** A tracker that sends nothing; the app only holds it. */
public class Tracker {
    Tracker() {
    }
}
