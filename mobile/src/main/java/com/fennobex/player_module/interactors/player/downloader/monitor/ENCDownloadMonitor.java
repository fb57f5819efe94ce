/*
 * Keeps one weakly held listener per media Uri and turns download state into events, then runs
 * those events on the Android main thread. Each event pairs a download with the first value of its
 * license duration pair. updateAssync rebuilds events on the io scheduler for every registered
 * Uri, using the tracker. The two onDownloadChanged overloads instead build events for downloads
 * the caller passes in. All subscriptions go into one CompositeDisposable; removing the last
 * listener clears it, which drops undelivered events, and resets the started flag that addListener
 * sets.
 */
package com.fennobex.player_module.interactors.player.downloader.monitor;

import android.net.Uri;
import android.util.Pair;

import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker;
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader;
import com.google.android.exoplayer2.offline.Download;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class ENCDownloadMonitor {

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static ENCDownloadMonitor sInstance;
    private final ENCDownloadTracker mENCDownloadTracker;
    private final LicenseDownloader mENCLicenseDownloader;
    /**
     * One entry per media Uri. The value is weak, so the monitor alone does not keep a listener
     * reachable; removeNullReferences prunes collected entries.
     */
    private final HashMap<Uri, WeakReference<ENCDownloadListener>> mListeners = new HashMap<>();
    /**
     * Holds the subscriptions from updateAssync and both onDownloadChanged overloads, so stop can
     * dispose of all of them at once.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private boolean mStarted = false;

    public ENCDownloadMonitor(ENCDownloadTracker encDownloadTracker, LicenseDownloader ENCLicenseDownloader) {
        mENCDownloadTracker = encDownloadTracker;
        mENCLicenseDownloader = ENCLicenseDownloader;
    }

    /**
     * Only the first call's arguments are used; later calls return that same instance whatever
     * they pass.
     */
    public static ENCDownloadMonitor getInstance(ENCDownloadTracker encDownloadTracker, LicenseDownloader encLicenseDownloader) {
        if (sInstance == null) {
            sInstance = new ENCDownloadMonitor(encDownloadTracker, encLicenseDownloader);
        }
        return sInstance;
    }

    /**
     * Re-registering a Uri first clears the old WeakReference. An event already built with that
     * reference then finds null and skips the old listener, and only the newest listener stays in
     * the map.
     */
    public synchronized void addListener(Uri mediaUri, ENCDownloadListener listener) {

        if (mListeners.containsKey(mediaUri) && mListeners.get(mediaUri) != null) {
            mListeners.get(mediaUri).clear();
        }

        mListeners.put(mediaUri, new WeakReference<>(listener));

        // After the put the map has at least one entry, so this calls start whenever the monitor
        // is not started.
        if (mListeners.keySet().size() > 0 && !mStarted) {
            start();
        }
    }

    /**
     * Once the map is empty, stop disposes pending subscriptions even if the Uri was not
     * registered.
     */
    public synchronized void removeListener(Uri mediaUri) {

        mListeners.remove(mediaUri);

        if (mListeners.isEmpty()) {
            stop();
        }
    }

    /**
     * Drops entries whose reference or listener is gone. Removal goes through the iterator, so the
     * loop does not fail while changing the map, and the lock keeps add and remove out meanwhile.
     */
    private synchronized void removeNullReferences() {

        Iterator it = mListeners.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();

            if (pair.getValue() == null || ((WeakReference<ENCDownloadListener>) pair.getValue()).get() == null)
                it.remove();
        }
    }

    private synchronized void updateDownloads() {
    }

    private synchronized Download getDownload(Uri uri) {
        return mENCDownloadTracker.getDownload(uri);
    }

    /**
     * Only sets the flag, which stops addListener from calling it again until stop resets it.
     */
    private void start() {
        if (!mStarted) {
            mStarted = true;
        }
    }

    private void stop() {
        // clear() keeps the container usable so the monitor can be started again
        mCompositeDisposable.clear();
        // Resetting the flag lets the next addListener start the monitor again.
        mStarted = false;
    }

    public void updateAssync() {

        // concat subscribes to each source only after the previous one completes, so pruning and
        // updating finish before the listener snapshot is taken.
        Disposable disposable =  Observable.concat(
                Observable.fromCallable(() -> {
                    removeNullReferences();
                    return true;
                }),
                Observable.fromCallable(() -> {
                    updateDownloads();
                    return true;
                }),
                Observable.defer(() -> {
                    // A copy taken under the lock, as add and remove change the map on other threads.
                    synchronized (this) {
                        // defer postpones the copy until concat reaches this source, which is
                        // after pruning, so entries pruned just before are not in it.
                        return Observable.fromIterable(new ArrayList<>(mListeners.entrySet()));
                    }
                }).concatMap((Function<Map.Entry<Uri, WeakReference<ENCDownloadListener>>, ObservableSource<ENCDownloadMonitorEvent>>) entry -> {
                    // The tracker may return null for a Uri. The event is still emitted, with a
                    // null download and a duration of 0.
                    Download download = mENCDownloadTracker.getDownload(entry.getKey());
                    long licneseRemainingDuration = 0;
                    // Only completed downloads get a license lookup. For example, a result pair of
                    // (3600, 7200) gives 3600, while an incomplete download or a null pair gives
                    // 0.
                    if (download != null && download.state == Download.STATE_COMPLETED) {
                        Pair<Long, Long> result = mENCLicenseDownloader.getLicenseDurationRemaningInSec(entry.getKey());
                        if (result != null) {
                            licneseRemainingDuration = result.first;
                        }
                    }
                    // The event keeps the weak reference rather than the listener, so a listener
                    // collected before the main thread runs the event is skipped.
                    return Observable.just(new ENCDownloadMonitorEvent(entry.getValue(), licneseRemainingDuration, download));
                })

        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber -> {

                    // The first two sources also emit Boolean values into this stream, so only
                    // events are executed.
                    if (subscriber instanceof ENCDownloadMonitorEvent) {

                        ((ENCDownloadMonitorEvent) subscriber).execute();

                    }
                }, throwable -> {

                    // An error ends the whole stream, so entries not yet processed get no event.
                    if (throwable instanceof Throwable) {

                        throwable.printStackTrace();

                    }
                });

        mCompositeDisposable.add(disposable);
    }

    public void onDownloadChanged(List<Download> downloads) {
        Timber.d("Run Observable");
        // Without subscribeOn, the license lookups run on the calling thread during subscribe;
        // only execute moves to the main thread. An empty list completes with no events.
        Disposable disposable =  Observable.fromIterable(downloads)
                .concatMap((Function<Download, ObservableSource<ENCDownloadMonitorEvent>>) download -> {

                    // This is null when no listener is registered for the Uri, and the event then
                    // does nothing.
                    WeakReference<ENCDownloadListener> weakRefListener = mListeners.get(download.request.uri);
                    long remainingLicenseDuration = 0;

                    if (download.state == Download.STATE_COMPLETED) {
                        Pair<Long, Long> result = mENCLicenseDownloader.getLicenseDurationRemaningInSec(download.request.uri);
                        if (result != null) {
                            remainingLicenseDuration = result.first;
                        }
                    }
                    return Observable.just(new ENCDownloadMonitorEvent(weakRefListener, remainingLicenseDuration, download));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(downloadMonitorEvent -> {

                    if (downloadMonitorEvent != null) {

                        downloadMonitorEvent.execute();

                    }
                }, throwable -> {
                    if (throwable != null) {
                        throwable.printStackTrace();
                    }
                });

        mCompositeDisposable.add(disposable);
    }

    public void onDownloadChanged(Download download) {

        Timber.d("Run Observable");

        // Works like the list overload for a single download, including running the lookup on the
        // calling thread.
        Disposable disposable = Observable.fromCallable(() -> {
                    WeakReference<ENCDownloadListener> weakRefListener = mListeners.get(download.request.uri);
                    long remainingLicenseDuration = 0;

                    if (download.state == Download.STATE_COMPLETED) {
                        Pair<Long, Long> result = mENCLicenseDownloader.getLicenseDurationRemaningInSec(download.request.uri);
                        if (result != null) {
                            remainingLicenseDuration = result.first;
                        }
                    }
                    return new ENCDownloadMonitorEvent(weakRefListener, remainingLicenseDuration, download);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(downloadMonitorEvent -> {

                    if (downloadMonitorEvent != null) {

                        downloadMonitorEvent.execute();

                    }
                }, throwable -> {
                    if (throwable != null) {
                        throwable.printStackTrace();
                    }
                });

        mCompositeDisposable.add(disposable);
    }
}
