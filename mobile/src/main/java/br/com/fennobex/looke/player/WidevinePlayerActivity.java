/*
 * Plays a DRM-protected DASH stream full screen, either online or from a downloaded manifest, and
 * hands playback to a Cast device when a session starts. onCreate decodes the media from a JSON
 * extra and sets up the views, heartbeat, a Widevine callback and a one-second timer. Each
 * onResume then runs acquireLicenseAndPlay, which restores, refreshes or requests a license; the
 * DRM callbacks (onKeyResponse, onProvisionCompleted) lead to setupPlayer, which builds the
 * DashPlayer, subtitles and controller. Playback events are sent to the rest of the app as
 * broadcast intents. releasePlayer tears the player down and saves its position for the next
 * setupPlayer.
 */
package br.com.fennobex.looke.player;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.media.UnsupportedSchemeException;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.CaptioningManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import br.com.fennobex.framework.video.downloader.MediaDownloaderFactory;
import br.com.fennobex.framework.video.heartbeat.HeartbeatManager;
import br.com.fennobex.framework.video.individualizer.DeviceNotIndividualizedException;
import br.com.fennobex.framework.video.log.LogManager;
import br.com.fennobex.framework.video.login.UserNotLoggedException;
import br.com.fennobex.framework.video.model.Media;
import br.com.fennobex.framework.video.playlist.PlayerPlaylistResponse;
import br.com.fennobex.framework.video.utils.NetworkUtils;
import br.com.fennobex.looke.LookeApplication;
import br.com.fennobex.looke.R;
import br.com.fennobex.looke.chromecast.DefaultSessionManagerListener;
import br.com.fennobex.looke.chromecast.event.OnRemoteMediaUpdate;
import br.com.fennobex.looke.chromecast.event.OnSessionEnded;
import br.com.fennobex.looke.chromecast.event.OnSessionResumed;
import br.com.fennobex.looke.chromecast.event.OnSessionStarted;
import br.com.fennobex.looke.chromecast.helper.CastHelper;
import br.com.fennobex.looke.player.helper.PlayerHelper;
import br.com.fennobex.looke.ui.AbstractBaseActivity;
import br.com.fennobex.looke.ui.utils.ToastUtils;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.widevineplayer.EventLogger;
import br.com.fennobex.widevineplayer.PlayerUtils;
import br.com.fennobex.widevineplayer.WidevineDrmCallback;
import br.com.fennobex.widevineplayer.drmmanager.StreamingDrmSessionManager;
import br.com.fennobex.widevineplayer.drmmanager.WidevineLicenseCache;
import br.com.fennobex.widevineplayer.exceptions.DeviceIndividualizationException;
import br.com.fennobex.widevineplayer.player.DashPlayer;
import br.com.fennobex.widevineplayer.player.DashRendererBuilder;
import br.com.fennobex.widevineplayer.player.UnsupportedDrmException;
import br.com.fennobex.widevineplayer.player.VideoSurfaceView;
import br.com.fennobex.widevineplayer.player.text.CaptionStyleCompat;
import br.com.fennobex.widevineplayer.player.text.SubtitleView;
import br.com.fennobex.widevineplayer.player.util.Util;
import br.com.fennobex.widevineplayer.subtitle.OnSubtitleParsedListener;
import br.com.fennobex.widevineplayer.subtitle.Subtitle;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the surface callback, the DashPlayer listener and the DRM event listener, so surface,
 * playback and license events all arrive here.
 */
