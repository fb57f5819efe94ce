/*
 * Logs player interface actions to Firebase Analytics as one event whose name comes from a string
 * resource, with the specific action stored under the item-name parameter. The three methods
 * without arguments build and send their bundle directly. The three selection methods also put the
 * chosen value under the content parameter and pass the bundle to trackSelected. Every path skips
 * logging when the analytics instance is null.
 */
package com.example.player_module.common.analytics;

import android.content.res.Resources;
import android.os.Bundle;

import com.example.player_module.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;

public class DefaultPlayerAnalytics implements PlayerAnalytics {

    private FirebaseAnalytics mFirebaseAnalytics;
    private Resources mResources;

    @Inject
    public DefaultPlayerAnalytics(FirebaseAnalytics firebaseAnalytics, Resources resources){
        mFirebaseAnalytics = firebaseAnalytics;
        mResources = resources;
    }

    @Override
    public void enterPipModeEventLog() {
        // A null analytics instance makes the call a no-op, and the check runs before any resource
        // lookup.
        if(mFirebaseAnalytics == null)
            return;

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, mResources.getString(R.string.event_enter_pip_mode));
        mFirebaseAnalytics.logEvent(mResources.getString(R.string.player_action), bundle);
    }

    @Override
    public void routeSelectedEventLog() {
        if(mFirebaseAnalytics == null)
            return;

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, mResources.getString(R.string.event_route_action_selected));
        mFirebaseAnalytics.logEvent(mResources.getString(R.string.player_action), bundle);
    }

    @Override
    public void routeUnselectedEventLog() {
        if(mFirebaseAnalytics == null)
            return;

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, mResources.getString(R.string.event_route_action_unselected));
        mFirebaseAnalytics.logEvent(mResources.getString(R.string.player_action), bundle);
    }

    @Override
    public void qualitySelectedEventLog(String quality) {
        // The bundle and its resource lookups are built even when analytics is null, because the
        // null check happens only inside trackSelected.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, mResources.getString(R.string.event_quality_selected));
        bundle.putString(FirebaseAnalytics.Param.CONTENT, quality);
        trackSelected(bundle);
    }

    @Override
    public void audioSelectedEventLog(String audio) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, mResources.getString(R.string.event_audio_selected));
        bundle.putString(FirebaseAnalytics.Param.CONTENT, audio);
        trackSelected(bundle);
    }

    /**
     * The argument is stored under the content parameter, the same way the quality and audio
     * methods store theirs.
     */
    @Override
    public void subtitleSelectedEventLog(String quality) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, mResources.getString(R.string.event_subtitle_selected));
        bundle.putString(FirebaseAnalytics.Param.CONTENT, quality);
        trackSelected(bundle);
    }

    /**
     * Shared sender for the selection events: it drops the bundle when analytics is null, and
     * otherwise logs it under the common player-action event name.
     */
    private void trackSelected(Bundle bundle){
        if(mFirebaseAnalytics == null)
            return;

        mFirebaseAnalytics.logEvent(mResources.getString(R.string.player_action), bundle);
    }
}
