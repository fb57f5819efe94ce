/*
 * Creates a LicenseDownloader from a WidevineLicenseCache, an HttpDataSource.Factory and a
 * DataSource.Factory, delegating to DownloadModule.buildENCLicenseDownloader. get() resolves the
 * three providers in declaration order on each call, and the static method throws a
 * NullPointerException if the module hands back null.
 */
package com.fennobex.player_module.interactors.player.modules;

import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader;
import com.fennobex.player_module.interactors.player.downloader.cache.WidevineLicenseCache;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadModule_BuildENCLicenseDownloaderFactory implements Factory<LicenseDownloader> {
  private final DownloadModule module;

  private final Provider<WidevineLicenseCache> widevineLicenseCacheProvider;

  /**
   * HttpDataSource.Factory is a subtype of DataSource.Factory, yet the two are requested
   * separately, so each resolves through the binding for its own declared type.
   */
  private final Provider<HttpDataSource.Factory> httpDataSourceProvider;

  private final Provider<DataSource.Factory> dataSourceProvider;

  public DownloadModule_BuildENCLicenseDownloaderFactory(DownloadModule module,
      Provider<WidevineLicenseCache> widevineLicenseCacheProvider,
      Provider<HttpDataSource.Factory> httpDataSourceProvider,
      Provider<DataSource.Factory> dataSourceProvider) {
    this.module = module;
    this.widevineLicenseCacheProvider = widevineLicenseCacheProvider;
    this.httpDataSourceProvider = httpDataSourceProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public LicenseDownloader get() {
    // Order of resolution is cache, then HTTP factory, then plain factory; a provider that throws
    // stops the later ones from running.
    return buildENCLicenseDownloader(module, widevineLicenseCacheProvider.get(), httpDataSourceProvider.get(), dataSourceProvider.get());
  }

  public static DownloadModule_BuildENCLicenseDownloaderFactory create(DownloadModule module,
      Provider<WidevineLicenseCache> widevineLicenseCacheProvider,
      Provider<HttpDataSource.Factory> httpDataSourceProvider,
      Provider<DataSource.Factory> dataSourceProvider) {
    return new DownloadModule_BuildENCLicenseDownloaderFactory(module, widevineLicenseCacheProvider, httpDataSourceProvider, dataSourceProvider);
  }

  public static LicenseDownloader buildENCLicenseDownloader(DownloadModule instance,
      WidevineLicenseCache widevineLicenseCache, HttpDataSource.Factory httpDataSourceFactory,
      DataSource.Factory dataSourceFactory) {
    // The static form lets a caller that already holds all three dependencies build the license
    // downloader without providers, keeping the same non-null check.
    return Preconditions.checkNotNull(instance.buildENCLicenseDownloader(widevineLicenseCache, httpDataSourceFactory, dataSourceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
