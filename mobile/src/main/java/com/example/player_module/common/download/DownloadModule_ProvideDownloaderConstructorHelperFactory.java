package com.example.player_module.common.download;

import com.google.android.exoplayer2.offline.DownloaderConstructorHelper;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A new DownloaderConstructorHelper is built on every get(), because the module does not cache it.
 */
public final class DownloadModule_ProvideDownloaderConstructorHelperFactory
    implements Factory<DownloaderConstructorHelper> {
  private final DownloadModule module;

  private final Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider;

  public DownloadModule_ProvideDownloaderConstructorHelperFactory(
      DownloadModule module, Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider) {
    this.module = module;
    this.httpDataSourceFactoryProvider = httpDataSourceFactoryProvider;
  }

  @Override
  public DownloaderConstructorHelper get() {
    // The HTTP data source factory is resolved each call. A null helper from the module throws
    // here.
    return Preconditions.checkNotNull(
        module.provideDownloaderConstructorHelper(httpDataSourceFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module and provider without resolving them.
   */
  public static Factory<DownloaderConstructorHelper> create(
      DownloadModule module, Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider) {
    return new DownloadModule_ProvideDownloaderConstructorHelperFactory(
        module, httpDataSourceFactoryProvider);
  }

  /** Proxies {@link DownloadModule#provideDownloaderConstructorHelper(HttpDataSource.Factory)}. */
  public static DownloaderConstructorHelper proxyProvideDownloaderConstructorHelper(
      DownloadModule instance, HttpDataSource.Factory httpDataSourceFactory) {
    return instance.provideDownloaderConstructorHelper(httpDataSourceFactory);
  }
}
