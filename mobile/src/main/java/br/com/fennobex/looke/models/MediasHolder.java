/*
 * Holds the state of a request for a list of Media items, with the same status and error-code
 * fields as MediaHolder.
 */
package br.com.fennobex.looke.models;

import br.com.fennobex.framework.video.model.Media;

import java.util.List;

public class MediasHolder {

    private @Status.RequestStatus int mStatus = Status.IDLE;
    /**
     * Null until setMedia is called; the list passed in is stored as given.
     */
    private List<Media> mMedia;
    private int mErrorCode;

    @Status.RequestStatus
    public int getStatus() {
        return mStatus;
    }

    public void setStatus(@Status.RequestStatus int status) {
        this.mStatus = status;
    }

    public List<Media> getMedia() {
        return mMedia;
    }

    public void setMedia(List<Media> medias) {
        this.mMedia = medias;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        this.mErrorCode = errorCode;
    }
}
