/*
 * Fetches one page of watch history from HistoryManager and pairs each History with its offline
 * Download and remaining license seconds. fetchData wraps the callback in a Single, advances the
 * page counters on success, then maps each item through the download tracker and license
 * downloader before collecting a list. getNextPage gates fetchData on the page counters, and the
 * view model resets those counters for a refresh.
 */
package br.com.fennobex.looke.history

import android.net.Uri
import android.util.Pair
import br.com.fennobex.framework.video.history.GetHistoryRequest
import br.com.fennobex.framework.video.history.History
import br.com.fennobex.framework.video.history.HistoryManager
import br.com.fennobex.framework.video.history.HistoryRequestException
import br.com.fennobex.framework.video.history.HistoryResponse
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader
import com.google.android.exoplayer2.offline.Download
import io.reactivex.Observable
import io.reactivex.Single

class HistoryRepositoryImpl(
    override val request: GetHistoryRequest,
    override var currentPage: Int,
    override var totalPages: Int,
    override val downloadTracker: ENCDownloadTracker,
    override val licenseDownloader: LicenseDownloader
) : HistoryRepository {

    /**
     * Returns null instead of a Single once the last page is loaded, e.g. currentPage 3 with
     * totalPages 3, so callers must use safe calls.
     */
    override fun getNextPage(): Single<List<Pair<History, Pair<Download?, Long>>>>? {
        return if (currentPage < totalPages) {
            fetchData()
        } else {
            null
        }
    }

    override fun fetchData(): Single<List<Pair<History, Pair<Download?, Long>>>> =
        Single.create<List<History>> { emitter ->
            HistoryManager().fetchHistory(request, object : HistoryManager.Callbacks {
                override fun onHistoryResponse(historyResponse: HistoryResponse) {
                    // A result of 0 is treated as success; the counters and the request page
                    // advance before emitting, so the next fetch asks for the following page.
                    if (historyResponse.result == 0) {
                        totalPages = historyResponse.totalPages
                        currentPage++
                        request.options.page = request.options.page.toInt() + 1

                        emitter.onSuccess(historyResponse.history)
                    } else if (!emitter.isDisposed) {
                        emitter.onError(Exception(historyResponse.message))
                    }
                }

                override fun onHistoryResponseError(messageId: Int) {
                    // tryOnError does not route the error to the global handler when the emitter
                    // is already disposed.
                    emitter.tryOnError(HistoryRequestException(messageId))
                }
            })
        }
            .toObservable()
            .concatMap { Observable.fromIterable(it) }
            .concatMap {
                val download = downloadTracker.getDownload(Uri.parse(it.media.mediaStream.dashUrlStreaming))
                // Remaining license time is looked up only for fully downloaded items; anything
                // else, or a null lookup, yields 0.
                val duration = if (download?.state == Download.STATE_COMPLETED) {
                    licenseDownloader.getLicenseDurationRemaningInSec(download.request.uri)?.first ?: 0L
                } else {
                    0L
                }
                Observable.just(Pair(it, Pair(download, duration)))
            }
            .toList()

    override fun getDownload(history: History) : Download? {
        return downloadTracker.getDownload(Uri.parse(history.media.mediaStream.dashUrlStreaming))
    }

    override fun getDuration(history: History) : Long {
        return licenseDownloader.getLicenseDurationRemaningInSec(Uri.parse(history.media.mediaStream.dashUrlStreaming))?.first ?: 0
    }
}
