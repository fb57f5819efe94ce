/*
 * Started-session event carrying the Cast session and its session id, with error -1.
 */
package br.com.fennobex.looke.chromecast.event;

import com.google.android.gms.cast.framework.CastSession;

public class OnSessionStarted extends CastEvent {

    public OnSessionStarted(CastSession castSession, String sessionId) {
        super(castSession, sessionId, -1);
    }
}
