/*
 * Builds and maintains the offline downloads list for the UI, and removes and relicenses
 * downloaded media. It joins three sources, all keyed by the media URI or id: database records
 * from MediaEntityController, download state from ENCDownloadTracker, and persisted license
 * presence from WidevineLicenseCache. Loading creates DownloadMedia items; refreshDownload later
 * updates those same items in place with child byte totals and the remaining license time.
 * renewLicense runs a catalog lookup and, for premium titles, an entitlement check before it
 * fetches a license. deleteDownload removes an item together with its children, and also its
 * parent once the parent has no children left.
 */
package br.com.fennobex.looke.download;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Pair;

import androidx.lifecycle.ViewModel;

import br.com.fennobex.framework.video.catalog.CatalogManager;
import br.com.fennobex.framework.video.catalog.CatalogResponse;
import br.com.fennobex.framework.video.entitle.EntitleManager;
import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.framework.video.model.Media;
import br.com.fennobex.looke.player.helper.PlayerHelper;
import br.com.fennobex.looke.requests.DetailsRequest;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.offlinemodule.controller.MediaEntityController;
import br.com.fennobex.offlinemodule.entity.MediaWithSubtitles;

import com.fennobex.player_module.common.util.DeviceIndividualizer;
import com.fennobex.player_module.interactors.player.PlayerData;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloader;
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader;
import com.fennobex.player_module.interactors.player.downloader.cache.WidevineLicenseCache;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.offline.Download;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

class DownloadViewModel extends ViewModel
{
    private final ENCDownloadTracker mENCDownloadTracker;
    private final MediaEntityController mMediaEntityController;
    private final WidevineLicenseCache mWidevineLicenseCache;
    private final LicenseDownloader mENCLicenseDownloader;
    private final ENCDownloader mENCDownloader;
    private final PlayerHelper mPlayerHelper;
    private final DeviceIndividualizer mDeviceIndividualizer;

    /**
     * One list shared by both loaders. They return this same instance, so each load clears and
     * refills any list a caller got earlier; the synchronized loaders serialize that.
     */
    private List<DownloadMedia> mOfflineMediaData;

    DownloadViewModel(ENCDownloadTracker ENCDownloadTracker,
                      MediaEntityController mediaEntityController,
                      WidevineLicenseCache widevineLicenseCache,
                      LicenseDownloader ENCLicenseDownloader,
                      ENCDownloader ENCDownloader,
                      PlayerHelper playerHelper,
                      DeviceIndividualizer deviceIndividualizer)
    {
        mENCDownloadTracker = ENCDownloadTracker;
        mMediaEntityController = mediaEntityController;
        mWidevineLicenseCache = widevineLicenseCache;
        mENCLicenseDownloader = ENCLicenseDownloader;
        mENCDownloader = ENCDownloader;
        mPlayerHelper = playerHelper;
        mDeviceIndividualizer = deviceIndividualizer;
    }

    /**
     * Top-level entries only, from getAllParents.
     */
    synchronized List<DownloadMedia> loadOfflineMedia()
    {
        if(mOfflineMediaData == null)
            mOfflineMediaData = new ArrayList<>();

        mOfflineMediaData.clear();

        fetchOfflineData(mMediaEntityController.getAllParents());

        return mOfflineMediaData;
    }

    /**
     * Entries under one parent, such as a show's episodes.
     */
    synchronized List<DownloadMedia> loadOfflineMedia(int mediaId)
    {
        if(mOfflineMediaData == null)
            mOfflineMediaData = new ArrayList<>();

        mOfflineMediaData.clear();

        fetchOfflineData(mMediaEntityController.getChilds(mediaId));

        return mOfflineMediaData;
    }

    /**
     * Sets the child count but leaves the byte total and the license duration at their defaults. A
     * caller must run refreshDownload to fill them.
     */
    private void fetchOfflineData(List<MediaWithSubtitles> mediaWithSubtitlesList)
    {
        int index = 0;
        for (MediaWithSubtitles mediaWithSubtitles : mediaWithSubtitlesList)
        {
            // The media URI string is the key for both the download tracker and the license cache,
            // so it is parsed once for each lookup.
            Download download = mENCDownloadTracker.getDownload(Uri.parse(mediaWithSubtitles.getMediaEntity().getMediaUri()));
            boolean hasLicense = mWidevineLicenseCache.hasPersistedLicense(Uri.parse(mediaWithSubtitles.getMediaEntity().getMediaUri()));

            List<MediaWithSubtitles> children = mMediaEntityController.getChilds(mediaWithSubtitles.getMediaEntity().getMediaId());


            DownloadMedia downloadMedia = new DownloadMedia(index, mediaWithSubtitles, download, hasLicense);

            downloadMedia.setChildrenCount(children.size());

            mOfflineMediaData.add(downloadMedia);

            index++;
        }
    }

