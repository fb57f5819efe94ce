/*
 * Runs a remote-driven player screen on top of the player module's PlayerActivity, using its
 * mPlayer and mPlayerView. The static start helpers launch it with a PlayerData under
 * "extra-player-data", and onCreate runs Dagger injection before the base setup. onKeyDown turns
 * media keys into three kinds of action on mPlayer: play or pause, stop-and-close, or seeks held
 * inside the stream. It then shows the player controls and system bars and passes the key on to
 * the base class. Every player action checks mPlayer for null first, so keys pressed before the
 * player exists only reach super.
 */
package br.com.fennobex.looke.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;

import com.fennobex.player_module.interactors.player.PlayerActivity;
import com.fennobex.player_module.interactors.player.PlayerData;

import dagger.android.AndroidInjection;

public class LivePlayerTvActivity extends PlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate so the base-class fields that
        // LivePlayerTvActivity_MembersInjector sets are filled when PlayerActivity's own setup
        // runs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    public static void start(Context context, PlayerData playerData) {
        Intent intent = new Intent(context, LivePlayerTvActivity.class);
        intent.putExtra("extra-player-data", playerData);
        context.startActivity(intent);
    }

    public static void start(Context context, PlayerData playerData, boolean isBackArrowClickable) {
        Intent intent = new Intent(context, LivePlayerTvActivity.class);
        intent.putExtra("extra-player-data", playerData);
        // Stores true under "extra_off_backarrow", the key PlayerVodTvActivity.onCreate reads to
        // turn off the action bar's up arrow.
        intent.putExtra("extra_off_backarrow", true);
        context.startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown.
        return false;
    }

    // Maps remote-control media keys to player actions
    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event) {
        Log.d("LivePlayerTvActivity", String.format("KeyDown: %d", keyCode));
        if (mPlayer != null) {
            // Duration and position are read once here and passed to the seek helpers, so each
            // seek is worked out from the position at the moment the key arrived.
            long duration = mPlayer.getDuration();
            long position = mPlayer.getCurrentPosition();
            switch (keyCode) {

                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    // Toggles on play-when-ready rather than on the playback state, so a buffering
                    // player that is set to play counts as playing and gets paused.
                    if (mPlayer.getPlayWhenReady()) {
                        pause();
                    } else if (!mPlayer.getPlayWhenReady()) {
                        play();
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    // PLAY and PAUSE toggle exactly as PLAY_PAUSE does: PLAY on a playing stream
                    // pauses it, and PAUSE on a paused one resumes it.
                    if (!mPlayer.getPlayWhenReady()) {
                        play();
                    } else {
                        pause();
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    if (!mPlayer.getPlayWhenReady()) {
                        play();
                    } else {
                        pause();
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_STOP:
                    // Returns true at once so the event is consumed: super.onKeyDown is skipped
                    // and the controls aren't shown for an activity that is finishing.
                    releaseThePlayer();
                    return true;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    // Steps 5 * 60 * 1000 = 300000 ms ahead; with position 100000 and duration
                    // 350000 the target of 400000 passes the end and is pulled back to 345000.
                    canPlayerNext(duration, position, 5 * 60 * 1000);
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    // Steps 300000 ms back, stopping at 0; from position 120000 the target of
                    // -180000 becomes 0.
                    canPlayerPrevious(position, 5 * 60 * 1000);
                    break;
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    // Fast-forward and rewind use a 60000 ms step with the same clamping as next
                    // and previous.
                    canPlayerSeekForward(duration, position, 60 * 1000);
                    break;

                case KeyEvent.KEYCODE_MEDIA_REWIND:
                    canPlayerSeekBack(position, 60 * 1000);
                    break;
            }

            // Runs for every key while mPlayer exists, including keys the switch doesn't list, so
            // any remote press brings up the controls.
            mPlayerView.showController();
           this.showSystemUI();
        }
        return super. onKeyDown(keyCode, event);
    }

    /**
     * Clears the fullscreen window flag and keeps only the LAYOUT_* flags, so the status and
     * navigation bars can show again while content keeps the layout it had with them hidden.
     */
    public void showSystemUI() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView()
                .setSystemUiVisibility(
                        View. SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View. SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View. SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    private void pause() {
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(false);
        }
    }

    private void play() {
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(true);
        }
    }

    private void releaseThePlayer() {
        if (mPlayer != null) {
            // stop(true) also resets the player; finish() runs only when a player existed, so STOP
            // before the player is built leaves the screen open.
            mPlayer.stop(true);
            finish();
        }
    }

    /**
     * A target past duration is moved to five seconds before the end; when the current window
     * can't be seeked the key does nothing.
     */
    private void canPlayerSeekForward(long duration, long position, int timeInMs) {
        if (mPlayer != null) {
            if (mPlayer.isCurrentWindowSeekable()) {

                long newPos = position + timeInMs;
                if (newPos > duration) {
                    newPos = duration - 5000;
                }
                mPlayer.seekTo(newPos);
            }
        }
    }

    /**
     * A target below zero is clamped to 0, so the seek never aims at a negative position.
     */
    private void canPlayerSeekBack(long position, int timeInMs) {
        if (mPlayer != null) {
            if (mPlayer.isCurrentWindowSeekable()) {

                long newPos = position - timeInMs;
                if (newPos < 0) {
                    newPos = 0;
                }
                mPlayer.seekTo(newPos);
            }
        }
    }

    /**
     * Same arithmetic as canPlayerSeekForward; only the step the caller passes differs.
     */
    private void canPlayerNext(long duration, long position, int timeInMs) {
        if (mPlayer != null) {
            if (mPlayer.isCurrentWindowSeekable()) {

                long newPos = position + timeInMs;
                if (newPos > duration) {
                    newPos = duration - 5000;
                }
                mPlayer.seekTo(newPos);
            }
        }
    }

    private void canPlayerPrevious(long position, int timeInMs) {
        if (mPlayer != null) {
            if (mPlayer.isCurrentWindowSeekable()) {

                long newPos = position - timeInMs;
                if (newPos < 0) {
                    newPos = 0;
                }
                mPlayer.seekTo(newPos);
            }
        }
    }
}
