/*
 * Immutable event that wraps a single media item, with no position or offline flag.
 */
package br.com.fennobex.looke.player.events;

import br.com.fennobex.framework.video.model.Media;

public class PlayTrailerEvent {

    private final Media mMedia;

    public PlayTrailerEvent(Media media){
        mMedia = media;
    }

    public Media getMedia(){
        return mMedia;
    }

}