    /**
     * Updates the given items in place, re-querying every source for each one. Example: three
     * children with 100 bytes, 250 bytes and no tracked download give a byte total of 350, and a
     * child count of 3.
     */
    synchronized void refreshDownload(List<DownloadMedia> downloadMedia)
    {
        for (DownloadMedia medias : downloadMedia)
        {
            final Download download = mENCDownloadTracker.getDownload(Uri.parse(medias.getMediaWithSubtitles().getMediaEntity().getMediaUri()));
            final boolean hasLicense = mWidevineLicenseCache.hasPersistedLicense(Uri.parse(medias.getMediaWithSubtitles().getMediaEntity().getMediaUri()));
            final List<MediaWithSubtitles> children = mMediaEntityController.getChilds(medias.getMediaWithSubtitles().getMediaEntity().getMediaId());
            final long childreBytesDownload;

            long tempChildreBytesDownload = 0;
            final int childrenCount = children.size();

            for (MediaWithSubtitles child : children)
            {
                Download childrenDownload = mENCDownloadTracker.getDownload(Uri.parse(child.getMediaEntity().getMediaUri()));
                if (childrenDownload != null)
                    tempChildreBytesDownload += childrenDownload.getBytesDownloaded();
            }

            childreBytesDownload = tempChildreBytesDownload;

            // The remaining duration is queried only when a license is persisted. When there is
            // none, the previous value is left as it was. On either DRM exception the trace is
            // printed and the old duration is kept.
            if(hasLicense)
            {
                try
                {
                    Pair<Long, Long> licenseDurationRemainingSec = mENCLicenseDownloader.getLicenseDurationRemaningInSec(Uri.parse(medias.getMediaWithSubtitles().getMediaEntity().getMediaUri()));
                    // Only the first value of the pair is used as the remaining seconds; a null
                    // pair becomes -1.
                    long licenseDuration = licenseDurationRemainingSec != null ? licenseDurationRemainingSec.first : -1;

                    medias.setLicenseDurationRemainingSec(licenseDuration);
                }
                catch (UnsupportedDrmException e)
                {
                    e.printStackTrace();
                }
                catch (DrmSession.DrmSessionException e)
                {
                    e.printStackTrace();
                }
            }

            // All values are written together, after every query has finished.
            medias.setChildrenCount(childrenCount);
            medias.setChildreBytesDownload(childreBytesDownload);
            medias.setDownload(download);
            medias.setHasLicense(hasLicense);
        }
    }

    void downloadLicense(DownloadMedia downloadMedia, String lowLicense)
    {
        Uri mediaUri = Uri.parse(downloadMedia.getMediaWithSubtitles().getMediaEntity().getMediaUri());

        // The lowLicense string is parsed as the license URI, and null is passed as the third
        // argument.
        mENCLicenseDownloader.downloadLicense(mediaUri, Uri.parse(lowLicense), null);
    }

    boolean hasEpisodes(DownloadMedia downloadMedia)
    {
        boolean ret;
        List<MediaWithSubtitles> children = mMediaEntityController.getChilds(downloadMedia.getMediaWithSubtitles().getMediaEntity().getMediaId());

        // A null or empty child list gives false.
        ret = children != null && children.size() > 0;

        return ret;
    }

    int getChildCount(int mediaId)
    {
        return mMediaEntityController.getChilds(mediaId).size();
    }

    /**
     * Emits true once a license request has been made, or an error. The request is built from the
     * current user id, the device individualization id and the media id. If the catalog returns no
     * media, the license is requested at once. If the first media is premium, entitlement must
     * succeed first; otherwise the license is requested directly. Exceptions thrown while the
     * request is being set up go to onError.
     */
    Single<Boolean> renewLicense(Context context, DownloadMedia downloadMedia, String lowLicense)
    {
        return Single.create(emitter ->
        {
            try
            {
                DetailsRequest detailsRequest = new DetailsRequest();
                final int userId = UserManager.getInstance().getUserId();
                detailsRequest.setUserId(userId);
                detailsRequest.setIndividualizationId(mDeviceIndividualizer.individualizer());
                detailsRequest.setMediaId(downloadMedia.getMediaWithSubtitles().getMediaEntity().getMediaId());

                CatalogManager.Callbacks details = new CatalogManager.Callbacks()
                {
                    @Override
                    public void onCatalogResponse(CatalogResponse catalog)
                    {
                        if (catalog.medias.size() > 0)
                        {
                            Media media = catalog.medias.get(0);
                            // Premium means either free for subscribers with a subscribed user, or
                            // carrying a free commercial detail. For example, a
                            // free-for-subscribers title viewed by a non-subscriber with no
                            // commercial detail is not premium and skips the entitlement check.
                            boolean isPremium = (media.getIsFreeForSubscribers() && UserManager.getInstance().isSubscriber())
                                    || media.getFreeCommercialDetail() != null;

                            if (isPremium)
                            {
                                EntitleManager entity = new EntitleManager();

                                EntitleManager.Callbacks callback = new EntitleManager.Callbacks()
                                {
                                    @Override
                                    public void onEntitleFinished()
                                    {
                                        requestLicense(downloadMedia, lowLicense);

                                        emitter.onSuccess(true);
                                    }

                                    @Override
                                    public void onEntitleFailed(int stringId)
                                    {
                                        // The failure comes as a string resource id, which is
                                        // resolved through the given context to build the error
                                        // message.
                                        String message = context.getString(stringId);

                                        Throwable throwable = new Throwable(message);

                                        emitter.onError(throwable);
                                    }

                                    @Override
                                    public void onEntitleFailed(String error)
                                    {
                                        Throwable throwable = new Throwable(error);

                                        emitter.onError(throwable);
                                    }
                                };

                                entity.checkEntitlement(media.getId(), userId, callback);
                            }
                            else
                            {
                                requestLicense(downloadMedia, lowLicense);

                                emitter.onSuccess(true);
                            }
                        }
                        else
                        {
                            requestLicense(downloadMedia, lowLicense);

                            emitter.onSuccess(true);
                        }
                    }

                    @Override
                    public void onCatalogResponseError(int errorId)
                    {
                        Exception error = new Exception(context.getString(errorId));

                        // tryOnError does not route the error to the global RxJava handler when
                        // the Single has already been disposed or finished.
                        emitter.tryOnError(error);
                    }
                };

                CatalogManager catalogManager = new CatalogManager();
                catalogManager.fetchRequest(detailsRequest, details);
            }
            catch (Exception e)
            {
                emitter.onError(e);
            }
        });
    }