public class WidevinePlayerActivity extends AbstractBaseActivity
    implements SurfaceHolder.Callback,
    DashPlayer.Listener,
    WidevineDrmCallback.EventListener {

  public static final String MEDIA = "media";
  public static final String EXTRA_PROXY_URL = "proxy_url";
  public static final String EXTRA_OFFLINE_MEDIA = "offline_media";
  public static final String EXTRA_LAST_POSITION = "last_position";
  /**
   * Caption size is this fraction of the shorter display side, e.g. 0.0533 * 1080 = 57.6, unless
   * the minimum size dimension is larger.
   */
  private static final float CAPTION_LINE_HEIGHT_RATIO = 0.0533f;
  /**
   * Static, so it is shared by every instance in the process: after one provision has triggered a
   * retry, later provisions never retry, even in a new activity.
   */
  private static boolean sRetryOnProvision = true;
  private final String TAG = WidevinePlayerActivity.class.getSimpleName();
  /**
   * Run on every timer tick, under a lock on this list; releasePlayer clears it.
   */
  private final ArrayList<Runnable> mRunnableTasks = new ArrayList<>();
  private Media mMedia;
  private String mProxyUrl;
  private View mShutterView;
  private VideoSurfaceView mSurfaceView;
  private SubtitleView mSubtitleView;
  private EventLogger mEventLogger;
  private DashPlayer mPlayer;
  private DashPlayerControllerView dashPlayerControllerView;
  /**
   * Set when a player is created or reports an error; setupPlayer calls prepare only while it is
   * true and then resets it.
   */
  private boolean mPlayerNeedsPrepare;
  private boolean mOfflineMedia;
  /**
   * Seeded from EXTRA_LAST_POSITION, refreshed only when releasePlayer runs, then used as the seek
   * target in setupPlayer and as the cast start point.
   */
  private long mPlayerPosition;
  /**
   * Null until onProvisionCompleted stores a response; the next acquireLicenseAndPlay passes it to
   * the session manager.
   */
  private byte[] mProvisionResponse;
  /**
   * Replaced on every acquireLicenseAndPlay; onStop detaches its listener and releasePlayer drops
   * it.
   */
  private WidevineDrmCallback mWidevineCallback;
  private TimerTask mTimerTask;
  private Timer mTimer;
  private MenuItem mMediaRouteMenuItem;

  private CastContext mCastContext;

  private SessionManagerListener<CastSession> mSessionManagerListener;

  private HeartbeatManager mHeartbeatManager;

  public WidevinePlayerActivity() {
    // Created once so that onResume adds and onPause removes the same listener instance.
    mSessionManagerListener = new DefaultSessionManagerListener();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mCastContext = CastContext.getSharedInstance(this);

    Intent intent = getIntent();

    Bundle bundle = intent.getExtras();

    String strMidia = bundle.getString(MEDIA);

    Gson gson = new Gson();

    try {
      // Gson returns null for a null JSON string, which the check below turns into an error exit.
      mMedia = gson.fromJson(strMidia, Media.class);

      if (mMedia == null) {
        exitWithError(getString(R.string.error_playing_media));
        return;
      }

      mProxyUrl = intent.getStringExtra(EXTRA_PROXY_URL);
      mOfflineMedia = intent.getBooleanExtra(EXTRA_OFFLINE_MEDIA, false);
      mPlayerPosition = intent.getLongExtra(EXTRA_LAST_POSITION, 0L);

      setContentView(R.layout.activity_widevine_player);

      try {
        // A heartbeat needs a logged-in user; without one the activity ends before any player
        // objects exist.
        mHeartbeatManager = new HeartbeatManager(this, UserManager.getInstance().getUser());
      } catch (UserNotLoggedException e) {
        exitWithError(getString(R.string.user_not_logged));
        return;
      }

      mWidevineCallback =
          new WidevineDrmCallback(
              mProxyUrl, String.valueOf(mMedia.getId()), UserManager.getInstance().getUserId(),
              this, this);

      mShutterView = findViewById(R.id.shutter);
      mSurfaceView = (VideoSurfaceView) findViewById(R.id.surface_view);

      // Registering here lets surfaceCreated and surfaceDestroyed attach the player to the surface
      // and detach it.
      if (mSurfaceView != null && mSurfaceView.getHolder() != null) {
        mSurfaceView.getHolder().addCallback(this);
      }

      mSubtitleView = (SubtitleView) findViewById(R.id.subtitles);

      // forçamos tela cheia
      WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
      // Adds the fullscreen flag to the existing window flags instead of replacing them.
      layoutParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
      getWindow().setAttributes(layoutParams);

      // gerenciador de cookies padrão
      PlayerUtils.setDefaultCookieManager();

      // DashPlayerControllerView
      dashPlayerControllerView = new DashPlayerControllerView(this, this);

      // The controller needs the window for its system UI calls, such as hideSystemUI in
      // setupPlayer.
      dashPlayerControllerView.setWindow(getWindow());

      setupUI();

      // The position task is added before the timer starts, so the list is not changed while the
      // timer thread iterates it.
      setupTimeElapsedTask();

      setupTimerTask();
    } catch (Exception e) {
      Log.e("Looke", Log.getStackTraceString(e));
      // Any setup failure, including a media object with missing details, is logged and ends the
      // activity.
      exitWithError(getString(R.string.error_playing_media));
    }

  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.player, menu);

    // Places the Cast route button in the player menu.
    mMediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(getApplicationContext(),
        menu,
        R.id.media_route_menu_item);

    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    switch (id) {
      case android.R.id.home: {
        onBackPressed();
        return true;
      }
      case R.id.action_settings: {
        // The settings item opens the controller's audio dialog.
        dashPlayerControllerView.showAudioDialog();
        return true;
      }
    }
    return super.onOptionsItemSelected(item);
  }

  private String getActionBarTitle() {
    String name = mMedia.getMediaDetails().getName();
    short year = mMedia.getMediaDetails().getYear();

    // Locale.ROOT keeps the year in ASCII digits, e.g. a name and year 2015 give "Name (2015)".
    return String.format(Locale.ROOT, "%s (%d)", name, year);
  }

  public void btnPlayPauseClick(View view) {
    // Any exception is swallowed, so a tap before the player exists (mPlayer still null) does
    // nothing.
    try {
      if (mPlayer.getPlayerControl().isPlaying()) {
        if (mPlayer.getPlayerControl().canPause()) {
          pause();
        }
      } else {
        play();
      }
    } catch (Exception ignored) {
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    if (mCastContext != null) {
      // Cast session callbacks are wanted only while in the foreground; onPause removes the
      // listener.
      mCastContext.getSessionManager().addSessionManagerListener(
          mSessionManagerListener, CastSession.class);
    }

    // Runs on every resume, so changes to the system caption settings are picked up; the license
    // flow restarts too, but setupPlayer builds a player only when none exists.
    configureSubtitleView();
    acquireLicenseAndPlay();
  }

  private void castMedia() {
    // Casts from mPlayerPosition, which is the intent's start position or the position saved at
    // the last releasePlayer, not the live player position.
    try {
      if (mCastContext != null) {
        CastSession session = mCastContext.getSessionManager().getCurrentCastSession();
        PlayerHelper.castMedia(this, session, mMedia, mPlayerPosition);
      }
    } catch (DeviceIndividualizationException e) {
      Toast.makeText(this, getString(R.string.error_individualizing_device), Toast.LENGTH_LONG)
          .show();

      e.printStackTrace();
    }

  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onSessionStarted(OnSessionStarted event) {
    // Rebuilding the menu refreshes the Cast button; the media is then cast from the session that
    // just started.
    invalidateOptionsMenu();

    CastHelper.registerMessageReceivedCallback(event.getCastSession());

    castMedia();
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onSessionEnded(OnSessionEnded event) {
    // Drops the message callback that onSessionStarted or onSessionResumed registered for this
    // session.
    invalidateOptionsMenu();

    CastHelper.unRegisterMessageReceivedCallback(event.getCastSession());
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onSessionResumed(OnSessionResumed event) {
    invalidateOptionsMenu();

    // A resumed session only gets its callback back; the media is not cast again.
    CastHelper.registerMessageReceivedCallback(event.getCastSession());
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onRemoteMediaUpdate(OnRemoteMediaUpdate event) {

    // Any remote media update closes the local player.
    finish();
  }

  @Override
  public void onPause() {
    if (mCastContext != null) {
      mCastContext.getSessionManager().removeSessionManagerListener(
          mSessionManagerListener, CastSession.class);
    }

    // When the activity is finishing, the player is left for onDestroy to release, so it is only
    // paused here.
    if (!isFinishing() && mPlayer != null) {
      if (mPlayer.getPlayerControl().canPause()) {
        mPlayer.getPlayerControl().pause();
      }
    }

    super.onPause();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Each touch-down toggles the controller; returning true consumes every touch event.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      if (!dashPlayerControllerView.isShowing()) {
        dashPlayerControllerView.show();
      } else {
        dashPlayerControllerView.hide();
      }
    }

    return true;
  }

  @Override
  public void onDestroy() {

    releasePlayer();

    super.onDestroy();
  }

  // Internal methods
  private DashPlayer.RendererBuilder getRendererBuilder() {
    // Offline media plays from the manifest path that the downloader stored for this media id;
    // otherwise the streaming DASH URL is used. It captures the current mWidevineCallback, so
    // acquireLicenseAndPlay must run first.
    String userAgent = PlayerUtils.getUserAgent(this);

    String dashUrl = mOfflineMedia ? MediaDownloaderFactory
        .getMediaDownloader(this, UserManager.getInstance().getUserId())
        .getLocalManifestPath(mMedia.getId())
        : mMedia.getMediaStream().getDashUrlStreaming();

    return new DashRendererBuilder(
        mProxyUrl, userAgent, dashUrl,
        String.valueOf(mMedia.getId()), mWidevineCallback, null);
  }

  /**
   * Chooses the license path: a cached license that is valid while online is refreshed, a valid
   * one while offline is played directly, a cached invalid one is refreshed, and with none cached
   * a new license is requested. The outcome then arrives through the DRM callbacks.
   */
  @TargetApi(18)
  private void acquireLicenseAndPlay() {
    try {
      // Rebuilt on each call so that this activity is the listener again after onStop cleared it.
      mWidevineCallback =
          new WidevineDrmCallback(
              mProxyUrl, String.valueOf(mMedia.getId()), UserManager.getInstance().getUserId(),
              this, this);

      final StreamingDrmSessionManager streamingDrmSessionManager =
          StreamingDrmSessionManager.getInstance(mWidevineCallback);

      // Null on the first attempt; after a provision it carries the response so the retry can use
      // it.
      streamingDrmSessionManager.setProvisionResponse(mProvisionResponse);

      final WidevineLicenseCache licenseCache = new WidevineLicenseCache(this);
      final String contentId = String.valueOf(mMedia.getId());

      // The cache is checked by media id for streaming media as well, so a stored license takes
      // precedence over a fresh request.
      if (licenseCache.hasPersistedLicense(String.valueOf(mMedia.getId()))) {
        if (licenseCache.isValidLicense(mMedia.getId(), UserManager.getInstance().getUserId())) {
          if (NetworkUtils.isOnline(this)) {
            // Atualiza licença
            refreshOfflineLicenseAndPlay(streamingDrmSessionManager,
                licenseCache,
                contentId);

          } else {
            // sem conexão: usa a licença persistida
            playOfflineMedia(streamingDrmSessionManager, licenseCache, contentId);
          }
        } else {
          // licença inválida: atualiza licença
          refreshOfflineLicenseAndPlay(streamingDrmSessionManager, licenseCache, contentId);
        }
      } else {
        // Type 2 is requested for offline media and 1 for streaming; the answer reaches
        // onKeyResponse or onAcquireLicenseError on this activity.
        streamingDrmSessionManager.acquireLicense(mProxyUrl,
            mMedia.getMediaStream().getDashUrl(),
            mOfflineMedia ? 2 : 1,
            UserManager.getInstance().getUserId());
      }
    } catch (UnsupportedSchemeException e) {
      e.printStackTrace();

      ToastUtils.showMessage(this, getString(R.string.drm_error_unsupported_scheme));

      final String error = e.toString();
      final int userId = UserManager.getInstance().getUserId();

      // The report is sent from a new thread so the UI thread does not wait on it; failures there
      // are only printed.
      Thread thread = new Thread(new Runnable() {
        @Override
        public void run() {
          try {
            LogManager logManager = new LogManager();
            logManager.log(WidevineLicenseCache.class.getSimpleName(),
                "[DRM] " + error + " 3.0.50", userId);
          } catch (Exception e1) {
            e1.printStackTrace();
          }
        }
      });

      thread.start();
    } catch (Exception e) {
      e.printStackTrace();

      ToastUtils.showMessage(this, getString(R.string.drm_error_acquiring_license));
    }
  }

  /**
   * Uses its own callback. Its onKeyResponse plays from the cache whatever the result code is;
   * every other event is only logged. The refresh always requests type 2.
   */
  private void refreshOfflineLicenseAndPlay(
      final StreamingDrmSessionManager streamingDrmSessionManager,
      final WidevineLicenseCache licenseCache,
      final String contentId) throws UnsupportedSchemeException {
    Log.d(TAG, "acquireLicenseAndPlay: Atualizando licença");

    WidevineDrmCallback widevineDrmCallback = new WidevineDrmCallback(
        mProxyUrl, String.valueOf(mMedia.getId()), UserManager.getInstance().getUserId(),
        this,
        new WidevineDrmCallback.EventListener() {
          @Override
          public void onKeyResponse(int result) {
            Log.d(TAG, "onKeyResponse: " + result);

            // Plays the persisted license, which the refresh response should have updated.
            playOfflineMedia(streamingDrmSessionManager, licenseCache, contentId);
          }

          @Override
          public void onAcquireLicenseError() {
            Log.d(TAG, "onAcquireLicenseError: ");
          }

          @Override
          public void onCryptoError(int errorCode) {
            Log.d(TAG, "onCryptoError: " + errorCode);
          }

          @Override
          public void onKeyExpired() {
            Log.d(TAG, "onKeyExpired: ");
          }

          @Override
          public void onProvisionCompleted(byte[] bytes) {
            Log.d(TAG, "onProvisionCompleted: ");
          }
        }
    );

    StreamingDrmSessionManager.getInstance(widevineDrmCallback)
                              .acquireLicense(mProxyUrl,
                                  mMedia.getMediaStream()
                                        .getDashUrl(), 2,
                                  UserManager.getInstance()
                                             .getUserId());
  }

  /**
   * Restores the Base64 license string stored for contentId, decodes it to bytes and installs it
   * for the user; a false result ends the activity without a message.
   */
  private void playOfflineMedia(
      StreamingDrmSessionManager streamingDrmSessionManager, WidevineLicenseCache licenseCache,
      String contentId) {

    boolean isValidLicense;

    Log.d(TAG, "acquireLicenseAndPlay: isValidLicense");

    final String licenseString = licenseCache.restoreLicense(contentId);
    final byte[] license = Base64.decode(licenseString, Base64.DEFAULT);

    isValidLicense =
        streamingDrmSessionManager.setupLicense(license, UserManager.getInstance().getUserId());

    if (isValidLicense) {
      setupPlayer();
    } else {
      finish();
    }
  }

  private void releasePlayer() {
    // SUSPENDED is broadcast on every call, even when no player exists.
    Log.d("DashPlayer", "releasePlayer() called");

    Intent intentSuspend = new Intent();
    intentSuspend.setAction("br.com.fennobex.framework.video.player.SUSPENDED");

    sendBroadcast(intentSuspend);

    if (mPlayer != null) {
      // The position is saved before release so that a later setupPlayer seeks back to it.
      mPlayerPosition = mPlayer.getCurrentPosition();
      mPlayer.release();
      mPlayer = null;
      // setupPlayer creates the logger together with the player, so it is non-null whenever
      // mPlayer is.
      mEventLogger.endSession();
      mEventLogger = null;

      if (mWidevineCallback != null) {
        mWidevineCallback.clearEventListener();
        mWidevineCallback = null;
      }

      mRunnableTasks.clear();

      // The timer is cancelled only when a player existed.
      mTimer.cancel();
      mTimerTask.cancel();
    }
  }

  // DashPlayer.Listener implementation
  @Override
  public void onStateChanged(boolean playWhenReady, int playbackState) {
    // Every state change is broadcast with the media id; only state 5 (FINISHED, which also shows
    // the controller) and state 3 (BUFFERING) get an action, and any other state is sent without
    // one.
    Intent intent = new Intent();
    intent.putExtra("br.com.fennobex.framework.video.player.MEDIA_ID", mMedia.getId());

    switch (playbackState) {
      case 5: {
        intent.setAction("br.com.fennobex.framework.video.player.FINISHED");
        dashPlayerControllerView.show();
        break;
      }
      case 3: {
        intent.setAction("br.com.fennobex.framework.video.player.BUFFERING");
        break;
      }
    }

    sendBroadcast(intent);
  }

  @Override
  public void onError(Exception e) {
    if (e instanceof UnsupportedDrmException) {
      // Special case DRM failures.
      UnsupportedDrmException unsupportedDrmException = (UnsupportedDrmException) e;
      // Reason 0 gives the not-supported text, 1 the unsupported-scheme text, and any other reason
      // the unknown-error text.
      int stringId = unsupportedDrmException.reason == 0
          ? R.string.drm_error_not_supported
          : unsupportedDrmException.reason == 1
              ? R.string.drm_error_unsupported_scheme
              : R.string.drm_error_unknown;
      Toast.makeText(getApplicationContext(), stringId, Toast.LENGTH_LONG).show();
    }

    // Forces the next setupPlayer to prepare again; the controller is shown so the user can act.
    mPlayerNeedsPrepare = true;
    dashPlayerControllerView.show();
  }

  @Override
  public void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {
    mShutterView.setVisibility(View.GONE);
    // Display ratio is width times pixel ratio over height, e.g. 1920 * 1.0 / 1080 = 1.78; a
    // height of 0 gives 1 and avoids a division by zero.
    mSurfaceView.setVideoWidthHeightRatio(
        height == 0 ? 1 : (width * pixelWidthHeightRatio) / height);

    Intent intent = new Intent();
    intent.setAction("br.com.fennobex.framework.video.player.VIDEO_SIZE_CHANGHED");
    intent.putExtra("br.com.fennobex.framework.video.player.VIDEO_WIDTH", width);
    intent.putExtra("br.com.fennobex.framework.video.player.VIDEO_HEIGHT", height);

    sendBroadcast(intent);
  }

  // SurfaceHolder.Callback implementation
  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    // The surface may appear before or after the player; setupPlayer also sets the surface, so
    // either order works.
    if (mPlayer != null) {
      mPlayer.setSurface(holder.getSurface());
    }
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    // Do nothing.
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    if (mPlayer != null) {
      // Detaches the player before the holder drops the surface; a later surfaceCreated attaches
      // the new one.
      mPlayer.blockingClearSurface();
    }
  }

  private void configureSubtitleView() {
    CaptionStyleCompat captionStyle;
    float captionFontScale;

    // From API 19 the user's system caption style and scale are used; older devices get the
    // default style at scale 1.
    if (Util.SDK_INT >= 19) {
      captionStyle = getUserCaptionStyleV19();
      captionFontScale = getUserCaptionFontScaleV19();
    } else {
      captionStyle = CaptionStyleCompat.DEFAULT;
      captionFontScale = 1.0f;
    }

    float captionFontSize = getCaptionFontSize();

    // E.g. a 1080-pixel short side gives 57.6, and a user scale of 1.5 makes it about 86.4.
    captionFontSize = captionFontSize * captionFontScale;

    mSubtitleView.setStyle(captionStyle);
    mSubtitleView.setTextSize(captionFontSize);
  }

  private float getCaptionFontSize() {
    Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    Point displaySize = new Point();
    display.getSize(displaySize);
    return Math.max(getResources().getDimension(R.dimen.subtitle_minimum_font_size),
        CAPTION_LINE_HEIGHT_RATIO * Math.min(displaySize.x, displaySize.y));
  }

  @TargetApi(19)
  private float getUserCaptionFontScaleV19() {
    CaptioningManager captioningManager =
        (CaptioningManager) getSystemService(Context.CAPTIONING_SERVICE);

    return captioningManager.getFontScale();
  }

  @TargetApi(19)
  private CaptionStyleCompat getUserCaptionStyleV19() {
    CaptioningManager captioningManager =
        (CaptioningManager) getSystemService(Context.CAPTIONING_SERVICE);

    return CaptionStyleCompat.createFromCaptionStyle(captioningManager.getUserStyle());
  }

  private void exitWithError(String message) {
    // A short toast, then finish; callers return right after this, because finish does not stop
    // the rest of the method.
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    finish();
  }

  public void setupMovie(Media movie, String proxyUrl, int lastPosition) {

    // Releasing saves the old position, but lastPosition then replaces it, so the new media starts
    // at the given point.
    releasePlayer();

    mProxyUrl = proxyUrl;
    mPlayerPosition = lastPosition;
    mMedia = movie;

    setupUI();

    // The new player is built through the DRM callbacks, as on resume.
    acquireLicenseAndPlay();
  }

  private void setupNextEpisodeFragment(PlayerPlaylistResponse playlistResponse) {
  }

  private void setupUI() {

    ActionBar actionBar = getSupportActionBar();

    if (actionBar != null) {

      // A translucent background is set so the action bar can sit over the video.
      actionBar.setBackgroundDrawable(
          ContextCompat.getDrawable(this, R.drawable.actionbar_alpha_player));

      actionBar.setDisplayHomeAsUpEnabled(true);

      actionBar.setTitle(getActionBarTitle());
    }
  }

  // WidevineDrmCallback.EventListener implementation
  @Override
  public void onKeyResponse(final int result) {
    // Results 3 and 4 start playback; setupPlayer is posted to the UI thread because it touches
    // views. Any other result ends the activity with a license error.
    if (result == 3 || result == 4) {

      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          setupPlayer();
        }
      });
    } else {
      ToastUtils.showMessage(this, R.string.drm_error_acquiring_license);

      finish();
    }
  }

  @Override
  public void onAcquireLicenseError() {
    // License, crypto and expiry failures all show a message and end the activity.
    Log.e("XXX", "Error acquiring license");

    ToastUtils.showMessage(this, R.string.error_playing_media);

    finish();
  }

  @Override
  public void onCryptoError(int errorCode) {
    ToastUtils.showMessage(this, R.string.drm_error_license_expired);

    finish();
  }

  @Override
  public void onKeyExpired() {
    ToastUtils.showMessage(this, R.string.drm_error_license_expired);

    finish();
  }

  @Override
  public void onProvisionCompleted(byte[] provisionResponse) {
    // Only the first provision in the process retries the license request with the new response;
    // later provisions are ignored.
    if (sRetryOnProvision) {
      sRetryOnProvision = false;

      mProvisionResponse = provisionResponse;

      acquireLicenseAndPlay();
    }
  }

  @Override
  protected void onStop() {
    super.onStop();

    // DRM results that arrive while stopped no longer reach this activity; onResume builds a new
    // callback.
    if (mWidevineCallback != null) {
      mWidevineCallback.clearEventListener();
    }

  }

  private void setupTimerTask() {
    // Ticks run on the Timer's own thread, so the runnables in the list must not touch views
    // directly.
    mTimerTask = new TimerTask() {
      @Override
      public void run() {
        synchronized (mRunnableTasks) {
          for (Runnable r : mRunnableTasks) {
            r.run();
          }
        }
      }
    };

    mTimer = new Timer();
    // First tick at once, then one every 1000 ms.
    mTimer.scheduleAtFixedRate(mTimerTask, 0, 1000);
  }

  private void setupTimeElapsedTask() {
    Runnable timeElapsedTask = new Runnable() {
      // Counts ticks only while a player exists: values 0 to 3 increment, and at 4 the position is
      // broadcast and the count resets, so the broadcast comes every fifth tick (about every 5 s)
      // and only while playing.
      int times = 0;

      @Override
      public void run() {
        if (mPlayer != null) {
          if (times >= 4) {
            if (mPlayer.getPlayerControl().isPlaying()) {
              Intent intent = new Intent();
              intent.setAction("br.com.fennobex.framework.video.player.TIME_ELAPSED");
              intent.putExtra("br.com.fennobex.framework.video.player.CURRENT_POSITION",
                  mPlayer.getCurrentPosition());
              sendBroadcast(intent);
            }

            times = 0;
          } else {
            times++;
          }
        }
      }
    };

    mRunnableTasks.add(timeElapsedTask);
  }

  private void pause() {
    // Pause and play both refresh the controller's play/pause button.
    mPlayer.getPlayerControl().pause();
    dashPlayerControllerView.updatePausePlay();
  }

  private void play() {
    mPlayer.getPlayerControl().start();
    dashPlayerControllerView.updatePausePlay();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    Log.d("WidevinePlayerActivity", String.format("KeyDown: %d", keyCode));

    // With no player, every key gets only the default handling.
    if (mPlayer != null) {
      int duration = mPlayer.getPlayerControl().getDuration();
      int seek;

      int currentPosition = mPlayer.getPlayerControl().getCurrentPosition();

      switch (keyCode) {
        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE: {

          // Toggle: pauses whenever pausing is possible, otherwise starts playback if it is not
          // already playing.
          if (mPlayer.getPlayerControl().canPause()) {
            pause();

            break;
          } else if (!mPlayer.getPlayerControl().isPlaying()) {
            play();

            break;
          }

          break;
        }
        case KeyEvent.KEYCODE_MEDIA_PLAY: {
          if (!mPlayer.getPlayerControl().isPlaying()) {
            play();
          }
          dashPlayerControllerView.show();

          return super.onKeyDown(keyCode, event);
        }
        case KeyEvent.KEYCODE_MEDIA_PAUSE: {
          if (mPlayer.getPlayerControl().canPause()) {
            mPlayer.getPlayerControl().pause();
          }
          dashPlayerControllerView.show();

          return super.onKeyDown(keyCode, event);
        }
        case KeyEvent.KEYCODE_MEDIA_STOP: {

          // Stop releases the player, which saves the position and cancels the timer, then closes
          // and consumes the key.
          releasePlayer();

          finish();

          return true;
        }
        case KeyEvent.KEYCODE_MEDIA_NEXT: {

          if (mPlayer.getPlayerControl().canSeekForward()) {

            // NEXT jumps 5 * 60000 = 300000; past the end it lands 5000 before the end, e.g.
            // 3480000 of 3600000 gives 3780000, clamped to 3595000.
            seek = currentPosition + 5 * 60000;
            if (seek > duration) {
              seek = duration - 5000;
            }

            mPlayer.getPlayerControl().seekTo(seek);
          }

          break;
        }
        case KeyEvent.KEYCODE_MEDIA_PREVIOUS: {

          if (mPlayer.getPlayerControl().canSeekBackward()) {

            // PREVIOUS jumps back 300000, clamped at 0.
            seek = currentPosition - 5 * 60000;
            if (seek < 0) {
              seek = 0;
            }

            mPlayer.getPlayerControl().seekTo(seek);
          }

          break;
        }
        case KeyEvent.KEYCODE_MEDIA_REWIND: {

          if (mPlayer.getPlayerControl().canSeekBackward()) {

            // REWIND steps back 60000, clamped at 0.
            seek = currentPosition - 60000;
            if (seek < 0) {
              seek = 0;
            }

            mPlayer.getPlayerControl().seekTo(seek);
          }

          break;
        }
        case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD: {

          if (mPlayer.getPlayerControl().canSeekForward()) {

            // FAST_FORWARD steps 60000 and uses the same end clamp as NEXT.
            seek = currentPosition + 60000;
            if (seek > duration) {
              seek = duration - 5000;
            }

            mPlayer.getPlayerControl().seekTo(seek);
          }

          break;
        }
        default: {
          // Unhandled keys still show the controller before the default handling.
          dashPlayerControllerView.show();
          return super.onKeyDown(keyCode, event);
        }
      }

      // Handled media keys fall through to here: the controller is shown and default handling
      // still runs.
      dashPlayerControllerView.show();
      return super.onKeyDown(keyCode, event);
    }

    return super.onKeyDown(keyCode, event);

  }

  /**
   * Safe to call more than once: the player is created only when absent and is prepared only when
   * flagged. The surface, play-when-ready and subtitles are applied again on every call.
   */
  private void setupPlayer() {
    if (mPlayer == null) {

      mPlayer = new DashPlayer(getRendererBuilder(), mMedia.getId());

      mPlayer.addListener(this);

      // The seek is set before prepare so that playback starts at the saved position.
      mPlayer.seekTo(mPlayerPosition);

      mPlayerNeedsPrepare = true;

      dashPlayerControllerView.setLookePlayer(mPlayer);

      dashPlayerControllerView.setAnchorView((FrameLayout) findViewById(R.id.root));

      mEventLogger = new EventLogger();
      mEventLogger.startSession();
      mPlayer.addListener(mEventLogger);
      mPlayer.setInfoListener(mEventLogger);
      mPlayer.setInternalErrorListener(mEventLogger);
      mPlayer.setProgressBar((ProgressBar) findViewById(R.id.progressBar));
    }

    if (mPlayerNeedsPrepare) {
      mPlayer.prepare();
      mPlayerNeedsPrepare = false;
    }

    mPlayer.setSurface(mSurfaceView.getHolder().getSurface());
    mPlayer.setPlayWhenReady(true);

    final TextView subTitleText = (TextView) findViewById(R.id.textSubtitles);
    final Subtitle subtitle = new Subtitle();

    List<br.com.fennobex.framework.video.model.Subtitle> subtitles =
        mMedia.getMediaStream().getSubtitles();

    // With no subtitle list, the subtitle object has no tracks.
    if (subtitles != null) {

      for (br.com.fennobex.framework.video.model.Subtitle sub : subtitles) {
        subtitle.addTrack(sub.getUrlSrt(), sub.getName());
      }
    }

    subtitle.setActivity(this);
    subtitle.setPlayer(mPlayer);

    try {
      subtitle.setTextView(subTitleText);

      // Once parsing finishes, the first track is selected and started; failures there are printed
      // and ignored.
      subtitle.setOnSubtitleParsedListener(
          new OnSubtitleParsedListener() {
            @Override
            public void onSubtitleParsed() {
              try {
                // Seleciona a primeira legenda como padrão
                subtitle.selectTrack(0);
                subtitle.start();
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          });

      subtitle.parseTracks();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // The player gets the activity and the subtitle object so both share the same tracks as the
    // controller.
    mPlayer.setActivity(WidevinePlayerActivity.this);
    mPlayer.setSubtitle(subtitle);
    dashPlayerControllerView.setSubtitles(subtitle);

    // Hides the system bars so the video fills the screen.
    dashPlayerControllerView.hideSystemUI();

    //Emitir evento inicializando o player
    Intent intentStarting = new Intent();
    intentStarting.setAction("br.com.fennobex.framework.video.player.STARTING");
    intentStarting.putExtra("br.com.fennobex.framework.video.player.MEDIA_ID", mMedia.getId());
    sendBroadcast(intentStarting);
  }

  /**
   * Returns null and ends the activity when the device is not individualized.
   */
  protected String getDeviceId_2() {
    String deviceId_2 = null;

    try {
      deviceId_2 = ((LookeApplication) getApplication()).getDeviceId_2();
    } catch (DeviceNotIndividualizedException e) {
      exitWithError(getString(R.string.error_individualizing_device));
    }

    return deviceId_2;
  }

  /**
   * Returns null when the proxy URL cannot be obtained because of an individualization error.
   */
  protected String getProxyUrl() {
    String proxyUrl = null;

    try {
      proxyUrl = PlayerUtils.getProxyUrl(String.valueOf(
                                             UserManager.getInstance().getUserId()),
          this);
    } catch (DeviceIndividualizationException e) {
      e.printStackTrace();
    }

    return proxyUrl;
  }

}
