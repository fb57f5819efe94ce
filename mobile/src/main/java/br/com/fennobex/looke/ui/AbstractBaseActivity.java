/*
 * Turns event-bus requests into streaming playback, trailer playback and offline downloads, and
 * supplies shared helpers for empty views and message dialogs. A streaming request first checks
 * the download tracker and the license for the stream's DASH URL. It then either launches the
 * player at once or runs the helper's prepare-to-play observable and launches when that completes.
 * A download runs the prepare-to-download observable, stores the media and the chosen episode with
 * their subtitles, then starts the downloader with built player data. Subclasses supply the login
 * screen and the screen hold shown while either observable runs.
 */
package br.com.fennobex.looke.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Pair;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import br.com.fennobex.framework.video.business.domain.JoinDomainException;
import br.com.fennobex.framework.video.entitle.EntitlementException;
import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.framework.video.login.UserNotLoggedException;
import br.com.fennobex.framework.video.model.Media;
import br.com.fennobex.framework.video.model.Subtitle;
import br.com.fennobex.framework.video.simultaneity.SimultaneityException;
import br.com.fennobex.framework.video.views.IndeterminateProgressDialogSupportV4;
import br.com.fennobex.looke.LookeApplication;
import br.com.fennobex.looke.R;
import br.com.fennobex.looke.chromecast.view.ChromeCastBaseActivity;
import br.com.fennobex.looke.player.events.PlayTrailerEvent;
import br.com.fennobex.looke.player.helper.GoogleApiAvailabilityException;
import br.com.fennobex.looke.player.helper.PlayerHelper;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.looke.utils.MediaImageUtils;
import br.com.fennobex.offlinemodule.controller.MediaEntityController;
import br.com.fennobex.offlinemodule.entity.MediaEntity;
import br.com.fennobex.offlinemodule.entity.MediaWithSubtitles;
import br.com.fennobex.offlinemodule.entity.SubtitleEntity;

