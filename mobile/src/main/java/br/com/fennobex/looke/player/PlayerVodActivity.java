/*
 * Extends the module's player activity with cast support and crash reporting. onCreate takes the
 * shared CastContext, and a session listener is registered on it from onResume to onPause. The
 * @Subscribe methods receive session and remote media events over EventBus; they refresh the menu,
 * register or unregister the message callback, and on a new session send the current video to the
 * receiver. A remote media update or the end of local playback finishes the activity. Playback
 * errors are reported to Crashlytics together with the user id.
 */
package br.com.fennobex.looke.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import br.com.fennobex.looke.R;
import br.com.fennobex.looke.chromecast.DefaultSessionManagerListener;
import br.com.fennobex.looke.chromecast.event.OnRemoteMediaUpdate;
import br.com.fennobex.looke.chromecast.event.OnSessionEnded;
import br.com.fennobex.looke.chromecast.event.OnSessionResumed;
import br.com.fennobex.looke.chromecast.event.OnSessionStarted;
import br.com.fennobex.looke.chromecast.helper.CastHelper;
import br.com.fennobex.looke.player.helper.PlayerHelper;
import br.com.fennobex.looke.user.UserManager;

import com.crashlytics.android.Crashlytics;
import com.fennobex.player_module.interactors.player.PlayerActivity;
import com.fennobex.player_module.interactors.player.PlayerData;
import com.fennobex.player_module.interactors.player.PlayerPlaybackException;
import com.fennobex.player_module.interactors.player.events.OnPlaybackFinished;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

import io.fabric.sdk.android.Fabric;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Player for on-demand content (streamed, downloaded or trailers): the module's player with a
 * cast button. Starting a cast session hands the video over to the receiver at the current
 * position; the activity closes when playback finishes or the receiver takes over.
 */
public class PlayerVodActivity extends PlayerActivity {

    private CastContext mCastContext;

    /**
     * Registered only while in the foreground: added in onResume, removed in onPause.
     */
    private final SessionManagerListener<CastSession> mSessionManagerListener =
            new DefaultSessionManagerListener();

    @Inject PlayerHelper mPlayerHelper;

    /**
     * Sends playerData under KEY_PLAYER_DATA, an inherited key.
     */
    public static void start(Context context, PlayerData playerData) {
        Intent intent = new Intent(context, PlayerVodActivity.class);
        intent.putExtra(KEY_PLAYER_DATA, playerData);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // PlayerActivity.onCreate injects this activity, the looke helper included.
        super.onCreate(savedInstanceState);
        // Kept for the life of the activity and used in onResume and onPause.
        mCastContext = CastContext.getSharedInstance(this);
        // Sets up crash reporting before onPlayerError can log to it.
        Fabric.with(this, new Crashlytics());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Ties media_route_menu_item to the cast route picker; returning true shows the menu.
        CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks let the activity resume and pause without cast support when mCastContext
        // was never set.
        if (mCastContext != null) {
            mCastContext.getSessionManager()
                    .addSessionManagerListener(mSessionManagerListener, CastSession.class);
        }
    }

    @Override
    public void onPause() {
        if (mCastContext != null) {
            mCastContext.getSessionManager()
                    .removeSessionManagerListener(mSessionManagerListener, CastSession.class);
        }
        // Removing the listener before super.onPause mirrors onResume, which adds it after
        // super.onResume.
        super.onPause();
    }

    @Override
    public void onPlaybackFinished(OnPlaybackFinished onPlaybackFinished) {
        super.onPlaybackFinished(onPlaybackFinished);
        // Closes the screen after the parent has handled the end of playback.
        finish();
    }

    @Override
    public void onPlayerError(PlayerPlaybackException e) {
        super.onPlayerError(e);
        // Concatenating with "" turns the id into a string, and a null id would be logged as
        // "null". The identifier is set before the exception is logged, so the report carries it.
        Crashlytics.setUserIdentifier("" + UserManager.getInstance().getUserId());
        Crashlytics.logException(e);
    }

    /**
     * The receiver continues from where the local player is.
     */
    @Subscribe
    public void onSessionStarted(OnSessionStarted event) {
        // invalidateOptionsMenu rebuilds the menu, so the cast button reflects the new session.
        invalidateOptionsMenu();
        CastHelper.registerMessageReceivedCallback(event.getCastSession());
        // A negative position is sent as 0: for example -1 becomes 0, while 42000 passes
        // unchanged.
        mPlayerHelper.castMedia(this,
                event.getCastSession(),
                mPlayerData,
                Math.max(getCurrentPosition(), 0),
                false);
    }

    @Subscribe
    public void onSessionEnded(OnSessionEnded event) {
        invalidateOptionsMenu();
        // Removes the callback that onSessionStarted or onSessionResumed registered.
        CastHelper.unRegisterMessageReceivedCallback(event.getCastSession());
    }

    @Subscribe
    public void onSessionResumed(OnSessionResumed event) {
        invalidateOptionsMenu();
        // Unlike onSessionStarted, nothing is cast here; only the menu and the callback are
        // refreshed.
        CastHelper.registerMessageReceivedCallback(event.getCastSession());
    }

    /**
     * Once the receiver plays the media, the local player closes.
     */
    @Subscribe
    public void onRemoteMediaUpdate(OnRemoteMediaUpdate event) {
        // The event itself is not read, so any update closes the activity.
        finish();
    }
}
