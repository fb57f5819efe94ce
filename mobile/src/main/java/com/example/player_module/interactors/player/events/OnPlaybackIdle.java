/*
 * Playback state event whose state is always Player.STATE_IDLE; only playWhenReady varies.
 */
package com.example.player_module.interactors.player.events;

import com.google.android.exoplayer2.Player;

public class OnPlaybackIdle extends OnPlayBackStateChanged {
    public OnPlaybackIdle(boolean playWhenReady) {
        super(Player.STATE_IDLE, playWhenReady);
    }
}
