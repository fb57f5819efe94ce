/*
 * Requests playback of locally stored media from a saved position; the constructor fixes the
 * offline flag to true, so isOffLineMedia always returns true.
 */
package com.fennobex.interactor.player.events;

import br.com.fennobex.framework.video.model.Media;

public class PlayOfflineEvent extends PlayEvent {

    public PlayOfflineEvent(Media media, long lastPosition) {
        mMedia = media;
        mLastPosition = lastPosition;
        mOffLineMedia = true;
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
