/*
 * Dagger module wiring offline downloads: a DownloadManager from App, a CacheDataSource.Factory
 * that writes into the Cache with the HTTP factory upstream, and a DefaultDownloaderFactory built
 * over it. The tracker, subtitle downloader, Widevine license cache and, on newer SDKs, the
 * license downloader are built on first request and kept in fields. Later requests through the
 * same module instance get those stored objects. ENCDownloader and the monitor are obtained on
 * each request from these shared parts.
 */
package com.fennobex.player_module.interactors.player.modules;

import android.content.SharedPreferences;
import android.os.Build;

import com.fennobex.player_module.App;
import com.fennobex.player_module.interactors.player.downloader.DummyLinceseDownloader;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloader;
import com.fennobex.player_module.interactors.player.downloader.ENCLicenseDownloader;
import com.fennobex.player_module.interactors.player.downloader.ENCSubtitleDownloader;
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader;
import com.fennobex.player_module.interactors.player.downloader.cache.WidevineLicenseCache;
import com.fennobex.player_module.interactors.player.downloader.monitor.ENCDownloadMonitor;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.offline.DownloaderFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;

import dagger.Module;
import dagger.Provides;

import java.io.File;

import javax.inject.Named;

@Module
public class DownloadModule {
    /**
     * Memoized per module instance and null until the first buildDownloadTracker call.
     */
    private ENCDownloadTracker mDownloadTracker;
    private WidevineLicenseCache mWidevineLicenseCache;
    private ENCSubtitleDownloader mENCSubtitleDownloader;
    /**
     * Holds only the ENCLicenseDownloader; the fallback returned on SDK 19 and below is never
     * stored.
     */
    private LicenseDownloader mENCLicenseDownloader;

    @Provides public ENCDownloadMonitor buildDownloadMonitor(ENCDownloadTracker downloadTracker,
                                                             LicenseDownloader licenseDownloader){
        // The instance comes from ENCDownloadMonitor.getInstance, which is given the tracker and
        // license downloader provided by this module.
        return ENCDownloadMonitor.getInstance(downloadTracker, licenseDownloader);
    }

    /**
     * synchronized locks this module instance while App builds the manager.
     */
    @Provides public synchronized DownloadManager buildDownloadManager(App application){
        return application.buildDownloadManager();
    }

    @Provides public CacheDataSource.Factory buildDownloadContructorHelper(Cache cache,
                                                                               HttpDataSource.Factory manifestDataSourceFactory){
        // The write sink is left at CacheDataSource.Factory's default, so unlike
        // DataSourceModule's offline factory, data fetched from the HTTP upstream is stored in the
        // Cache.
        return new CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(manifestDataSourceFactory);
    }

    @Provides public DownloaderFactory buildDownloadFactory(
            CacheDataSource.Factory downloaderConstructorHelper){
        // Each downloader it creates reads and writes through the cache factory above.
        return new DefaultDownloaderFactory(downloaderConstructorHelper);
    }

    @Provides public ENCDownloadTracker buildDownloadTracker(DataSource.Factory dataSourceFactory,
                                                             DownloadManager downloadManager){
        // The first call's dataSourceFactory and downloadManager are kept; later calls ignore
        // their arguments and return the stored tracker.
        if(mDownloadTracker == null) {
            mDownloadTracker = new ENCDownloadTracker(dataSourceFactory, downloadManager);
        }
        return mDownloadTracker;
    }

    @Provides public ENCDownloader buildDownloader(ENCDownloadTracker dlTracker,
                                                   ENCSubtitleDownloader subtitleDownloader,
                                                   LicenseDownloader encLicenseDownloader,
                                                   RenderersFactory renderersFactory,
                                                   DownloadManager downloadManager){
        // A new ENCDownloader is built per request, but its tracker and subtitle downloader are
        // the shared instances, and so is its license downloader except on SDK 19 and below.
        return new ENCDownloader(dlTracker, subtitleDownloader, encLicenseDownloader,
                renderersFactory, downloadManager);
    }

    @Provides public ENCSubtitleDownloader buildSubtitleDownloader(HttpDataSource.Factory factory,
                                                                   @Named("DownloadDirectory") File downloadDirectory){
        // As with the tracker, the HTTP factory and directory from the first call stay fixed for
        // all later calls.
        if(mENCSubtitleDownloader == null) {
            mENCSubtitleDownloader = new ENCSubtitleDownloader(
                    factory, downloadDirectory);
        }
        return mENCSubtitleDownloader;
    }

    @Provides public WidevineLicenseCache buildWidevineLicenseCache(SharedPreferences sharedPreferences)
    {
        if(mWidevineLicenseCache == null) {
            // The SharedPreferences passed on the first call back the license cache for the
            // module's lifetime.
            mWidevineLicenseCache = new WidevineLicenseCache(sharedPreferences);
        }
        return mWidevineLicenseCache;
    }

    @Provides public LicenseDownloader buildENCLicenseDownloader(WidevineLicenseCache widevineLicenseCache,
                                                                 HttpDataSource.Factory httpFactory,
                                                                 DataSource.Factory dataSourceFactory) {
        // SDK_INT > 19 selects API 20 and up. For example, SDK 21 builds and stores one
        // ENCLicenseDownloader from the cache and both factories, while SDK 19 gets a new
        // DummyLinceseDownloader on each call and leaves all three arguments unused.
        if(Build.VERSION.SDK_INT > 19) {
            if(mENCLicenseDownloader == null) {
                mENCLicenseDownloader = new ENCLicenseDownloader(widevineLicenseCache,
                        httpFactory,
                        dataSourceFactory);
            }
            return mENCLicenseDownloader;
        } else {
            return new DummyLinceseDownloader();
        }
    }
}
