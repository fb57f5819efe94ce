/*
 * Drives the media details screen: start() asks NewDetailsContentProvider for one media by id or
 * unique name, and the callback onCatalogResponse fills the view, starts a related-media request
 * through MediaRelatedProxy and starts a polling download monitor. The download monitor reads
 * ENCDownloadTracker and LicenseDownloader about once per second and pushes download state to the
 * view until it is disposed by cancelDataFetching, release or a new monitor. The shopping cart
 * lives in the shared DataHolder under "SHOPPING_CART", so addToCart, removeFromCart,
 * proceedToCheckout and a purchase result all act on the same model. mCurrentMedia is set only
 * after a successful load, and the later paging, sharing and reload calls read it.
 */
package br.com.fennobex.univer.newDetails;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import br.com.fennobex.framework.video.base.MediaImage;
import br.com.fennobex.framework.video.catalog.CatalogManager;
import br.com.fennobex.framework.video.catalog.CatalogResponse;
import br.com.fennobex.framework.video.login.UserNotLoggedException;
import br.com.fennobex.framework.video.model.Media;
import br.com.fennobex.framework.video.utils.StringUtils;
import br.com.fennobex.looke.DataHolder;
import br.com.fennobex.looke.LookeApplication;
import br.com.fennobex.looke.models.ShoppingCartModel;
import br.com.fennobex.looke.proxy.MediaRelatedProxy;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.util.UserNavigation;

import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker;
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader;
import com.google.android.exoplayer2.offline.Download;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.universal.univer.R;

import timber.log.Timber;

/**
 * Acts as the view's presenter and, through the constructor's setCallbacks call, as the catalog
 * callback for the main details load; related-media responses go to a separate anonymous callback
 * instead.
 */
public class NewDetailsPresenter implements NewDetailsContract.Presenter, CatalogManager.Callbacks {

    /**
     * Only REFRESH_INTERVAL / 5, which is 1000 ms, is used, as the delay before each
     * download-state emission.
     */
    private static final long REFRESH_INTERVAL = 5000;
    private final ENCDownloadTracker mENCDownloadTracker;
    private final LicenseDownloader mENCLicenseDownloader;
    private int mMediaId;
    private String mUniqueName;
    private NewDetailsContract.View mNewDetailsView;
    /**
     * Set by cancelDataFetching and reset by start; while it is true, showMedia still restarts the
     * download monitor but skips all view updates.
     */
    private boolean mDataFetchCanceled = false;
    private NewDetailsContentProvider mContentProvider;
    /**
     * Accumulates related media across pages; showRelatedList clears it before each first-page
     * request, and each response appends to it.
     */
    private List<Media> mMediasRelated;
    private CatalogManager.Callbacks mRelatedCallback;
    private MediaRelatedProxy mMediaRelatedProxy;
    private Media mCurrentMedia;
    /**
     * Handle of the repeating download monitor; it must be disposed, or the polling keeps running.
     */
    private Disposable mMonitorDisposable;

    /**
     * Private member to hold the String constant tag to be used in
     * log outputs. The tag will be the exact class name.
     */
    private final String TAG = NewDetailsPresenter.class.getSimpleName();

    /**
     * Creates a new instance of the NewDetailsPresenter class
     *
     * @param mediaId         The ID of the media being shown
     * @param mNewDetailsView The view managed by this presenter
     */
    NewDetailsPresenter(int mediaId, String uniqueName, String deviceId, NewDetailsContract.View mNewDetailsView
        , ENCDownloadTracker encDownloadTracker, LicenseDownloader licenseDownloader) {
        mENCDownloadTracker = encDownloadTracker;
        mENCLicenseDownloader = licenseDownloader;
        mMediaId = mediaId;
        mUniqueName = uniqueName;
        this.mNewDetailsView = mNewDetailsView;
        mContentProvider = new NewDetailsContentProvider();
        mContentProvider.setDeviceId(deviceId);
        mContentProvider.setCallbacks(this);

        this.mNewDetailsView.setPresenter(this);

        mMediasRelated = new ArrayList<>();

        // Appends each related page to mMediasRelated and passes the whole list plus totalRecords
        // to the view, so the view receives the full accumulated list on every page; errors leave
        // the list unchanged.
        mRelatedCallback = new CatalogManager.Callbacks() {
            @Override
            public void onCatalogResponse(CatalogResponse response) {
                mMediasRelated.addAll(response.medias);
                NewDetailsPresenter.this.mNewDetailsView.showRelatedList(mMediasRelated, response.totalRecords);
            }

            @Override
            public void onCatalogResponseError(int code) {
            }
        };

        mMediaRelatedProxy = new MediaRelatedProxy(mRelatedCallback);
    }

