/*
 * Immutable event holding ExoPlayer's available TrackGroupArray together with the current
 * TrackSelectionArray; both references are kept as given, so receivers see the same array objects
 * the sender passed in.
 */
package com.fennobex.player_module.interactors.player.events;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public class OnTrackChanged {

    private final TrackGroupArray mTrackGroups;
    private final TrackSelectionArray mTrackSelectionArray;

    public OnTrackChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelectionArray) {
        mTrackGroups = trackGroups;
        mTrackSelectionArray = trackSelectionArray;
    }

    public TrackGroupArray getTrackGroups() {
        return mTrackGroups;
    }

    public TrackSelectionArray getTrackSelectionArray() {
        return mTrackSelectionArray;
    }
}
