/*
 * Builds the Dagger component in onCreate, serves it as the injector for framework classes, and
 * lazily creates the objects that offline playback needs. The getters are synchronized and build
 * their object on first use, so all callers share one database provider, download directory, cache
 * and download manager. buildDownloadManager pulls in the others, so calling it alone sets
 * everything up. buildDatabaseProvider and buildDownloadManager return the stored object after the
 * first call despite their names.
 */
package com.fennobex.player_module;

import android.app.Application;

import com.fennobex.player_module.di.DaggerAppComponent;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.io.File;

import javax.inject.Inject;

/**
 * Base Application of the player module. It injects the player's activities and services, and
 * owns the download database, directory, cache and manager, which exist once per process.
 * Subclasses may inject themselves again with their own component.
 */
public class App extends Application implements HasAndroidInjector {

    private static final String DOWNLOAD_CONTENT_DIRECTORY = "downloads";

    @Inject
    DispatchingAndroidInjector<Object> mDispatchingAndroidInjector;

    private DatabaseProvider mDatabaseProvider;
    private File mDownloadDirectory;
    private Cache mDownloadCache;
    private DownloadManager mDownloadManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until inject runs, mDispatchingAndroidInjector is null and androidInjector returns null.
        DaggerAppComponent.builder()
                .application(this)
                .build()
                .inject(this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return mDispatchingAndroidInjector;
    }

    /**
     * The process-wide meter, which is also the one the players measure with by default.
     */
    public BandwidthMeter getBandwidthMeter() {
        return DefaultBandwidthMeter.getSingletonInstance(this);
    }

    public HttpDataSource.Factory buildHttpDataSourceFactory() {
        // A new factory is made on every call. The cast holds because getBandwidthMeter returns a
        // DefaultBandwidthMeter.
        return new DefaultHttpDataSourceFactory(Util.getUserAgent(this, getPackageName()),
                (DefaultBandwidthMeter) getBandwidthMeter());
    }

    public synchronized DatabaseProvider buildDatabaseProvider() {
        if (mDatabaseProvider == null) {
            mDatabaseProvider = new ExoDatabaseProvider(this);
        }
        return mDatabaseProvider;
    }

    public synchronized File getDownloadDirectory() {
        if (mDownloadDirectory == null) {
            // App-specific external storage is preferred, and internal file storage is used when
            // it returns null. Once chosen, the directory stays fixed for the process.
            mDownloadDirectory = getExternalFilesDir(null);
            if (mDownloadDirectory == null) {
                mDownloadDirectory = getFilesDir();
            }
        }
        return mDownloadDirectory;
    }

    public synchronized Cache getDownloadCache() {
        if (mDownloadCache == null) {
            File downloadContentDirectory = new File(getDownloadDirectory(), DOWNLOAD_CONTENT_DIRECTORY);
            // NoOpCacheEvictor never removes content, so downloads stay until they are removed
            // explicitly. SimpleCache allows only one instance per folder, and the single lazily
            // built field respects that.
            mDownloadCache = new SimpleCache(downloadContentDirectory, new NoOpCacheEvictor(), buildDatabaseProvider());
        }
        return mDownloadCache;
    }

    public synchronized DownloadManager buildDownloadManager() {
        if (mDownloadManager == null) {
            // The manager and the cache share the one database provider.
            mDownloadManager = new DownloadManager(this, buildDatabaseProvider(), getDownloadCache(),
                    buildHttpDataSourceFactory());
        }
        return mDownloadManager;
    }
}
