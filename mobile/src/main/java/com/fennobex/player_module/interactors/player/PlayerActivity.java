/*
 * Full-screen video player screen that builds an ExoPlayer through the injected PlayerHelper from
 * the PlayerData in its launch Intent and ties that player to the activity lifecycle. The player
 * is created in onStart, again in onResume if it was released, or through preparePlayback from the
 * player view. It is released in onPause unless the activity is in picture-in-picture, and in
 * onStop. Position and track-selector parameters survive recreation through the saved-instance
 * Bundle. Playback, track, route, error and heartbeat events arrive as EventBus subscriptions,
 * registered only between onStart and onStop, and become analytics calls, resize-mode changes,
 * error toasts with a limited DRM retry, and heartbeat reports.
 */
package com.fennobex.player_module.interactors.player;

import android.app.AlertDialog;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.util.Rational;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.mediarouter.media.MediaControlIntent;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.fennobex.player_module.R;
import com.fennobex.player_module.common.analytics.PlayerAnalytics;
import com.fennobex.player_module.common.heartbeat.HeartBeat;
import com.fennobex.player_module.common.heartbeat.HeartBeatService;
import com.fennobex.player_module.interactors.player.events.OnPlaybackBuffering;
import com.fennobex.player_module.interactors.player.events.OnPlaybackFinished;
import com.fennobex.player_module.interactors.player.events.OnPlaybackIdle;
import com.fennobex.player_module.interactors.player.events.OnPlaybackReady;
import com.fennobex.player_module.interactors.player.events.OnRouteSelected;
import com.fennobex.player_module.interactors.player.events.OnRouteUnselected;
import com.fennobex.player_module.interactors.player.events.OnTrackChanged;
import com.fennobex.player_module.interactors.player.events.OnTrackSelected;
import com.fennobex.player_module.interactors.player.events.OnVideoSizeChanged;
import com.fennobex.player_module.interactors.player.trackselector.TrackSelectorDialog;
import com.fennobex.player_module.interactors.player.trackselector.VideoTrackSelectorView;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.EventLogger;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Activity that shows the ExoPlayer with a customized Toolbar.
 */
public class PlayerActivity extends AppCompatActivity implements PlayerControlView.VisibilityListener, PlaybackPreparer {

    /**
     * Intent extra holding the Parcelable PlayerData; start() writes it and onCreate requires it
     * to be present.
     */
    public static final String KEY_PLAYER_DATA = "extra-player-data";
    /**
     * Bundle keys for the position, autoplay flag and track-selector parameters that
     * onSaveInstanceState writes and onCreate reads back.
     */
    private static final String KEY_POSITION = "extra-current-position";
    private static final String KEY_AUTOPLAY = "extra-key-autoplay";
    private static final String KEY_TRACK_SELECTOR_PARAMETERS = "track-selector-parameters";

    /**
     * Milliseconds the player controls stay visible without interaction, applied to the player
     * view in initializePlayer.
     */
    private static final int CONTROLLER_SHOW_TIMEOUT = 3000;
    /**
     * Upper bound checked against mAttempts before a DRM session failure is retried.
     */
    private static final int MAX_ATTEMPTS = 3;

    /**
     * Count of initializePlayer calls since the last onStart. Because it is static, one counter is
     * shared by every instance of this activity in the process.
     */
    private static int mAttempts;

    /**
     * Resume position in milliseconds. C.TIME_UNSET means none is known, so initializePlayer falls
     * back to the position in PlayerData.
     */
    private long mPosition;
    private boolean mAutoPlay;
    /**
     * Created in initializePlayer only when PlayerData enables heartbeats; onHeartBeat does
     * nothing while it is null.
     */
    private HeartBeat mHeartBeat;

    protected PlayerData mPlayerData;
    protected SimpleExoPlayer mPlayer;
    protected PlayerView mPlayerView;
    private Toolbar mToolBar;

