package com.fennobex.player_module.interactors.player.events;

import com.google.android.exoplayer2.Player;

/**
 * This class is the interpretation of Playback State BUFFERING.
 * */
public class OnPlaybackBuffering extends OnPlayBackStateChanged {

    /**
     * Fixes the state to Player.STATE_BUFFERING, so only playWhenReady varies.
     */
    public OnPlaybackBuffering(boolean playWhenReady) {
        super(Player.STATE_BUFFERING, playWhenReady);
    }
}
