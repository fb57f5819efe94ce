/*
 * Supplies PlayerHelper objects on demand from thirteen stored providers. The constructor or
 * create() only records the providers, and get() resolves all of them in one fixed sequence before
 * handing the values to newInstance, which calls the PlayerHelper constructor. The same argument
 * sequence runs through the constructor, create(), get(), newInstance and the PlayerHelper
 * constructor. Adding, removing or reordering a dependency therefore means changing all five
 * together. The fields are final and set once, so a factory keeps the same providers for its whole
 * lifetime.
 */
package com.fennobex.player_module.interactors.player;

import com.fennobex.player_module.common.heartbeat.HeartBeatService;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker;
import com.fennobex.player_module.interactors.player.downloader.ENCSubtitleDownloader;
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader;
import com.fennobex.player_module.interactors.player.downloader.cache.WidevineLicenseCache;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import dagger.internal.Factory;

import java.util.UUID;

import javax.inject.Provider;

/**
 * Dagger Factory for PlayerHelper. Every get() reads all providers and constructs a new
 * PlayerHelper, so each one gets its own random user session id. Sharing one instance depends on
 * the scoping of the component that uses this factory.
 */
public final class PlayerHelper_Factory implements Factory<PlayerHelper> {
    /**
     * Each field holds the provider for one PlayerHelper dependency and matches the constructor
     * parameter of the same name. No resolved value is cached here, so every resolution goes back
     * to the provider.
     */
    private final Provider<UUID> uuidProvider;
    private final Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider;
    /**
     * This is kept separate from the HTTP factory field above. get() passes this one as the third
     * argument and the HTTP one as the second.
     */
    private final Provider<DataSource.Factory> dataSourceFactoryProvider;
    private final Provider<RenderersFactory> renderersFactoryProvider;
    private final Provider<DefaultTrackSelector> trackSelectorProvider;
    /**
     * This is resolved independently of trackSelectorProvider, so get() passes the parameters
     * object as its own argument rather than reading it from the selector.
     */
    private final Provider<DefaultTrackSelector.Parameters> trackSelectorParametersProvider;
    /**
     * Unlike its neighbours, this name carries no extra Provider suffix beyond its own type's
     * name, but it is still a Provider. Calling get() on it yields the TrackNameProvider that is
     * handed to PlayerHelper.
     */
    private final Provider<TrackNameProvider> trackNameProvider;
    private final Provider<CaptionStyleCompat> captionStyleCompatProvider;
    private final Provider<HeartBeatService> heartBeatServiceProvider;
    private final Provider<ENCDownloadTracker> encDownloadTrackerProvider;
    private final Provider<WidevineLicenseCache> widevineLicenseCacheProvider;
    /**
     * This is typed as the general LicenseDownloader even though its name carries the enc prefix.
     * newInstance receives the resolved value as its licenseDownloader parameter.
     */
    private final Provider<LicenseDownloader> encLicenseDownloaderProvider;
    private final Provider<ENCSubtitleDownloader> encSubtitleDownloaderProvider;

    /**
     * Providers are kept unresolved. Nothing is fetched until get() is called, so building the
     * factory triggers no dependency creation.
     */
    public PlayerHelper_Factory(Provider<UUID> uuidProvider,
            Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider,
            Provider<DataSource.Factory> dataSourceFactoryProvider,
            Provider<RenderersFactory> renderersFactoryProvider,
            Provider<DefaultTrackSelector> trackSelectorProvider,
            Provider<DefaultTrackSelector.Parameters> trackSelectorParametersProvider,
            Provider<TrackNameProvider> trackNameProvider,
            Provider<CaptionStyleCompat> captionStyleCompatProvider,
            Provider<HeartBeatService> heartBeatServiceProvider,
            Provider<ENCDownloadTracker> encDownloadTrackerProvider,
            Provider<WidevineLicenseCache> widevineLicenseCacheProvider,
            Provider<LicenseDownloader> encLicenseDownloaderProvider,
            Provider<ENCSubtitleDownloader> encSubtitleDownloaderProvider) {
        // The assignments perform no null checks, so a null provider is accepted here. It only
        // surfaces as a NullPointerException when get() calls it.
        this.uuidProvider = uuidProvider;
        this.httpDataSourceFactoryProvider = httpDataSourceFactoryProvider;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.renderersFactoryProvider = renderersFactoryProvider;
        this.trackSelectorProvider = trackSelectorProvider;
        this.trackSelectorParametersProvider = trackSelectorParametersProvider;
        this.trackNameProvider = trackNameProvider;
        this.captionStyleCompatProvider = captionStyleCompatProvider;
        this.heartBeatServiceProvider = heartBeatServiceProvider;
        this.encDownloadTrackerProvider = encDownloadTrackerProvider;
        this.widevineLicenseCacheProvider = widevineLicenseCacheProvider;
        this.encLicenseDownloaderProvider = encLicenseDownloaderProvider;
        this.encSubtitleDownloaderProvider = encSubtitleDownloaderProvider;
    }

