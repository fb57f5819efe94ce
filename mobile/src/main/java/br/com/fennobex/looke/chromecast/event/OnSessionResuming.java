/*
 * Resuming-session event carrying the Cast session and the session id being resumed, with error
 * -1.
 */
package br.com.fennobex.looke.chromecast.event;

import com.google.android.gms.cast.framework.CastSession;

public class OnSessionResuming extends CastEvent {

    public OnSessionResuming(CastSession castSession, String sessionId) {
        super(castSession, sessionId, -1);
    }
}
