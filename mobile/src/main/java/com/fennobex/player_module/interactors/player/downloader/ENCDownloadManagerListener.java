/*
 * Mirrors DownloadManager events into a URI-keyed download map and a listener set that
 * ENCDownloadTracker shares with it by reference, then signals each ENCDownloadListener. Listeners
 * get no arguments and must re-read the tracker to see what changed.
 */
package com.fennobex.player_module.interactors.player.downloader;

import android.net.Uri;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

class ENCDownloadManagerListener implements DownloadManager.Listener {

    private final CopyOnWriteArraySet<ENCDownloadListener> mListeners;
    private final HashMap<Uri, Download> mDownloads;

    public ENCDownloadManagerListener(HashMap<Uri, Download> downloads, CopyOnWriteArraySet<ENCDownloadListener> listeners) {
        this.mDownloads = downloads;
        this.mListeners = listeners;
    }

    @Override
    public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
        // A later change for the same URI replaces the earlier entry, so the map holds only the
        // newest state per URI; finalException is ignored.
        mDownloads.put(download.request.uri, download);
        for (ENCDownloadListener listener : mListeners) {
            listener.onDownloadChanged();
        }
    }

    @Override
    public void onDownloadRemoved(DownloadManager downloadManager, Download download) {
        mDownloads.remove(download.request.uri);
        for (ENCDownloadListener listener : mListeners) {
            listener.onDownloadChanged();
        }
    }
}
