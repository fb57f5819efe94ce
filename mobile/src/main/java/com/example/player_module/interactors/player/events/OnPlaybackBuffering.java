/*
 * Playback state event whose state is always Player.STATE_BUFFERING; only playWhenReady varies.
 */
package com.example.player_module.interactors.player.events;

import com.google.android.exoplayer2.Player;

public class OnPlaybackBuffering extends OnPlayBackStateChanged {
    public OnPlaybackBuffering(boolean playWhenReady) {
        super(Player.STATE_BUFFERING, playWhenReady);
    }
}
