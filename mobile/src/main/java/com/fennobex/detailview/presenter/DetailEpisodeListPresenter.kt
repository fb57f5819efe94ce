/*
 * Feeds the episode rows of a detail screen from a parent media and its child episodes. setData
 * stores the list, dataCount reports its size, and bindViewAt fills one row with title, a cover
 * from the stream's time-frame URL, synopsis, cast and directors. It then maps the download found
 * for the DASH streaming URL to a row status. The tracker and license downloader are optional, and
 * while the tracker is unset every row shows as idle with progress 0. Download and play requests
 * are not handled here but are posted to the default EventBus.
 */
package com.fennobex.detailview.presenter

import android.net.Uri

import androidx.recyclerview.widget.RecyclerView

import br.com.fennobex.framework.video.model.Media

import com.fennobex.interactor.player.events.DoDownloadEvent
import com.fennobex.interactor.player.events.PlayStreamingEvent
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.offline.Download

import kotlin.math.roundToInt

import org.greenrobot.eventbus.EventBus

class DetailEpisodeListPresenter : DetailContract.EpisodeListPresenter {

    /**
     * Set by setData and sent with every DoDownloadEvent; it stays null until setData is called.
     */
    private var parent: Media? = null
    /**
     * Filled by copying from the list passed to setData, so later changes to the caller's list do
     * not reach the rows.
     */
    private val children = mutableListOf<Media>()

    /**
     * Used only for notifyDataSetChanged in updateItems; while it is null, before bind,
     * updateItems does nothing.
     */
    private var adapter: RecyclerView.Adapter<*>? = null

    override fun bind(adapter: RecyclerView.Adapter<*>) {
        this.adapter = adapter
    }

    private var _downloadTracker: ENCDownloadTracker? = null
    private var _licenseDownloader: LicenseDownloader? = null

    override fun setDownloadTracker(encDownloadTracker: ENCDownloadTracker) {
        _downloadTracker = encDownloadTracker
    }

    override fun setLicenseDownloader(licenseDownloader: LicenseDownloader) {
        _licenseDownloader = licenseDownloader
    }

    override fun updateItems() {
        adapter?.notifyDataSetChanged()
    }

    override fun setData(parent: Media, children: List<Media>) {
        this.parent = parent
        this.children.clear()
        this.children.addAll(children)
    }

    /**
     * position must be in 0 until dataCount, or the list lookup throws IndexOutOfBoundsException.
     */
    override fun bindViewAt(position: Int, view: DetailContract.EpisodeRowView) {
        val media = children[position]
        val name = media.mediaDetails.name
        view.showTitle(name)
        val timeFrameUrl =
            media.mediaStream.timeFrameUrl
        // The URL carries a {0} placeholder, which is filled with the fixed value 30000 before
        // parsing.
        val url = timeFrameUrl.replace("{0}", "30000")
        val uri = Uri.parse(url)
        view.showCover(media, uri)
        val synopsis = media.mediaDetails.synopsis
        view.showSynopsis(synopsis)
        view.showDownloadButton(media)
        val actors = media.mediaDetails.actors
        view.showCasting(actors)
        val directors = media.mediaDetails.directors
        view.showDirectors(directors)
        with(view) {
            // Downloads are looked up by the DASH streaming URL, so a null tracker or an unknown
            // URL gives null and the row shows as idle.
            val download: Download? = _downloadTracker?.getDownload(Uri.parse(media.mediaStream.dashUrlStreaming))
            // License time is read for every row, although only the completed state uses it.
            setDownloadStatus(download, media, getLicenseDurationRemaningInSec(media), view)
        }
    }

    override val dataCount: Int
        get() = children.size


    private fun setDownloadStatusFailed(media: Media, view: DetailContract.EpisodeRowView) {
        view.setDownloadStatusFailed(media)
    }

    /**
     * Progress is reset to 0 because stopped, removing and restarting downloads also land here, so
     * a stopped download at 40% shows 0 after the earlier progress call.
     */
    private fun setDownloadStatusIdle(media: Media, view: DetailContract.EpisodeRowView) {
        view.showDownloadProgress(0)
        view.setDownloadStatusIdle(media)
    }

    private fun setDownloadStatusQueued(media: Media, view: DetailContract.EpisodeRowView) {
        view.setDownloadStatusQueued(media)
    }

    private fun setDownloadStatusDownloading(media: Media, view: DetailContract.EpisodeRowView) {
        view.setDownloadStatusDownloading(media)
    }

    private fun setDownloadStatusCompleted(
        media: Media,
        licenseRemaningDuration: Long,
        view: DetailContract.EpisodeRowView,
    ) {
        view.setDownloadStatusCompleted(media)
        // A remaining time of 0 or less marks an error, and that includes -1 when the license
        // could not be read; 3600 shows no error, while -1 shows one.
        view.setDownloadError(licenseRemaningDuration <= 0)

    }


    private fun setDownloadStatus(
        download: Download?,
        media: Media,
        licenseRemaningDuration: Long,
        view: DetailContract.EpisodeRowView,
    ) {

        if (download != null) {

            // percentDownloaded is a float percentage rounded to the nearest integer, so 42.6
            // shows 43; states mapped to idle then overwrite it with 0.
            view.showDownloadProgress(download.percentDownloaded.roundToInt())

            // Any state not listed leaves the row with only the progress set above.
            when (download.state) {
                Download.STATE_QUEUED -> {
                    setDownloadStatusQueued(media, view)
                }

                Download.STATE_STOPPED -> {
                    setDownloadStatusIdle(media, view)
                }

                Download.STATE_DOWNLOADING -> {
                    setDownloadStatusDownloading(media, view)

                }

                Download.STATE_COMPLETED -> {
                    setDownloadStatusCompleted(media, licenseRemaningDuration, view)
                }

                Download.STATE_FAILED -> {
                    setDownloadStatusFailed(media, view)
                }

                Download.STATE_REMOVING -> {
                    setDownloadStatusIdle(media, view)
                }

                Download.STATE_RESTARTING -> {
                    setDownloadStatusIdle(media, view)
                }
            }
        } else {
            // With no tracker, or no download for this URL, the row shows as idle with progress 0.
            setDownloadStatusIdle(media, view)
        }
    }

    /**
     * Returns the first value of the pair from the license downloader, or -1 when the downloader
     * is unset, returns null or throws one of the caught DRM exceptions.
     */
    private fun getLicenseDurationRemaningInSec(media: Media): Long {
        var licenseDurationRemaningInSec = -1L
        // Both DRM exceptions leave the result at -1, which setDownloadStatusCompleted treats as
        // an expired license.
        try {
            val drmLicenseDurationRemaning =
                _licenseDownloader?.getLicenseDurationRemaningInSec(Uri.parse(media.mediaStream.dashUrlStreaming))
            licenseDurationRemaningInSec = drmLicenseDurationRemaning?.first ?: -1
        } catch (e: UnsupportedDrmException) {
        } catch (e: DrmSession.DrmSessionException) {
        }
        return licenseDurationRemaningInSec
    }

    override fun updateItem(child: Media) {
    }

    override fun doDownload(childId: Int) {
        // The event carries the parent, the full child list and the id, leaving the lookup of the
        // chosen episode to the receiver.
        EventBus.getDefault().post(DoDownloadEvent(parent, children, childId))
    }

    override fun playStreamingClick(media: Media) {
        // A media with no play info starts from position 0.
        val lastPosition = media.playInfo?.lastPosition ?: 0L
        EventBus.getDefault().post(PlayStreamingEvent(media, lastPosition))
    }
}
