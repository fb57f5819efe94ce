/*
 * Playback state event whose state is always Player.STATE_READY; only playWhenReady varies.
 */
package com.example.player_module.interactors.player.events;

import com.google.android.exoplayer2.Player;

public class OnPlaybackReady extends OnPlayBackStateChanged {

    public OnPlaybackReady(boolean playWhenReady) {
        super(Player.STATE_READY, playWhenReady);
    }
}
