/*
 * Starting-session event holding only the Cast session, with a null session id and error -1.
 */
package br.com.fennobex.looke.chromecast.event;

import com.google.android.gms.cast.framework.CastSession;

public class OnSessionStarting extends CastEvent {

    public OnSessionStarting(CastSession castSession) {
        super(castSession, null, -1);
    }
}