    /**
     * Last track group array reported by OnTrackChanged, compared by reference; cleared each time
     * a new player is built.
     */
    private TrackGroupArray mLastSeenTrackGroupArray;
    private TextView mDebugTextView;

    private MediaRouter mMediaRouter;
    private MediaRouteSelector mSelector;
    /**
     * Width-to-height ratio at which a video counts as widescreen, about 16:9; onVideoSizeChanged
     * uses it to choose between the fixed-width and fixed-height resize modes.
     */
    private static float WIDESCREEN_MIN_RATIO = 1.77f;

    /**
     * The injected fields below are filled by AndroidInjection.inject at the top of onCreate.
     * Nothing may use them before that call.
     */
    @Inject
    EventLogger mEventLogger;
    @Inject
    PlayerAnalytics mPlayerAnalytics;
    @Inject
    PlayerHelper mPlayerHelper;
    @Inject
    PlayerEventListener mEventListener;
    @Inject
    MediaRouter.Callback mMediaRouterCallback;

    /**
     * Defaults for a fresh start: no saved position and autoplay on. onCreate overwrites both when
     * a saved Bundle exists.
     */
    public PlayerActivity() {
        mPosition = C.TIME_UNSET;
        mAutoPlay = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so mPlayerHelper is ready for the caption style
        // and the restored track-selector parameters further down.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_player_module);
        // Selector for remote-playback routes. onStart registers the injected router callback
        // against it and onStop removes it.
        mSelector = new MediaRouteSelector.Builder()
                .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
                .build();
        mPlayerView = findViewById(R.id.player_module_view);
        mDebugTextView = findViewById(R.id.debugTextView);
        mToolBar = findViewById(R.id.toolbar);

        Intent intent = getIntent();
        // A missing extra makes checkNotNull throw, so the activity cannot run without PlayerData.
        mPlayerData = intent.getParcelableExtra(KEY_PLAYER_DATA);
        Assertions.checkNotNull(mPlayerData);

        mPlayerView.getSubtitleView().setStyle(mPlayerHelper.getCaptionStyleCompat());
        mMediaRouter = MediaRouter.getInstance(this);
        setSupportActionBar(mToolBar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_arrow_back);
            // The action bar starts hidden; onVisibilityChange shows it only while the player
            // controls are visible.
            getSupportActionBar().hide();
        }

