/*
 * Drives a media detail screen: it loads one media item through a use case, caches it, and pushes
 * its fields, related items and download state to the bound view. Control flows from
 * requestMediaDetail to onResult to bindMedia, and bindMedia starts both a related-items request
 * and a five-second polling loop that refreshes download state. Play and download actions post
 * EventBus events that carry the cached media, so they do nothing until a load has succeeded. The
 * tracker and license downloader arrive through setters and are shared with the episode list
 * presenter, and every subscription lives in one CompositeDisposable that is disposed on
 * unbindView.
 */
package com.fennobex.detailview.presenter

import android.content.Context
import android.content.Intent
import android.net.Uri
import br.com.fennobex.framework.video.history.MediaStream
import br.com.fennobex.framework.video.model.Media
import com.fennobex.detailview.R
import com.fennobex.domain.usecases.FindMediaDetailUseCase
import com.fennobex.domain.usecases.FindMediaRelatedUseCase
import com.fennobex.interactor.player.events.DoDownloadEvent
import com.fennobex.interactor.player.events.PlayStreamingEvent
import com.fennobex.player_module.common.util.DeviceIndividualizer
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.offline.Download
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class DetailPresenter(private val context: Context,
                      private val deviceIndividualizer: DeviceIndividualizer,
                      private val episodeListPresenter: DetailContract.EpisodeListPresenter,
                      private val findMediaDetailUseCase: FindMediaDetailUseCase,
                      private val findMediaRelatedUseCase: FindMediaRelatedUseCase,
                      private val uiScheduler: Scheduler): DetailContract.Presenter {

    /**
     * Nullable so that results arriving after unbindView are dropped, because every UI call goes
     * through a safe call.
     */
    private var view: DetailContract.View? = null
    private val disposable = CompositeDisposable()
    /**
     * Both stay null until their setters run; while unset, download status falls back to idle and
     * the remaining license duration to -1.
     */
    private var _downloadTracker: ENCDownloadTracker? = null
    private var _licenseDownloader: LicenseDownloader? = null
    /**
     * Set only in bindMedia; it gates play, download and share and lets requestMediaDetail skip a
     * refetch.
     */
    private var media: Media? = null

    override fun setDownloadTracker(encDownloadTracker: ENCDownloadTracker) {
        this._downloadTracker = encDownloadTracker
        // Forwarded so that episode rows query the same tracker as the parent media.
        this.episodeListPresenter.setDownloadTracker(encDownloadTracker)
    }

    override fun setLicenseDownloader(licenseDownloader: LicenseDownloader) {
        this._licenseDownloader = licenseDownloader
        this.episodeListPresenter.setLicenseDownloader(licenseDownloader)
    }

    override fun playStreamingClick() {
        // Resumes from the saved position, or from 0 when there is no play info.
        playStreaming(media?.playInfo?.lastPosition?:0)
    }

    override fun playStreaming(position: Long) {
        media?:return
        EventBus.getDefault().post(PlayStreamingEvent(media!!, position))
    }

    override fun doDownload() {
        media?:return
        EventBus.getDefault().post(
                DoDownloadEvent(media!!, emptyList(), -1)
        )
    }

    /**
     * Reloading the tracker here means the first status lookup in bindMedia sees current
     * downloads.
     */
    override fun bindView(view: DetailContract.View) {
        this.view = view
        _downloadTracker?.loadDownloads()
    }

    override fun unbindView(view: DetailContract.View) {
        this.view = null
        disposable.dispose()
    }

    override fun requestMediaDetail(userId: Int?, mediaId: Int?, uniqueName: String?, force: Boolean?) {
        val individualizer = deviceIndividualizer.individualizer()

        // The view receives the same arguments so that its retry action can repeat this exact
        // request.
        view?.setupTryAgain(userId, mediaId, uniqueName, force)

        // Fetches only when forced or when nothing is cached. With force null and a cached media,
        // the cached item is replayed as Success, which still re-runs requestRelated and
        // bindMedia.
        if(force == true || media == null) {
            // Each ViewState emitted by the state machine reaches onResult on the UI scheduler,
            // and stream errors are swallowed by the empty handler.
            disposable += findMediaDetailUseCase.execute(userId, individualizer, mediaId, uniqueName)
                    .compose(StateMachineSingle())
                    .observeOn(uiScheduler)
                    .subscribe({
                        onResult(it)
                    }, {})
        } else {
            onResult(ViewState.Success(media!!))
        }
    }

    private fun requestRelated(mediaId: Int) {
        disposable += findMediaRelatedUseCase.execute(mediaId)
                .compose(StateMachineSingle())
                .observeOn(uiScheduler)
                .subscribe({
                    // Only Success affects the view; the failed and loading states for related
                    // items are ignored.
                    when (it) {
                        is ViewState.Success -> bindRelated(it.data)
                        is ViewState.Failed -> {
                        }
                        is ViewState.Loading -> {
                        }
                    }
                }, {})
    }

    private fun onResult(state: ViewState<Media>) {
        when (state) {
            is ViewState.Success -> {
                // The related request is tied to the media id and starts before the screen is
                // filled.
                requestRelated(state.data.id)
                bindMedia(state.data)
                view?.setVisibilities(showData = true)
            }
            is ViewState.Loading -> view?.setVisibilities(showProgressBar = true)
            is ViewState.Failed -> {
                // The message may be null when the throwable carries none.
                view?.showMessage(state.throwable.message)
                view?.setVisibilities(showMessage = true, showTryAgain = true)
            }
        }
    }
    private fun bindRelated(list: List<Media>) {
        view?.showRelated(list)
    }

    private fun bindMedia(data: Media) {
        // Cached before the view is filled, so later actions and the polling loop see this media.
        media = data

        view?.apply {
            // 4001 is the banner image type
            showBanner(data.mediaImages
                    ?.firstOrNull { it.type == 4001 }
                    ?.imageUrl
                    ?.let { Uri.parse(it) })

            showTitle(data.mediaDetails.name)

            showClassification(data.mediaDetails.classification)

            // Builds three strings: the year as text, the country, and the stream duration
            // followed by the localized minutes label, for example "90 " plus that label.
            showTiers(listOf(
                    data.mediaDetails.year.toString(),
                    data.mediaDetails.country,
                    "${data.mediaStream.duration} ${context.getString(R.string.minutes)}"
            ))

            showDistributor(data.mediaDetails.distributor)
            showTransactionsView(data, false, false)

            // The watch button gets the resume position and is enabled only for media without
            // children, such as a single film rather than a series.
            showWatchButton(data.playInfo?.lastPosition?:0, !data.hasChildren())

            showSynopsis(data.mediaDetails.synopsis)

            showCasting(data.mediaDetails.actors)

            showDirectors(data.mediaDetails.directors)

            // Each flag code is mapped through forCode. Unknown codes become empty strings instead
            // of being dropped, so the list keeps one entry per flag.
            showAudioInfo(data.mediaStream.dubbedInfo
                    .listFlags().map { code ->
                        return@map when(MediaStream.DubbedInfo.forCode(code)) {
                            MediaStream.DubbedInfo.DUBBED -> context.getString(R.string.dubbed)
                            MediaStream.DubbedInfo.SUBTITLED -> context.getString(R.string.subtitled)
                            MediaStream.DubbedInfo.NATIONAL -> context.getString(R.string.national)
                            null -> ""
                        }
                    })


            showDefinition(data.mediaStream.definition)

            // The episode presenter gets its data before the view is handed that presenter.
            episodeListPresenter.setData(data, data.children)
            showEpisodes(episodeListPresenter)

            showShareView(data.mediaDetails.name)

            // Downloads are keyed by the parsed DASH streaming URL, the same key the polling loop
            // uses.
            val downloadStatus = _downloadTracker?.getDownload(Uri.parse(data.mediaStream.dashUrlStreaming))
            setDownloadStatus(downloadStatus, data)
            showDownloadButton(!data.hasChildren())
            // Each bindMedia call adds another timer to the composite; earlier timers keep running
            // until unbindView.
            updateDownloadStatus()
        }
    }

    override fun share() {
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.type = "text/plain"
        // Uses plain let rather than ?.let, so a null uniqueUrl still reaches the block. Null or
        // empty selects the id-based text, with 0 when no media is cached; otherwise the friendly
        // URL text is used.
        val text = media?.mediaDetails?.uniqueUrl.let {
            if (it.isNullOrEmpty()) context.getString(R.string.base_sharing_text_id, media?.id
                    ?: 0)
            else context.getString(R.string.base_sharing_text_friendly, it)
        }
        sharingIntent.putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(sharingIntent, context.getString(R.string.share_via)))
    }

    private fun setDownloadStatusFailed(media: Media) {
        view?.setDownloadStatusFailed(media)
    }

    private fun setDownloadStatusIdle(media: Media) {
        // Resets the progress that setDownloadStatus may already have set from the download's
        // percentage.
        view?.showDownloadProgress(0)
        view?.setDownloadStatusIdle(media)
    }

    private fun setDownloadStatusQueued(media: Media) {
        view?.setDownloadStatusQueued(media)
    }

    private fun setDownloadStatusDownloading(media: Media) {
        view?.setDownloadStatusDownloading(media)
    }

    private fun setDownloadStatusCompleted(media: Media) {
        view?.setDownloadStatusCompleted(media)
        val licenseDuration = getLicenseDurationRemaningInSec(media)
        // Flags an error when the license has run out, including the -1 returned when no
        // downloader is set or DRM lookup throws.
        view?.setDownloadError(licenseDuration <= 0)
    }

    private fun setDownloadStatus(download: Download?, media: Media) {
        if(download != null) {
            // The percentage is rounded to an int, so 42.6 shows as 43.
            view?.showDownloadProgress(download.percentDownloaded.roundToInt())
            when (download.state) {
                Download.STATE_QUEUED -> setDownloadStatusQueued(media)
                // Stopped, removing and restarting all show as idle, as does a missing download
                // record.
                Download.STATE_STOPPED -> setDownloadStatusIdle(media)
                Download.STATE_DOWNLOADING -> setDownloadStatusDownloading(media)
                Download.STATE_COMPLETED -> setDownloadStatusCompleted(media)
                Download.STATE_FAILED -> setDownloadStatusFailed(media)
                Download.STATE_REMOVING -> setDownloadStatusIdle(media)
                Download.STATE_RESTARTING -> setDownloadStatusIdle(media)
            }
        } else {
            setDownloadStatusIdle(media)
        }
    }

    private fun getLicenseDurationRemaningInSec(media: Media): Long {
        // -1 covers a missing downloader, a null result and both caught DRM exceptions.
        var licenseDuration: Long = -1
        try {
            val drmInfo = _licenseDownloader?.getLicenseDurationRemaningInSec(Uri.parse(media.mediaStream.dashUrlStreaming))
            // The first element of the returned pair is taken as the remaining seconds.
            val durationRemaining = drmInfo?.first
            licenseDuration = durationRemaining ?: -1
        } catch (e: UnsupportedDrmException) {
        } catch (e: DrmSession.DrmSessionException) {
        }
        return licenseDuration
    }

    private fun updateDownloadStatus() {

        // timer plus repeat emits roughly every five seconds indefinitely, and each tick is
        // handled on the UI scheduler.
        disposable += Observable.timer(5, TimeUnit.SECONDS)
                .repeat()
                .subscribeOn(Schedulers.io())
                .observeOn(uiScheduler)
                .subscribe({
                    // Ticks do nothing until a media has been cached.
                    this@DetailPresenter.media?.let {
                            media ->
                        _downloadTracker?.loadDownloads()
                        // A series refreshes its episode rows, while a single item re-reads its
                        // own download record.
                        if(media.hasChildren()){
                            episodeListPresenter.updateItems()
                        }else {
                            val download = _downloadTracker?.getDownload(Uri.parse(media.mediaStream.dashUrlStreaming))
                            setDownloadStatus(download, media)
                        }
                    }
                },{})

    }
}