    @Override
    public void start() {
        // Clears an earlier cancel so that a response arriving after this restart is shown again.
        mDataFetchCanceled = false;

        userLoggedNavigation();

        // A positive id takes precedence over the unique name; when neither is usable, nothing is
        // loaded and no loading indicator is shown.
        if (mMediaId > 0) {
            mNewDetailsView.setLoadingIndicator(true);
            mContentProvider.loadDetails(mMediaId);
        } else if (!TextUtils.isEmpty(mUniqueName)) {
            mNewDetailsView.setLoadingIndicator(true);
            mContentProvider.loadDetails(mUniqueName);
        }
    }

    /**
     * Hands navigation to UserNavigation when the user is logged in but not a subscriber, and also
     * when no user is logged in, since getUser throws UserNotLoggedException in that case.
     */
    private void userLoggedNavigation() {
        UserNavigation userNavigation = new UserNavigation(mNewDetailsView.getActivity());
        try {
            if (!UserManager.getInstance().getUser().isSubscriber()) {
                userNavigation.navigate(UserManager.getInstance());
            }
        } catch (UserNotLoggedException e) {
            userNavigation.navigate(UserManager.getInstance());
        }
    }

    @Override
    public void cancelDataFetching() {
        // Releases the details provider, marks the fetch as canceled, cancels the related request
        // and stops the download monitor, so no background source keeps feeding the view.
        mContentProvider.release();
        mDataFetchCanceled = true;
        mMediaRelatedProxy.cancelRequest();
        if (mMonitorDisposable != null) {
            mMonitorDisposable.dispose();
        }
    }

    @Override
    public void downloadMedia() {

    }

    @Override
    public void onCatalogResponse(CatalogResponse response) {
        mNewDetailsView.setLoadingIndicator(false);

        // Only the first media of the response is used; showMedia runs before mCurrentMedia is
        // assigned, so during showMedia mCurrentMedia still holds the previous media, or null on
        // the first load.
        if (response.totalRecords > 0) {
            showMedia(response.medias.get(0));
            mCurrentMedia = response.medias.get(0);
        } else {
            mNewDetailsView.showMediaNotFound();
        }
    }

    @Override
    public void onCatalogResponseError(int code) {
        mNewDetailsView.setLoadingIndicator(false);
        mNewDetailsView.showMediaNotFound();
    }

    /**
     * Starts the download monitor, then fills every section of the view from the media details and
     * stream. The purchase and rent buttons are always hidden here, whatever the media.
     */
    private void showMedia(Media media) {
        startDownloadMonitor(media);
        if (!mDataFetchCanceled) {
            mNewDetailsView.showTitle(media.getMediaDetails().getName());
            mNewDetailsView.showGenres(media.getMediaDetails().getGenres());
            mNewDetailsView.showYearCountryAndDurationAndGeoRestriction(
                media.getMediaDetails().getYear(),
                media.getMediaStream().getDuration(),
                media.getMediaDetails().getCountry(),
                media.getMediaStream().isRestrictBrazil()
            );
            mNewDetailsView.showDistributor(media.getMediaDetails().getDistributor());
            mNewDetailsView.showClassification(media.getMediaDetails().getClassification());
            mNewDetailsView.showSynopsis(media.getMediaDetails().getSynopsis());
            mNewDetailsView.showCasting(media.getMediaDetails().getActors());
            mNewDetailsView.showDirectors(media.getMediaDetails().getDirectors());
            mNewDetailsView.cleanMediaFormatInfo();
            mNewDetailsView.showAudioInfo(media.getMediaStream().getDubbedInfo());
            mNewDetailsView.showDefinition(media.getMediaStream().getDefinition());
            showWatchButton(media);
            showRelatedList(media);
            showAverageRating(media);
            showWriteCommentLabel(media);
            showToolbarBanner(media);
            mNewDetailsView.showUserComments(media, UserManager.getInstance().getUserId());
            mNewDetailsView.hidePurchaseButton();
            mNewDetailsView.hideRentButton();
            mNewDetailsView.setupShareButton(media);
            // For a series, the episode list is shown; a price is shown unless the series is free
            // for subscribers and the user is a subscriber. The price comes from the first
            // episode's commercial details, and a missing detail counts as 0.
            if (hasChildren(media)) {
                mNewDetailsView.showEpisodesList(media, media.getChildren());
                if (!media.getIsFreeForSubscribers() || !UserManager.getInstance().isSubscriber()) {
                    double pricePurchase = 0;
                    double priceRental = 0;
                    if(media.getChildren().get(0).getPurchaseCommercialDetail() != null)
                        pricePurchase = media.getChildren().get(0).getPurchaseCommercialDetail().getValue();
                    if(media.getChildren().get(0).getRentalCommercialDetail() != null)
                        priceRental = media.getChildren().get(0).getRentalCommercialDetail().getValue();
                    mNewDetailsView.showEpisodePrice(pricePurchase, priceRental);
                }
            }
        }
    }

