/*
 * Resumed-session event with the Cast session and a wasSuspended flag kept in this subclass, with
 * a null session id and error -1.
 */
package br.com.fennobex.looke.chromecast.event;

import com.google.android.gms.cast.framework.CastSession;

public class OnSessionResumed extends CastEvent {

    private final boolean mWasSuspended;

    public OnSessionResumed(CastSession castSession, boolean wasSuspended) {
        super(castSession, null, -1);
        this.mWasSuspended = wasSuspended;
    }
}
