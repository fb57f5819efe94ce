/*
 * Bridges ExoPlayer player callbacks onto the default EventBus. Each handled callback wraps its
 * arguments in a small event object and posts it, so subscribers learn of state changes, position
 * jumps, errors and track changes without holding a reference to the player. The bus is looked up
 * on every call, and the class keeps no state of its own.
 */
package com.fennobex.player_module.interactors.player;

import com.fennobex.player_module.interactors.player.events.OnPlaybackBuffering;
import com.fennobex.player_module.interactors.player.events.OnPlaybackFinished;
import com.fennobex.player_module.interactors.player.events.OnPlaybackIdle;
import com.fennobex.player_module.interactors.player.events.OnPlaybackReady;
import com.fennobex.player_module.interactors.player.events.OnPositionDiscontinuity;
import com.fennobex.player_module.interactors.player.events.OnTrackChanged;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import org.greenrobot.eventbus.EventBus;

public class PlayerEventListener implements Player.EventListener {


    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Each of the four ExoPlayer playback states maps to one event that carries playWhenReady.
        // A state value outside these four posts nothing.
        switch (playbackState) {
            case Player.STATE_IDLE: {
                EventBus.getDefault().post(new OnPlaybackIdle(playWhenReady));
                break;
            }
            case Player.STATE_BUFFERING: {
                EventBus.getDefault().post(new OnPlaybackBuffering(playWhenReady));
                break;
            }
            case Player.STATE_READY: {
                EventBus.getDefault().post(new OnPlaybackReady(playWhenReady));
                break;
            }
            case Player.STATE_ENDED: {
                EventBus.getDefault().post(new OnPlaybackFinished(playWhenReady));
                break;
            }
        }
    }


    @Override
    public void onPositionDiscontinuity(int reason) {
        // The reason code is passed through unchanged, so subscribers read it against ExoPlayer's
        // discontinuity reason constants.
        EventBus.getDefault().post(new OnPositionDiscontinuity(reason));
    }


    @Override
    public void onPlayerError(ExoPlaybackException e) {
        // The error is posted rather than thrown. It is wrapped as the cause of a
        // PlayerPlaybackException, so subscribers receive an Exception object as an ordinary
        // event.
        EventBus.getDefault().post(new PlayerPlaybackException(e));
    }


    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        // Both the available track groups and the current selections are forwarded together in one
        // event.
        EventBus.getDefault().post(new OnTrackChanged(trackGroups, trackSelections));
    }

}
