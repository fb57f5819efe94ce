/*
 * Playback state event whose state is always Player.STATE_ENDED; only playWhenReady varies.
 */
package com.example.player_module.interactors.player.events;

import com.google.android.exoplayer2.Player;

public class OnPlaybackFinished extends OnPlayBackStateChanged {

    public OnPlaybackFinished(boolean playWhenReady) {
        super(Player.STATE_ENDED, playWhenReady);
    }
}
