/*
 * Event object that carries only the integer id of the media whose download completed.
 */
package br.com.fennobex.framework.video.downloader.event;

public class OnDownloadCompleted {

    private int mMediaId;

    public OnDownloadCompleted(int pMediaId) {
        this.mMediaId = pMediaId;
    }

    public int getMediaId() {
        return mMediaId;
    }
}