import com.fennobex.interactor.player.events.DoDownloadEvent;
import com.fennobex.interactor.player.events.PlayStreamingEvent;
import com.fennobex.player_module.common.util.DeviceIndividualizer;
import com.fennobex.player_module.interactors.player.PlayerData;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloader;
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader;
import com.fennobex.player_module.interactors.player.downloader.cache.WidevineLicenseCache;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.gms.cast.framework.CastContext;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class AbstractBaseActivity extends ChromeCastBaseActivity {

    private static final String TAG = AbstractBaseActivity.class.getSimpleName();
    private static final int MIN_DURATION_ALERT_MS = 500;
    /**
     * Holds the same key string as BaseDetailsFragment.MEDIA_ID.
     */
    public static final String MEDIA_ID = "media_id";
    @Inject
    PlayerHelper mPlayerHelper;
    /**
     * Each prepare observable's subscription is added here in onSubscribe so all of them can be
     * disposed together.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    @Inject
    ENCDownloader mENCDownloader;
    @Inject
    LicenseDownloader mENCLicenseDownloader;
    @Inject
    ENCDownloadTracker mENCDownloadTracker;
    @Inject
    WidevineLicenseCache mWidevineLicenseCache;
    @Inject
    DeviceIndividualizer mDefaultDeviceIndividualizer;
    @Inject
    MediaEntityController mMediaEntityController;
    private IndeterminateProgressDialogSupportV4 mLicenseDialog;
    /**
     * Same value as BaseHomeFragment.PLAYER_RESULT_CODE.
     */
    public static final int PLAYER_RESULT_CODE = 1;
    @Override
    protected void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause, so the @Subscribe methods only
        // receive events while the activity is resumed, and the default EventBus never sees a
        // second registration of the same instance.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        // Unregistering before super.onPause stops events posted during or after the pause from
        // reaching this activity.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }


    /**
     * Texts come from LookeApplication.StringsDictionary, keyed by resource id, not from the
     * context's resources. A negative messageId or a null context leaves the view untouched. For
     * example, R.string.server_response_error shows the no-connection text and icon, while any
     * other id shows the empty-movies text with the no-image icon.
     */
    public static void updateEmptyView(Context mContext,TextView empty, int messageId) {

        Drawable drawableImg;
        HashMap<Integer, String> stringResources = LookeApplication.StringsDictionary;

        String no_connection = stringResources.get(R.string.no_internet_connection);

        if(messageId > -1 && mContext != null) {
           String stringMessage;

            if (messageId == R.string.network_error || messageId == R.string.no_internet_connection || messageId == R.string.server_response_error) {
                drawableImg =  ContextCompat.getDrawable(mContext,R.drawable.ic_no_connection);
                stringMessage = no_connection;
            } else {
                stringMessage = stringResources.get(R.string.empty_movies);
                drawableImg =  ContextCompat.getDrawable(mContext,R.drawable.ic_no_image);
            }

            empty.setText(stringMessage);
            // Only the top drawable slot is set, so the icon sits above the text and any left,
            // right or bottom drawables are cleared.
            empty.setCompoundDrawablesWithIntrinsicBounds(null, drawableImg, null, null);
        }
    }

    /**
     * A progress from 1 up to the credit start asks whether to restart or continue. Any other
     * progress, including 0 and anything past the credits, starts from 0. With credits starting at
     * 5000, a progress of 1200 shows the dialog, while 6000 plays from the beginning.
     */
    private void launchPlayer(Media media, long progress) {
        // Obtained once and captured by both button lambdas, so each choice launches through the
        // same cast context.
        final CastContext castContext = CastContext.getSharedInstance((getApplicationContext()));

        if (progress > 0 && progress <= media.getMediaStream().getCreditStartsAt() ) {
            AlertDialog alertDialog = new AlertDialog.Builder(AbstractBaseActivity.this)
                    .setMessage(R.string.already_watched)
                    .setPositiveButton(R.string.restart, (dialog, which) -> {
                        try {
                            mPlayerHelper.launchPlayer(AbstractBaseActivity.this, castContext, media, 0);
                        } catch (UserNotLoggedException e) {
                            // A user who is not logged in is reported on the bus for another
                            // subscriber to handle; nothing else happens here.
                            EventBus.getDefault().post(e);
                        }
                    }).setNegativeButton(R.string.continue_watching, (dialog, which) -> {
                        try {
                            mPlayerHelper.launchPlayer(AbstractBaseActivity.this, castContext, media, progress);
                        } catch (UserNotLoggedException e) {
                            EventBus.getDefault().post(e);
                        }
                    }).create();
            alertDialog.show();

        } else {
            try {
                mPlayerHelper.launchPlayer(AbstractBaseActivity.this, castContext, media, 0);
            } catch (UserNotLoggedException e) {
                EventBus.getDefault().post(e);
            }
        }
    }

    @Subscribe
    public void playStreaming(PlayStreamingEvent event) {
        Media media = event.getMedia();

        Uri uri = Uri.parse(media.getMediaStream().getDashUrlStreaming());
        com.google.android.exoplayer2.offline.Download download = mENCDownloadTracker.getDownload(uri);

        if(download != null) {
            if(download.state != com.google.android.exoplayer2.offline.Download.STATE_COMPLETED) {
                prepareAndLaunchPlayer(media, event.getLastPosition());
            }else {

                try {
                    //Check for expired license
                    Pair<Long, Long> pair =  mENCLicenseDownloader.getLicenseDurationRemaningInSec(uri);
                    // A null pair, or a first value of 0 or less, sends even a completed download
                    // through preparation, as if it had not been downloaded.
                    if (pair != null && pair.first > 0) {
                        launchPlayer(media, event.getLastPosition());
                    }else {
                        prepareAndLaunchPlayer(media, event.getLastPosition());
                    }
                } catch (UnsupportedDrmException | DrmSession.DrmSessionException e) {
                    // On either DRM exception the event ends here and no player is launched.
                    e.printStackTrace();
                }
            }
        }else {
            prepareAndLaunchPlayer(media, event.getLastPosition());
        }
    }

    /**
     * Called instead of preparing media when UserManager throws UserNotLoggedException.
     */
    protected abstract void startLoginActivity();
    /**
     * Called with true and a message when a prepare subscription starts, and with false and an
     * empty message on error or completion.
     */
    protected abstract void holdScreen(boolean showProgress, String message);

    /**
     * Downloads are loaded before their URIs are read. The persisted license for each URI is then
     * removed from the Widevine cache, while the downloads themselves are left in place.
     */
    public void clearDownloadLicense() {

        mENCDownloadTracker.loadDownloads();
        List<Uri> mDownloadUris = new ArrayList<>(mENCDownloadTracker.getDownloadsUri());

        for (int i = 0; i < mDownloadUris.size(); i++) {
            mWidevineLicenseCache.removePersistedLicense(mDownloadUris.get(i));
        }

    }

    @Subscribe
    public void onDownloadEvent(DoDownloadEvent event) {
            // Passes the event's media, episode list and child id straight to the download flow.
            prepareAndStartDownload(event.getMedia(), event.getEpisodes(), event.getChildId());
    }

    @Subscribe
    public void onPlayTrailerEvent(PlayTrailerEvent event) {
        Media media = event.getMedia();
        mPlayerHelper.playTrailer(this, media);
    }

    protected void showMessage(String message) {

        // Skipped once the activity is finishing, since a new dialog window could no longer be
        // attached to it. The dialog cannot be cancelled, so it closes only through its OK button.
        if (!isFinishing()) {
            new MaterialStyledDialog.Builder(this)
                    .setDescription(message)
                    .setStyle(Style.HEADER_WITH_ICON)
                    .setIcon(R.drawable.ic_dialog_header)
                    .setHeaderColor(R.color.colorNotificationHeader)
                    .setCancelable(false)
                    .setPositiveText(R.string.ok)
                    .show();
        }
    }

    public void playTrailer(Media media) {
        mPlayerHelper.playTrailer(this, media);
    }

    /**
     * mediaChildId greater than 0 selects one episode of a series to download; otherwise the media
     * itself is downloaded.
     */
    public void prepareAndStartDownload(Media media, List<Media> episodes, int mediaChildId) {

        User user = null;
        try {
            user = UserManager.getInstance().getUser();
        } catch (UserNotLoggedException e) {
            startLoginActivity();
            return;
        }

        // The plan value is cast to int and used as a bitmask for hasSubscriptionForPlanBitwise;
        // it stays 0 when the media has no subscribe detail.
        int subscriptionPlanInt = 0;
        if(media.getSubscribeCommercialDetail() != null) {
            subscriptionPlanInt = (int) media.getSubscribeCommercialDetail().getValue();
        }

        // Because && binds tighter than ||, any media with a free commercial detail counts as
        // free, even if acquired. Otherwise it must be not acquired, free for subscribers, and
        // covered by the user's plan bits.
        boolean free = (!media.getIsAcquired() && media.getIsFreeForSubscribers() && user.hasSubscriptionForPlanBitwise(subscriptionPlanInt) ||
                media.getFreeCommercialDetail() != null);

        Observable observable = mPlayerHelper.prepareMediaToDownload(getApplicationContext(), user.getUserId(), media.getId(), free);

        // Preparation runs on the IO scheduler, while onNext, onError and onComplete arrive on the
        // main thread, where holdScreen and the dialogs touch the UI.
        observable.observeOn(AndroidSchedulers.mainThread())
                 .subscribeOn(Schedulers.io()).subscribe(new Observer<Object>() {

            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
                holdScreen(true, getString(R.string.preparing_download));
            }

            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onError(Throwable e) {
                holdScreen(false, "");
                // Only domain-join and entitlement failures show a message; any other error just
                // releases the screen.
                if (e instanceof JoinDomainException) {
                    showMessage(e.getMessage());
                } else if (e instanceof EntitlementException) {
                    showMessage(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
                try {
                    holdScreen(false, "");
                    PlayerData playerData = null;

                    // The parent is saved with childId 0. The matching episode is saved with the
                    // parent's id as its childId, and player data is built from that episode. If
                    // no episode id matches, the parent is still saved but playerData stays null
                    // and no download starts.
                    if(mediaChildId > 0) {
                        saveMediaWithSubtitle(media, 0);
                        for (Media episode: episodes) {
                            if(episode.getId() == mediaChildId ) {
                                saveMediaWithSubtitle(episode, media.getId());
                                // The user is fetched again here; if that throws, the catch below
                                // only prints the stack trace and no download starts.
                                playerData = mPlayerHelper.buildPlayerData(UserManager.getInstance().getUser(), getResources(), episode);
                                break;
                            }
                        }
                    }else {
                        playerData = mPlayerHelper.buildPlayerData(UserManager.getInstance().getUser(), getResources(), media);
                        saveMediaWithSubtitle(media, 0);
                    }


                    if(playerData != null) {
                        mENCDownloader.startDownload(getApplicationContext(), playerData, null);
                    }

                } catch (UserNotLoggedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Nothing is written when an entity with the same media id already exists, so repeated
     * downloads keep the first stored copy. A positive childId picks the episode thumbnail;
     * otherwise the image of type -1 is used. Each subtitle's name fills both of its first two
     * fields, and the media and subtitles are posted as one object.
     */
    private void saveMediaWithSubtitle(Media media, int childId) {
        MediaEntity mediaEntity = null;

        if(mMediaEntityController.getMediaById(media.getId()) == null) {
            mediaEntity = new MediaEntity(media.getId(),
                    media.getMediaDetails().getName(),
                    media.getMediaDetails().getSynopsis(),
                    media.getMediaStream().getDashUrlStreaming(),
                    (childId>0)? MediaImageUtils.getEpisodeThumb(media):MediaImageUtils.getImageByType(-1, media.getMediaImages()).getImageUrl(),
                    media.getMediaDetails().getPosition(),
                    childId);

            List<SubtitleEntity> subtitleEntities = new ArrayList<>();
            for (Subtitle subtitle: media.getMediaStream().getSubtitles()) {
                subtitleEntities.add(new SubtitleEntity(subtitle.getName(), subtitle.getName(), subtitle.getUrlVtt(), media.getId()));
            }

            MediaWithSubtitles mediaWithSubtitles = new MediaWithSubtitles();
            mediaWithSubtitles.setMediaEntity(mediaEntity);
            mediaWithSubtitles.setSubtitleEntities(subtitleEntities);

            mMediaEntityController.post(mediaWithSubtitles);
        }
    }

    /**
     * Uses the same login check and free calculation as the download flow, but calls
     * prepareMediaToPlay and hands the caller's progress to launchPlayer on completion, so the
     * restart-or-continue dialog can still appear.
     */
    public void prepareAndLaunchPlayer(Media media, long progress) {

        User user = null;
        try {
            user = UserManager.getInstance().getUser();
        } catch (UserNotLoggedException e) {
            startLoginActivity();
            return;
        }

        int subscriptionPlanInt = 0;
        if(media.getSubscribeCommercialDetail() != null) {
            subscriptionPlanInt = (int) media.getSubscribeCommercialDetail().getValue();
        }

        boolean free = (!media.getIsAcquired() && media.getIsFreeForSubscribers() && user.hasSubscriptionForPlanBitwise(subscriptionPlanInt) ||
                media.getFreeCommercialDetail() != null);

        Observable observable = mPlayerHelper.prepareMediaToPlay(getApplicationContext(), user.getUserId(), media.getId(), free);

        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Object>() {

            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
                holdScreen(true, getString(R.string.launching_media));
            }

            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onError(Throwable e) {
                holdScreen(false, "");
                // The availability result code is turned into user-facing text by
                // getGoolePlayServiceMessageError before it is shown.
                if (e instanceof GoogleApiAvailabilityException) {
                    int result = ((GoogleApiAvailabilityException)e).getResult();
                    String message = getGoolePlayServiceMessageError(result);
                    showMessage(message);
                } else if (e instanceof JoinDomainException) {
                    showMessage(e.getMessage());
                } else if (e instanceof EntitlementException) {
                    showMessage(e.getMessage());
                } else if (e instanceof SimultaneityException) {
                    showMessage(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
                holdScreen(false, "");
                launchPlayer(media, progress);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only delegates to the superclass; the activity adds no handling of its own for
        // configuration changes.
        super.onConfigurationChanged(newConfig);
    }
}
