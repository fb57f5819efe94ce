/*
 * Lets the player give a media session the metadata of the current item and the set of playback
 * controls it should offer.
 */
package controller;

import app.playback.ContentMetadata;
import app.playback.PlaybackControls;

/**
 * What the media session shows of the stream and which of its controls it offers.
 */
public interface PlaybackController {
    void setMediaItem(ContentMetadata content);

    void setPlaybackControls(PlaybackControls controls);
}
