/*
 * Turns a PlayerData into a prepared SimpleExoPlayer. It picks a MediaSource by stream type,
 * merges any side-loaded subtitles, adds a DRM session manager when a license URL is present,
 * applies language and SD preferences to the track selector, then prepares the player. Every
 * network load goes through the one injected HttpDataSource.Factory. The track selector and its
 * parameters are shared by every player this helper builds. It also starts and stops a debug text
 * overlay and the injected heartbeat service.
 */
package com.example.player_module.interactors.player;

import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.example.player_module.common.heartbeat.HeartBeatService;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.text.CaptionStyleCompat;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.DebugTextViewHelper;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import timber.log.Timber;

public class PlayerHelper {

  private final RenderersFactory mRenderersFactory;
  private final TrackNameProvider mTrackNameProvider;
  private final CaptionStyleCompat mCaptionStyleCompat;
  private final HttpDataSource.Factory mHttpDataSourceFactory;
  /**
   * Random per helper instance and fixed for that instance's lifetime.
   */
  private final UUID mUserSessionId;
  /**
   * The DRM scheme UUID, used both to open FrameworkMediaDrm and to build the session manager.
   */
  private final UUID mUUID;
  private final HeartBeatService mHeartBeatService;
  /**
   * Passed to every player built here, so parameter changes made in setupDefaultParameters reach
   * all of them.
   */
  private final DefaultTrackSelector mTrackSelector;
  /**
   * The last parameters applied. Each buildPlayer builds on these, so settings carry over: after
   * one build with onlySd true, a later build with onlySd false keeps the SD limit, because the
   * builder only ever sets it.
   */
  private DefaultTrackSelector.Parameters mTrackSelectorParameters;
  /**
   * Null until startDebugMode runs, which is why stopDebugMode checks it.
   */
  private DebugTextViewHelper mDebugTextViewHelper;

  @Inject
  public PlayerHelper(UUID uuid, HttpDataSource.Factory httpDataSourceFactory,
      RenderersFactory renderersFactory, DefaultTrackSelector trackSelector,
      DefaultTrackSelector.Parameters parameters, TrackNameProvider trackNameProvider,
      CaptionStyleCompat captionStyleCompat, HeartBeatService heartBeatService) {
    mUUID = uuid;
    mUserSessionId = UUID.randomUUID();
    mHttpDataSourceFactory = httpDataSourceFactory;
    mRenderersFactory = renderersFactory;
    mTrackSelector = trackSelector;
    mTrackSelectorParameters = parameters;
    mTrackNameProvider = trackNameProvider;
    mCaptionStyleCompat = captionStyleCompat;
    mHeartBeatService = heartBeatService;
  }

  public TrackNameProvider getTrackNameProvider() {
    return mTrackNameProvider;
  }

  public DefaultTrackSelector getTrackSelector() {
    return mTrackSelector;
  }

  public CaptionStyleCompat getCaptionStyleCompat() {
    return mCaptionStyleCompat;
  }

  public DefaultTrackSelector.Parameters getTrackSelectorParameters() {
    return mTrackSelectorParameters;
  }

  /**
   * Becomes the base that the next buildPlayer builds upon.
   */
  public void setTrackSelectorParameters(DefaultTrackSelector.Parameters parameters) {
    mTrackSelectorParameters = parameters;
  }

  /**
   * The chunk source factory fetches segments, and the same HTTP factory loads the manifest.
   */
  private MediaSource buildDashMediaSource(Uri uri) {
    DefaultDashChunkSource.Factory chunkSourceFactory =
        new DefaultDashChunkSource.Factory(mHttpDataSourceFactory);

    DashMediaSource.Factory factory =
        new DashMediaSource.Factory(chunkSourceFactory, mHttpDataSourceFactory);

    return factory.createMediaSource(uri);
  }

  private MediaSource buildHlsMediaSource(Uri uri) {
    HlsMediaSource.Factory factory = new HlsMediaSource.Factory(mHttpDataSourceFactory);
    return factory.createMediaSource(uri);
  }

