/*
 * Supplies a CacheDataSource.Factory to Dagger by taking a Cache and an HttpDataSource.Factory
 * from their providers and passing both to DownloadModule.buildDownloadContructorHelper. The
 * static create method wraps the providers, get() resolves them, and the static helper delegates
 * to the module and rejects a null result.
 */
package com.fennobex.player_module.interactors.player.modules;

import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() builds a new CacheDataSource.Factory from freshly resolved cache and HTTP factory
 * providers.
 */
public final class DownloadModule_BuildDownloadContructorHelperFactory implements Factory<CacheDataSource.Factory> {
  private final DownloadModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider;

  public DownloadModule_BuildDownloadContructorHelperFactory(DownloadModule module,
      Provider<Cache> cacheProvider,
      Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.httpDataSourceFactoryProvider = httpDataSourceFactoryProvider;
  }

  @Override
  public CacheDataSource.Factory get() {
    // Both providers are resolved on every call, and the arguments must stay in cache-then-HTTP
    // order to match the static helper's parameters.
    return buildDownloadContructorHelper(module, cacheProvider.get(), httpDataSourceFactoryProvider.get());
  }

  /**
   * Like the constructor, this checks nothing for null, so a null module or provider only shows up
   * when get() runs.
   */
  public static DownloadModule_BuildDownloadContructorHelperFactory create(DownloadModule module,
      Provider<Cache> cacheProvider,
      Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider) {
    return new DownloadModule_BuildDownloadContructorHelperFactory(module, cacheProvider, httpDataSourceFactoryProvider);
  }

  public static CacheDataSource.Factory buildDownloadContructorHelper(DownloadModule instance,
      Cache cache, HttpDataSource.Factory manifestDataSourceFactory) {
    // The HTTP factory arrives as manifestDataSourceFactory, and a null helper throws
    // NullPointerException here.
    return Preconditions.checkNotNull(instance.buildDownloadContructorHelper(cache, manifestDataSourceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
