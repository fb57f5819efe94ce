/*
 * Base activity that turns on Cast support only when Google Play services report success at
 * creation. onCreate then keeps the shared CastContext and its SessionManager, and every other
 * Cast call checks hasValidaCastContext, so without Play services the activity runs with no Cast
 * at all. Cast-state and session listeners are added in onResume and removed in onPause. The
 * session listener keeps mCastSession pointing at the started or resumed session, registers
 * CastHelper's message callback on it and removes that callback when the session ends. Subclasses
 * also get Play-services status checks and matching error messages.
 */
package br.com.fennobex.looke.chromecast.view;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import br.com.fennobex.looke.R;
import br.com.fennobex.looke.chromecast.helper.CastHelper;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class ChromeCastBaseActivity extends AppCompatActivity {

    private static final String TAG = ChromeCastBaseActivity.class.getSimpleName();

    protected CastContext mCastContext;
    /**
     * Current session as reported by the session listener; null before a session starts or resumes
     * and after it ends.
     */
    protected CastSession mCastSession;
    private SessionManager mSessionManager;
    private final SessionManagerListener<CastSession> mSessionManagerListener =
        new MySessionManagerListener();
    private CastStateListener mCastStateListener;
    private MenuItem mMediaRouteMenuItem;
    private IntroductoryOverlay mIntroductoryOverlay;


    protected boolean checkGooglePlayServicesAvailable() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
            == ConnectionResult.SUCCESS;
    }

    protected int isGooglePlayServicesAvailable() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
    }

    /**
     * Maps a Play-services result code to a user-facing message; codes without their own case,
     * such as SUCCESS, fall to the default message shared with INTERNAL_ERROR.
     */
    protected String getGoolePlayServiceMessageError(int errorCode) {
        switch (errorCode) {
            case ConnectionResult.SERVICE_DISABLED:
                return getString(R.string.error_playservices_disabled);
            case ConnectionResult.SERVICE_MISSING:
                return getString(R.string.error_playservices_missing);
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                return getString(R.string.error_playservices_update_required);
            case ConnectionResult.SERVICE_INVALID:
                return getString(R.string.error_playservices_invalid);
            case ConnectionResult.SERVICE_UPDATING:
                return getString(R.string.error_playservices_updating);

            default:
            case ConnectionResult.INTERNAL_ERROR:
                return getString(R.string.error_playservices_default_message);
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int status = api.isGooglePlayServicesAvailable(this);
        String statusString = api.getErrorString(status);
        Log.i(TAG, "onCreate: Status= " + statusString);
        // The context and manager are set only on success, which is exactly what
        // hasValidaCastContext checks later.
        if (status == ConnectionResult.SUCCESS) {
            //Enable Chrome Cast
            mCastContext = CastContext.getSharedInstance(this);
            mSessionManager = mCastContext.getSessionManager();
            mCastStateListener = new CastStateListener() {
                @Override
                public void onCastStateChanged(int newState) {
                    // Fires on every change except to NO_DEVICES_AVAILABLE.
                    if (newState != CastState.NO_DEVICES_AVAILABLE) {
                        showIntroductoryOverlay();
                    }
                }
            };
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.live_player, menu);
        // The inflated menu must contain media_route_menu_item, which becomes the Cast route
        // button.
        mMediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(
            getApplicationContext(), menu, R.id.media_route_menu_item);
        showIntroductoryOverlay();
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (hasValidaCastContext()) {
            // The Cast context gets the key first; if it consumes the volume event, normal
            // dispatch is skipped.
            return mCastContext.onDispatchVolumeKeyEventBeforeJellyBean(event)
                || super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override protected void onResume() {
        // Listeners are attached only while the activity is in the foreground, and the same
        // instances are removed in onPause.
        if (hasValidaCastContext()) {
            mCastContext.addCastStateListener(mCastStateListener);
            mCastContext.getSessionManager().addSessionManagerListener(
                mSessionManagerListener, CastSession.class);
        }
        super.onResume();
    }

    @Override protected void onPause() {
        if (hasValidaCastContext()) {
            mCastContext.removeCastStateListener(mCastStateListener);
            mCastContext.getSessionManager().removeSessionManagerListener(
                mSessionManagerListener, CastSession.class);
        }
        super.onPause();
    }

    private void showIntroductoryOverlay() {
        Log.d(TAG, "showIntroductoryOverlay: ");
    }

    public CastSession getCastSession() {
        return mCastSession;
    }

    protected boolean hasValidaCastContext() {
        return mCastContext != null && mSessionManager != null;
    }

    private class MySessionManagerListener implements SessionManagerListener<CastSession> {

        @Override public void onSessionStarted(CastSession castSession, String s) {
            Log.d(TAG, "onSessionStarted: ");
            mCastSession = castSession;
            CastHelper.registerMessageReceivedCallback(castSession);
            invalidateOptionsMenu();
        }

        @Override public void onSessionEnded(CastSession castSession, int i) {
            Log.d(TAG, "onSessionEnded: " + i);
            CastHelper.unRegisterMessageReceivedCallback(castSession);

            // Only the session being tracked is cleared, so the end of a different session leaves
            // a newer mCastSession in place.
            if (castSession == mCastSession) {
                mCastSession = null;
            }
            // Rebuilds the options menu, which runs onCreateOptionsMenu again with the new session
            // state.
            invalidateOptionsMenu();
        }

        @Override public void onSessionResumed(CastSession castSession, boolean b) {
            Log.d(TAG, "onSessionResumed: ");
            // A resumed session is treated like a newly started one: it is tracked and gets the
            // message callback again.
            mCastSession = castSession;
            CastHelper.registerMessageReceivedCallback(castSession);
            invalidateOptionsMenu();
        }

        /**
         * The remaining callbacks only log and change no state.
         */
        @Override public void onSessionStarting(CastSession castSession) {
            Log.d(TAG, "onSessionStarting: ");
        }

        @Override public void onSessionStartFailed(CastSession castSession, int i) {
            Log.d(TAG, "onSessionStartFailed: " + i);

        }

        @Override public void onSessionEnding(CastSession castSession) {
            Log.d(TAG, "onSessionEnding: ");
        }

        @Override public void onSessionResuming(CastSession castSession, String s) {
            Log.d(TAG, "onSessionResuming: " + s);
        }

        @Override public void onSessionResumeFailed(CastSession castSession, int i) {
            Log.d(TAG, "onSessionResumeFailed: "+i);
        }

        @Override public void onSessionSuspended(CastSession castSession, int i) {
            Log.d(TAG, "onSessionSuspended: "+i);
        }
    }
}
