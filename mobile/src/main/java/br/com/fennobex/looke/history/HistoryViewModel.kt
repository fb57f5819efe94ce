/*
 * Holds the history list, an episode sub-list, and loading and error state as LiveData for the
 * history screen. requestData and requestNextPage load pages through the repository and either
 * replace or append to historyData; requestEpisode derives historyEpisodeData from an already
 * loaded parent entry. startDownloadMonitor rereads one of those lists every second to refresh
 * download and license state. All subscriptions go into one CompositeDisposable that is disposed
 * when the view model is cleared.
 */
package br.com.fennobex.looke.history

import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.fennobex.framework.video.history.History
import com.google.android.exoplayer2.offline.Download
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class HistoryViewModel(private val repository: HistoryRepository) : ViewModel() {

    // LiveData
    val historyData = MutableLiveData<List<Pair<History, Pair<Download?, Long>>>>()
    val historyEpisodeData = MutableLiveData<List<Pair<History, Pair<Download?, Long>>>>()
    val errorData = MutableLiveData<Throwable>()
    val loadingData = MutableLiveData<Boolean>()

    /**
     * Kept separately so that starting a new monitor can stop the previous one first.
     */
    private var monitorDisposable: Disposable? = null

    // Disposables
    private val disposables = CompositeDisposable()

    // Request data from server
    fun requestData(force: Boolean = false) {
        // Without force, an already loaded list is kept and no request is sent.
        if (historyData.value == null || force) {
            // A forced refresh reads the list again from its first page and replaces it.
            if (force) {
                // Both counters go back to 0; the first successful response then moves them to 1.
                repository.currentPage = 0
                repository.request.options.page = 0
            }
            val disposable: Disposable = repository.fetchData()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { loadingData.postValue(true) }
                    .subscribe({ onSuccess(it, force) }, { onError(it) })
            disposables.add(disposable)
        }
    }

    // Request next page from server, if there is one
    fun requestNextPage() {
        // getNextPage returns null after the last page, so the whole chain is skipped and nothing
        // is added.
        val disposable = repository
                .getNextPage()
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.doOnSubscribe { loadingData.postValue(true) }
                ?.subscribe({ onSuccess(it) }, { onError(it) })
        disposable?.let { disposables.add(it) }
    }

    // Repeatedly refresh the download state of the listed items every 1000ms and update the livedata
    fun startDownloadMonitor(isEpisodes: Boolean = false) {
        monitorDisposable?.dispose()
        // defer reads the LiveData value anew on each repetition, so each round starts from the
        // list the previous round posted.
        monitorDisposable = Observable.defer { Observable.fromIterable(if (isEpisodes) historyEpisodeData.value else historyData.value) }
            .concatMap {
                Timber.d("Atualizando download: ${it.second.first?.request?.id}")
                val download = repository.getDownload(it.first)
                val time = if (download?.state == Download.STATE_COMPLETED) repository.getDuration(it.first) else 0L
                Observable.just(Pair(it.first, Pair(download, time)))
            }
            .toList()
            .delaySubscription(1000, TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .repeatUntil { false }
            .subscribe(
                {
                    Timber.d("Montando nova lista de tamanho ${it.size}")
                    if (isEpisodes) historyEpisodeData.postValue(it)
                    else historyData.postValue(it)
                },
                { Timber.e(it) }
            )
        monitorDisposable?.let { disposables.add(it) }
    }

    // Build the episode list of a media from the loaded history
    fun requestEpisode(mediaId: Int) {
        val disposable = Single
            .create<List<Pair<History, Pair<Download?, Long>>>> { emitter ->
                emitter.onSuccess(getEpisodes(mediaId))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingData.postValue(true) }
            .subscribe({ onEpisodeSuccess(it) }, { onError(it) })
        disposables.add(disposable)
    }

    private fun getEpisodes(mediaId: Int): List<Pair<History, Pair<Download?, Long>>> {
        // Uses the first loaded entry whose mediaId matches; with no match or no loaded data the
        // result is an empty list.
        return historyData.value?.find { it?.first?.mediaId == mediaId}?.let {
            it.first.episodes.filterNotNull().map { episode ->
                val download = repository.getDownload(episode)
                val duration = if (download?.state == Download.STATE_COMPLETED) repository.getDuration(episode) else 0L
                Pair(episode, Pair(download, duration))
            }
        } ?: listOf()
    }

    private fun onError(error: Throwable?) {
        // A null error is ignored and leaves the loading flag unchanged.
        error?.let {
            loadingData.postValue(false)
            errorData.postValue(it)
        }
    }

    private fun onSuccess(data: List<Pair<History, Pair<Download?, Long>>>?, replace: Boolean = false) {
        data?.let {
            loadingData.postValue(false)

            // A forced refresh or first load replaces the list; a later page is appended to the
            // current list in place and posted again.
            if (historyData.value == null || replace) {
                historyData.postValue(data)
            } else {
                val list = historyData.value as MutableList<Pair<History, Pair<Download?, Long>>>
                list.addAll(data)
                historyData.postValue(list)
            }
        }
    }

    private fun onEpisodeSuccess(data: List<Pair<History, Pair<Download?, Long>>>?) {
        data?.let {
            loadingData.postValue(false)
            historyEpisodeData.postValue(it)
        }
    }

    fun onDestroy() {
        // Once disposed, the composite also disposes the monitor and immediately disposes any
        // subscription added later.
        disposables.dispose()
    }

    override fun onCleared() {
        super.onCleared()
        onDestroy()
    }

    fun getMediaParent(parentId: Int): Pair<History, Pair<Download?, Long>>? {
        // Returns null when nothing is loaded or no entry has that mediaId.
        return historyData.value?.find { parentId == it?.first?.mediaId }
    }
}