    /**
     * Passes the URL of the first image of the matching type, or an empty string when there are no
     * images or none match.
     */
    private void showToolbarBanner(Media media) {
        String bannerUrl = "";
        if (media.getMediaImages() != null) {
            for (MediaImage mediaImage : media.getMediaImages()) {
                // 4001 is the banner image type
                if (4001 == mediaImage.getType()) {
                    bannerUrl = mediaImage.getImageUrl();
                    break;
                }
            }
        }

        mNewDetailsView.showToolbarBanner(bannerUrl);
    }

    private void showWriteCommentLabel(Media media) {
        if (UserManager.getInstance().isLoggedIn()) {
            mNewDetailsView.showAddCommentsRating(media);
        }
    }

    private void showAverageRating(Media media) {
        // Halves the average rating, for example 8.0 becomes 4.0, while zero or negative averages
        // are shown as 0.
        float averageRating = media.getMediaDetails().getAverageRating();
        float rating = 0;

        if (averageRating > 0) {
            rating = averageRating / 2f;
        }

        mNewDetailsView.showRating(rating);
    }

    /**
     * Restarts related paging from scratch; loadMoreRelated later asks the proxy for the next page
     * using mCurrentMedia.
     */
    private void showRelatedList(Media media) {
        if (mMediasRelated != null) {
            mMediasRelated.clear();
        }

        mMediaRelatedProxy.getRelated(media.getId());
    }

    /**
     * The subscribe prompt is hidden whenever the media can be watched, but a watch button is
     * shown only for a single media, resuming from the last play position or from 0 when there is
     * no play info.
     */
    private void showWatchButton(Media media) {
        if (canWatch(media)) {
            mNewDetailsView.hideSubscribeNow();

            if (!hasChildren(media)) {
                long lastPosition = media.getPlayInfo() != null ? media.getPlayInfo().getLastPosition() : 0;
                mNewDetailsView.showWatchButton(media, lastPosition);
            }
        }
    }

    private void showDownloadButton(Media media) {
        if (canWatch(media)) {
            if (!hasChildren(media)) {
                mNewDetailsView.showDownloadButton(media);
            }
        }
    }

