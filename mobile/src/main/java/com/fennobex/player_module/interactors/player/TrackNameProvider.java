/*
 * Adds nothing to ExoPlayer's DefaultTrackNameProvider; names come from the given Resources, so
 * they follow that object's locale and strings.
 */
package com.fennobex.player_module.interactors.player;

import android.content.res.Resources;

import com.google.android.exoplayer2.ui.DefaultTrackNameProvider;

/**
 * Names tracks for the track selection dialogs and the analytics events.
 */
public class TrackNameProvider extends DefaultTrackNameProvider {

    public TrackNameProvider(Resources resources) {
        super(resources);
    }
}
