package com.bratator.modules.oemsysteminterface.api;

import android.media.MediaPlayer;
import android.media.SubtitleData;
import android.view.View;

/**
 * Interface for handling the representation of subtitles.
 */
public interface OEMPlayerSubtitleHandler {

    /**
     * Returns the view to be inserted into the application.
     *
     * @return an instance of {@link View}
     */
    View getView();

    /**
     * Sets up the handler for the given subtitle track.
     *
     * @param subtitles the TrackInfo holding the subtitles
     */
    void init(MediaPlayer.TrackInfo subtitles);

    /**
     * Renders a new subtitle.
     *
     * @param subtitle the data containing the new subtitle to be rendered.
     * @param mediaPlayer mediaPlayer, in case one need to handle media player values
     */
    void addSubtitle(SubtitleData subtitle, MediaPlayer mediaPlayer);

    /**
     * Removes the rendered subtitle.
     */
    void clear();
}
