/*
 * Failed-start event carrying the Cast session and error code, with a null session id.
 */
package br.com.fennobex.looke.chromecast.event;

import com.google.android.gms.cast.framework.CastSession;

public class OnSessionStartFailed extends CastEvent {

    public OnSessionStartFailed(CastSession castSession, int error) {
        super(castSession, null, error);
    }
}
