/*
 * Carries only the media whose trailer is requested, with no resume position or offline flag.
 */
package com.fennobex.interactor.player.events;

import br.com.fennobex.framework.video.model.Media;

public class PlayTrailerEvent {

    private final Media mMedia;

    public PlayTrailerEvent(Media media) {
        mMedia = media;
    }

    public Media getMedia() {
        return mMedia;
    }
}
