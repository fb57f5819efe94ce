package br.com.fennobex.looke.history

import android.util.Pair

import br.com.fennobex.framework.video.history.GetHistoryRequest
import br.com.fennobex.framework.video.history.History

import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.offline.Download

import io.reactivex.Single

interface HistoryRepository {
    val request: GetHistoryRequest
    /**
     * Paging state is kept by the repository across calls to getNextPage.
     */
    var currentPage: Int
    var totalPages: Int
    /**
     * Each element pairs a History with its Download (null when none) and a Long. Null when no
     * pages remain.
     */
    fun getNextPage(): Single<List<Pair<History, Pair<Download?, Long>>>>?

    val licenseDownloader: LicenseDownloader
    val downloadTracker: ENCDownloadTracker

    /**
     * Callers must handle the DRM session and unsupported-DRM exceptions.
     */
    @Throws(DrmSession.DrmSessionException::class, UnsupportedDrmException::class)
    fun getDuration(history: History): Long
    /**
     * Returns null when there is no download.
     */
    fun getDownload(history: History): Download?

    fun fetchData(): Single<List<Pair<History, Pair<Download?, Long>>>>
}