    /**
     * A series is watchable only if every episode is; once one episode fails, canWatch stays false
     * for the rest of the loop. A logged-out user makes getUser throw, and the method then returns
     * false.
     */
    private boolean canWatch(Media media) {
        try {
            if (hasChildren(media)) {
                boolean canWatch = true;

                for (Media episode : media.getChildren()) {
                    if (!canWatch || !episode.canWatch(UserManager.getInstance().getUser())) {
                        canWatch = false;
                    }
                }

                return canWatch;
            }

            return media.canWatch(UserManager.getInstance().getUser());
        } catch (UserNotLoggedException e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean hasChildren(Media media) {
        return media.getChildren() != null && media.getChildren().size() > 0;
    }

    private void showTrailerButton(Media media) {
        mNewDetailsView.showTrailerButton(media);
    }

    @Override
    public void result(int requestCode, int resultCode) {
        // For request 101, result 1010 shows the approval message and drops the stored cart, 1011
        // shows the decline message, and any other result is ignored.
        if (requestCode == 101) {
            switch (resultCode) {
                case 1010:
                    mNewDetailsView.showPaymentApprovedMessage();
                    DataHolder.getInstance().remove("SHOPPING_CART");
                    break;
                case 1011:
                    mNewDetailsView.showDeclinedPaymentMessage();
                    break;
                default:
                    break;
            }
        }

        // For request 102 with result 0, the current media is loaded again through the provider's
        // two-argument loadDetails, so the response comes back through onCatalogResponse and the
        // screen is rebuilt.
        if (requestCode == 102) {
            if (resultCode == 0) {
                mNewDetailsView.setLoadingIndicator(true);
                mContentProvider.loadDetails(mCurrentMedia.getId(), true);
            }
        }
    }

    @Override
    public void navigateByPerson(String name) {
    }

    @Override
    public void playTrailer(Media media) {
        Log.d(TAG, "Play Tailer !");
        mNewDetailsView.initializePlayerToTrailer(media);

    }

    @Override
    public void proceedToSubscription() {
    }

    /**
     * Rotation is locked while the dialog is shown, and dialogDismissed unlocks it again.
     */
    @Override
    public void askTransactionType(Media media, int dolly) {
        mNewDetailsView.lockRotation();
        mNewDetailsView.showTransactionTypeDialog(media, dolly);
    }

    @Override
    public void dialogDismissed() {
        mNewDetailsView.unlockRotation();
    }

    /**
     * Reuses the cart stored in DataHolder or starts a new one, adds one item and stores the cart
     * back. Only the exact string "Rent" selects the rental price; any other value is recorded as
     * "Buy" with the purchase price.
     */
    @Override
    public void addToCart(Media media, int dolly, boolean isEpisode, String transactionType) {
        ShoppingCartModel shoppingCartModel;

        if (DataHolder.getInstance().hasValidInstance("SHOPPING_CART")) {
            shoppingCartModel = (ShoppingCartModel) DataHolder.getInstance().get("SHOPPING_CART");
        } else {
            shoppingCartModel = new ShoppingCartModel();
        }

        ShoppingCartModel.Item item = new ShoppingCartModel.Item();

        if (transactionType.equals("Rent")) {
            item.setPrice(media.getRentalCommercialDetail().getValue());
            item.setPurchaseType("Rent");
        } else {
            item.setPrice(media.getPurchaseCommercialDetail().getValue());
            item.setPurchaseType("Buy");
        }
        item.setParentId(media.getParentId());
        item.setId(media.getId());
        item.setDescription(media.getMediaDetails().getName());

        // Episodes also switch their row in the view to a remove action and carry the season name
        // as the parent description when series info exists.
        if (isEpisode) {
            mNewDetailsView.showRemoveEpisodeFromCart(dolly);
            if (media.getSerieInfo() != null) {
                item.setParentDescription(media.getSerieInfo().getSeasonName());
            }
        }

        shoppingCartModel.addItem(item);
        DataHolder.getInstance().put("SHOPPING_CART", shoppingCartModel);
    }

    @Override
    public void removeFromCart(Media media, int dolly) {
        // The item is removed by media id only when a cart exists, but the row is switched back to
        // an add action and the removal message is shown either way.
        if (DataHolder.getInstance().hasValidInstance("SHOPPING_CART")) {
            ShoppingCartModel shoppingCartModel = (ShoppingCartModel) DataHolder.getInstance().get("SHOPPING_CART");
            shoppingCartModel.removeItem(media.getId());
        }

        mNewDetailsView.showAddEpisodeToCart(dolly);
        mNewDetailsView.showItemRemovedMessage();
    }

    @Override
    public void proceedToCheckout() {
        // Checks run in order: login first, then an empty cart, and only then checkout.
        if (!UserManager.getInstance().isLoggedIn()) {
            mNewDetailsView.showLoginUI();
        } else if (!hasItemsInShoppingCart()) {
            mNewDetailsView.showEmptyCartMessage();
        } else {
            mNewDetailsView.showCheckoutUI();
        }
    }

    @Override
    public void showNewMedia(Media media) {
        mNewDetailsView.restartActivity(media);
    }

    @Override
    public void loadMoreRelated() {
        mMediaRelatedProxy.getNextPage(mCurrentMedia.getId());
    }

    @Override
    public void hideUserComments() {
        mNewDetailsView.hideUserComments();
    }

    /**
     * The share text is built from mCurrentMedia: the friendly text with its unique URL when one
     * is present, otherwise the id text with its numeric id.
     */
    @Override
    public void shareMedia(Media media) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        boolean shared = false;

        if (mCurrentMedia.getMediaDetails() != null && !StringUtils.isNullOrEmpty(mCurrentMedia.getMediaDetails().getUniqueUrl())) {
            String uniqueUrl = mCurrentMedia.getMediaDetails().getUniqueUrl();
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                String.format(Locale.getDefault(),
                    LookeApplication.StringsDictionary.get(R.string.base_sharing_text_friendly),
                    uniqueUrl)
            );
            shared = true;
        }

        if (!shared) {
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                String.format(Locale.getDefault(),
                    LookeApplication.StringsDictionary.get(R.string.base_sharing_text_id),
                    mCurrentMedia.getId())
            );
        }

