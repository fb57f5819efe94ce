/*
 * Dagger module that wires ExoPlayer offline downloading: a download directory, a SimpleCache
 * inside it, data source and downloader helpers over that cache, a DownloadTracker, and the
 * DownloadManager that reports to it. The directory, cache, tracker and manager are built on first
 * request and kept in fields, so later calls on the same module instance return the same objects
 * whatever arguments they get. The manager and the tracker are handed the same deserializer array,
 * and the manager registers the tracker as its listener only when the manager is created.
 */
package com.example.player_module.common.download;

import android.content.Context;

import com.example.player_module.di.AppModule;
import com.example.player_module.interactors.player.modules.DataSourceModule;
import com.google.android.exoplayer2.offline.DownloadAction;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloaderConstructorHelper;
import com.google.android.exoplayer2.offline.ProgressiveDownloadAction;
import com.google.android.exoplayer2.source.dash.offline.DashDownloadAction;
import com.google.android.exoplayer2.source.hls.offline.HlsDownloadAction;
import com.google.android.exoplayer2.source.smoothstreaming.offline.SsDownloadAction;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import dagger.Provides;

import java.io.File;

@dagger.Module(includes = {AppModule.class, DataSourceModule.class})
public class DownloadModule {

    private static final int MAX_SIMULTANEOUS_DOWNLOADS = 1;
    private static final String DOWNLOAD_ACTION_FILE = "actions";
    private static final String DOWNLOAD_TRACKER_ACTION_FILE = "tracked_actions";
    private static final String DOWNLOAD_CONTENT_DIRECTORY = "downloads";

    // Deserializers passed to both the tracker and the manager so they can read stored DASH, HLS,
    // SmoothStreaming and progressive download actions.
    private static final DownloadAction.Deserializer[] DOWNLOAD_DESERIALIZERS = new DownloadAction.Deserializer[] {
            DashDownloadAction.DESERIALIZER,
            HlsDownloadAction.DESERIALIZER,
            SsDownloadAction.DESERIALIZER,
            ProgressiveDownloadAction.DESERIALIZER
    };

    private File mDownloadDirectory;
    private Cache mDownloadCache;

    private DownloadTracker mDownloadTracker;

    private DownloadManager mDownloadManager;

    @Provides
    DownloadAction.Deserializer[] provideDownloadDeserializers(){
        return DOWNLOAD_DESERIALIZERS;
    }

    @Provides
    File DownloadDirectory(Context context){
        // External app storage is preferred. getExternalFilesDir returns null when that storage is
        // unavailable, and in that case the internal files directory is used.
        if(mDownloadDirectory == null){
            mDownloadDirectory = context.getExternalFilesDir(null);
            if (mDownloadDirectory == null) {
                mDownloadDirectory = context.getFilesDir();
            }
        }

        return mDownloadDirectory;
    }

    @Provides
    synchronized Cache provideDownloadCache(File downloadDirectory) {
        if(mDownloadCache == null) {
            File downloadContentDirectory = new File(downloadDirectory, DOWNLOAD_CONTENT_DIRECTORY);
            mDownloadCache = new SimpleCache(downloadContentDirectory, new NoOpCacheEvictor());
        }
        return mDownloadCache;
    }

    @Provides
    CacheDataSourceFactory provideReadOnlyCacheDataSource(DefaultDataSourceFactory upstreamFactory, Cache cache){
        // Cache reads go through a FileDataSource, and the null sink factory means playback
        // through this factory never writes into the cache. FLAG_IGNORE_CACHE_ON_ERROR falls back
        // to the upstream factory when a cache read fails.
        return new CacheDataSourceFactory(cache, upstreamFactory, new FileDataSourceFactory(),
                null,
                CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null);
    }

    @Provides
    DownloaderConstructorHelper provideDownloaderConstructorHelper(Cache cache, HttpDataSource.Factory httpDataSourceFactory){
        return new DownloaderConstructorHelper(cache, httpDataSourceFactory);
    }

    @Provides
    DownloadTracker provideDownloadManagerListener(Context context, DefaultDataSourceFactory defaultDataSourceFactory, File downloadDirectory, DownloadAction.Deserializer[] deserializers) {
        // The tracker is created once, so later calls ignore their arguments and return the first
        // tracker, whose action file is tracked_actions in the download directory.
        if(mDownloadTracker == null) {
            mDownloadTracker = new DownloadTracker(context,
                    defaultDataSourceFactory,
                    new File(downloadDirectory, DOWNLOAD_TRACKER_ACTION_FILE),
                    deserializers);
        }
        return mDownloadTracker;
    }

    @Provides
    DownloadManager providesDownloadManager(DownloaderConstructorHelper downloaderConstructorHelper, DownloadAction.Deserializer[] deserializers, File downloadDirectory, DownloadTracker downloadTracker) {
        if(mDownloadManager == null) {
            // At most one download runs at a time, 5 is the minimum retry count, and pending
            // actions are persisted to the actions file in the download directory.
            mDownloadManager = new DownloadManager(downloaderConstructorHelper, MAX_SIMULTANEOUS_DOWNLOADS, 5,
                    new File(downloadDirectory, DOWNLOAD_ACTION_FILE),
                    deserializers);
            // The listener is attached only when the manager is first built, so a tracker passed
            // on a later call is never registered.
            mDownloadManager.addListener(downloadTracker);
        }
        return mDownloadManager;
    }
}
