/*
 * Prepares and launches video playback for on-demand media, live events, trailers and downloaded
 * files, either in local player activities or on a connected Cast receiver. The prepare methods
 * return RxJava chains that run several checks strictly one after another: Play services
 * availability, a domain join, and then the simultaneity and entitlement checks where they apply.
 * Launch methods build a PlayerData and start the phone or TV activity. That PlayerData carries
 * the title, stream URI, a license URL built from the current user id, resource flags and
 * subtitles. Casting first sets up a license or live session over a custom channel, then loads the
 * stream on the RemoteMediaClient, and a one-shot listener opens the expanded controls.
 */
package br.com.fennobex.looke.player.helper;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.Toast;

import br.com.fennobex.framework.video.business.domain.DomainManager;
import br.com.fennobex.framework.video.business.domain.IsInDomainRequest;
import br.com.fennobex.framework.video.business.domain.JoinDomainException;
import br.com.fennobex.framework.video.catalog.CatalogManager;
import br.com.fennobex.framework.video.catalog.CatalogRequest;
import br.com.fennobex.framework.video.catalog.CatalogResponse;
import br.com.fennobex.framework.video.entitle.EntitleManager;
import br.com.fennobex.framework.video.entitle.EntitlementException;
import br.com.fennobex.framework.video.live.get.GetLiveEventsResponse;
import br.com.fennobex.framework.video.live.get.LiveEvent;
import br.com.fennobex.framework.video.live.interfaces.LiveEventsCallback;
import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.framework.video.login.UserNotLoggedException;
import br.com.fennobex.framework.video.model.Media;
import br.com.fennobex.framework.video.model.Subtitle;
import br.com.fennobex.framework.video.simultaneity.SimultaneityException;
import br.com.fennobex.framework.video.simultaneity.SimultaneityManager;
import br.com.fennobex.looke.R;
import br.com.fennobex.looke.chromecast.CustomMetada;
import br.com.fennobex.looke.chromecast.channels.HeartBeatChannel;
import br.com.fennobex.looke.chromecast.channels.LicenseChannel;
import br.com.fennobex.looke.chromecast.channels.LiveChannel;
import br.com.fennobex.looke.chromecast.controls.DefaultExpandedControlsActivity;
import br.com.fennobex.looke.chromecast.event.OnRemoteMediaUpdate;
import br.com.fennobex.looke.chromecast.helper.CastHelper;
import br.com.fennobex.looke.download.DownloadMedia;
import br.com.fennobex.looke.player.LivePlayerActivity;
import br.com.fennobex.looke.player.LivePlayerTvActivity;
import br.com.fennobex.looke.player.PlayerVodActivity;
import br.com.fennobex.looke.player.PlayerVodTvActivity;
import br.com.fennobex.looke.proxy.LiveEventsProxy;
import br.com.fennobex.looke.requests.DetailsEpisodeRequest;
import br.com.fennobex.looke.requests.DetailsRequest;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.offlinemodule.entity.MediaWithSubtitles;
import br.com.fennobex.offlinemodule.entity.SubtitleEntity;

import com.fennobex.player_module.common.license.LicenseBuilder;
import com.fennobex.player_module.common.util.DeviceIndividualizer;
import com.fennobex.player_module.interactors.player.PlayerData;
import com.fennobex.player_module.interactors.player.SubtitleHolder;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.images.WebImage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Keeps no playback state of its own. The two injected collaborators are its only fields, and most
 * flows read the logged-in user from the UserManager singleton at call time.
 */
public class PlayerHelper {

    /**
     * Turns the current user id, as a string, into the license URL handed to the local player and
     * to the Cast license channel.
     */
    private LicenseBuilder mLicenseBuilder;

    /**
     * Supplies the serial number sent with the domain join request.
     */
    private DeviceIndividualizer mDefaultDeviceIndividualizer;

    /**
     * Both collaborators come from the injection graph; the helper creates neither of them.
     */
    @Inject
    public PlayerHelper(LicenseBuilder licenseBuilder, DeviceIndividualizer defaultDeviceIndividualizer){
        mLicenseBuilder = licenseBuilder;
        mDefaultDeviceIndividualizer = defaultDeviceIndividualizer;
    }

    /**
     * Checks run before a download: Play services, domain join and, when fulfillEntitlement is
     * true, entitlement. Simultaneity is not checked here, unlike prepareMediaToPlay.
     * Observable.concat subscribes to each source only after the previous one completes, so an
     * error stops the chain and later steps never run. Each step emits a single true on success.
     */
    public Observable prepareMediaToDownload(Context context, int originId, int mediaId, boolean fulfillEntitlement){
        if (fulfillEntitlement) {
            return Observable.concat(
                    checkGoogleServiceAvailability(context),
                    doDomain(context, originId),
                    doEntitlement(context.getResources(), originId, mediaId)
            );
        } else {
            return Observable.concat(
                    checkGoogleServiceAvailability(context),
                    doDomain(context, originId)
            );
        }
    }

