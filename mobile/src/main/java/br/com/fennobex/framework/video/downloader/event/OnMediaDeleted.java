/*
 * Event that pairs a deleted media with the boolean result of its deletion; both values are fixed
 * at construction and only read back through getters.
 */
package br.com.fennobex.framework.video.downloader.event;

import br.com.fennobex.framework.video.model.Media;

public class OnMediaDeleted {
    private boolean mResult;
    private Media mMedia;

    public OnMediaDeleted(boolean mResult, Media mMedia){
        this.mResult = mResult;
        this.mMedia = mMedia;
    }

    public boolean isResult(){
        return mResult;
    }

    public Media getMedia(){
        return mMedia;
    }
}