  /**
   * Creates one single-sample source per subtitle. Its MIME type comes from the URI and its
   * language from the name, both via TypesUtils. Its duration is C.TIME_UNSET, and it gets the
   * default selection flag only when subtitles are active. All of them are then merged into one
   * source.
   */
  private MediaSource buildSubtitleMediaSource(@NonNull List<SubtitleHolder> subtitle,
      TypesUtils typesUtils, boolean subtitleActive) {
    Format format;

    List<MediaSource> subtitleSourceList = new ArrayList<>();

    for (SubtitleHolder subtitle1 : subtitle) {
      format = Format.createTextSampleFormat(null, typesUtils.getMime(subtitle1.getUri()),
          subtitleActive ? C.SELECTION_FLAG_DEFAULT : 0,
          typesUtils.getLCID(subtitle1.getName()));

      SingleSampleMediaSource.Factory mediaSourceFactory =
          new SingleSampleMediaSource.Factory(mHttpDataSourceFactory);

      subtitleSourceList.add(
          mediaSourceFactory.createMediaSource(subtitle1.getUri(), format, C.TIME_UNSET));
    }

    MediaSource[] subtitleSource = new MediaSource[subtitleSourceList.size()];

    return new MergingMediaSource(subtitleSourceList.toArray(subtitleSource));
  }

  private MediaSource buildSmothStreamSource(Uri uri) {
    DefaultSsChunkSource.Factory chunkSourceFactory =
        new DefaultSsChunkSource.Factory(mHttpDataSourceFactory);

    SsMediaSource.Factory ssMediaSource =
        new SsMediaSource.Factory(chunkSourceFactory, mHttpDataSourceFactory);

    return ssMediaSource.createMediaSource(uri);
  }

