package com.fennobex.player_module.interactors.player.events;

import com.google.android.exoplayer2.Player;

/**
 * This class is the interpretation of Playback State READY.
 * */
public class OnPlaybackReady extends OnPlayBackStateChanged {

    /**
     * Fixes the state to Player.STATE_READY, so only playWhenReady varies.
     */
    public OnPlaybackReady(boolean playWhenReady) {
        super(Player.STATE_READY, playWhenReady);
    }
}
