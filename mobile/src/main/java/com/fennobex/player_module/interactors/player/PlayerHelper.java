/*
 * Assembles a SimpleExoPlayer for one PlayerData. buildPlayer picks an offline or online DRM
 * session manager when a license URL is present. buildMediaSource then chooses a DASH,
 * SmoothStreaming, HLS or progressive source by content type and merges subtitle sources in. Last,
 * the shared track selector receives language and SD limits before prepare. Downloaded DASH
 * content and persisted subtitles are read through the local DataSource factory, and everything
 * else goes through the HTTP factory. Track selector parameters are shared mutable state that each
 * build derives from the previous value, so they accumulate across calls.
 */
package com.fennobex.player_module.interactors.player;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.fennobex.player_module.common.heartbeat.HeartBeatService;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker;
import com.fennobex.player_module.interactors.player.downloader.ENCSubtitleDownloader;
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader;
import com.fennobex.player_module.interactors.player.downloader.cache.WidevineLicenseCache;
import com.fennobex.player_module.interactors.player.drm.OfflineDrmCallback;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.DebugTextViewHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import timber.log.Timber;

public class PlayerHelper{

    /**
     * Used for downloaded DASH content and for persisted subtitles. Streamed content uses
     * mHttpDataSourceFactory instead.
     */
    private final DataSource.Factory mDataSurceFactory;
    /**
     * Generated randomly in the constructor rather than injected, so it stays fixed for the
     * lifetime of this instance.
     */
    private final UUID mUserSessionId;
    /**
     * DRM scheme for online sessions only. The offline path always uses C.WIDEVINE_UUID.
     */
    private final UUID mUUID;
    private final HttpDataSource.Factory mHttpDataSourceFactory;
    private final RenderersFactory mRenderersFactory;
    private final DefaultTrackSelector mTrackSelector;
    /**
     * Not final. setupDefaultParameters replaces it on every buildPlayer call, and
     * setTrackSelectorParameters lets callers replace it. The next build starts from whatever
     * value is held here.
     */
    private DefaultTrackSelector.Parameters mTrackSelectorParameters;
    /**
     * Null until startDebugMode runs, which is why stopDebugMode checks it.
     */
    private DebugTextViewHelper mDebugTextViewHelper;
    private final CaptionStyleCompat mCaptionStyleCompat;
    private final TrackNameProvider mTrackNameProvider;
    private final HeartBeatService mHeartBeatService;
    private final ENCDownloadTracker mENCDownloadTracker;
    private final LicenseDownloader mENCLicenseDownloader;
    private final WidevineLicenseCache mWidevineLicenseCache;
    private final ENCSubtitleDownloader mENCSubtitleDownloader;


