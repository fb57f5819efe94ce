/*
 * Defines the contract between the media detail screen and its presenters. A Presenter receives
 * its View through bindView and gives it up through unbindView, and the View's show and set
 * methods are the calls that render detail data, buttons and download state. The download tracker
 * and license downloader are passed in separately from the view. Episodes have their own pair: an
 * EpisodeListPresenter holds a RecyclerView adapter and fills EpisodeRowView rows. In the shown
 * implementation, setData must come before bindViewAt or dataCount, because both read the stored
 * children.
 */
package com.fennobex.detailview.presenter

import android.net.Uri

import androidx.recyclerview.widget.RecyclerView

import br.com.fennobex.framework.video.model.Media
import br.com.fennobex.framework.video.model.Person

import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader

interface DetailContract {

    interface View {
        fun askStartPosition(position: Long = 0)
        fun setupTryAgain(userId: Int?, mediaId: Int?, uniqueName: String?, force: Boolean?)
        /**
         * Every flag defaults to false, so a call names only the areas that should be visible and
         * the rest are passed as false.
         */
        fun setVisibilities(
            showProgressBar: Boolean = false,
            showData: Boolean = false,
            showMessage: Boolean = false,
            showTryAgain: Boolean = false
        )

        fun showMessage(message: String?)

        fun showBanner(uri: Uri?)
        fun showTitle(title: String)
        fun showSynopsis(synopsis: String)
        fun showDistributor(distributor: String)

        fun showTiers(tiers: List<String>)

        fun showDefinition(definition: String)
        fun showRating(rating: Int)

        fun showAudioInfo(audioInfo: List<String>)

        fun showCasting(casting: List<Person>)
        fun showDirectors(directors: List<Person>)

        fun showDownloadButton(show: Boolean = false)

        /**
         * Both arguments have defaults, so a bare call passes position 0 and show false.
         */
        fun showWatchButton(position: Long = 0, show: Boolean = false)
        /**
         * In the episode presenter, the row counterpart is set true for a completed download whose
         * remaining license time is zero or less.
         */
        fun setDownloadError(inError: Boolean)
        fun setDownloadStatusFailed(media: Media)
        fun setDownloadStatusIdle(media: Media)
        fun setDownloadStatusQueued(media: Media)
        fun setDownloadStatusDownloading(media: Media)
        fun setDownloadStatusCompleted(media: Media)
        fun showWishButton(mediaId: Int, isWish: Boolean)
        fun showBestButton(mediaId: Int, isBest: Boolean)

        fun showShareView(message: String?)
        fun showTransactionsView(media: Media, showRent: Boolean = false, showBuy: Boolean = false)
        fun showDownloadProgress(progress: Int)

        fun showRelated(medias: List<Media>)

        /**
         * Passes the episode presenter rather than a list of episodes; rows are filled by calling
         * its bindViewAt.
         */
        fun showEpisodes(presenter: EpisodeListPresenter)

        fun showClassification(classification: Int)
    }

    interface Presenter {
        fun bindView(view: View)

        fun setDownloadTracker(encDownloadTracker: ENCDownloadTracker)
        fun setLicenseDownloader(licenseDownloader: LicenseDownloader)

        /**
         * Every argument is nullable with a default, so a request can give any of user id, media
         * id or unique name; force defaults to false.
         */
        fun requestMediaDetail(userId: Int? = null, mediaId: Int? = null, uniqueName: String? = null, force : Boolean? = false)
        fun playStreamingClick()
        fun playStreaming(position: Long = 0)
        fun doDownload()
        fun share()
        fun unbindView(view: View)
    }

    interface EpisodeRowView {
        fun showTitle(title: String)
        fun showCover(media: Media, uri: Uri)
        fun showSynopsis(synopsis: String)
        fun showCasting(casting: List<Person>)
        fun showDirectors(directors: List<Person>)
        fun showDownloadButton(media: Media)
        fun showDownloadProgress(progress: Int)
        fun setDownloadError(inError: Boolean)
        fun setDownloadStatusIdle(media: Media)
        fun setDownloadStatusQueued(media: Media)
        fun setDownloadStatusDownloading(media: Media)
        fun setDownloadStatusFailed(media: Media)
        fun setDownloadStatusCompleted(media: Media)
    }

    interface EpisodeListPresenter {
        /**
         * In the shown implementation this is the size of the children list from the last setData.
         */
        val dataCount: Int
        fun bind(adapter: RecyclerView.Adapter<*>)
        /**
         * Replaces the whole child list, and the parent is stored so it can be sent with download
         * events.
         */
        fun setData(parent: Media, children: List<Media>)
        fun updateItems()
        /**
         * position indexes the children given to setData, so it must lie in 0 until dataCount.
         */
        fun bindViewAt(position: Int, view: EpisodeRowView)
        fun setDownloadTracker(encDownloadTracker: ENCDownloadTracker)
        fun setLicenseDownloader(licenseDownloader: LicenseDownloader)
        fun playStreamingClick(media: Media)
        fun updateItem(child: Media)
        /**
         * Names the episode only by id; the shown implementation forwards it together with the
         * parent and all children.
         */
        fun doDownload(childId: Int)
    }

}
