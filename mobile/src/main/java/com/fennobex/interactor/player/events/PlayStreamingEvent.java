/*
 * Requests playback of streamed media from a saved position; the constructor fixes the offline
 * flag to false, which sets it apart from PlayOfflineEvent.
 */
package com.fennobex.interactor.player.events;

import br.com.fennobex.framework.video.model.Media;

public class PlayStreamingEvent extends PlayEvent {

    public PlayStreamingEvent(Media media, long lastPosition) {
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