    /**
     * Kept separate so that every renewal path fetches the license the same way, through
     * downloadLicense.
     */
    final void requestLicense(DownloadMedia downloadMedia, String lowLicense)
    {
        downloadLicense(downloadMedia, lowLicense);
    }

    /**
     * Handles each PlayerData in order: it removes the download and the database row, then the
     * item's children, and then its parent if that parent has no children left. The parent record
     * is read before deleteById, because the item's own row, which holds the parent id, is gone
     * afterwards. Each step maps to true, so the reduce gives true for a non-empty array. An empty
     * array gives an empty Maybe, and any exception gives an error.
     */
    Maybe<Boolean> deleteDownload(User user, Resources resources, final PlayerData... playerData)
    {
        return Observable.fromArray(playerData).map(data ->
        {
            boolean isDone;

            MediaWithSubtitles media = getById(getById(data.getMediaId()).getMediaEntity().getParent());

            mENCDownloader.removeDownload(data);

            mMediaEntityController.deleteById(data.getMediaId());

            deleteChildIfNeed(user, resources, data);
            deleteParentIfNeed(user, resources, media);

            isDone = true;

            return isDone;
        }).reduce((downloadSuccessful, downloadSuccessful2) -> downloadSuccessful && downloadSuccessful2);
    }

    private void deleteParentIfNeed(User user, Resources resources, MediaWithSubtitles mediaWithSubtitles)
    {
        // The count is taken after the child row has been deleted. For example, deleting the last
        // episode leaves 0 children, so the parent is deleted too.
        final boolean needToDeleteParent = mediaWithSubtitles != null && getChildCount(mediaWithSubtitles.getMediaEntity().getMediaId()) == 0;

        if (needToDeleteParent)
        {
            Download download = mENCDownloadTracker.getDownload(Uri.parse(mediaWithSubtitles.getMediaEntity().getMediaUri()));

            // Built with index 0 and no license only because PlayerHelper needs a DownloadMedia to
            // produce the PlayerData that removeDownload takes.
            final DownloadMedia downloadMedia = new DownloadMedia(0, mediaWithSubtitles, download, false);

            PlayerData playerData = mPlayerHelper.buildPlayerData(user, resources, downloadMedia);

            mENCDownloader.removeDownload(playerData);

            mMediaEntityController.deleteById(playerData.getMediaId());
        }
    }

    private void deleteChildIfNeed(User user, Resources resources, PlayerData playerData)
    {
        // The children of the item being deleted. Each child's download and database row are
        // removed in turn.
        List<MediaWithSubtitles> childs = mMediaEntityController.getChilds(playerData.getMediaId());

        for(MediaWithSubtitles mediaWithSubtitles : childs)
        {
            Download download = mENCDownloadTracker.getDownload(Uri.parse(mediaWithSubtitles.getMediaEntity().getMediaUri()));

            final DownloadMedia downloadMedia = new DownloadMedia(0, mediaWithSubtitles, download, true);

            mENCDownloader.removeDownload(mPlayerHelper.buildPlayerData(user, resources, downloadMedia));

            mMediaEntityController.deleteById(mediaWithSubtitles.getMediaEntity().getMediaId());
        }
    }

    /**
     * Looks up one media record by id in the offline database.
     */
    MediaWithSubtitles getById(int mediaId)
    {
        return mMediaEntityController.getMediaById(mediaId);
    }
}
