/*
 * Keeps an in-memory URI-to-Download map seeded from the DownloadManager's index and kept current
 * by ENCDownloadManagerListener, which shares this map and the listener set. Every query reads
 * only that map. DASH download helpers are built from the stored data source factory.
 */
package com.fennobex.player_module.interactors.player.downloader;

import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadIndex;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ENCDownloadTracker {
    private static final String TAG = ENCDownloadTracker.class.getSimpleName();

    private final DownloadIndex mDownloadIndex;
    private final DataSource.Factory mDataSourceFactory;
    /**
     * Copy-on-write, so a listener can add or remove itself while ENCDownloadManagerListener is
     * iterating.
     */
    private final CopyOnWriteArraySet<ENCDownloadListener> mListener = new CopyOnWriteArraySet<>();
    private final HashMap<Uri, Download> mDownloads = new HashMap<>();


    public ENCDownloadTracker(DataSource.Factory dataSourceFactory, DownloadManager downloadManager) {
        mDataSourceFactory = dataSourceFactory;
        // The listener is registered before the index is read, so events reach the map from
        // construction on; loadDownloads then writes index entries over any entry with the same
        // URI.
        downloadManager.addListener(new ENCDownloadManagerListener(mDownloads,mListener));
        mDownloadIndex = downloadManager.getDownloadIndex();
        loadDownloads();
    }

    public void addListener(ENCDownloadListener listener) {
        mListener.add(listener);
    }

    public void removeListener(ENCDownloadListener listener) {
        mListener.remove(listener);
    }

    public Set<Uri> getDownloadsUri() {
        // Returns the map's live key view, so it changes as downloads change, and removing a key
        // from it removes that download from the tracker.
        return mDownloads.keySet();
    }

    public Download getDownload(Uri uri) {
        return mDownloads.get(uri);
    }

    /**
     * Any non-failed state counts, so a queued, downloading or removing download reports true; a
     * URI never seen, or one that failed, reports false.
     */
    public boolean isDownloaded(Uri uri) {
        Download download = mDownloads.get(uri);
        return download != null && download.state != Download.STATE_FAILED;
    }

    public DownloadRequest getDownloadRequest(Uri uri) {
        Download download = mDownloads.get(uri);
        return download != null && download.state != Download.STATE_FAILED ? download.request : null;
    }

    public DownloadHelper getDownloadHelperForDash(Uri uri, RenderersFactory renderersFactory) {
        return DownloadHelper.forDash(uri, mDataSourceFactory, renderersFactory, null, DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS_WITHOUT_CONTEXT);
    }

    public List<StreamKey> getOfflineStreamKeys(Uri uri) {

        Download download = getDownload(uri);
        // Missing or failed downloads give an empty list, never null.
        return download != null && download.state != Download.STATE_FAILED
                ? download.request.streamKeys
                : Collections.emptyList();
    }

    public void loadDownloads() {

        // Try-with-resources closes the cursor. On IOException the downloads read before the error
        // stay in the map, the rest are skipped, and the error is only logged.
        try (DownloadCursor loadedDownloads = mDownloadIndex.getDownloads()) {
            while (loadedDownloads.moveToNext()) {
                Download download = loadedDownloads.getDownload();
                mDownloads.put(download.request.uri, download);
            }
        } catch (IOException e) {
            Log.w(TAG, "Failed to query downloads", e);
        }
    }
}
