/*
 * Event carrying the available track groups together with the current track selections as two
 * ExoPlayer arrays. Both are fixed at construction, so a receiver reads the groups and the
 * selections as a pair from the same event.
 */
package com.example.player_module.interactors.player.events;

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
