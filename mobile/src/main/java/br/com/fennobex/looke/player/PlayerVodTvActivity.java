/*
 * Plays on-demand content on a remote-driven screen built on the player module's PlayerActivity.
 * onCreate injects dependencies and runs the base setup, then hides the seek bar and time labels.
 * After that it can turn off the up arrow, and it starts Crashlytics. Media keys are handled as in
 * LivePlayerTvActivity: play/pause toggling, stop-and-close, and seeks held inside the stream,
 * each followed by showing the controls. The activity closes when playback finishes, and player
 * errors go to Crashlytics tagged with the current user id.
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
import android.widget.ImageButton;

import br.com.fennobex.looke.R;
import br.com.fennobex.looke.user.UserManager;

import com.crashlytics.android.Crashlytics;
import com.fennobex.player_module.interactors.player.PlayerActivity;
import com.fennobex.player_module.interactors.player.PlayerData;
import com.fennobex.player_module.interactors.player.PlayerPlaybackException;
import com.fennobex.player_module.interactors.player.events.OnPlaybackFinished;

import dagger.android.AndroidInjection;

import io.fabric.sdk.android.Fabric;

public class PlayerVodTvActivity extends PlayerActivity {

    private ImageButton mTrackButton;

    /**
     * No "extra_off_backarrow" is stored here, so getBoolean in onCreate yields false and the up
     * arrow is left as the base class set it.
     */
    public static void start(Context context, PlayerData playerData) {
        Intent intent = new Intent(context, PlayerVodTvActivity.class);
        intent.putExtra("extra-player-data", playerData);
        context.startActivity(intent);
    }

    public static void start(Context context, PlayerData playerData, boolean isClickable) {
        Intent intent = new Intent(context, PlayerVodTvActivity.class);
        intent.putExtra("extra-player-data", playerData);
        // Stores true, so launches through this overload get no up arrow.
        intent.putExtra("extra_off_backarrow", true);
        context.startActivity(intent);
    }

    /**
     * Sends the clicked view's resource id as the action id, so a receiver subclass tells buttons
     * apart by their view ids.
     */
    private final View.OnClickListener mOnCustomActionClick = v -> {
        PlayerCustomActionsReceiver.sendCustomAction(PlayerVodTvActivity.this, v.getId());
    };

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // Hides the seek bar and both time labels, so the controller shows no timeline or times.
        mPlayerView.findViewById(R.id.exo_progress).setVisibility(View.GONE);
        mPlayerView.findViewById(R.id.exo_position).setVisibility(View.GONE);
        mPlayerView.findViewById(R.id.exo_duration).setVisibility(View.GONE);

        // getExtras() is null for an intent without extras, so this line assumes a launch that
        // stored at least one extra, as both start helpers do.
        if (getIntent().getExtras().getBoolean("extra_off_backarrow")) {
            // The action bar may be absent depending on the theme, hence the null check.
            if(getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }
        }

        // Starts Crashlytics here so the static Crashlytics calls in onPlayerError have a running
        // kit.
        Fabric.with(this, new Crashlytics());
    }

    // Maps remote-control media keys to player actions
    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event) {
        Log.d("LivePlayerTvActivity", String.format("KeyDown: %d", keyCode));
        // Duration and position are read once and fed to the seek helpers; STOP consumes the
        // event, and every other key ends by showing the controls and system bars.
        if (mPlayer != null) {
            long duration = mPlayer.getDuration();
            long position = mPlayer.getCurrentPosition();
            switch (keyCode) {

                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    if (mPlayer.getPlayWhenReady()) {
                        pause();
                    } else if (!mPlayer.getPlayWhenReady()) {
                        play();
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY:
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
                    releaseThePlayer();
                    return true;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    // NEXT and PREVIOUS step 300000 ms; from position 100000 with duration 350000,
                    // NEXT targets 400000, which is past the end and becomes 345000.
                    canPlayerNext(duration, position, 5 * 60 * 1000);
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    canPlayerPrevious(position, 5 * 60 * 1000);
                    break;
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    // Fast-forward and rewind step 60000 ms with the same clamping.
                    canPlayerSeekForward(duration, position, 60 * 1000);
                    break;

                case KeyEvent.KEYCODE_MEDIA_REWIND:
                    canPlayerSeekBack(position, 60 * 1000);
                    break;
            }

            mPlayerView.showController();
            this.showSystemUI();
        }
        return super. onKeyDown(keyCode, event);
    }

    /**
     * Drops the fullscreen flag and keeps only layout flags, so the system bars can reappear
     * without the content being laid out again.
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
            // The player is reset and the activity closed only when a player exists.
            mPlayer.stop(true);
            finish();
        }
    }

    /**
     * A target past duration moves to duration - 5000; a window that can't be seeked ignores the
     * key.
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
     * A target below zero is clamped to 0.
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

    @Override
    public void onPlaybackFinished(OnPlaybackFinished onPlaybackFinished) {
        // Base handling runs first, then the activity closes, so the user returns to the previous
        // screen once content ends.
        super.onPlaybackFinished(onPlaybackFinished);
        finish();
    }

    /**
     * These lifecycle overrides only delegate to PlayerActivity.
     */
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
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPlayerError(PlayerPlaybackException e) {
        super.onPlayerError(e);
        // Appending "" turns whatever getUserId returns into a String for setUserIdentifier.
        String user_id = UserManager.getInstance().getUserId() + "";

        // The identifier is set before logging so the non-fatal report carries the user id.
        Crashlytics.setUserIdentifier(user_id);
        Crashlytics.logException(e);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }
}
