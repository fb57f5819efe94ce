/*
 * Runs full-screen ExoPlayer video playback for a PlayerData passed in the launching intent,
 * building the player through the injected PlayerHelper. The player is built in onStart and
 * released in onStop and onPause, except while in picture-in-picture. Playback position, the
 * autoplay flag and track selector parameters are saved in the instance bundle and restored on
 * recreation. While started, the activity is subscribed to the default EventBus, and its handlers
 * turn player and route events into analytics logs, DRM retries capped by an attempt count, error
 * toasts, and heartbeat reports built from the live player state. Options menu items for tracks,
 * quality and picture-in-picture are shown or hidden by flags on PlayerData.
 */
package com.example.player_module.interactors.player;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.media.MediaControlIntent;
import android.support.v7.media.MediaRouteSelector;
import android.support.v7.media.MediaRouter;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.util.Rational;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.player_module.R;
import com.example.player_module.common.analytics.PlayerAnalytics;
import com.example.player_module.common.heartbeat.HeartBeat;
import com.example.player_module.common.heartbeat.HeartBeatService;
import com.example.player_module.interactors.player.events.OnPlaybackBuffering;
import com.example.player_module.interactors.player.events.OnPlaybackFinished;
import com.example.player_module.interactors.player.events.OnPlaybackIdle;
import com.example.player_module.interactors.player.events.OnPlaybackReady;
import com.example.player_module.interactors.player.events.OnRouteSelected;
import com.example.player_module.interactors.player.events.OnRouteUnselected;
import com.example.player_module.interactors.player.events.OnTrackChanged;
import com.example.player_module.interactors.player.events.OnTrackSelected;
import com.example.player_module.interactors.player.trackselector.TrackSelectorDialog;
import com.example.player_module.interactors.player.trackselector.VideoTrackSelectorView;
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
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.EventLogger;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * Serves as the controller visibility listener, which shows or hides the action bar, and as the
 * PlaybackPreparer that the PlayerView calls when playback must be prepared again.
 */
