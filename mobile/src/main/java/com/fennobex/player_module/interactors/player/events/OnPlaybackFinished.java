package com.fennobex.player_module.interactors.player.events;

import com.google.android.exoplayer2.Player;

/**
 * This class is the interpretation of Playback State ENDED.
 * */
public class OnPlaybackFinished extends OnPlayBackStateChanged  {

    /**
     * Fixes the state to Player.STATE_ENDED, so only playWhenReady varies.
     */
    public OnPlaybackFinished(boolean playWhenReady) {
        super(Player.STATE_ENDED, playWhenReady);
    }
}
