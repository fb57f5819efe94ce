/*
 * Carries a media item and the position to resume it from for streaming playback; the constructor
 * always marks it as not offline, and the getters only read those inherited fields.
 */
package br.com.fennobex.looke.player.events;

import android.support.annotation.NonNull;

import br.com.fennobex.framework.video.model.Media;

public class PlayStreamingEvent extends PlayEvent {

    public PlayStreamingEvent(@NonNull Media media, long lastPosition) {
        mMedia = media;
        mLastPosition = lastPosition;
        mOffLineMedia = false;
    }

    public Media getMedia() {
        return mMedia;
    }

    public long getLastPosition() {
        return mLastPosition;
    }

    public boolean isOffLineMedia() {
        return mOffLineMedia;
    }

}
