/*
 * Passes every cast session lifecycle callback on as an event to the default EventBus, after
 * logging it through Timber. Each event is built from the same arguments the callback got: the
 * session, plus the session id, error code, reason or wasSuspended flag where there is one. Any
 * component that needs session state registers with EventBus for the matching event class, so none
 * of them hold a reference to this listener. The listener keeps no state of its own, and the order
 * of events is the order in which the Cast framework calls these methods.
 */
package br.com.fennobex.looke.chromecast;

import br.com.fennobex.looke.chromecast.event.OnSessionEnded;
import br.com.fennobex.looke.chromecast.event.OnSessionEnding;
import br.com.fennobex.looke.chromecast.event.OnSessionResumeFailed;
import br.com.fennobex.looke.chromecast.event.OnSessionResumed;
import br.com.fennobex.looke.chromecast.event.OnSessionResuming;
import br.com.fennobex.looke.chromecast.event.OnSessionStartFailed;
import br.com.fennobex.looke.chromecast.event.OnSessionStarted;
import br.com.fennobex.looke.chromecast.event.OnSessionStarting;
import br.com.fennobex.looke.chromecast.event.OnSessionSuspended;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Forwards cast session callbacks as EventBus events.
 */
public class DefaultSessionManagerListener implements SessionManagerListener<CastSession> {

    @Override
    public void onSessionStarted(CastSession castSession, String sessionId) {
        Timber.d("onSessionStarted: %s", sessionId);
        // Subscribers get the session id with the session object, so they can tell a new session
        // apart from a later resumed one.
        EventBus.getDefault().post(new OnSessionStarted(castSession, sessionId));
    }

    @Override
    public void onSessionEnded(CastSession castSession, int error) {
        Timber.d("onSessionEnded: %d", error);
        // The error code is passed on unchanged, and subscribers decide whether the end was
        // normal.
        EventBus.getDefault().post(new OnSessionEnded(castSession, error));
    }

    @Override
    public void onSessionResumed(CastSession castSession, boolean wasSuspended) {
        Timber.d("onSessionResumed");
        // Only the event carries wasSuspended; the log line has no arguments.
        EventBus.getDefault().post(new OnSessionResumed(castSession, wasSuspended));
    }

    @Override
    public void onSessionStarting(CastSession castSession) {
        Timber.d("onSessionStarting");
        EventBus.getDefault().post(new OnSessionStarting(castSession));
    }

    @Override
    public void onSessionStartFailed(CastSession castSession, int error) {
        Timber.d("onSessionStartFailed: %d ", error);
        // A failed start sends its own event type, not OnSessionEnded, so subscribers that only
        // handle the end event never see it.
        EventBus.getDefault().post(new OnSessionStartFailed(castSession, error));
    }

    @Override
    public void onSessionEnding(CastSession castSession) {
        Timber.d("onSessionEnding");
        EventBus.getDefault().post(new OnSessionEnding(castSession));
    }

    @Override
    public void onSessionResuming(CastSession castSession, String sessionId) {
        Timber.d("onSessionResuming: %s", sessionId);
        // A resume attempt is reported before it succeeds or fails; onSessionResumed or
        // onSessionResumeFailed follows.
        EventBus.getDefault().post(new OnSessionResuming(castSession, sessionId));
    }

    @Override
    public void onSessionResumeFailed(CastSession castSession, int error) {
        Timber.d("onSessionResumeFailed: %d", error);
        EventBus.getDefault().post(new OnSessionResumeFailed(castSession, error));
    }

    @Override
    public void onSessionSuspended(CastSession castSession, int reason) {
        Timber.d("onSessionSuspended: %d", reason);
        // The suspension reason code goes on unchanged in the event.
        EventBus.getDefault().post(new OnSessionSuspended(castSession, reason));
    }

}
