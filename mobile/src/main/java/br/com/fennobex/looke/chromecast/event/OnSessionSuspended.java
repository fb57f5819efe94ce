/*
 * Suspended-session event keeping the suspension reason in this subclass, with error -1 and a null
 * session id.
 */
package br.com.fennobex.looke.chromecast.event;

import com.google.android.gms.cast.framework.CastSession;

public class OnSessionSuspended extends CastEvent {

    private final int mReason;

    public OnSessionSuspended(CastSession castSession, int reason) {
        super(castSession, null, -1);
        this.mReason = reason;
    }
}