    @Inject
    public PlayerHelper(
            UUID uuid,
            HttpDataSource.Factory httpDataSourceFactory,
            DataSource.Factory dataSurceFactory,
            RenderersFactory renderersFactory,
            DefaultTrackSelector trackSelector,
            DefaultTrackSelector.Parameters trackSelectorParameters,
            TrackNameProvider trackNameProvider,
            CaptionStyleCompat captionStyleCompat,
            HeartBeatService heartBeatService,
            ENCDownloadTracker encDownloadTracker,
            WidevineLicenseCache widevineLicenseCache,
            LicenseDownloader licenseDownloader,
            ENCSubtitleDownloader encSubtitleDownloader
    ) {
        mUUID = uuid;
        mWidevineLicenseCache = widevineLicenseCache;
        mENCLicenseDownloader = licenseDownloader;
        mUserSessionId = UUID.randomUUID();
        mHttpDataSourceFactory = httpDataSourceFactory;
        mRenderersFactory = renderersFactory;
        mTrackSelector = trackSelector;
        mTrackSelectorParameters = trackSelectorParameters;
        mTrackNameProvider = trackNameProvider;
        mCaptionStyleCompat = captionStyleCompat;
        mHeartBeatService = heartBeatService;
        mENCDownloadTracker = encDownloadTracker;
        mDataSurceFactory  = dataSurceFactory;
        mENCSubtitleDownloader = encSubtitleDownloader;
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
     * Only stores the value and does not push it to the selector. It takes effect when the next
     * buildPlayer passes it through setupDefaultParameters.
     */
    public void setTrackSelectorParameters(DefaultTrackSelector.Parameters trackSelectorParameters) {
        this.mTrackSelectorParameters = trackSelectorParameters;
    }


    /**
     * With a download record for the URI, plays that record's own URI through the local factory.
     * Otherwise it streams the given URI over HTTP with a DASH chunk source.
     */
    private MediaSource buildDashMediaSource(Uri uri, DrmSessionManager drmSessionManager){

        Download download = mENCDownloadTracker.getDownload(uri);
        if(download != null){
            // The stream keys limit the manifest to the representations that were downloaded.
            return new DashMediaSource.Factory(mDataSurceFactory)
                    .setDrmSessionManager(drmSessionManager)
                    .setStreamKeys(download.request.streamKeys)
                    .createMediaSource(download.request.uri);
        }

        return new DashMediaSource.Factory(
                new DefaultDashChunkSource.Factory(mHttpDataSourceFactory),
                mHttpDataSourceFactory).setDrmSessionManager(drmSessionManager).createMediaSource(uri);
    }


    private MediaSource buildHlsMediaSource(Uri uri, DrmSessionManager drmSessionManager){
        return new HlsMediaSource.Factory(mHttpDataSourceFactory).setDrmSessionManager(drmSessionManager).createMediaSource(uri);

    }

    
    /**
     * Prefers subtitles persisted for this PlayerData, read with the local factory. When none are
     * persisted, it falls back to the PlayerData list fetched over HTTP. Every track gets the same
     * selection flag, so with isSelected true all of them are marked default.
     */
    private MediaSource buildSubtitleMediaSource(PlayerData playerData, TypesUtils typesUtils, boolean isSelected){

        DataSource.Factory dataSurceFactory = mDataSurceFactory;

        List<SubtitleHolder> list = mENCSubtitleDownloader.getPersistedSubtitle(playerData);
        if(list.isEmpty()){
            list = playerData.getSubtitle();
            dataSurceFactory =  mHttpDataSourceFactory;
        }

        List<MediaSource> mediaSources = new ArrayList<>();
        for(SubtitleHolder subtitleHolder : list){
            // The MIME type is derived from the subtitle URI and the language from its name, both
            // through TypesUtils.
            Format textFormat = Format.createTextSampleFormat(
                    null,
                    typesUtils.getMime(subtitleHolder.getUri()),
                    isSelected ? C.SELECTION_FLAG_DEFAULT : 0,
                    typesUtils.getLCID(subtitleHolder.getName()));

            // C.TIME_UNSET leaves the sample duration unknown when the source is created.
            MediaSource textMediaSource = new SingleSampleMediaSource.Factory(dataSurceFactory)
                    .createMediaSource(subtitleHolder.getUri(), textFormat, C.TIME_UNSET);
            mediaSources.add(textMediaSource);

        }
        // The array is sized exactly, so toArray fills it in place and its length equals the
        // number of subtitles.
        MediaSource[] mediaSourcesArray = new MediaSource[mediaSources.size()];
        return new  MergingMediaSource(mediaSources.toArray(mediaSourcesArray));

    }


    private MediaSource buildSmothStreamSource(Uri uri, DrmSessionManager drmSessionManager){
        return new SsMediaSource.Factory(
                new DefaultSsChunkSource.Factory(mHttpDataSourceFactory),
                mHttpDataSourceFactory).setDrmSessionManager(drmSessionManager).createMediaSource(uri);
    }


    private MediaSource buildDefaultVideoSource(Uri uri, DrmSessionManager drmSessionManager){
        return new ProgressiveMediaSource.Factory(mHttpDataSourceFactory).setDrmSessionManager(drmSessionManager)
                .createMediaSource(uri);
    }


    private MediaSource buildMediaSource(PlayerData playerData , TypesUtils typesUtils, DrmSessionManager drmSessionManager) {
        @C.ContentType final int type = playerData.getType();
        // The content type comes from PlayerData, not from the URI.
        Timber.d("Media Type %d: ", type);

        MediaSource mediaSource;
        // Only DASH, SmoothStreaming, HLS and OTHER are mapped. Any other type throws before any
        // subtitle work.
        switch (type) {
            case C.TYPE_DASH: {
                mediaSource = buildDashMediaSource(playerData.getVideoUri(), drmSessionManager);
                break;
            }
            case C.TYPE_SS: {
                mediaSource = buildSmothStreamSource(playerData.getVideoUri(), drmSessionManager);
                break;
            }
            case C.TYPE_HLS: {
                mediaSource = buildHlsMediaSource(playerData.getVideoUri(), drmSessionManager);
                break;
            }
            case C.TYPE_OTHER: {
                mediaSource = buildDefaultVideoSource(playerData.getVideoUri(), drmSessionManager);
                break;
            }
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }

        // Subtitles are merged only when PlayerData's own subtitle list is non-empty. Persisted
        // subtitles alone are not added, so a downloaded item whose getSubtitle() is null plays
        // without text.
        if(playerData.getSubtitle() != null && playerData.getSubtitle().size() > 0){
            MediaSource textMediaSource = buildSubtitleMediaSource(playerData, typesUtils, playerData.isSubtitleActive() );
            // The video source and the already merged subtitle sources become one source for the
            // player to prepare.
            return new MergingMediaSource(mediaSource,textMediaSource);

        }else {
            return mediaSource;
        }


    }


    /**
     * Avoids repeating the maker when the model string already starts with it. For example, maker
     * "Maker" with model "Maker One" gives "Maker One", while model "One" gives "MakerOne" with no
     * separator.
     */
    public String getPlayerName(){
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        return model.startsWith(manufacturer) ? model : manufacturer + model;
    }




    /**
     * Builds a Widevine manager with an OfflineDrmCallback and points it at a stored key set. A
     * cached license for the URI is checked through OfflineLicenseHelper; when no license is
     * cached, one is downloaded directly.
     */
    private DrmSessionManager buildOfflineDrmSessionManager(String url, Uri uri)throws UnsupportedDrmException, DrmSession.DrmSessionException {
        OfflineDrmCallback offlineDrmCallback = new OfflineDrmCallback(mHttpDataSourceFactory, url);

        DefaultDrmSessionManager  encDrmSessionManager =
                new DefaultDrmSessionManager(C.WIDEVINE_UUID, FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID), offlineDrmCallback, null);


        OfflineLicenseHelper  offlineLicenseHelper =  OfflineLicenseHelper.newWidevineInstance(url, true, mHttpDataSourceFactory, new DrmSessionEventListener.EventDispatcher());
        byte[] keySetId;
        if(mWidevineLicenseCache.hasPersistedLicense(uri)){
            keySetId  = mWidevineLicenseCache.restoreLicense(uri);
            Pair<Long, Long> licenseDurationRemainingSec =    offlineLicenseHelper.getLicenseDurationRemainingSec(keySetId);
            Timber.d("buildOfflineDrmSessionManager: " + licenseDurationRemainingSec.first  + " " + licenseDurationRemainingSec.second);

            // first is the remaining license duration and second the remaining playback duration.
            // If either is zero, the license is downloaded again. For example, (0, 3600) triggers
            // a download.
            if(licenseDurationRemainingSec.first == 0 || licenseDurationRemainingSec.second == 0){
                //Renew license here
                keySetId = mENCLicenseDownloader.downloadLicense(uri, Uri.parse(url), null);
            }
        }else{
            keySetId = mENCLicenseDownloader.downloadLicense(uri, Uri.parse(url), null );
        }

        // MODE_QUERY with the key set id makes the manager work from the stored offline license
        // instead of acquiring a new one during playback.
        encDrmSessionManager.setMode(DefaultDrmSessionManager.MODE_QUERY, keySetId);
        return encDrmSessionManager;
    }




