/*
 * Builds PlayerHelper for Dagger from the module plus one Provider per parameter of
 * PlayerModule.providePlayerHelper. Providers are stored unresolved at construction, so nothing is
 * created until get() runs. Each get() asks all thirteen providers again, in argument order, and
 * the static method then calls the module and throws NullPointerException if it returned null.
 * create() and the constructor take the same fourteen arguments in the same order.
 */
package com.fennobex.player_module.interactors.player.modules;

import com.fennobex.player_module.common.heartbeat.HeartBeatService;
import com.fennobex.player_module.interactors.player.PlayerHelper;
import com.fennobex.player_module.interactors.player.TrackNameProvider;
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
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

public final class PlayerModule_ProvidePlayerHelperFactory implements Factory<PlayerHelper> {
  private final PlayerModule module;

  /**
   * Supplies the UUID that PlayerHelper receives as drmSchemeUuid.
   */
  private final Provider<UUID> uuidProvider;

  private final Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider;

  private final Provider<DataSource.Factory> dataSourceFactoryProvider;

  private final Provider<RenderersFactory> renderersFactoryProvider;

  private final Provider<DefaultTrackSelector> trackSelectorProvider;

  private final Provider<DefaultTrackSelector.Parameters> trackSelectorParametersProvider;

  /**
   * Holds a Provider, not a TrackNameProvider itself; get() calls trackNameProvider.get() to
   * obtain the real object.
   */
  private final Provider<TrackNameProvider> trackNameProvider;

  private final Provider<CaptionStyleCompat> captionStyleCompatProvider;

  private final Provider<HeartBeatService> heartBeatServiceProvider;

  private final Provider<ENCDownloadTracker> downloadTrackerProvider;

  private final Provider<WidevineLicenseCache> widevineLicenseCacheProvider;

  private final Provider<LicenseDownloader> encLicenseDownloaderProvider;

  private final Provider<ENCSubtitleDownloader> encSubtitleDownloaderProvider;

  /**
   * Only stores references and calls no provider, so failures while building dependencies show up
   * at get(), not here.
   */
  public PlayerModule_ProvidePlayerHelperFactory(PlayerModule module,
      Provider<UUID> uuidProvider,
      Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider,
      Provider<DataSource.Factory> dataSourceFactoryProvider,
      Provider<RenderersFactory> renderersFactoryProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<DefaultTrackSelector.Parameters> trackSelectorParametersProvider,
      Provider<TrackNameProvider> trackNameProvider,
      Provider<CaptionStyleCompat> captionStyleCompatProvider,
      Provider<HeartBeatService> heartBeatServiceProvider,
      Provider<ENCDownloadTracker> downloadTrackerProvider,
      Provider<WidevineLicenseCache> widevineLicenseCacheProvider,
      Provider<LicenseDownloader> encLicenseDownloaderProvider,
      Provider<ENCSubtitleDownloader> encSubtitleDownloaderProvider) {
    this.module = module;
    this.uuidProvider = uuidProvider;
    this.httpDataSourceFactoryProvider = httpDataSourceFactoryProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.renderersFactoryProvider = renderersFactoryProvider;
    this.trackSelectorProvider = trackSelectorProvider;
    this.trackSelectorParametersProvider = trackSelectorParametersProvider;
    this.trackNameProvider = trackNameProvider;
    this.captionStyleCompatProvider = captionStyleCompatProvider;
    this.heartBeatServiceProvider = heartBeatServiceProvider;
    this.downloadTrackerProvider = downloadTrackerProvider;
    this.widevineLicenseCacheProvider = widevineLicenseCacheProvider;
    this.encLicenseDownloaderProvider = encLicenseDownloaderProvider;
    this.encSubtitleDownloaderProvider = encSubtitleDownloaderProvider;
  }

  @Override
  public PlayerHelper get() {
    // Java evaluates arguments left to right, so dependencies are created in this order, UUID
    // first and subtitle downloader last; if one provider throws, the later ones are never asked
    // and no PlayerHelper is made.
    return providePlayerHelper(module, uuidProvider.get(), httpDataSourceFactoryProvider.get(), dataSourceFactoryProvider.get(), renderersFactoryProvider.get(), trackSelectorProvider.get(), trackSelectorParametersProvider.get(), trackNameProvider.get(), captionStyleCompatProvider.get(), heartBeatServiceProvider.get(), downloadTrackerProvider.get(), widevineLicenseCacheProvider.get(), encLicenseDownloaderProvider.get(), encSubtitleDownloaderProvider.get());
  }

  public static PlayerModule_ProvidePlayerHelperFactory create(PlayerModule module,
      Provider<UUID> uuidProvider,
      Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider,
      Provider<DataSource.Factory> dataSourceFactoryProvider,
      Provider<RenderersFactory> renderersFactoryProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<DefaultTrackSelector.Parameters> trackSelectorParametersProvider,
      Provider<TrackNameProvider> trackNameProvider,
      Provider<CaptionStyleCompat> captionStyleCompatProvider,
      Provider<HeartBeatService> heartBeatServiceProvider,
      Provider<ENCDownloadTracker> downloadTrackerProvider,
      Provider<WidevineLicenseCache> widevineLicenseCacheProvider,
      Provider<LicenseDownloader> encLicenseDownloaderProvider,
      Provider<ENCSubtitleDownloader> encSubtitleDownloaderProvider) {
    return new PlayerModule_ProvidePlayerHelperFactory(module, uuidProvider, httpDataSourceFactoryProvider, dataSourceFactoryProvider, renderersFactoryProvider, trackSelectorProvider, trackSelectorParametersProvider, trackNameProvider, captionStyleCompatProvider, heartBeatServiceProvider, downloadTrackerProvider, widevineLicenseCacheProvider, encLicenseDownloaderProvider, encSubtitleDownloaderProvider);
  }

  /**
   * Lets a caller that already holds every dependency build a PlayerHelper without providers.
   * HttpDataSource.Factory is itself a DataSource.Factory, so passing it in the offline slot still
   * compiles and hands PlayerHelper the wrong factory without a compile error.
   */
  public static PlayerHelper providePlayerHelper(PlayerModule instance, UUID drmSchemeUuid,
      HttpDataSource.Factory httpDataSourceFactory, DataSource.Factory dataSourceFactory,
      RenderersFactory renderersFactory, DefaultTrackSelector trackSelector,
      DefaultTrackSelector.Parameters trackSelectorParameters, TrackNameProvider trackNameProvider,
      CaptionStyleCompat captionStyleCompat, HeartBeatService heartBeatService,
      ENCDownloadTracker downloadTracker, WidevineLicenseCache licenseCache,
      LicenseDownloader encLicenseDownloader, ENCSubtitleDownloader subtitleDownloader) {
    // The thirteen values go through in the module method's parameter order; the null check turns
    // a null PlayerHelper into an immediate NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providePlayerHelper(drmSchemeUuid, httpDataSourceFactory, dataSourceFactory, renderersFactory, trackSelector, trackSelectorParameters, trackNameProvider, captionStyleCompat, heartBeatService, downloadTracker, licenseCache, encLicenseDownloader, subtitleDownloader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