        // Set only when the activity is recreated. The position, autoplay flag and selector
        // parameters restored here are applied by initializePlayer when onStart runs.
        if (savedInstanceState != null) {
            mPosition = definePosition(savedInstanceState);
            mAutoPlay = defineAutoplay(savedInstanceState);
            mPlayerHelper.setTrackSelectorParameters(savedInstanceState.getParcelable(KEY_TRACK_SELECTOR_PARAMETERS));
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Media keys are handled only while a player exists; otherwise the event goes straight to
        // the default handling.
        if (mPlayer != null) {
            // Both values are read once here and passed to the seek helpers, so each key press
            // seeks relative to the position at the moment of the press.
            long totalDuration = mPlayer.getDuration();
            long elapsedDuration = mPlayer.getCurrentPosition();

            switch (keyCode) {
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    if (mPlayer.getPlayWhenReady()) {
                        pause();
                        break;
                    } else {
                        if (!mPlayer.getPlayWhenReady()) {
                            play();
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    if (!mPlayer.getPlayWhenReady()) play();
                    else pause();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    if (!mPlayer.getPlayWhenReady()) play();
                    else pause();
                    break;
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                    // Rewind and fast-forward move one minute (60000 ms); previous and next below
                    // move five minutes (300000 ms). None of them changes the media item.
                    canPlayerSeekBack(elapsedDuration, 60000);
                    break;
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    canPlayerSeekForward(totalDuration, elapsedDuration, 60000);
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    canPlayerPrevious(elapsedDuration, 300000);
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    canPlayerNext(totalDuration, elapsedDuration, 300000);
                    break;
                case KeyEvent.KEYCODE_MEDIA_STOP:
                    // Stop returns true at once, so it skips the controller and system-UI updates
                    // and the default key handling.
                    releaseThePlayer();
                    return true;
            }

            // Every other handled or unhandled key reveals the controls and system bars before the
            // default handling runs.
            mPlayerView.showController();
            showSystemUI();
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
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
            // stop(true) also resets the player state before the activity finishes; the full
            // release then happens through the onPause and onStop paths.
            mPlayer.stop(true);
            finish();
        }
    }

    /**
     * Clamps a forward jump to five seconds before the end. Example: position 30000, duration
     * 80000, +60000 gives 90000, which exceeds 80000, so it seeks to 75000. Windows that are not
     * seekable, such as some live streams, are left alone.
     */
    private void canPlayerSeekForward(long totalDuration, long elapsedDuration, int durationOfFfOrRew) {
        if (mPlayer != null && mPlayer.isCurrentWindowSeekable()) {
            elapsedDuration += durationOfFfOrRew;
            if (elapsedDuration > totalDuration) {
                elapsedDuration = totalDuration - 5000L;
            }
            mPlayer.seekTo(elapsedDuration);
        }
    }

    /**
     * Clamps a backward jump at zero. Example: position 30000 minus 60000 gives -30000, so it
     * seeks to 0.
     */
    private void canPlayerSeekBack(long elapsedDuration, int durationOfFfOrRew) {
        if (mPlayer != null && mPlayer.isCurrentWindowSeekable()) {
            elapsedDuration -= durationOfFfOrRew;
            if (elapsedDuration < 0) {
                elapsedDuration = 0;
            }
            mPlayer.seekTo(elapsedDuration);
        }
    }

    /**
     * Same clamping as canPlayerSeekForward with a larger step. Example: position 100000, duration
     * 350000, +300000 gives 400000, so it seeks to 345000.
     */
    private void canPlayerNext(long totalDuration, long elapsedDuration, int timeForTrackChange) {
        if (mPlayer != null && mPlayer.isCurrentWindowSeekable()) {
            elapsedDuration += timeForTrackChange;
            if (elapsedDuration > totalDuration) {
                elapsedDuration = totalDuration - 5000L;
            }
            mPlayer.seekTo(elapsedDuration);
        }
    }

    /**
     * Same clamping as canPlayerSeekBack with the five-minute step passed by onKeyDown.
     */
    private void canPlayerPrevious(long elapsedDuration, int timeForTrackChange) {
        if (mPlayer != null && mPlayer.isCurrentWindowSeekable()) {
            elapsedDuration -= timeForTrackChange;
            if (elapsedDuration < 0) {
                elapsedDuration = 0;
            }
            mPlayer.seekTo(elapsedDuration);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.player_menu, menu);
        setupOptionMenu(menu);
        return true;
    }

    /**
     * Each entry's visibility comes from a PlayerData flag. The null checks let a menu resource
     * without one of these items inflate without error.
     */
    private void setupOptionMenu(Menu menu) {

        MenuItem pictureInPicture = menu.findItem(R.id.action_pip_mode);
        MenuItem actionQuality = menu.findItem(R.id.action_quality);
        MenuItem actionTrackSelector = menu.findItem(R.id.action_track_selector);

        if (pictureInPicture != null) {
            pictureInPicture.setVisible(mPlayerData.isShowPipMode());
        }

        if (actionQuality != null) {
            actionQuality.setVisible(mPlayerData.isShowQualityChooser());
        }

        if (actionTrackSelector != null) {
            actionTrackSelector.setVisible(mPlayerData.isShowTrackSelector());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Timber.d("onOptionsItemSelected: %d", id);
        if (id == R.id.action_track_selector) {
            showTrackSelectionView();
            return true;
        }

        if (id == R.id.action_quality) {
            showTrackVideoSelectionView();
            return true;
        }

        if (id == R.id.action_pip_mode) {
            // PictureInPictureParams exists only from API 26, so the item is consumed but does
            // nothing on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                displayPictureInPictureMode();
            }
            return true;
        }

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void displayPictureInPictureMode() {
        // The window aspect ratio is the player view's current on-screen size. For example, a 1920
        // by 1080 view gives 1920/1080. The analytics event is logged just before the mode change
        // is requested.
        if (getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            if (mPlayerView != null && mPlayer != null) {

                int width = mPlayerView.getWidth();
                int height = mPlayerView.getHeight();

                Rational aspectRatio = new Rational(width, height);
                PictureInPictureParams params = new PictureInPictureParams.Builder()
                        .setAspectRatio(aspectRatio)
                        .build();
                mPlayerAnalytics.enterPipModeEventLog();
                enterPictureInPictureMode(params);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resetting the counter here gives each visible session its own retry budget. The
        // initializePlayer call that follows makes it 1.
        mAttempts = 0;
        initializePlayer();
        mMediaRouter.addCallback(mSelector, mMediaRouterCallback,
                MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);

        // Registration happens after the player exists, so subscribers that touch mPlayer find it
        // built. onStop unregisters before super.onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {

        // Releasing here also covers the picture-in-picture case that onPause skipped, so no
        // player outlives the visible activity.
        releasePlayer();
        mMediaRouter.removeCallback(mMediaRouterCallback);
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the player only if onPause released it while the activity stayed started, as
        // when returning from a dialog or the multi-window state.
        if (mPlayer == null) {
            initializePlayer();
        }
    }

    @Override
    public void onPause() {
        checkPipModeAndRelease();
        super.onPause();
    }

    private void checkPipModeAndRelease() {
        // The position is captured before any release, because getCurrentPosition reads the live
        // player and returns C.POSITION_UNSET once mPlayer is null.
        updateCurrentPosition();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // In picture-in-picture the activity is paused but still shown, so the player is kept
            // and playback continues in the small window.
            if (!isInPictureInPictureMode()) {
                releasePlayer();
            }
        } else {
            releasePlayer();
        }
    }

    // Activity input

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive flags are reapplied whenever the window regains focus, because the system
        // clears the hide flags once the user interacts with the bars.
        if (hasFocus) {
            hideSystemUI();
        }
    }

    // PlaybackPreparer implementation

    @Override
    public void preparePlayback() {
        // Called by the player view when the user asks to retry. initializePlayer rebuilds only if
        // the current player is missing or reports a playback error, and each call still counts
        // toward mAttempts.
        Timber.d("preparePlayback");
        initializePlayer();
    }

    @Override
    public void onVisibilityChange(int visibility) {

        // The toolbar follows the controller: shown with it and hidden when it times out after
        // CONTROLLER_SHOW_TIMEOUT.
        if (getSupportActionBar() != null) {
            if (visibility == View.VISIBLE) {
                getSupportActionBar().show();
            } else {
                getSupportActionBar().hide();
            }
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        // Controls are hidden and prevented from reappearing while in the small window, then
        // restored with auto-show when leaving it.
        if (isInPictureInPictureMode) {
            mPlayerView.hideController();
            mPlayerView.setControllerAutoShow(false);
        } else {
            mPlayerView.showController();
            mPlayerView.setControllerAutoShow(true);
        }
    }

    protected void showTrackVideoSelectionView() {

        MappingTrackSelector.MappedTrackInfo mappedTrackInfo =
                mPlayerHelper.getTrackSelector().getCurrentMappedTrackInfo();

        // Null before the selector has mapped any tracks, for example before the media has been
        // prepared, so there is nothing to offer.
        if (mappedTrackInfo == null) {
            return;
        }

        // Walks every renderer and opens a quality dialog for each video renderer that has track
        // groups. Adaptive and disable choices are turned off, so the user picks one fixed
        // quality.
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (mappedTrackInfo.getTrackGroups(i).length != 0) {

                if (mPlayer.getRendererType(i) == C.TRACK_TYPE_VIDEO) {

                    int label = R.string.track_quality;
                    Timber.d("showTrackVideoSelectionView: %s", getString(label));
                    Pair<AlertDialog, VideoTrackSelectorView> dialogPair =
                            VideoTrackSelectorView.getDialog(this, getString(label),
                                    mPlayerHelper.getTrackSelector(), i);

                    dialogPair.second.setShowDisableOption(false);
                    dialogPair.second.setAllowAdaptiveSelections(false);
                    dialogPair.second.setTrackNameProvider(mPlayerHelper.getTrackNameProvider());
                    dialogPair.first.show();
                }
            }
        }
    }

    protected void showTrackSelectionView() {
        // The dialog receives the shared track selector from the helper, so choices made in it
        // change the same selector the player was built with.
        TrackSelectorDialog trackSelectorDialog = TrackSelectorDialog.newInstance(mPlayerHelper.getTrackSelector());
        trackSelectorDialog.show(getSupportFragmentManager(), "fragment_track_selector");
    }

    // Internal methods

    private void hideSystemUI() {
        // HIDE_NAVIGATION and FULLSCREEN hide the bars; the LAYOUT flags let content draw behind
        // them; IMMERSIVE keeps them hidden until the user swipes from an edge.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    private void showSystemUI() {
        // Keeps the same LAYOUT flags without the hide flags, so the bars reappear while the video
        // layout stays in place.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Entry point for callers. The PlayerData put here is the extra that onCreate requires.
     */
    public static void start(Context context, PlayerData playerData) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra(KEY_PLAYER_DATA, playerData);
        context.startActivity(intent);
    }

    private void initializePlayer() {
        // Incremented on every call, even when a usable player already exists and nothing is
        // rebuilt. onPlayerError reads this count to bound its DRM retries.
        mAttempts++;
        // A player is built only when there is none or the current one has failed. releasePlayer
        // tears down a failed player before its replacement is built.
        if (mPlayer == null || mPlayer.getPlaybackError() != null) {
            releasePlayer();

            Timber.d("Licence: %s", mPlayerData.getLicenseUrl());
            Timber.d("Media Url: %s", mPlayerData.getVideoUri().toString());
            try {

                mLastSeenTrackGroupArray = null;
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(mPlayerData.getTitle());
                }
                // Applies the selector parameters restored in onCreate, or saved by
                // updateTrackSelectorParameter, before the player is built, so earlier track
                // choices carry over.
                mPlayerHelper.getTrackSelector().setParameters(mPlayerHelper.getTrackSelectorParameters());
                mPlayer = mPlayerHelper.buildPlayer(getApplicationContext(), mPlayerData);
                mPlayer.setPlayWhenReady(mAutoPlay);
                // mPosition wins when set (after onPause or a restore); otherwise the start
                // position given in PlayerData is used.
                mPlayer.seekTo(mPosition != C.TIME_UNSET ? mPosition : mPlayerData.getPosition());
                // Player events reach this activity through mEventListener and the EventBus
                // subscriptions below; mEventLogger only logs analytics events.
                mPlayer.addListener(mEventListener);
                mPlayer.addAnalyticsListener(mEventLogger);

                if (mPlayerData.isDebugMode()) {
                    mPlayerHelper.startDebugMode(mPlayer, mDebugTextView);
                }

                mPlayerView.requestFocus();
                mPlayerView.setPlayer(mPlayer);
                mPlayerView.setControllerVisibilityListener(this);
                mPlayerView.setControllerShowTimeoutMs(CONTROLLER_SHOW_TIMEOUT);
                // Lets the player view's retry action call preparePlayback on this activity.
                mPlayerView.setPlaybackPreparer(this);

                if (mPlayerData.isHeartBeatEnabled()) {

                    // A fresh HeartBeat is created with each new player. onHeartBeat fills its
                    // remaining fields on every tick.
                    mHeartBeat = new HeartBeat(mPlayerData.isLive(), mPlayerData.getLiveDateTimeId());
                    mPlayerHelper.startHeartBeat();
                }

            } catch (UnsupportedDrmException e) {
                Timber.e(e);
                e.printStackTrace();
            } catch (DrmSession.DrmSessionException e) {
                Timber.e(e);
                e.printStackTrace();
            }
        }
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            // Heartbeat and debug output stop first, so no tick or overlay update reaches a player
            // that is being released.
            mPlayerHelper.stopHeartBeat();
            mPlayerHelper.stopDebugMode(mDebugTextView);
            mPlayer.removeListener(mEventListener);
            mPlayer.removeAnalyticsListener(mEventLogger);
            mPlayer.release();
            // Nulling the field makes later initializePlayer and onResume calls rebuild, and lets
            // the null checks elsewhere detect that no player exists.
            mPlayer = null;
        }
    }

    private void updateCurrentPosition() {
        mPosition = getCurrentPosition();
    }

    protected long getCurrentPosition() {
        if (mPlayer != null) {
            return mPlayer.getCurrentPosition();
        }
        return C.POSITION_UNSET;
    }

    private long definePosition(Bundle savedInstanceState) {
        // A Bundle without the key yields C.TIME_UNSET, the same "no saved position" value the
        // constructor uses.
        return savedInstanceState.getLong(KEY_POSITION, C.TIME_UNSET);
    }

    private boolean defineAutoplay(Bundle savedInstanceState) {
        // Defaults to autoplay when the key is absent.
        return savedInstanceState.getBoolean(KEY_AUTOPLAY, true);
    }

    /**
     * Once you set the parameter for track, you can save the {@link DefaultTrackSelector.Parameters}
     * instance to preserve this choice. You can then use it to reinstate the session later.
     */
    private void updateTrackSelectorParameter() {
        // Copies the live selector parameters into the helper so onSaveInstanceState can parcel
        // them and initializePlayer can reapply them.
        if (mPlayerHelper.getTrackSelector() != null) {
            mPlayerHelper.setTrackSelectorParameters(mPlayerHelper.getTrackSelector().getParameters());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The parameters are refreshed from the selector before they are written, so the Bundle
        // holds the user's current track choices.
        updateTrackSelectorParameter();
        // mPosition is the value captured in onPause, which runs before the state is saved.
        outState.putLong(KEY_POSITION, mPosition);
        outState.putBoolean(KEY_AUTOPLAY, true);
        outState.putParcelable(KEY_TRACK_SELECTOR_PARAMETERS, mPlayerHelper.getTrackSelectorParameters());
        super.onSaveInstanceState(outState);
    }

    // EventBus methods

    @Subscribe
    public void onPlaybackFinished(OnPlaybackFinished onPlaybackFinished) {
        Timber.d("Playback finished");
        // Reveals the controls at the end of playback, giving the user the replay and seek
        // buttons.
        mPlayerView.showController();
    }

    @Subscribe
    public void onPlaybackBufferingBuffering(OnPlaybackBuffering onPlaybackBuffering) {
        Timber.d("Playback buffering");
    }

    @Subscribe
    public void onPlaybackReady(OnPlaybackReady onPlaybackReady) {
        Timber.d("Playback Ready");
    }

    @Subscribe
    public void onPlaybackIdle(OnPlaybackIdle onPlaybackIdle) {
        Timber.d("PlayBack Idle");
    }

    @Subscribe
    public void onTracksChanged(OnTrackChanged onTrackChanged) {
        Timber.d("OnTrackChanged");
        TrackGroupArray changed = onTrackChanged.getTrackGroups();
        // Reference comparison: a new array object counts as a change even if its contents match
        // the previous one.
        if (changed != mLastSeenTrackGroupArray) {
            mLastSeenTrackGroupArray = onTrackChanged.getTrackGroups();
        }
    }

    @Subscribe
    public void onTrackSelected(OnTrackSelected onTrackSelected) {
        Timber.d("onTrackSelected");

        // The name comes from the helper's TrackNameProvider and is sent to the analytics event
        // for the track's type. Types other than video, audio and text are ignored.
        String trackName = mPlayerHelper.getTrackNameProvider().getTrackName(onTrackSelected.getFormat());
        switch (onTrackSelected.getType()) {
            case C.TRACK_TYPE_VIDEO:
                mPlayerAnalytics.qualitySelectedEventLog(trackName);
                break;
            case C.TRACK_TYPE_AUDIO:
                mPlayerAnalytics.audioSelectedEventLog(trackName);
                break;
            case C.TRACK_TYPE_TEXT:
                mPlayerAnalytics.subtitleSelectedEventLog(trackName);
                break;
        }
    }

    @Subscribe
    public void onVideoSizeChanged(OnVideoSizeChanged onVideoSizeChanged) {
        // Example: 1920/1080 is about 1.778, at or above 1.77, so the width is fixed; 1440/1080 is
        // about 1.333, so the height is fixed.
        float ratio = (float) onVideoSizeChanged.getWidth() / onVideoSizeChanged.getHeight();
        Timber.d("onVideoSizeChanged w: %d h: %d ratio: %f", onVideoSizeChanged.getWidth(), onVideoSizeChanged.getHeight(), ratio);
        if (mPlayerView != null) {
            if (ratio < WIDESCREEN_MIN_RATIO) {
                mPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
            } else {
                mPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
            }
        }
    }

    @Subscribe
    public void onRouteSelected(OnRouteSelected onRouteSelected) {
        Timber.d("onRouteSelected");
        mPlayerAnalytics.routeSelectedEventLog();
    }

    @Subscribe
    public void onRouteUnselected(OnRouteUnselected onRouteUnselected) {
        Timber.d("onRouteUnselected");
        mPlayerAnalytics.routeUnselectedEventLog();
    }

    @Subscribe
    public void onPlayerError(PlayerPlaybackException playerPlaybackException) {
        // Only playback failures that wrap an ExoPlaybackException are handled; other causes
        // produce no toast.
        if (playerPlaybackException.getCause() instanceof ExoPlaybackException) {
            ExoPlaybackException exception = ((ExoPlaybackException) playerPlaybackException.getCause());

            Timber.e(exception, "onPlayerError");
            // Starts from the generic message, and each branch below may replace it with a more
            // specific one. The toast at the end is shown on every path, including the retry
            // paths, which keep the generic text.
            String errorString = getString(R.string.error_generic);
            if (exception.type == ExoPlaybackException.TYPE_RENDERER) {
                Exception cause = exception.getRendererException();
                // Playback fell behind the live window, so the player is rebuilt; initializePlayer
                // does this because the current player reports an error.
                if (cause instanceof BehindLiveWindowException) {
                    initializePlayer();
                } else if (cause instanceof DrmSession.DrmSessionException) {
                    // Example: after onStart mAttempts is 1, so the first failure retries with
                    // security level L3 (count 2) and a second one retries again (count 3). A
                    // third failure shows the license error. The level is stored on mPlayerData,
                    // which is then passed to buildPlayer.
                    if (mAttempts < MAX_ATTEMPTS) {
                        mPlayerData.setWidevineSecurityLevel("L3");
                        initializePlayer();
                    } else {
                        errorString = getString(R.string.error_acquire_license);
                    }
                } else if (cause instanceof UnsupportedDrmException) {
                    // Special case DRM failures.
                    errorString = getString(R.string.error_drm_unsupported_scheme);
                } else if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                    // Special case for decoder initialization failures.
                    MediaCodecRenderer.DecoderInitializationException decoderInitializationException = (MediaCodecRenderer.DecoderInitializationException) cause;
                    // A null codecInfo means no decoder was chosen at all. Otherwise the named
                    // decoder was found but failed to start.
                    if (decoderInitializationException.codecInfo == null) {
                        // Decoder errors are split by cause: the decoder list could not be
                        // queried, a secure decoder was required but absent, or no decoder exists
                        // for the MIME type. When a decoder was found, the message names it
                        // instead.
                        if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                            errorString = getString(R.string.error_querying_decoders);
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            errorString = getString(R.string.error_no_secure_decoder, decoderInitializationException.mimeType);
                        } else {
                            errorString = getString(R.string.error_no_decoder, decoderInitializationException.mimeType);
                        }
                    } else {
                        errorString = getString(R.string.error_instantiating_decoder, decoderInitializationException.codecInfo.name);
                    }
                }

            } else if (exception.type == ExoPlaybackException.TYPE_SOURCE) {

                // Only HTTP data source failures get their own message; other source errors keep
                // the generic one.
                if (exception.getSourceException() instanceof HttpDataSource.HttpDataSourceException) {
                    errorString = getString(R.string.error_http_exception);
                }
                // keeps the default string
            }
            Toast.makeText(PlayerActivity.this, errorString, Toast.LENGTH_LONG).show();
        }
    }