  private DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter) {
    return mHttpDataSourceFactory;
  }

  /**
   * The extractor-based source for progressive files, used for C.TYPE_OTHER.
   */
  private MediaSource buildDefaultVideoSource(Uri videoUri) {
    ExtractorMediaSource.Factory mediaSourceFactory =
        new ExtractorMediaSource.Factory(mHttpDataSourceFactory);

    return mediaSourceFactory.createMediaSource(videoUri);
  }

  /**
   * Example: an HLS item with two subtitles yields MergingMediaSource(hls,
   * MergingMediaSource(sub1, sub2)). With no subtitles, the bare HLS source is returned.
   */
  private MediaSource buildMediaSource(PlayerData playerData, TypesUtils typesUtils) {
    MediaSource mMediaSource = null;

    int type = playerData.getType();
    Timber.d("Media Type %d: ", type);
    switch (type) {
      case C.TYPE_DASH:
        mMediaSource = buildDashMediaSource(playerData.getVideoUri());
        break;

      case C.TYPE_SS:
        mMediaSource = buildSmothStreamSource(playerData.getVideoUri());
        break;

      case C.TYPE_HLS:
        mMediaSource = buildHlsMediaSource(playerData.getVideoUri());
        break;

      case C.TYPE_OTHER:
        mMediaSource = buildDefaultVideoSource(playerData.getVideoUri());
        break;
      default:
        new IllegalStateException("Unsupported type: " + type);
        break;
    }

    // A null list and an empty list both skip subtitle merging.
    if (playerData.getSubtitle() != null && playerData.getSubtitle().size() > 0) {
      MediaSource mSubtitleSource = buildSubtitleMediaSource(playerData.getSubtitle(), typesUtils,
          playerData.isSubtitleActive());
      return new MergingMediaSource(mMediaSource, mSubtitleSource);
    } else {
      return mMediaSource;
    }
  }

  /**
   * Example: manufacturer "Maker" with model "Maker 5" returns "Maker 5". With model "P1" it
   * returns "MakerP1", with no separator.
   */
  public String getPlayerName() {
    String manufacturer = Build.MANUFACTURER;
    String model = Build.MODEL;
    if (model.startsWith(manufacturer)) {
      return (model);
    } else {
      return (manufacturer) + model;
    }
  }

  /**
   * Key request properties are read as name/value pairs. With length 3 the loop runs only for i=0,
   * because 2 < 2 fails, so the unpaired last element is ignored.
   */
  private DefaultDrmSessionManager<FrameworkMediaCrypto> buildDrmSessionManager(String licenseServer,
      @Nullable String[] keyRequestPropertiesArray, @Nullable String widevineSecurityLevel)
      throws UnsupportedDrmException {
    HttpMediaDrmCallback drmCallback =
        new HttpMediaDrmCallback(licenseServer, mHttpDataSourceFactory);

    if (keyRequestPropertiesArray != null) {
      for (int i = 0; i < keyRequestPropertiesArray.length - 1; i += 2) {
        drmCallback.setKeyRequestProperty(keyRequestPropertiesArray[i],
            keyRequestPropertiesArray[i + 1]);
      }
    }

    // This first newInstance sits outside the try, so an UnsupportedDrmException here propagates
    // to buildPlayer's caller.
    FrameworkMediaDrm mediaDrm = FrameworkMediaDrm.newInstance(mUUID);
    try {
      mediaDrm.release();
      mediaDrm = FrameworkMediaDrm.newInstance(mUUID);
      List<String> validSecurityLevel = Arrays.asList("L1", "L2", "L3");
      // The security level is set only when the value matches L1, L2 or L3 ignoring case.
      // Otherwise the device default stays.
      if (widevineSecurityLevel != null && validSecurityLevel.contains(
          widevineSecurityLevel.toUpperCase())) {
        //Possible values : L1,L2,L3
        mediaDrm.setPropertyString("securityLevel", widevineSecurityLevel);
      }
    } catch (Exception e) {
      // Failures inside the try are printed, and the session manager is still built afterwards.
      e.printStackTrace();
    }

    // Passes no optional key request parameters, and multi-session mode is off.
    return new DefaultDrmSessionManager<>(mUUID, mediaDrm, drmCallback, null, false);
  }

  /**
   * Order matters here: the media source is built first, then the player with or without DRM, then
   * the track parameters are applied, and prepare comes last so the first track choice already
   * sees the language and SD preferences.
   */
  public SimpleExoPlayer buildPlayer(PlayerData playerData) throws UnsupportedDrmException {
    TypesUtils typesUtils = new TypesUtils();

    MediaSource mediaSource = buildMediaSource(playerData, typesUtils);

    SimpleExoPlayer mPlayer;
    // A null license URL means clear content, so no DRM session manager is created.
    if (playerData.getLicenseUrl() == null) {
      mPlayer = ExoPlayerFactory.newSimpleInstance(mRenderersFactory, mTrackSelector);
    } else {
      DefaultDrmSessionManager<FrameworkMediaCrypto> mediaDrmSessionManager =
          buildDrmSessionManager(playerData.getLicenseUrl(), null,
              playerData.getWidevineSecurityLevel());

      mPlayer =
          ExoPlayerFactory.newSimpleInstance(mRenderersFactory, mTrackSelector,
              mediaDrmSessionManager);
    }

    setupDefaultParameters(playerData);

    // A positive start position passes false for both the position reset and the state reset,
    // while 0 or less passes true for both. The position value itself is not given to the player
    // here.
    boolean haveStartPosition = playerData.getPosition() > 0;

    mPlayer.prepare(mediaSource,  !haveStartPosition, !haveStartPosition);

    return mPlayer;
  }

  /**
   * Builds on the stored parameters rather than fresh defaults, then stores and applies the
   * result.
   */
  private void setupDefaultParameters(PlayerData playerData) {
    DefaultTrackSelector.ParametersBuilder parametersBuilder =
        mTrackSelectorParameters.buildUpon();

    parametersBuilder.setPreferredAudioLanguage(playerData.getPreferredAudioLanguage());
    parametersBuilder.setPreferredTextLanguage(playerData.getPreferredSubtitleLanguage());
    if (playerData.isOnlySd()) parametersBuilder.setMaxVideoSizeSd();

    mTrackSelectorParameters = parametersBuilder.build();
    mTrackSelector.setParameters(mTrackSelectorParameters);
  }

  /**
   * Makes the view visible and binds a new overlay helper to this player, replacing the stored
   * reference.
   */
  public void startDebugMode(SimpleExoPlayer player, TextView mDebugTextView) {
    mDebugTextView.setVisibility(View.VISIBLE);
    mDebugTextViewHelper =
        new DebugTextViewHelper(player, mDebugTextView);
    mDebugTextViewHelper.start();
  }

  /**
   * Always hides the view, and stops the overlay only if one was started.
   */
  public void stopDebugMode(TextView mDebugTextView) {
    mDebugTextView.setVisibility(View.GONE);
    if (mDebugTextViewHelper != null) {
      mDebugTextViewHelper.stop();
    }
  }

  public void startHeartBeat() {
    mHeartBeatService.start();
  }

  public void stopHeartBeat() {
    mHeartBeatService.stop();
  }

  public UUID getUserSessionId() {
    return mUserSessionId;
  }
}