        mNewDetailsView.getContext().startActivity(
            Intent.createChooser(
                shareIntent,
                LookeApplication.StringsDictionary.get(R.string.share_via)
            ));
    }

    /**
     * Counts as non-empty only when a stored cart exists and its detailed items list has at least
     * one entry.
     */
    private boolean hasItemsInShoppingCart() {
        return DataHolder.getInstance().hasValidInstance("SHOPPING_CART")
            && ((ShoppingCartModel) DataHolder.getInstance().get("SHOPPING_CART")).getDetailedItems().size() > 0;
    }

    /**
     * Any earlier monitor is disposed first, so at most one polling stream writes to the view at a
     * time.
     */
    private void startDownloadMonitor(Media media) {
        if (mMonitorDisposable != null) {
            mMonitorDisposable.dispose();
        }

        mMonitorDisposable = Observable.just(media)
            .concatMap(temp -> {
                List<Media> list = temp.getChildren();
                if (list != null && temp.getChildren().size() > 0) {
                    HashMap<Uri, Pair<Download, Long>> datas = new HashMap<>();
                    for (Media child : temp.getChildren()) {
                        Uri url = Uri.parse(child.getMediaStream().getDashUrlStreaming());
                        Download download = mENCDownloadTracker.getDownload(url);
                        long licenseTime = 0;
                        if (download != null && download.state == Download.STATE_COMPLETED) {
                            Pair<Long, Long> timePair = mENCLicenseDownloader.getLicenseDurationRemaningInSec(url);
                            if (timePair != null) {
                                licenseTime = timePair.first;
                            }
                        }
                        datas.put(url, new Pair<>(download, licenseTime));
                    }
                    return Observable.just(datas);
                } else {
                    Uri url = Uri.parse(temp.getMediaStream().getDashUrlStreaming());
                    Download download = mENCDownloadTracker.getDownload(url);
                    long licenseTime = 0;
                    if (download != null && download.state == Download.STATE_COMPLETED) {
                        Pair<Long, Long> timePair = mENCLicenseDownloader.getLicenseDurationRemaningInSec(url);
                        if (timePair != null) {
                            licenseTime = timePair.first;
                        }
                    }
                    return Observable.just(new Pair<>(download, licenseTime));
                }
            }).delay(REFRESH_INTERVAL / 5, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()
                ).repeatUntil(() -> false)
                .subscribe(obje -> {
                    // The result type tells the two cases apart: a map goes straight to the view,
                    // while a single pair also refreshes the download button on every pass.
                    if (obje instanceof HashMap) {
                        if (mNewDetailsView != null) {
                            HashMap datas = (HashMap) obje;
                            mNewDetailsView.onDownloadUpdated(datas);
                        }
                    } else if (obje instanceof Pair) {
                        if (mNewDetailsView != null) {
                            showDownloadButton(media);
                            Pair data = (Pair) obje;
                            mNewDetailsView.onDownloadUpdated(data);
                        }
                    }
                }, Timber::e);
    }

    /**
     * Stops only the download monitor; the content provider and the related request are left as
     * they are.
     */
    @Override
    public void release() {
        if (mMonitorDisposable != null) {
            mMonitorDisposable.dispose();
        }
    }

}