    /**
     * Online license requests go over HTTP through mHttpDataSourceFactory.
     * keyRequestPropertiesArray is read as alternating name and value entries. The loop bound of
     * length minus one drops an unpaired last entry, so three entries set one property.
     * buildPlayer passes null, so no properties are set.
     */
    private DefaultDrmSessionManager buildDrmSessionManager(String url,
                                                                                  String[] keyRequestPropertiesArray,
                                                                                  String securityLevel)
            throws UnsupportedDrmException {
        HttpMediaDrmCallback drmCallback = new HttpMediaDrmCallback(url, true, mHttpDataSourceFactory );
        if (keyRequestPropertiesArray != null) {
            for (int i = 0; i < keyRequestPropertiesArray.length - 1; i += 2) {
                drmCallback.setKeyRequestProperty(keyRequestPropertiesArray[i], keyRequestPropertiesArray[i + 1]);
            }
        }
        FrameworkMediaDrm drm = FrameworkMediaDrm.newInstance(mUUID);
        try {
            drm.release();
            drm = FrameworkMediaDrm.newInstance(mUUID);
            // The level is applied only when it matches L1, L2 or L3 ignoring case. It is passed
            // in its original case, so "l3" is set as "l3".
            if(securityLevel != null && Arrays.asList(new String[]{"L1", "L2", "L3"}).contains(securityLevel.toUpperCase())){
                drm.setPropertyString("securityLevel", securityLevel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new DefaultDrmSessionManager(mUUID, drm, drmCallback, null, false);
    }


    public SimpleExoPlayer buildPlayer(Context context, PlayerData playerData) throws UnsupportedDrmException, DrmSession.DrmSessionException {
        // DRM is used exactly when PlayerData has a license URL.
        boolean isDrm = playerData.getLicenseUrl() != null;

        DrmSessionManager drmSessionManager = null;
        if (isDrm) {
            // The offline manager requires both a completed download and a persisted license. A
            // download without a persisted license still uses the online manager.
            if(mENCDownloadTracker.isDownloaded(playerData.getVideoUri()) && mWidevineLicenseCache.hasPersistedLicense(playerData.getVideoUri())){
                drmSessionManager = buildOfflineDrmSessionManager(playerData.getLicenseUrl(), playerData.getVideoUri());
            }else {
                drmSessionManager = buildDrmSessionManager(playerData.getLicenseUrl(), null, playerData.getWidevineSecurityLevel());
            }

        }

        // The DRM session manager, if any, goes with the media source.
        MediaSource mediaSource = buildMediaSource(playerData , new TypesUtils(), drmSessionManager );
        // The player shares the injected track selector, so parameters set on it afterwards apply
        // to this player.
        SimpleExoPlayer exoPlayer = new SimpleExoPlayer.Builder(context, mRenderersFactory).setTrackSelector(mTrackSelector).build();

        // Runs before prepare, so the first track selection already uses the preferred languages
        // and any SD limit.
        setupDefaultParameters(playerData);

        // Both reset flags are false only when PlayerData has a positive position. A position of 0
        // gives prepare(source, true, true).
        boolean haveStartPosition = playerData.getPosition() > 0;
        exoPlayer.prepare(mediaSource, !haveStartPosition, !haveStartPosition);
        return exoPlayer;
    }



    /**
     * Derives new parameters from the currently stored ones, so the language preferences are
     * overwritten on each call. The SD limit is only ever applied here, never cleared, so a limit
     * from one build carries into later builds.
     */
    private void setupDefaultParameters(PlayerData playerData) {

        DefaultTrackSelector.ParametersBuilder parametersBuilder = mTrackSelectorParameters.buildUpon();
        parametersBuilder.setPreferredAudioLanguage(playerData.getPreferredAudioLanguage() );
        parametersBuilder.setPreferredTextLanguage(playerData.getPreferredSubtitleLanguage() );

        if(playerData.isOnlySd()){
            parametersBuilder.setMaxVideoSizeSd();
        }

        // Stored back before being applied, so getTrackSelectorParameters returns what the
        // selector is using.
        mTrackSelectorParameters = parametersBuilder.build();
        mTrackSelector.setParameters(mTrackSelectorParameters);

    }


    /**
     * Shows the view and starts a helper that refreshes it with the player's debug text. The
     * helper is kept so stopDebugMode can stop it.
     */
    public void startDebugMode(SimpleExoPlayer exoPlayer, TextView debugTextView){
        debugTextView.setVisibility(View.VISIBLE);
        mDebugTextViewHelper = new DebugTextViewHelper(exoPlayer, debugTextView);
        mDebugTextViewHelper.start();
    }

    /**
     * Hides the view and stops the helper only if startDebugMode created one. The reference is
     * kept afterwards.
     */
    public void stopDebugMode(TextView debugTextView){
        debugTextView.setVisibility(View.GONE);
        if (mDebugTextViewHelper != null) {
            mDebugTextViewHelper.stop();
        }
    }

    /**
     * Delegates to the injected HeartBeatService. PlayerHelper does not track whether it is
     * running.
     */
    public void startHeartBeat(){
        mHeartBeatService.start();
    }


    public void stopHeartBeat(){
        mHeartBeatService.stop();
    }


    /**
     * Returns the same id on every call for this instance.
     */
    public UUID getUserSessionId() {
        return mUserSessionId;
    }

}
