/*
 * Plays a live stream on top of PlayerActivity. onCreate adds a row of custom action buttons that
 * forward their view id through PlayerCustomActionsReceiver, hides the progress bar, position and
 * duration, and can turn off the up arrow. Media keys toggle play and pause, seek by five minutes
 * (next, previous) or one minute (fast-forward, rewind), and stop ends the activity. A cast
 * session listener is attached from onResume to onPause. Event bus subscribers refresh the cast
 * button, register message callbacks and start casting the current media.
 */
package br.com.fennobex.looke.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import br.com.fennobex.framework.video.log.LogManager;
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
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

import dagger.android.AndroidInjection;

import io.fabric.sdk.android.Fabric;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class LivePlayerActivity extends PlayerActivity {


    public static final String EXTRA_LIVE_EVENT = "extra-live-event";

    /**************          Cast variables           *****************/
    private CastContext mCastContext;

    /**
     * A single listener instance is kept so the object added in onResume is the same one removed
     * in onPause.
     */
    private final SessionManagerListener< CastSession > mSessionManagerListener =
            new DefaultSessionManagerListener();

    @Inject PlayerHelper mPlayerHelper;

    /**
     * All custom buttons share this listener; the tapped view's id tells the receiver which action
     * was chosen.
     */
    private final View.OnClickListener mOnCustomActionClick = view -> PlayerCustomActionsReceiver.sendCustomAction(LivePlayerActivity.this, view.getId());

    /**
     * Packs the PlayerData under the key "extra-player-data" and launches this activity from the
     * given context.
     */
    public static void start(Context context, PlayerData playerData) {
        Intent intent = new Intent(context, LivePlayerActivity.class);
        intent.putExtra("extra-player-data", playerData);
        context.startActivity(intent);
    }
    /**
     * Same launch, plus the "extra_off_backarrow" flag that onCreate checks to hide the up arrow.
     */
    public static void start(Context context, PlayerData playerData, boolean onBackArrow) {
        Intent intent = new Intent(context, LivePlayerActivity.class);
        intent.putExtra("extra-player-data", playerData);
        intent.putExtra( "extra_off_backarrow", true );
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate, so injected fields, including mPlayerHelper,
        // are set before base-class setup runs.
        AndroidInjection.inject( this );
        super.onCreate(savedInstanceState);
        // Inflated without a parent. Because the view is not attached, getRootView returns the
        // inflated root itself, and the loop below covers its direct children.
        View customControllers = getLayoutInflater().inflate(R.layout.live_player_custom_actions, null );
        LinearLayout customControllerContainer = (LinearLayout) mPlayerView.findViewById(R.id.customControllersContainer);
        if (customControllers.getRootView() instanceof ViewGroup) {
            int count = ((ViewGroup) customControllers.getRootView()).getChildCount();
            // i runs from 0 to count - 1 and gives each direct child the shared click listener;
            // views nested deeper get none.
            for (int i = 0; i <= count -1; i++) {
                ((ViewGroup) customControllers.getRootView()).getChildAt(i).setOnClickListener(mOnCustomActionClick);
            }
        }
        customControllerContainer.addView( customControllers );

        // disable seek & progress bar
        mPlayerView.findViewById( R.id.exo_progress ).setVisibility( View.GONE );
        mPlayerView.findViewById( R.id.exo_position ).setVisibility( View.GONE );
        mPlayerView.findViewById( R.id.exo_duration ).setVisibility( View.GONE );

        // getBoolean defaults to false, so only intents from the three-argument start hide the up
        // arrow. getExtras is non-null for intents from either start method, because each puts at
        // least one extra.
        if(getIntent().getExtras().getBoolean( "extra_off_backarrow" )){
            if(getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }
        }
        // The cast context is read here and used by onResume and onPause, which both check it for
        // null.
        mCastContext = CastContext.getSharedInstance();
        Fabric.with(this, new Crashlytics());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        Log.d("LivePlayerTvActivity", String.format("KeyDown: %d", keyCode));

        if (mPlayer != null){
            long duration = mPlayer.getDuration();
            long position = mPlayer.getCurrentPosition();
            // 5 * 60000 = 300000 ms is the five-minute jump used by next and previous;
            // fast-forward and rewind pass 60000 ms instead.
            int delta_duration = 5 * 60000;

            switch (keyCode) {
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    // Pauses when play-when-ready is set and plays otherwise, which makes this key
                    // a toggle.
                    if (mPlayer.getPlayWhenReady()) {
                        pause();
                    } else if (!mPlayer.getPlayWhenReady()) {
                        play();
                    }
                    break;
                // The play and pause keys share the same toggle, so pressing play while already
                // playing pauses.
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    if (!mPlayer.getPlayWhenReady()) {
                        play();
                    } else {
                        pause();
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    canPlayerNext(duration,position,delta_duration);
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    canPlayerPrevious(position,delta_duration);
                    break;
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    canPlayerSeekForward( duration, position, 60000 );
                    break;
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                    canPlayerSeekBack(position, 60000 );
                    break;
                // Stop returns true immediately, consuming the key without showing the controller
                // or passing the key to the base class.
                case KeyEvent.KEYCODE_MEDIA_STOP:
                    releaseThePlayer();
                    return true;
            }
            // Every other key code, handled above or not, reaches this point while a player
            // exists. Any such key press therefore shows the controls and system bars before the
            // base class sees it.
            mPlayerView.showController();
            showSystemUI();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clears the fullscreen window flag and sets layout flags that keep content laid out behind
     * the status and navigation bars, so the bars reappear without the layout shifting.
     */
    public void showSystemUI() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }


    private void pause() {
        if(mPlayer!=null)
            mPlayer.setPlayWhenReady(false);
    }

    private void play() {
        if(mPlayer!=null)
            mPlayer.setPlayWhenReady(true);
    }

    /**
     * stop(true) also resets the player. finish() runs only when a player exists.
     */
    private void releaseThePlayer() {
        if(mPlayer!=null) {
            mPlayer.stop(true);
            finish();
        }
    }

    /**
     * Seeks only when the current window is seekable, and a target past the end is clamped to five
     * seconds before it. With position 3500000 ms and duration 3600000 ms, a delta of 60000 gives
     * 3560000, while a delta of 300000 gives 3800000, which is clamped to 3595000.
     */
    private void canPlayerSeekForward(long duration, long position, int delta) {
        if (this.mPlayer != null) {
            if (!this.mPlayer.isCurrentWindowSeekable()) {
                return;
            }

            position += delta;
            if (position > duration) {
                position = duration - 5000;
            }
            this.mPlayer.seekTo(position);
        }
    }

    /**
     * Seeks only when the current window is seekable, and a target below zero is clamped to the
     * start. For example, 30000 ms minus 60000 gives -30000, so it seeks to 0.
     */
    private void canPlayerSeekBack(long position, int delta) {
        if (this.mPlayer != null) {
            if (!this.mPlayer.isCurrentWindowSeekable()) {
                return;
            }

            position -= delta;
            if (position < 0) {
                position = 0;
            }
            this.mPlayer.seekTo(position);
        }
    }

    /**
     * Same clamp as canPlayerSeekForward, using the five-minute step passed from onKeyDown.
     */
    private void canPlayerNext(long duration, long position, int delta_duration) {
        if (this.mPlayer != null) {
            if (!this.mPlayer.isCurrentWindowSeekable()) {
                return;
            }

            position += delta_duration;
            if (position > duration) {
                position = duration - 5000;
            }
            this.mPlayer.seekTo(position);
        }
    }

    /**
     * Same clamp as canPlayerSeekBack, using the five-minute step; for example, 200000 ms minus
     * 300000 becomes 0.
     */
    private void canPlayerPrevious(long position, int delta_duration) {
        if (this.mPlayer != null) {
            if (!this.mPlayer.isCurrentWindowSeekable()) {
                return;
            }
            position -= delta_duration;
            if (position < 0) {
                position = 0;
            }
            this.mPlayer.seekTo(position);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Binds the cast route button to the menu item media_route_menu_item.
        CastButtonFactory.setUpMediaRouteButton( this.getApplicationContext(), menu, R.id.media_route_menu_item);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected( item );
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is attached here and removed in onPause before super.onPause, so every add
        // is paired with a remove.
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
        super.onPause();
    }



    /**
     * Delivered through the event bus. invalidateOptionsMenu refreshes the cast button, the
     * message callback is registered on the new session, and mPlayerHelper casts mPlayerData with
     * the arguments 0 and false.
     */
    @Subscribe
    public void onSessionStarted(OnSessionStarted event) {
        invalidateOptionsMenu();
        mPlayer.getCurrentPosition();
        CastHelper.registerMessageReceivedCallback(event.getCastSession());
        mPlayerHelper.castMedia(this,
                event.getCastSession(),
                mPlayerData,
                0,
                false);
    }

    @Override
    public void onPlayerError(PlayerPlaybackException error) {
        // The failure goes to Crashlytics tagged with the user id, then to LogManager under
        // "PLAYER_ERROR". Any exception from the logging step is swallowed.
        super.onPlayerError(error);
        Crashlytics.setUserIdentifier(""+UserManager.getInstance().getUserId());
        Crashlytics.logException( error );

        try {
            new Thread( ()-> {
                new LogManager().log( "PLAYER_ERROR", error.toString(),UserManager.getInstance().getUserId() );
            }).run();
        } catch (Exception e) {}
    }


    @Subscribe
    public void onSessionEnded(OnSessionEnded event) {
        // Unregisters the message callback that onSessionStarted or onSessionResumed registered on
        // this session.
        invalidateOptionsMenu();
        CastHelper.unRegisterMessageReceivedCallback(event.getCastSession());
    }

    @Subscribe
    public void onSessionResumed(OnSessionResumed event) {
        // A resumed session gets its message callback registered again, but no media is cast.
        invalidateOptionsMenu();
        CastHelper.registerMessageReceivedCallback(event.getCastSession());

    }

    @Subscribe
    public void onRemoteMediaUpdate(OnRemoteMediaUpdate event) {
        // A remote media update closes the local player.
        finish();
    }

}
