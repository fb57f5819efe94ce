/*
 * Supplies a read-only cache data source factory for injection by pulling an upstream
 * DefaultDataSourceFactory and a Cache from their providers and handing both to
 * DownloadModule.provideReadOnlyCacheDataSource. The constructor and get() serve injection through
 * providers, while the static proxy calls the same module method directly with values the caller
 * already holds.
 */
package com.example.player_module.common.download;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadModule_ProvideReadOnlyCacheDataSourceFactory implements Factory<CacheDataSourceFactory> {
  private final DownloadModule module;

  private final Provider<DefaultDataSourceFactory> upstreamFactoryProvider;

  private final Provider<Cache> cacheProvider;

  public DownloadModule_ProvideReadOnlyCacheDataSourceFactory(
      DownloadModule module,
      Provider<DefaultDataSourceFactory> upstreamFactoryProvider,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.upstreamFactoryProvider = upstreamFactoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CacheDataSourceFactory get() {
    // Each call asks both providers again and invokes the module again; nothing is stored here, so
    // any reuse depends on the providers themselves. A null from the module raises
    // NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(
        module.provideReadOnlyCacheDataSource(upstreamFactoryProvider.get(), cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CacheDataSourceFactory> create(
      DownloadModule module,
      Provider<DefaultDataSourceFactory> upstreamFactoryProvider,
      Provider<Cache> cacheProvider) {
    return new DownloadModule_ProvideReadOnlyCacheDataSourceFactory(
        module, upstreamFactoryProvider, cacheProvider);
  }

  /** Proxies {@link DownloadModule#provideReadOnlyCacheDataSource(DefaultDataSourceFactory, Cache)}. */
  public static CacheDataSourceFactory proxyProvideReadOnlyCacheDataSource(
      DownloadModule instance, DefaultDataSourceFactory upstreamFactory, Cache cache) {
    return instance.provideReadOnlyCacheDataSource(upstreamFactory, cache);
  }
}
