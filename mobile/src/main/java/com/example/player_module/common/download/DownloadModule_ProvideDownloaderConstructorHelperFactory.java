/*
 * Dagger factory for the DownloaderConstructorHelper: each get() has DownloadModule wrap a cache
 * and an HTTP data source factory in a helper. Unlike the tracker and the manager, the module does
 * not keep the helper, so every get() yields a new helper object.
 */
package com.example.player_module.common.download;

import com.google.android.exoplayer2.offline.DownloaderConstructorHelper;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadModule_ProvideDownloaderConstructorHelperFactory
    implements Factory<DownloaderConstructorHelper> {
  private final DownloadModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider;

  public DownloadModule_ProvideDownloaderConstructorHelperFactory(
      DownloadModule module, Provider<Cache> cacheProvider,
      Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.httpDataSourceFactoryProvider = httpDataSourceFactoryProvider;
  }

  @Override
  public DownloaderConstructorHelper get() {
    // The cache and the HTTP data source factory are resolved each call. A null helper from the
    // module throws here.
    return Preconditions.checkNotNull(
        module.provideDownloaderConstructorHelper(cacheProvider.get(), httpDataSourceFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator, equivalent to the constructor; the module and both providers are stored as
   * given and not queried until get().
   */
  public static Factory<DownloaderConstructorHelper> create(
      DownloadModule module, Provider<Cache> cacheProvider,
      Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider) {
    return new DownloadModule_ProvideDownloaderConstructorHelperFactory(
        module, cacheProvider, httpDataSourceFactoryProvider);
  }

  /** Proxies {@link DownloadModule#provideDownloaderConstructorHelper(Cache, HttpDataSource.Factory)}. */
  public static DownloaderConstructorHelper proxyProvideDownloaderConstructorHelper(
      DownloadModule instance, Cache cache, HttpDataSource.Factory httpDataSourceFactory) {
    return instance.provideDownloaderConstructorHelper(cache, httpDataSourceFactory);
  }
}