    /**
     * Same sequence as prepareMediaToDownload, with a simultaneity check inserted after the domain
     * join, so a user over the stream limit is rejected before any entitlement request. With
     * fulfillEntitlement false the chain emits three true values; with it true, four.
     */
    public Observable prepareMediaToPlay(Context context, int originId, int mediaId, boolean fulfillEntitlement) {
        if (fulfillEntitlement) {
            return Observable.concat(
                    checkGoogleServiceAvailability(context),
                    doDomain(context, originId),
                    checkSimultaneity(context.getResources(), originId, mediaId),
                    doEntitlement(context.getResources(), originId, mediaId)
            );
        } else {
            return Observable.concat(
                    checkGoogleServiceAvailability(context),
                    doDomain(context, originId),
                    checkSimultaneity(context.getResources(), originId, mediaId)
            );
        }
    }

    //region prepare player

    private Observable checkGoogleServiceAvailability(Context context) {
        // Single.create defers the check to subscription time, so it runs when concat reaches it
        // rather than when the chain is built.
        return Single.create(emitter -> {
            int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);

            // Any status other than SUCCESS becomes an error carrying the raw result code, so the
            // subscriber can inspect it and the remaining steps are skipped.
            if (result == ConnectionResult.SUCCESS) {
                emitter.onSuccess(true);
            } else {
                emitter.onError(new GoogleApiAvailabilityException(result));
            }

        }).toObservable();
    }

    private Observable doDomain(Context context, int originId) {
        // The serial number is read when doDomain is called, that is while the chain is being
        // assembled. It is therefore fetched even if the Play services check later fails.
        String serialNumber = mDefaultDeviceIndividualizer.individualizer();

        // Success emits true. Failure resolves the string resource id through the context into a
        // localized message wrapped in JoinDomainException.
        return Single.create(emitter -> DomainManager.getInstance()
                .joinDomain(new DomainManager.JoinCallbacks() {
                    @Override
                    public void onJoinDomainSuccess() {
                        emitter.onSuccess(true);
                    }

                    @Override
                    public void onJoinDomainError(int resMessage) {
                        emitter.onError(new JoinDomainException(context.getString(resMessage)));
                    }
                }, serialNumber, originId, context)).toObservable();

    }

    private Observable doEntitlement(Resources resources, int originId, int mediaId) {
        // A new EntitleManager is made for each subscription. Failures arrive either as a string
        // resource id, resolved through the given Resources, or as a ready message. Both are
        // wrapped in EntitlementException, so subscribers handle one type.
        return Single.create(emitter ->
                new EntitleManager()
                        .checkEntitlement(mediaId, originId, new EntitleManager.Callbacks() {
                            @Override
                            public void onEntitleFinished() {
                                emitter.onSuccess(true);
                            }

                            @Override
                            public void onEntitleFailed(int resMessage) {
                                emitter.onError(new EntitlementException(resources.getString(resMessage)));
                            }

                            @Override
                            public void onEntitleFailed(String message) {
                                emitter.onError(new EntitlementException(message));
                            }
                        })).toObservable();
    }

    private Observable checkSimultaneity(Resources resources, int originId, int mediaId) {
        // The answer decides between success and a limit error. When allowed is false, the message
        // is formatted with maxStreams; with a limit of 2, the simultaneity_error string receives
        // 2 as its argument.
        return Single.create(emitter ->
                new SimultaneityManager().checkSimultaneityAsync(originId, mediaId, new SimultaneityManager.Callbacks() {
                    @Override
                    public void onSimultaneityChecked(boolean allowed, int maxStreams) {
                        if (allowed) {
                            emitter.onSuccess(true);
                        } else {
                            String msgFinal = resources.getString(R.string.simultaneity_error, maxStreams);
                            emitter.onError(new SimultaneityException(msgFinal));
                        }
                    }

                    // Request failures come as a plain message or as a resource id. Both end as
                    // SimultaneityException, the same type as the over-limit case, so subscribers
                    // cannot tell them apart by type.
                    @Override
                    public void onSimultaneityError(String error) {
                        emitter.onError(new SimultaneityException(error));
                    }

                    @Override
                    public void onSimultaneityError(int resMessage) {
                        String s = resources.getString(resMessage);
                        emitter.onError(new SimultaneityException(s));
                    }
                })).toObservable();
    }

    //endregion

    //region launch player

    private void openPlayerModule(Context context, Media media, long startPosition) throws UserNotLoggedException {
        // Starts the phone on-demand player at startPosition. PlayerData gets resume enabled, not
        // live and liveDateTimeId -1, following the argument order labelled in playTrailer.
        // UserNotLoggedException is declared, not caught, so the caller must handle it.
        User user = UserManager.getInstance().getUser();
        String userToken = String.valueOf(UserManager.getInstance().getUserId());
        String licenseUrl = mLicenseBuilder.build(userToken);
        PlayerData playerData = new PlayerData(0,
                media.getMediaDetails().getName(),
                Uri.parse(media.getMediaStream().getDashUrlStreaming()),
                startPosition,
                licenseUrl,
                true,
                false,
                -1);

        // UI options are read from the context's bool resources, so they follow whatever resource
        // configuration is active.
        playerData.setDebugMode(false);
        playerData.setShowQualityChooser(context.getResources().getBoolean(R.bool.showQualitySelector));
        playerData.setShowPipMode(context.getResources().getBoolean(R.bool.showPipModeOption));
        playerData.setShowTrackSelector(context.getResources().getBoolean(R.bool.showTrackSelector));
        playerData.setOnlySd(context.getResources().getBoolean(R.bool.onlySD));
        // Only this phone launch sets the Widevine security level, taken from Firebase Remote
        // Config through PlayerConfigHelper; the TV and buildPlayerData paths leave it unset.
        playerData.setWidevineSecurityLevel(PlayerConfigHelper.indicatedWidevineSecurityLevel(FirebaseRemoteConfig.getInstance()));

        // Both branches set subtitleActive to the same resource flag. Only when the flag is true
        // is the preferred subtitle language also set; otherwise that language keeps PlayerData's
        // own default.
        if (context.getResources().getBoolean(R.bool.subtitleEnabled)) {
            playerData.setSubtitleActive((context.getResources().getBoolean(R.bool.subtitleEnabled)));
            playerData.setPreferredSubtitleLanguage(context.getString(R.string.preferredSubtitleLanguage));
        }else{
            playerData.setSubtitleActive((context.getResources().getBoolean(R.bool.subtitleEnabled)));
        }

        playerData.setPreferredAudioLanguage(context.getString(R.string.preferredAudioLanguage));

        // User and retailer ids come from the User fetched at the start, while the license URL was
        // built from the id UserManager returns directly.
        playerData.setUserId(user.getUserId());
        playerData.setMediaId(media.getId());
        playerData.setRetailerId(user.getRetailerId());

        // Each stream subtitle prefers its VTT URL and falls back to the SRT URL when VTT is null.
        // The list is skipped entirely when the stream or its subtitles are null.
        if(media.getMediaStream() != null && media.getMediaStream().getSubtitles() != null) {
            for (Subtitle subtitle : media.getMediaStream().getSubtitles()) {
                Uri uri;
                if (subtitle.getUrlVtt() != null) {
                    uri = Uri.parse(subtitle.getUrlVtt());
                } else {
                    uri = Uri.parse(subtitle.getUrlSrt());
                }
                playerData.addSubtitle(new SubtitleHolder(subtitle.getName(), uri));
            }
        }

        IsInDomainRequest asd = new IsInDomainRequest();
        String teste = asd.getMethod();

        PlayerVodActivity.start(context, playerData);
    }

    private void openPlayerModuleTv(Context context, Media media, long startPosition) throws UserNotLoggedException {
        // TV counterpart of openPlayerModule, with the same PlayerData fields and subtitle
        // handling. It sets no Widevine level and starts PlayerVodTvActivity instead.
        User user = UserManager.getInstance().getUser();
        String userToken = String.valueOf(UserManager.getInstance().getUserId());
        String licenseUrl = mLicenseBuilder.build(userToken);
        PlayerData playerData = new PlayerData(0,
                media.getMediaDetails().getName(),
                Uri.parse(media.getMediaStream().getDashUrlStreaming()),
                startPosition,
                licenseUrl,
                true,
                false,
                -1);

        playerData.setDebugMode(false);
        playerData.setShowQualityChooser(context.getResources().getBoolean(R.bool.showQualitySelector));
        playerData.setShowPipMode(context.getResources().getBoolean(R.bool.showPipModeOption));
        playerData.setShowTrackSelector(context.getResources().getBoolean(R.bool.showTrackSelector));
        playerData.setOnlySd(context.getResources().getBoolean(R.bool.onlySD));

        if (context.getResources().getBoolean(R.bool.subtitleEnabled)) {
            playerData.setSubtitleActive((context.getResources().getBoolean(R.bool.subtitleEnabled)));
            playerData.setPreferredSubtitleLanguage(context.getString(R.string.preferredSubtitleLanguage));
        }else{
            playerData.setSubtitleActive((context.getResources().getBoolean(R.bool.subtitleEnabled)));
        }

        playerData.setPreferredAudioLanguage(context.getString(R.string.preferredAudioLanguage));

        playerData.setUserId(user.getUserId());
        playerData.setMediaId(media.getId());
        playerData.setRetailerId(user.getRetailerId());

        if(media.getMediaStream() != null && media.getMediaStream().getSubtitles() != null) {
            for (Subtitle subtitle : media.getMediaStream().getSubtitles()) {
                Uri uri;
                if (subtitle.getUrlVtt() != null) {
                    uri = Uri.parse(subtitle.getUrlVtt());
                } else {
                    uri = Uri.parse(subtitle.getUrlSrt());
                }
                playerData.addSubtitle(new SubtitleHolder(subtitle.getName(), uri));
            }
        }

        PlayerVodTvActivity.start(context, playerData);
    }

    public void launchPlayer(Context context, CastContext castContext, Media media, long startPosition) throws UserNotLoggedException {
        // Casting is chosen only when a CastContext exists and its current session is both
        // non-null and connected. Otherwise playback stays on the device.
        boolean chromeCastConnected = (castContext != null) && castContext.getSessionManager().getCurrentCastSession() != null &&
                castContext.getSessionManager().getCurrentCastSession().isConnected();

        if (chromeCastConnected) {
            CastSession castSession = castContext.getSessionManager().getCurrentCastSession();

            // CastHelper registers its message callback on this session before castMedia starts
            // any channel traffic.
            CastHelper.registerMessageReceivedCallback(castSession);

            castMedia(context, castSession, media, startPosition);
        } else {
            // The local path throws UserNotLoggedException to the caller, while the cast path only
            // reads the user id inside castMedia.
            openPlayerModule(context, media, startPosition);
        }
    }

    public void launchPlayer(Context context, DownloadMedia offlineMedia){
        // Plays a downloaded file on the phone player. UserNotLoggedException is caught and only
        // printed, so with no logged-in user nothing starts and the caller gets no signal.
        try {
            PlayerData playerData = buildPlayerData(UserManager.getInstance().getUser(),
                    context.getResources(), offlineMedia);

            PlayerVodActivity.start(context, playerData);
        } catch (UserNotLoggedException e) {
            e.printStackTrace();
        }
    }

    public void launchPlayerTv(Context context, Media media, long startPosition) throws UserNotLoggedException {
        // TV entry point; it never considers Cast, even when a session exists.
        openPlayerModuleTv(context, media, startPosition);
    }

    public void launchPlayer(Context context, CastContext castContext, LiveEvent liveEvent) throws UserNotLoggedException {
        // The user is fetched before the Cast check, so UserNotLoggedException can stop a live
        // launch even when the event would be cast.
        User user = UserManager.getInstance().getUser();
        boolean chromeCastConnected = (castContext != null) && castContext.getSessionManager().getCurrentCastSession() != null &&
                castContext.getSessionManager().getCurrentCastSession().isConnected();

        if (chromeCastConnected) {
            CastSession castSession = castContext.getSessionManager().getCurrentCastSession();

            CastHelper.registerMessageReceivedCallback(castSession);

            castMedia(context, castSession, liveEvent);
        } else {
            String urlHLS = liveEvent.getUrlHLS();
            // Every match of instance_ followed by three or four digits is replaced. For example
            // ".../instance_720/playlist.m3u8" becomes ".../ngrp:instance_all.smil/playlist.m3u8".
            // "instance_12", with two digits, is left unchanged, and in "instance_12345" only the
            // first four digits are replaced, leaving a trailing 5.
            String urlHLSFull = urlHLS.replaceAll("instance_[0-9]{3,4}", "ngrp:instance_all.smil");

            // Flow 2, start position 0, no license URL, resume and live both true, plus the
            // event's live date-time id.
            PlayerData playerData = new PlayerData
                    (2,
                            liveEvent.getTitle(),
                            Uri.parse(urlHLSFull),
                            0,
                            null,
                            true,
                            true,
                            liveEvent.getLiveDateTimeId());

            playerData.setMediaId(liveEvent.getId());
            playerData.setUserId(user.getUserId());
            playerData.setRetailerId(user.getRetailerId());
            playerData.setDebugMode(false);
            playerData.setShowTrackSelector(false); // don't use DASH track selector

            playerData.setShowQualityChooser(context.getResources().getBoolean(R.bool.showQualitySelector));;
            playerData.setShowPipMode(context.getResources().getBoolean(R.bool.showPipModeOption));
            // Mobile live playback forces SD and subtitles off regardless of the resource flags,
            // while the quality chooser and PiP still follow resources.
            playerData.setOnlySd(true);
            playerData.setSubtitleActive(false);
            LivePlayerActivity.start(context, playerData);
        }
    }

    public void launchPlayerLiveUniverTv(Context context, LiveEvent liveEvent) throws UserNotLoggedException {
        // TV live path with no Cast check, using the same URL rewrite and PlayerData. The quality
        // chooser is always shown, PiP is hidden and SD is not forced, and LivePlayerTvActivity is
        // started with true as its extra argument.
        User user = UserManager.getInstance().getUser();

            String urlHLS = liveEvent.getUrlHLS();
            String urlHLSFull = urlHLS.replaceAll("instance_[0-9]{3,4}", "ngrp:instance_all.smil");

            PlayerData playerData = new PlayerData
                    (2,
                            liveEvent.getTitle(),
                            Uri.parse(urlHLSFull),
                            0,
                            null,
                            true,
                            true,
                            liveEvent.getLiveDateTimeId());

            playerData.setMediaId(liveEvent.getId());
            playerData.setUserId(user.getUserId());
            playerData.setRetailerId(user.getRetailerId());
            playerData.setDebugMode(false);
            playerData.setShowTrackSelector(false); // don't use DASH track selector

            playerData.setShowQualityChooser(true);
            playerData.setShowPipMode(false);
            playerData.setOnlySd(false);
            playerData.setSubtitleActive(false);
            LivePlayerTvActivity.start(context, playerData, true);
    }

    //endregion

    //region CastMedia

    public void castMedia(Context context, CastSession castSession, PlayerData playerData, long startPosition, boolean canRetry) {
        // Re-casts from an existing PlayerData: live data is matched again against the live event
        // list, and on-demand data is looked up in the catalog. The user token and license URL
        // come from the PlayerData instead of being rebuilt from UserManager.
        Timber.d("castMedia");
        String userToken = String.valueOf(playerData.getUserId());
        String licenseUrl = playerData.getLicenseUrl();

        if (playerData.isLive()) {
            requestLiveEventAndCast(context, castSession, playerData);
        } else {
            requestMediaAndCast(context, castSession, playerData, startPosition, canRetry, userToken, licenseUrl);
        }
    }

    private void requestLiveEventAndCast(Context context, CastSession castSession, PlayerData playerData) {
        // Requests the full live event list, with both filters null, and casts the first event
        // whose id equals the PlayerData media id.
        new LiveEventsProxy(new LiveEventsCallback() {
            @Override
            public void onGetLiveEventsResponse(GetLiveEventsResponse response) {
                // A missing result, a null event list or no matching id ends silently. Nothing is
                // cast and no error is shown.
                if (response.getGetLiveEventsResult() == null) {
                    return;
                }

                List<LiveEvent> liveEvents = response.getGetLiveEventsResult().getLiveEvents();

                if (liveEvents == null) {
                    return;
                }

                for (LiveEvent liveEvent : liveEvents) {
                    if (playerData.getMediaId() == liveEvent.getId()) {
                        castMedia(context, castSession, liveEvent);

                        break;
                    }
                }
            }

            @Override
            public void onGetLiveEventsResponseError(int i) {
                // Errors are only logged; the user sees no message.
                Timber.d("onGetLiveEventsResponseError: %s", context.getString(i));
            }
        }).requestLiveEventList(null, null);
    }

    private void requestMediaAndCast(Context context, CastSession castSession, PlayerData playerData, long startPosition, boolean canRetry, String userToken, String licenseUrl) {
        CatalogRequest mediaRequest = null;

        // canRetry picks the request type: true asks for episode details, false for regular
        // details. Both use the PlayerData media id.
        if (canRetry) {
            mediaRequest = new DetailsEpisodeRequest();

            ((DetailsEpisodeRequest) mediaRequest).setMediaId(playerData.getMediaId());
        } else {
            mediaRequest = new DetailsRequest();

            ((DetailsRequest) mediaRequest).setMediaId(playerData.getMediaId());
        }

        CatalogManager catalogManager = new CatalogManager();
        catalogManager.fetchRequest((canRetry) ? (DetailsEpisodeRequest) mediaRequest : (DetailsRequest) mediaRequest, new CatalogManager.Callbacks() {
            @Override
            public void onCatalogResponse(CatalogResponse catalogResponse) {
                // Only the first returned media is cast. An empty answer to a details request
                // calls castMedia with canRetry true, which builds a DetailsEpisodeRequest. If
                // that is empty too, canRetry is already true, so the flow stops without feedback.
                if (catalogResponse.medias.size() > 0) {
                    final Media media = catalogResponse.medias.get(0);
                    castMedia(context, userToken, licenseUrl, castSession, media, startPosition);
                } else if (!canRetry) {
                    castMedia(context, castSession, playerData, startPosition, true);
                }
            }

            @Override
            public void onCatalogResponseError(int i) {
                // Catalog errors are shown as a long Toast built from the resource id, and no
                // retry is attempted.
                Toast.makeText(context, context.getString(i), Toast.LENGTH_LONG).show();
            }
        });
    }

    public void castMedia(Context context, CastSession castSession, LiveEvent liveEvent) {
        // Casts a live event. A LiveChannel session is started first, and the media is loaded only
        // if that status succeeds; a failed status drops the request silently.
        LiveChannel liveChannel = new LiveChannel();
        liveChannel.startLiveSession(castSession, status -> {
            if (status.isSuccess()) {
                final MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);

                mediaMetadata.putString(MediaMetadata.KEY_TITLE, liveEvent.getTitle());
                // The subtitle line is empty. Images are added portrait first, then landscape, and
                // keep that order in the metadata.
                mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, "");

                mediaMetadata.addImage(new WebImage(Uri.parse(liveEvent.getThumbPortrait())));
                mediaMetadata.addImage(new WebImage(Uri.parse(liveEvent.getThumbLandscape())));

                // Uses the event's original HLS URL, not the rewritten URL the local live player
                // receives. Stream duration is 0, and the custom data holds the user id, event id
                // and 0.
                final MediaInfo mediaInfo = new MediaInfo.Builder(liveEvent.getUrlHLS())
                        .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                        .setContentType("application/dash+xml")
                        .setMetadata(mediaMetadata)
                        .setStreamDuration(0)
                        .setCustomData(new CustomMetada(UserManager.getInstance().getUserId(), liveEvent.getId(), 0).toJson())
                        .build();

                final RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();

                // Without a RemoteMediaClient nothing is loaded, even though the live session was
                // already started.
                if (remoteMediaClient == null) {
                    return;
                }

                // The listener is added before load so that the status update caused by this load
                // is observed.
                remoteMediaClient.addListener(new RemoteMediaClient.Listener() {
                    @Override
                    public void onStatusUpdated() {
                        Timber.d("onStatusUpdated: ");

                        // On the first status update the expanded controls open. The listener then
                        // removes itself so later updates do not reopen the activity, and
                        // OnRemoteMediaUpdate is posted on the default EventBus for its
                        // subscribers.
                        final Intent intent = new Intent(context, DefaultExpandedControlsActivity.class);
                        context.startActivity(intent);
                        remoteMediaClient.removeListener(this);
                        EventBus.getDefault().post(new OnRemoteMediaUpdate());
                    }

                    @Override public void onMetadataUpdated() {
                        Timber.d("onMetadataUpdated: ");
                    }

                    @Override public void onQueueStatusUpdated() {
                        Timber.d("onMetadataUpdated: ");
                    }

                    @Override public void onPreloadStatusUpdated() {
                        Timber.d("onPreloadStatusUpdated: ");
                    }

                    @Override public void onSendingRemoteMediaRequest() {
                        Timber.d("onSendingRemoteMediaRequest: ");
                    }

                    @Override public void onAdBreakStatusUpdated() {
                        Timber.d("onAdBreakStatusUpdated: ");
                    }
                });

                // Autoplay is on and playback starts at position 0, since a live event has no
                // resume point here.
                remoteMediaClient.load(mediaInfo, true, 0);
            }
        });
    }

    public void castMedia(Context context, CastSession castSession, Media media, long startPosition) {
        // Builds the license URL from the current user id, the same way the local player does,
        // then delegates to the channel flow.
        String userToken = String.valueOf(UserManager.getInstance().getUserId());
        String licenseUrl = mLicenseBuilder.build(userToken);

        castMedia(context, userToken, licenseUrl, castSession, media, startPosition);
    }

    private void castMedia(Context context, String userToken, String licenseUrl, CastSession castSession, Media media, long startPosition) {
        // A null session ends the call before any channel is created.
        if (castSession == null) {
            return;
        }

        LicenseChannel licenseChannel = new LicenseChannel();

        // Two-stage handshake over the license channel. setupLicenseServer sends the license URL;
        // only on success does requestLicense send the media id and user token. Media loads only
        // when both succeed, and a failed status at either stage ends silently.
        licenseChannel.setupLicenseServer(castSession, new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {
                if (status.isSuccess()) {
                    // Exceptions thrown by requestLicense are printed and swallowed, so the cast
                    // simply does not start.
                    try {
                        licenseChannel.requestLicense(castSession, new ResultCallback<Status>() {
                            @Override
                            public void onResult(final Status status) {
                                if (status.isSuccess()) {
                                    final MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);

                                    mediaMetadata.putString(MediaMetadata.KEY_TITLE, media.getMediaDetails().getName());
                                    // Both image slots use the first entry of getMediaImages, so
                                    // the media must carry at least one image.
                                    mediaMetadata.addImage(new WebImage(Uri.parse(media.getMediaImages().get(0).getImageUrl())));
                                    mediaMetadata.addImage(new WebImage(Uri.parse(media.getMediaImages().get(0).getImageUrl())));

                                    List<MediaTrack> mediaTracks = new ArrayList<>();

                                    if(media.getMediaStream().getSubtitles() != null) {
                                        // Track ids start at 1 because of the pre-increment: the
                                        // first subtitle gets 1, the second 2. Each track uses the
                                        // VTT URL only, without the SRT fallback the local player
                                        // has, and a fixed pt-br language.
                                        int i = 0;
                                        for (Subtitle subtitle : media.getMediaStream().getSubtitles()) {
                                            MediaTrack mediaTrack = new MediaTrack.Builder(++i, MediaTrack.TYPE_TEXT)
                                                    .setName(subtitle.getName())
                                                    .setSubtype(MediaTrack.SUBTYPE_SUBTITLES)
                                                    .setContentId(subtitle.getUrlVtt())
                                                    .setLanguage("pt-br")
                                                    .setCustomData(new JSONObject())
                                                    .build();

                                            mediaTracks.add(mediaTrack);
                                        }
                                    }

                                    // The DASH streaming URL is sent with custom data holding the
                                    // user id, media id and 0, plus the subtitle tracks built
                                    // above. With no subtitles, an empty track list is passed.
                                    final MediaInfo mediaInfo = new MediaInfo.Builder(media.getMediaStream().getDashUrlStreaming())
                                            .setContentType("application/vnd.ms-sstr+xml")
                                            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                                            .setMetadata(mediaMetadata)
                                            .setCustomData(new CustomMetada(UserManager.getInstance().getUserId(), media.getId(), 0).toJson())
                                            .setMediaTracks(mediaTracks)
                                            .build();

                                    final RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();

                                    if (remoteMediaClient == null) {
                                        return;
                                    }

                                    remoteMediaClient.addListener(new RemoteMediaClient.Listener() {
                                        @Override
                                        public void onStatusUpdated() {
                                            Timber.d("onStatusUpdated: ");

                                            // Heartbeat reporting with the current user id and
                                            // media id starts on the first status update, then the
                                            // same one-shot pattern as the live path follows.
                                            HeartBeatChannel hbChannel = new HeartBeatChannel();
                                            hbChannel.enableHeartbeat(castSession, null, UserManager.getInstance().getUserId(), media.getId());

                                            final Intent intent = new Intent(context, DefaultExpandedControlsActivity.class);

                                            context.startActivity(intent);
                                            remoteMediaClient.removeListener(this);
                                            EventBus.getDefault().post(new OnRemoteMediaUpdate());
                                        }

                                        @Override public void onMetadataUpdated() {
                                            Timber.d("onMetadataUpdated: ");
                                        }

                                        @Override public void onQueueStatusUpdated() {
                                            Timber.d("onMetadataUpdated: ");
                                        }

                                        @Override public void onPreloadStatusUpdated() {
                                            Timber.d("onPreloadStatusUpdated: ");
                                        }

                                        @Override public void onSendingRemoteMediaRequest() {
                                            Timber.d("onSendingRemoteMediaRequest: ");
                                        }

                                        @Override public void onAdBreakStatusUpdated() {
                                            Timber.d("onAdBreakStatusUpdated: ");
                                        }
                                    });

                                    // Unlike the live path, playback starts at startPosition.
                                    remoteMediaClient.load(mediaInfo, true, startPosition);
                                }
                            }
                        }, media.getId(), userToken);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, licenseUrl);
    }
    //endregion

    public void playTrailer(Context context, Media media) {
        // Flow 3 with the trailer URL, no license and resume off, so no license URL is handed to
        // the player.
        PlayerData playerData = new PlayerData(
                3, //flow
                media.getMediaDetails().getName(),
                Uri.parse(media.getMediaDetails().getTrailerUrl()), //trailerUri
                0L, //currentPosition
                null, //licenseUrl
                false, //resumeOption
                false, //isLive
                -1  // liveDateTimeId
        );
        // Subtitle, audio, PiP and user fields are left at PlayerData's defaults for trailers.
        playerData.setDebugMode(false);
        playerData.setShowQualityChooser(false); // don't show quality selection option
        PlayerVodActivity.start(context, playerData);
    }

    public PlayerData buildPlayerData(User user, Resources resources, DownloadMedia offlineMedia){
        // The stored entity supplies the title, local URI and last saved position, so offline
        // playback starts where it stopped. Resume is false, live is false and liveDateTimeId is
        // 0.
        MediaWithSubtitles model = offlineMedia.getMediaWithSubtitles();
        String userToken = String.valueOf(UserManager.getInstance().getUserId());

        // The license URL is still built from the current user id, even though the file is local.
        String licenseUrl = mLicenseBuilder.build(userToken);
        PlayerData playerData = new PlayerData(0,
                model.getMediaEntity().getTitle(),
                Uri.parse(model.getMediaEntity().getMediaUri()),
                model.getMediaEntity().getLastPosition(),
                licenseUrl,
                false,
                false,
                0);

        // Stored subtitles use their code as the display name. The list is iterated directly, so
        // getSubtitleEntities must not return null.
        for (SubtitleEntity subtitleEntity : model.getSubtitleEntities()) {
            playerData.addSubtitle(new SubtitleHolder(
                            subtitleEntity.getCode(),
                            Uri.parse(subtitleEntity.getUri())
                    )
            );
        }

        playerData.setPreferredAudioLanguage(resources.getString(R.string.preferredAudioLanguage));

        if (resources.getBoolean(R.bool.subtitleEnabled)) {
            playerData.setSubtitleActive(resources.getBoolean(R.bool.subtitleEnabled));
            playerData.setPreferredSubtitleLanguage(resources.getString(R.string.preferredSubtitleLanguage));
        }else{
            playerData.setSubtitleActive(resources.getBoolean(R.bool.subtitleEnabled));
        }

        // No quality, PiP, track or SD options are set here, so offline playback uses PlayerData's
        // defaults for them.
        playerData.setUserId(user.getUserId());
        playerData.setMediaId(offlineMedia.getMediaWithSubtitles().getMediaEntity().getMediaId());
        playerData.setRetailerId(user.getRetailerId());
        playerData.setDebugMode(false);

        return playerData;
    }

    public PlayerData buildPlayerData(User user, Resources resources, Media media){
        // Builds the same PlayerData as openPlayerModule, but it starts at position 0 and is
        // returned instead of launched. onlySd and the Widevine level are not set.
        String userToken = String.valueOf(UserManager.getInstance().getUserId());
        String licenseUrl = mLicenseBuilder.build(userToken);

        PlayerData playerData = new PlayerData(0,
                media.getMediaDetails().getName(),
                Uri.parse(media.getMediaStream().getDashUrlStreaming()),
                0,
                licenseUrl,
                true,
                false,
                -1);

        playerData.setDebugMode(false);
        playerData.setShowQualityChooser(resources.getBoolean(R.bool.showQualitySelector));
        playerData.setShowPipMode(resources.getBoolean(R.bool.showPipModeOption));
        playerData.setShowTrackSelector(resources.getBoolean(R.bool.showTrackSelector));

        if (resources.getBoolean(R.bool.subtitleEnabled)) {
            playerData.setSubtitleActive((resources.getBoolean(R.bool.subtitleEnabled)));
            playerData.setPreferredSubtitleLanguage(resources.getString(R.string.preferredSubtitleLanguage));
        }else{
            playerData.setSubtitleActive((resources.getBoolean(R.bool.subtitleEnabled)));
        }

        playerData.setPreferredAudioLanguage(resources.getString(R.string.preferredAudioLanguage));

        playerData.setUserId(user.getUserId());
        playerData.setMediaId(media.getId());
        playerData.setRetailerId(user.getRetailerId());

        // Same subtitle rule as the launch paths: VTT first, SRT when VTT is null, skipped when
        // the stream or its subtitle list is null.
        if(media.getMediaStream() != null && media.getMediaStream().getSubtitles() != null) {

            for (Subtitle subtitle : media.getMediaStream().getSubtitles()) {
                Uri uri;
                if (subtitle.getUrlVtt() != null) {
                    uri = Uri.parse(subtitle.getUrlVtt());
                } else {
                    uri = Uri.parse(subtitle.getUrlSrt());
                }
                playerData.addSubtitle(new SubtitleHolder(subtitle.getName(), uri));
            }
        }

        return playerData;
    }
}
