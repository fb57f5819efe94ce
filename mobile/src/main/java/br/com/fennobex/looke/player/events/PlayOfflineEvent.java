/*
 * Event carrying a media item and its last playback position, always marked offline through the
 * inherited flag.
 */
package br.com.fennobex.looke.player.events;

import br.com.fennobex.framework.video.model.Media;

public class PlayOfflineEvent extends PlayEvent {

    public PlayOfflineEvent(Media media, long lastPosition){
        mMedia = media;
        mLastPosition = lastPosition;
        // Set to true here, and this class offers no way to change it afterwards.
        mOffLineMedia = true;
    }

    public Media getMedia(){
        return mMedia;
    }

    public long getLastPosition(){
        return mLastPosition;
    }

    public boolean isOffLineMedia(){
        return mOffLineMedia;
    }

}
