/*
 * Holds the state of a request for one Media item: a status from Status, the loaded media and an
 * error code, all set by the caller.
 */
package br.com.fennobex.looke.models;

import br.com.fennobex.framework.video.model.Media;

public class MediaHolder {

    /**
     * Starts as IDLE until a caller sets it.
     */
    private @Status.RequestStatus int mStatus = Status.IDLE;
    private Media mMedia;
    private int mErrorCode;

    @Status.RequestStatus
    public int getStatus() {
        return mStatus;
    }

    public void setStatus(@Status.RequestStatus int status) {
        this.mStatus = status;
    }

    public Media getMedia() {
        return mMedia;
    }

    public void setMedia(Media medias) {
        this.mMedia = medias;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        this.mErrorCode = errorCode;
    }
}