    /**
     * Providers are read in constructor parameter order, and the results are passed straight to
     * newInstance.
     */
    @Override public PlayerHelper get() {
        // A provider that throws stops the call before any PlayerHelper exists, but the values
        // already resolved from earlier providers in the list have been created by then. Every
        // call resolves all thirteen providers again, so repeated get() calls share a dependency
        // only if its provider returns the same object each time.
        return newInstance(uuidProvider.get(), httpDataSourceFactoryProvider.get(), dataSourceFactoryProvider.get(), renderersFactoryProvider.get(), trackSelectorProvider.get(), trackSelectorParametersProvider.get(), trackNameProvider.get(), captionStyleCompatProvider.get(), heartBeatServiceProvider.get(), encDownloadTrackerProvider.get(), widevineLicenseCacheProvider.get(), encLicenseDownloaderProvider.get(), encSubtitleDownloaderProvider.get());
    }

    /**
     * Static entry point with the same arguments and order as the constructor.
     */
    public static PlayerHelper_Factory create(Provider<UUID> uuidProvider,
            Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider,
            Provider<DataSource.Factory> dataSourceFactoryProvider,
            Provider<RenderersFactory> renderersFactoryProvider,
            Provider<DefaultTrackSelector> trackSelectorProvider,
            Provider<DefaultTrackSelector.Parameters> trackSelectorParametersProvider,
            Provider<TrackNameProvider> trackNameProvider,
            Provider<CaptionStyleCompat> captionStyleCompatProvider,
            Provider<HeartBeatService> heartBeatServiceProvider,
            Provider<ENCDownloadTracker> encDownloadTrackerProvider,
            Provider<WidevineLicenseCache> widevineLicenseCacheProvider,
            Provider<LicenseDownloader> encLicenseDownloaderProvider,
            Provider<ENCSubtitleDownloader> encSubtitleDownloaderProvider) {
        // Each call builds a separate factory. Two factories made from the same providers still
        // yield a distinct PlayerHelper object on each get().
        return new PlayerHelper_Factory(uuidProvider, httpDataSourceFactoryProvider, dataSourceFactoryProvider, renderersFactoryProvider, trackSelectorProvider, trackSelectorParametersProvider, trackNameProvider, captionStyleCompatProvider, heartBeatServiceProvider, encDownloadTrackerProvider, widevineLicenseCacheProvider, encLicenseDownloaderProvider, encSubtitleDownloaderProvider);
    }

    /**
     * Builds a PlayerHelper from already resolved dependencies, skipping the providers.
     */
    public static PlayerHelper newInstance(UUID uuid, HttpDataSource.Factory httpDataSourceFactory,
            DataSource.Factory dataSurceFactory, RenderersFactory renderersFactory,
            DefaultTrackSelector trackSelector,
            DefaultTrackSelector.Parameters trackSelectorParameters,
            TrackNameProvider trackNameProvider, CaptionStyleCompat captionStyleCompat,
            HeartBeatService heartBeatService, ENCDownloadTracker encDownloadTracker,
            WidevineLicenseCache widevineLicenseCache, LicenseDownloader licenseDownloader,
            ENCSubtitleDownloader encSubtitleDownloader) {
        // Arguments are positional. HttpDataSource.Factory is also a DataSource.Factory, so
        // swapping the first two factories would still compile but would silently change which one
        // serves downloads.
        return new PlayerHelper(uuid, httpDataSourceFactory, dataSurceFactory, renderersFactory, trackSelector, trackSelectorParameters, trackNameProvider, captionStyleCompat, heartBeatService, encDownloadTracker, widevineLicenseCache, licenseDownloader, encSubtitleDownloader);
    }
}