    // The service ticks on its own thread; ExoPlayer 2.14 only allows the player on the main thread.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeartBeat(HeartBeatService heartBeatService) {
        Timber.d("onHeartBeat");

        // Ticks are skipped while there is no player, while it reports an error, while it is idle,
        // or while heartbeats are disabled for this media.
        if (mPlayer == null) {
            return;
        }


        if (mPlayer.getPlaybackError() != null) {
            return;
        }

        int playerState = mPlayer.getPlaybackState();

        if (Player.STATE_IDLE == playerState) {
            return;
        }

        if (mHeartBeat == null) {
            return;
        }

        // Map the ExoPlayer state to the heartbeat state code.
        switch (playerState) {
            // Reported codes: 1 buffering, 2 ready and playing, 3 ready but paused, 4 ended. 0 is
            // the fallback for any other state, since idle has already returned.
            case Player.STATE_BUFFERING:
                playerState = 1;
                break;

            case Player.STATE_READY:
                playerState = mPlayer.getPlayWhenReady() ? 2 : 3;
                break;

            case Player.STATE_ENDED:
                playerState = 4;
                break;

            default:
                playerState = 0;
        }


        // Keep the current result from being set to negative values.
        long mediaTimeMs = Math.max(0, mPlayer.getContentPosition());

        // Stays 0 when no video format is selected, for example audio-only playback or before the
        // first video format is known.
        int currentBitrate = 0;
        if (mPlayer.getVideoFormat() != null) {
            currentBitrate = mPlayer.getVideoFormat().bitrate;
        }


        // All fields are rewritten on each tick, so the report carries the current state, position
        // and bitrate, not values from when the HeartBeat was created.
        mHeartBeat.setCurrentBitrate(currentBitrate);
        mHeartBeat.setMediaId(mPlayerData.getMediaId());
        mHeartBeat.setLiveId(mPlayerData.getMediaId());
        mHeartBeat.setPlayerCurrentState(playerState);
        mHeartBeat.setPlayerName(mPlayerHelper.getPlayerName());
        mHeartBeat.setRetailerId(mPlayerData.getRetailerId());
        mHeartBeat.setSessionClientId(mPlayerHelper.getUserSessionId().toString());
        mHeartBeat.setSessionCurrentPosition(mediaTimeMs);
        mHeartBeat.setUserId(mPlayerData.getUserId());

        // The filled HeartBeat is handed back to the service that posted this event.
        heartBeatService.doHeartBeat(mHeartBeat);
    }

}
