/*
 * Turns ExoPlayer callbacks into events on the default EventBus, so subscribers can follow
 * playback without a reference to the player. Each player state becomes its own event type
 * carrying playWhenReady, while discontinuities, track changes and errors are forwarded with their
 * arguments unchanged.
 */
package com.example.player_module.interactors.player;

import com.example.player_module.interactors.player.events.OnPlaybackBuffering;
import com.example.player_module.interactors.player.events.OnPlaybackFinished;
import com.example.player_module.interactors.player.events.OnPlaybackIdle;
import com.example.player_module.interactors.player.events.OnPlaybackReady;
import com.example.player_module.interactors.player.events.OnPositionDiscontinuity;
import com.example.player_module.interactors.player.events.OnTrackChanged;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import org.greenrobot.eventbus.EventBus;

public class PlayerEventListener extends Player.DefaultEventListener {

  @Override public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    // Only the four known states post an event. Any other value is dropped silently.
    switch (playbackState) {
      case Player.STATE_IDLE:
        EventBus.getDefault().post(new OnPlaybackIdle(playWhenReady));
        break;
      case Player.STATE_BUFFERING:
        EventBus.getDefault().post(new OnPlaybackBuffering(playWhenReady));
        break;
      case Player.STATE_READY:
        EventBus.getDefault().post(new OnPlaybackReady(playWhenReady));
        break;
      case Player.STATE_ENDED:
        EventBus.getDefault().post(new OnPlaybackFinished(playWhenReady));
        break;
      default:
        break;
    }
  }

  /**
   * The reason code is passed through as the library's int, without mapping.
   */
  @Override public void onPositionDiscontinuity(int reason) {
    EventBus.getDefault().post(new OnPositionDiscontinuity(reason));
  }

  /**
   * Posts the ExoPlaybackException object itself rather than a wrapper, so subscribers must
   * register for that exception type.
   */
  @Override public void onPlayerError(ExoPlaybackException error) {
    EventBus.getDefault().post(error);
  }

  /**
   * Both arrays are forwarded as received, so subscribers see the library's own track objects.
   */
  @Override public void onTracksChanged(TrackGroupArray trackGroups,
      TrackSelectionArray trackSelections) {
    EventBus.getDefault().post(new OnTrackChanged(trackGroups, trackSelections));
  }
}