public class PlayerActivity extends AppCompatActivity implements
  PlayerControlView.VisibilityListener,
  PlaybackPreparer {

  /**
   * Public so that start() and outside callers can fill the intent; onCreate reads the PlayerData
   * back under this key.
   */
  public static final String KEY_PLAYER_DATA = "extra-player-data";
  private static final String KEY_POSITION = "extra-current-position";
  private static final String KEY_AUTOPLAY = "extra-key-autoplay";
  private static final String KEY_TRACK_SELECTOR_PARAMETERS = "track-selector-parameters";
  /**
   * Milliseconds the PlayerView controller stays on screen without interaction.
   */
  private static final int CONTROLLER_SHOW_TIMEOUT = 3000;
  /**
   * Limit that mAttempts is checked against before onPlayerError retries a failed DRM session.
   */
  private static final int MAX_ATTEMPTS = 3;
  /*Injections*/
  @Inject
  MediaRouter.Callback mMediaRouterCallback;
  @Inject
  PlayerAnalytics mPlayerAnalytics;
  @Inject
  PlayerHelper mPlayerHelper;
  @Inject
  EventLogger mEventLogger;
  @Inject
  PlayerEventListener mEventListener;
  /*UI*/
  protected PlayerView mPlayerView;
  private TextView mDebugTextView;
  /*Data*/
  protected PlayerData mPlayerData;
  protected SimpleExoPlayer mPlayer;
  private HeartBeat mHeartBeat;
  /**
   * TIME_UNSET means no position has been restored or captured yet, so initializePlayer falls back
   * to the position carried by PlayerData.
   */
  private long mPosition = C.TIME_UNSET;
  private boolean mAutoPlay = true;
  /**
   * Static, so every instance of this activity shares one count; onStart resets it to zero and
   * each initializePlayer call adds one.
   */
  private static int mAttempts;
  /**
   * Cleared on every player build and replaced in onTracksChanged whenever a different track group
   * array instance arrives.
   */
  private TrackGroupArray mLastSeenTrackGroupArray;
  //Google cast
  private MediaRouter mMediaRouter;
  private MediaRouteSelector mSelector;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before anything else because the code below already uses mPlayerHelper.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_player_module);
    // Matches only routes that support remote playback; onStart registers the injected callback
    // against this selector with discovery requested.
    mSelector = new MediaRouteSelector.Builder()
      .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
      .build();

    mPlayerView = findViewById(R.id.player_module_view);
    mDebugTextView = findViewById(R.id.debugTextView);
    Toolbar toolbar = findViewById(R.id.toolbar);
    mPlayerData = getIntent().getParcelableExtra(KEY_PLAYER_DATA);
    // Stops here when the extra is missing, since every later step reads from mPlayerData.
    Assertions.checkNotNull(mPlayerData);
    //Load subtitle style
    mPlayerView.getSubtitleView().setStyle(mPlayerHelper.getCaptionStyleCompat());
    mMediaRouter = MediaRouter.getInstance(this);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_arrow_back);
      // The action bar starts hidden; onVisibilityChange shows it only while the player controller
      // is visible.
      getSupportActionBar().hide();
    }
    // Runs only on recreation; on a fresh launch the position stays TIME_UNSET and autoplay stays
    // true. The restored parameters go into the helper so the next initializePlayer applies them
    // to the track selector.
    if (savedInstanceState != null) {
      mPosition = definePosition(savedInstanceState);
      mAutoPlay = defineAutoplay(savedInstanceState);
      DefaultTrackSelector.Parameters params = savedInstanceState.getParcelable(KEY_TRACK_SELECTOR_PARAMETERS);
      mPlayerHelper.setTrackSelectorParameters(params);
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
   * Items the menu doesn't contain are skipped; each item present is shown or hidden by its own
   * PlayerData flag.
   */
  private void setupOptionMenu(Menu menu) {
    MenuItem pipMode = menu.findItem(R.id.action_pip_mode);
    MenuItem quality = menu.findItem(R.id.action_quality);
    MenuItem trackSelector = menu.findItem(R.id.action_track_selector);
    if (pipMode != null) {
      pipMode.setVisible(mPlayerData.isShowPipMode());
    }
    if (quality != null) {
      quality.setVisible(mPlayerData.isShowQualityChooser());
    }
    if (trackSelector != null) {
      trackSelector.setVisible(mPlayerData.isShowTrackSelector());
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    Timber.d("onOptionsItemSelected: %d", itemId);
    if (itemId == R.id.action_track_selector) {
      showTrackSelectionView();
      return true;
    }
    if (itemId == R.id.action_quality) {
      showTrackVideoSelectionView();
      return true;
    }
    if (itemId == R.id.action_pip_mode) {
      // Picture-in-picture needs API 26; on older versions the item is still consumed but does
      // nothing.
      if (Build.VERSION.SDK_INT >= 26) {
        displayPictureInPictureMode();
      }
      return true;
    }
    if (itemId == android.R.id.home) {
      this.onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @RequiresApi(api = Build.VERSION_CODES.O)
  private void displayPictureInPictureMode() {
    // Does nothing once the player has been released. The aspect ratio is the view's current size,
    // so a 1920 by 1080 view gives 1920/1080.
    if (mPlayerView != null && mPlayer != null) {
      int playerViewWidth = mPlayerView.getWidth();
      int playerViewHeight = mPlayerView.getHeight();
      Rational rational = new Rational(playerViewWidth, playerViewHeight);
      PictureInPictureParams params = new PictureInPictureParams
        .Builder()
        .setAspectRatio(rational)
        .build();
      mPlayerAnalytics.enterPipModeEventLog();
      enterPictureInPictureMode(params);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Each start gets a fresh retry budget. The player is built before the route callback and the
    // EventBus subscription are added, and onStop undoes all three.
    mAttempts = 0;
    initializePlayer();
    mMediaRouter.addCallback(mSelector, mMediaRouterCallback, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    // The player is released before the route callback and the EventBus subscription are removed.
    releasePlayer();
    mMediaRouter.removeCallback(mMediaRouterCallback);
    EventBus.getDefault().unregister(this);
    super.onStop();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Builds a player only if onPause released it; right after onStart the player already exists,
    // so this adds nothing to mAttempts.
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
    // The position is captured before any release, so onSaveInstanceState and the next
    // initializePlayer resume from where playback stopped.
    updateCurrentPosition();
    // From API 24 the player keeps running while the window is in picture-in-picture; on older
    // versions every pause releases it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      if (!isInPictureInPictureMode()) {
        releasePlayer();
      }
    } else {
      releasePlayer();
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // The immersive flags are applied again each time the window regains focus, for example after
    // a dialog closes.
    if (hasFocus) {
      hideSystemUI();
    }
  }

  //Callback for picture-in-picture mode
  @Override
  public void onPictureInPictureModeChanged(boolean inPictureInPictureMode,
    Configuration newConfig) {
    // In picture-in-picture the controller is hidden and kept from showing itself; leaving that
    // mode restores both.
    if (inPictureInPictureMode) {
      mPlayerView.hideController();
      mPlayerView.setControllerAutoShow(false);
    } else {
      mPlayerView.showController();
      mPlayerView.setControllerAutoShow(true);
    }
  }

  protected void showTrackVideoSelectionView() {
    // Stays null until the track selector has mapped the tracks, and then no dialog is shown.
    MappingTrackSelector.MappedTrackInfo mappedTrackInfo = mPlayerHelper.getTrackSelector().getCurrentMappedTrackInfo();
    if (mappedTrackInfo == null) {
      return;
    }
    // Walks every renderer that has at least one track group. Only a video renderer gets a quality
    // dialog, one per video renderer, and each switch path ends in continue, so the loop goes on
    // to the next renderer.
    for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
      TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
      if (trackGroups.length != 0) {
        int label;
        switch (mPlayer.getRendererType(i)) {
          case C.TRACK_TYPE_VIDEO:
            label = R.string.track_quality;
            Timber.d("showTrackVideoSelectionView: %s", getString(label));
            Pair<AlertDialog, VideoTrackSelectorView> dialogPairVideo =
              VideoTrackSelectorView.getDialog(this, getString(label),
                mPlayerHelper.getTrackSelector(), i);
            // The quality dialog allows one fixed track only, with no disable entry and no
            // adaptive choice, and labels tracks with the helper's name provider.
            dialogPairVideo.second.setShowDisableOption(false);
            dialogPairVideo.second.setAllowAdaptiveSelections(false);
            dialogPairVideo.second.setTrackNameProvider(mPlayerHelper.getTrackNameProvider());
            dialogPairVideo.first.show();
          default:
            continue;
        }
      }
    }
  }

  protected void showTrackSelectionView() {
    // The dialog is a fragment on the support fragment manager and works on the same track
    // selector as the quality dialog.
    TrackSelectorDialog
      .newInstance(mPlayerHelper.getTrackSelector())
      .show(getSupportFragmentManager(), "fragment_track_selector");
  }

  @SuppressLint("InlinedApi")
  private void hideSystemUI() {
    // Hides the status and navigation bars in immersive mode, with the layout already sized as if
    // they were absent, so content does not move when they reappear.
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
      | View.SYSTEM_UI_FLAG_FULLSCREEN
      | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
      | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
      | View.SYSTEM_UI_FLAG_IMMERSIVE);
  }

  private void showSystemUI() {
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
  }

  public static void start(Context context, PlayerData data) {
    Intent startIntent = new Intent(context, PlayerActivity.class);
    startIntent.putExtra(KEY_PLAYER_DATA, data);
    context.startActivity(startIntent);
  }

  private void initializePlayer() {
    // The count goes up before the early return, so a call that finds a working player still
    // counts as an attempt.
    mAttempts++;
    // A player without an error is kept; a player holding a playback error is replaced by a newly
    // built one.
    if (mPlayer != null && mPlayer.getPlaybackError() == null)
      return;
    Timber.d("Licence: %s", mPlayerData.getLicenseUrl());
    Timber.d("Media Url: %s", mPlayerData.getVideoUri().toString());
    try {
      mLastSeenTrackGroupArray = null;
      if (getSupportActionBar() != null) {
        getSupportActionBar().setTitle(mPlayerData.getTitle());
      }
      // The stored parameters are set before the player is built, so restored track choices apply
      // from the first track selection.
      mPlayerHelper.getTrackSelector().setParameters(mPlayerHelper.getTrackSelectorParameters());
      mPlayer = mPlayerHelper.buildPlayer(mPlayerData);
      mPlayer.setPlayWhenReady(mAutoPlay);
      // For example, if onPause captured 42000 ms, the new player seeks to 42000 instead of the
      // PlayerData position.
      long startPosition = mPosition != C.TIME_UNSET ? mPosition : mPlayerData.getPosition();
      mPlayer.seekTo(startPosition);
      mPlayer.addListener(mEventListener);
      mPlayer.addAnalyticsListener(mEventLogger);
      if (mPlayerData.isDebugMode()) {
        mPlayerHelper.startDebugMode(mPlayer, mDebugTextView);
      }
      mPlayerView.requestFocus();
      mPlayerView.setPlayer(mPlayer);
      mPlayerView.setControllerVisibilityListener(this);
      mPlayerView.setControllerShowTimeoutMs(CONTROLLER_SHOW_TIMEOUT);
      mPlayerView.setPlaybackPreparer(this);
      // A HeartBeat object is created on each build only when heartbeats are enabled; onHeartBeat
      // reports nothing while it is null.
      if (mPlayerData.isHeartBeatEnabled()) {
        mHeartBeat = new HeartBeat(mPlayerData.isLive(), mPlayerData.getLiveDateTimeId());
        mPlayerHelper.startHeartBeat();
      }

    } catch (UnsupportedDrmException e) {
      Timber.e(e);
      e.printStackTrace();
    }
  }

  private void releasePlayer() {
    // The helper's heartbeat and debug output are stopped and both listeners removed before
    // release. Setting mPlayer to null lets onResume and initializePlayer see that a rebuild is
    // needed.
    if (mPlayer != null) {
      mPlayerHelper.stopHeartBeat();
      mPlayerHelper.stopDebugMode(mDebugTextView);
      mPlayer.removeListener(mEventListener);
      mPlayer.removeAnalyticsListener(mEventLogger);
      mPlayer.release();
      mPlayer = null;
    }
  }

  private void updateCurrentPosition() {
    if (mPlayer != null) {
      mPosition = mPlayer.getCurrentPosition();
    }
  }

  /**
   * The defaults match a fresh launch: TIME_UNSET here and autoplay true below.
   */
  private long definePosition(Bundle savedInstanceState) {
    return savedInstanceState.getLong(KEY_POSITION, C.TIME_UNSET);
  }

  private boolean defineAutoplay(Bundle savedInstanceState) {
    return savedInstanceState.getBoolean(KEY_AUTOPLAY, true);
  }

  /**
   * Copies the live selector parameters into the helper so the user's current track choices are
   * what gets saved.
   */
  private void updateTrackSelectorParameter() {
    if (mPlayerHelper.getTrackSelector() != null) {
      mPlayerHelper.setTrackSelectorParameters(mPlayerHelper.getTrackSelector().getParameters());
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    updateTrackSelectorParameter();
    // This is the position captured by the last onPause or restored earlier, not a fresh read from
    // the player.
    outState.putLong(KEY_POSITION, mPosition);
    // The autoplay flag is stored as true whatever mAutoPlay holds.
    outState.putBoolean(KEY_AUTOPLAY, true);
    outState.putParcelable(KEY_TRACK_SELECTOR_PARAMETERS, mPlayerHelper.getTrackSelectorParameters());
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onVisibilityChange(int visibility) {
    if (getSupportActionBar() != null) {
      if (visibility == View.VISIBLE) {
        getSupportActionBar().show();
      } else {
        getSupportActionBar().hide();
      }
    }
  }

  @Subscribe
  public void onPlaybackFinished(OnPlaybackFinished event) {
    Timber.d("Playback finished");
    // The controller is shown at the end so the user can start playback again through the
    // controls.
    mPlayerView.showController();
  }

  @Subscribe
  public void onPlaybackBufferingBuffering(OnPlaybackBuffering event) {
    Timber.d("Playback buffering");
  }

  @Subscribe
  public void onPlaybackReady(OnPlaybackReady event) {
    Timber.d("Playback Ready");
  }

  @Subscribe
  public void onPlaybackIdle(OnPlaybackIdle event) {
    Timber.d("PlayBack Idle");
  }

  @Subscribe
  public void onTracksChanged(OnTrackChanged onTrackChanged) {
    Timber.d("OnTrackChanged");
    // This is a reference comparison, so only a different array instance replaces the stored one.
    if (onTrackChanged.getTrackGroups() != mLastSeenTrackGroupArray) {
      mLastSeenTrackGroupArray = onTrackChanged.getTrackGroups();
    }
  }

  @Subscribe
  public void onTrackSelected(OnTrackSelected onTrackSelected) {
    Timber.d("onTrackSelected");
    String trackName = mPlayerHelper.getTrackNameProvider().getTrackName(onTrackSelected.getFormat());
    // Only video, audio and text selections are logged, each under its own analytics event; other
    // track types are ignored.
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
  public void onPlayerError(ExoPlaybackException e) {
    Timber.e(e, "onPlayerError");
    String errorString = getString(R.string.error_generic);
    // Renderer errors are sorted by their cause, and any cause not matched keeps error_generic.
    // The toast at the end is shown in every case, including after a retry.
    if (e.type == ExoPlaybackException.TYPE_RENDERER) {
      Exception cause = e.getRendererException();
      // The current player holds an error, so initializePlayer skips its early return and builds a
      // new player.
      if (cause instanceof BehindLiveWindowException) {
        // Rebuild the player to retry at the live window.
        initializePlayer();
      } else if (cause instanceof DrmSession.DrmSessionException) {
        // After onStart sets zero, the first build makes mAttempts 1. The first DRM failure passes
        // 1 < 3 and rebuilds at level L3, making 2; the second passes 2 < 3 and makes 3; the third
        // shows the license message.
        if (mAttempts < MAX_ATTEMPTS) {
          mPlayerData.setWidevineSecurityLevel("L3");
          initializePlayer();
        } else {
          // Change message to report DRM error
          errorString = getString(R.string.error_acquire_license);
        }
      } else if (cause instanceof UnsupportedDrmException) {
        // Special case DRM failures.
        errorString = getString(R.string.error_drm_unsupported_scheme);
      } else if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
        // Special case for decoder initialization failures.
        MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
          (MediaCodecRenderer.DecoderInitializationException) cause;
        // A null decoder name means no decoder was chosen, split into a failed decoder query, a
        // missing secure decoder and a missing decoder for the mime type. A non-null name means a
        // decoder was found but could not be instantiated.
        if (decoderInitializationException.decoderName == null) {
          if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
            errorString = getString(R.string.error_querying_decoders);
          } else if (decoderInitializationException.secureDecoderRequired) {
            errorString =
              getString(
                R.string.error_no_secure_decoder, decoderInitializationException.mimeType);
          } else {
            errorString =
              getString(R.string.error_no_decoder, decoderInitializationException.mimeType);
          }
        } else {
          errorString =
            getString(
              R.string.error_instantiating_decoder,
              decoderInitializationException.decoderName);
        }
      }
    }
    // Among source errors, only HTTP data source failures get a specific message.
    if (e.type == ExoPlaybackException.TYPE_SOURCE) {
      Exception cause = e.getSourceException();
      if (cause instanceof HttpDataSource.HttpDataSourceException) {
        errorString = getString(R.string.error_http_exception);
      }
    }
    Toast.makeText(this, errorString, Toast.LENGTH_LONG).show();
  }

  @Subscribe
  public void onHeartBeat(HeartBeatService heartBeatServer) {
    Timber.d("onHeartBeat");
    // Reports only while a player exists without a playback error, is not idle, and a HeartBeat
    // was created in initializePlayer.
    if (mPlayer != null && mPlayer.getPlaybackError() == null) {
      int playerState = mPlayer.getPlaybackState();
      if (Player.STATE_IDLE == playerState || null == mHeartBeat)
        return;
      // Ready and playing maps to 2, ready and paused to 3, buffering to 1 and ended to 4; any
      // other state stays 0.
      int state = 0;
      switch (playerState) {
        case Player.STATE_READY: {
          state = mPlayer.getPlayWhenReady() ? 2 : 3;
          break;
        }
        case Player.STATE_BUFFERING: {
          state = 1;
          break;
        }
        case Player.STATE_ENDED: {
          state = 4;
          break;
        }
      }
      // Clamped so a negative content position is reported as 0; the bitrate is 0 while no video
      // format is selected.
      long currentPosition = Math.max(0, mPlayer.getContentPosition());
      int currentBitRate = mPlayer.getVideoFormat() != null ? mPlayer.getVideoFormat().bitrate : 0;
      mHeartBeat.setCurrentBitrate(currentBitRate);
      mHeartBeat.setMediaId(mPlayerData.getMediaId());
      mHeartBeat.setLiveId(mPlayerData.getMediaId());
      mHeartBeat.setPlayerCurrentState(state);
      mHeartBeat.setPlayerName(mPlayerHelper.getPlayerName());
      mHeartBeat.setRetailerId(mPlayerData.getRetailerId());
      mHeartBeat.setSessionClientId(mPlayerHelper.getUserSessionId().toString());
      mHeartBeat.setSessionCurrentPosition(currentPosition);
      mHeartBeat.setUserId(mPlayerData.getUserId());
      // The same HeartBeat instance is filled again on every event and handed to the service that
      // sent it.
      heartBeatServer.doHeartBeat(mHeartBeat);
    }
  }

  //PlaybackPreparer implementation
  @Override
  public void preparePlayback() {
    Timber.d("preparePlayback");
    initializePlayer();
  }
}
