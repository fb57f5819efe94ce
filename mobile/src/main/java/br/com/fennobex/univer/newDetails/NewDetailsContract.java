/*
 * Defines the contract between the presenter and the view of the media details screen. The view
 * calls into Presenter for user actions: cart changes, checkout and subscription, downloads,
 * sharing, trailers and paging of related items. The presenter drives View through show, hide and
 * update methods for the toolbar, metadata, buttons, payment messages, downloads and episode
 * lists. EpisodeItemListener receives cart clicks from single episode rows. Presenter and
 * EpisodeItemListener are package-private, while View is public, so View can be implemented
 * outside this package.
 */
package br.com.fennobex.univer.newDetails;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import br.com.fennobex.base.utils.EnumFlag;
import br.com.fennobex.framework.video.history.Genre;
import br.com.fennobex.framework.video.model.Media;
import br.com.fennobex.framework.video.model.MediaCommercialDetail;
import br.com.fennobex.framework.video.model.Person;
import br.com.fennobex.univer.BasePresenter;
import br.com.fennobex.univer.BaseView;

import com.google.android.exoplayer2.offline.Download;

import java.util.HashMap;
import java.util.List;

public class NewDetailsContract {

    interface Presenter extends BasePresenter {

        void release();

        void showNewMedia(Media media);

        /**
         * positionOnList follows the media through to View.showTransactionTypeDialog as
         * itemPosition, so the dialog's result can be matched to a row.
         */
        void askTransactionType(Media media, int positionOnList);

        /**
         * ignoreIsInCart lets the caller ask for the add even when the media is already marked as
         * in the cart.
         */
        void addToCart(Media media, int positionOnList, boolean ignoreIsInCart, String userIdentifier);

        void removeFromCart(Media media, int positionOnList);

        void proceedToCheckout();

        void proceedToSubscription();

        void hideUserComments();

        void dialogDismissed();

        /**
         * Receives the request and result codes of a finished screen, with no data payload.
         */
        void result(int requestCode, int resultCode);

        void downloadMedia();

        void shareMedia(Media media);

        void navigateByPerson(String name);

        void loadMoreRelated();

        void playTrailer(Media media);
    }

    public interface View extends BaseView<Presenter> {

        void showToolbarBanner(String bannerUrl);

        void showToolbarTrailer(String trailerUrl);

        void showMainTrailer(String trailerUrl);

        void setLoadingIndicator(boolean active);

        void showTitle(String title);

        /**
         * Four values go into one call so the view can lay them out in a single line;
         * showGeoRestricted switches the restriction notice on or off.
         */
        void showYearCountryAndDurationAndGeoRestriction(int year, int duration, String countryName, boolean showGeoRestricted);

        void showDistributor(String distributor);

        void showSynopsis(String synopsis);

        void showGenres(List<Genre> genreList);

        void showDirectors(List<Person> directorList);

        void showCasting(List<Person> castList);

        /**
         * hits is passed along with the media so the view can show a comment count without
         * querying it again.
         */
        void showUserComments(Media media, int hits);

        void showRating(float rating);

        void showClassification(int classification);

        void showSubscribeNow();

        void showFreeForSubscribers();

        void hideRentButton();

        void hidePurchaseButton();

        void hideSubscribeNow();

        void showLoginUI();

        void showCheckoutUI();

        void showTransactionTypeDialog(Media media, int itemPosition);

        void showDefinition(String mediaFormatDefinition);

        void showAudioInfo(EnumFlag audioInfo);

        void cleanMediaFormatInfo();

        void showTrailerButton(Media media);

        /**
         * watchPositionInMS is in milliseconds; the view uses it to offer resuming from that
         * point.
         */
        void showWatchButton(Media media, long watchPositionInMS);

        /**
         * The rent and purchase buttons take a MediaCommercialDetail next to the Media so that
         * price data does not need to be looked up again.
         */
        void showPurchaseButton(Media media, MediaCommercialDetail mediaCommercialDetail);

        void showRentButton(Media media, MediaCommercialDetail mediaCommercialDetail);

        void hideUserComments();

        void showAddCommentsRating(Media media);

        void showRelatedList(List<Media> mediaList, int totalResults);

        void showEmptyCartMessage();

        void showDeclinedPaymentMessage();

        void showPaymentApprovedMessage();

        void showItemRemovedMessage();

        void showMediaNotFound();

        void setupShareButton(Media media);

        void restartActivity(Media media);

        /**
         * These take a row position so that only one episode row is redrawn after a cart change.
         */
        void showRemoveEpisodeFromCart(int itemPosition);

        void showAddEpisodeToCart(int itemPosition);

        /**
         * Both prices are doubles, purchase first and rent second.
         */
        void showEpisodePrice(double episodePurchasePrice, double episodeRentPrice);

        void showDownloadButton(Media media);

        void showDownloadOngoing();

        /**
         * One overload updates a single download, the other receives every current download keyed
         * by its Uri.
         */
        void onDownloadUpdated(Pair<Download, Long> downloadPair);

        void showDownloadFinished();

        void onDownloadUpdated(HashMap<Uri, Pair<Download, Long>> currentDownloads);

        void initializePlayerToTrailer(Media media);

        void showEpisodesList(Media seasonMedia, List<Media> episodes);

        /**
         * Gives the presenter Android handles for work that needs an Activity or a Context.
         */
        Activity getActivity();

        Context getContext();
    }

    /**
     * Lets episode rows report cart clicks together with their list position.
     */
    interface EpisodeItemListener {

        void onRemoveFromCartClick(Media item, int positionOnList);

        void onAddToCartClick(Media item, int positionOnList);
    }
}
