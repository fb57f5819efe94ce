package com.fennobex.player_module.interactors.player.events;

import com.google.android.exoplayer2.Player;

/**
 * This class is the interpretation of Playback State IDLE.
 * */
public class OnPlaybackIdle extends OnPlayBackStateChanged {

    /**
     * Fixes the state to Player.STATE_IDLE, so only playWhenReady varies.
     */
    public OnPlaybackIdle(boolean playWhenReady) {
        super(Player.STATE_IDLE, playWhenReady);
    }
}
