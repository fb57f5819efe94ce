/*
 * Carries a Cast session, an optional session id and an error code, all fixed at construction;
 * each subclass fills in what its event provides.
 */
package br.com.fennobex.looke.chromecast.event;

import com.google.android.gms.cast.framework.CastSession;

/**
 * CastEvent class
 * <p>
 * Used to pass Chromecast events across the applications
 */
public class CastEvent {

    /**
     * Subclasses with no error to report pass -1 here.
     */
    private final int mError;
    private final String mSessionId;
    private final CastSession mCastSession;

    public CastEvent(CastSession castSession, String sessionId, int error) {
        this.mCastSession = castSession;
        this.mSessionId = sessionId;
        this.mError = error;
    }

    public CastSession getCastSession() {
        return mCastSession;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public int getError() {
        return mError;
    }
}
