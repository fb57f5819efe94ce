/*
 * Reports player interactions to Firebase Analytics as events that share the name read from
 * R.string.player_action and differ in their ITEM_NAME parameter. The picture-in-picture and route
 * methods build and log their bundle inline, while the quality, audio and subtitle methods add the
 * chosen value as CONTENT and hand the bundle to trackSelected. With a null FirebaseAnalytics no
 * event is logged, but resources is used without a check and must be non-null.
 */
package com.fennobex.player_module.common.analytics;

import android.content.res.Resources;
import android.os.Bundle;

import com.fennobex.player_module.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;

public class DefaultPlayerAnalytics implements PlayerAnalytics {

    private FirebaseAnalytics firebaseAnalytics;
    private Resources resources;

    @Inject
    public DefaultPlayerAnalytics(FirebaseAnalytics firebaseAnalytics, Resources resources) {
        this.firebaseAnalytics = firebaseAnalytics;
        this.resources = resources;
    }

    @Override
    public void enterPipModeEventLog() {
        // Returning early skips building the bundle entirely when no analytics instance was
        // injected.
        if (firebaseAnalytics == null)
            return;

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, resources.getString(R.string.event_enter_pip_mode));
        firebaseAnalytics.logEvent(resources.getString(R.string.player_action), bundle);
    }

    @Override
    public void routeSelectedEventLog() {
        if (firebaseAnalytics == null)
            return;

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,
                resources.getString(R.string.event_route_action_selected));
        firebaseAnalytics.logEvent(resources.getString(R.string.player_action), bundle);
    }

    @Override
    public void routeUnselectedEventLog() {
        if (firebaseAnalytics == null)
            return;

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,
                resources.getString(R.string.event_route_action_unselected));
        firebaseAnalytics.logEvent(resources.getString(R.string.player_action), bundle);
    }

    @Override
    public void qualitySelectedEventLog(String quality) {
        // Example: quality "720p" yields ITEM_NAME from event_quality_selected and CONTENT "720p".
        // The bundle is built before the null check in trackSelected.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,
                resources.getString(R.string.event_quality_selected));
        bundle.putString(FirebaseAnalytics.Param.CONTENT, quality);
        trackSelected(bundle);
    }

    @Override
    public void audioSelectedEventLog(String audio) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,
                resources.getString(R.string.event_audio_selected));
        bundle.putString(FirebaseAnalytics.Param.CONTENT, audio);
        trackSelected(bundle);
    }

    @Override
    public void subtitleSelectedEventLog(String sub) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, resources.getString(R.string.event_subtitle_selected));
        bundle.putString(FirebaseAnalytics.Param.CONTENT, sub);
        trackSelected(bundle);
    }

    /**
     * Single logging point for the selection events; the null check sits here rather than in the
     * callers, so their string lookups still run when analytics is absent.
     */
    private void trackSelected(Bundle bundle) {
        if (firebaseAnalytics == null)
            return;

        firebaseAnalytics.logEvent(resources.getString(R.string.player_action), bundle);
    }
}
