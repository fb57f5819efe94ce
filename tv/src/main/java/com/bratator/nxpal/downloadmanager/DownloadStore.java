package com.bratator.nxpal.downloadmanager;

import androidx.annotation.Nullable;
import androidx.media3.common.util.Log;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadCursor;
import androidx.media3.exoplayer.offline.DownloadIndex;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadRequest;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the persisted Media3 download index and looks up requests by id.
 */
public class DownloadStore {
    private static final String TAG = "c";


    private final DownloadIndex downloadIndex;
    public DownloadStore(DownloadManager manager) {
        downloadIndex = manager.getDownloadIndex();
    }

    /**
     * Returns null both for an unknown id and for a download that has failed.
     */
    @Nullable
    public DownloadRequest getRequest(String downloadId) {
        Map<String, Download> downloads = getDownloads();
        Download download = downloads.get(downloadId);
        return (download != null && download.state != Download.STATE_FAILED) ? download.request : null;
    }

    /**
     * Rebuilds the map on every call by walking the index cursor, which try-with-resources closes.
     * On an IOException the entries read so far are returned.
     */
    @SuppressWarnings("CatchAndPrintStackTrace")
    protected HashMap<String, Download> getDownloads() {
        HashMap<String, Download> downloads = new HashMap<>();
        try (DownloadCursor cursor = downloadIndex.getDownloads()) {
            while (cursor.moveToNext()) {
                Download downloadItem = cursor.getDownload();
                downloads.put(downloadItem.request.id, downloadItem);
                Log.d(TAG, "getDownloads: " + downloadItem.request.id + " : " + downloadItem.getPercentDownloaded());
            }
        } catch (IOException e) {
            Log.e(TAG, "getDownloads: exception", e);
        }
        return downloads;
    }

}
