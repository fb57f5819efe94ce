/*
 * Dagger Factory for the "OfflineDataSourceFactory" binding: get() takes the upstream
 * DataSource.Factory and the Cache from two providers and hands them to
 * DataSourceModule.buildOfflineDataSourceFactory, which wraps them in a cache-reading factory.
 */
package com.fennobex.player_module.interactors.player.modules;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_BuildOfflineDataSourceFactoryFactory implements Factory<DataSource.Factory> {
  private final DataSourceModule module;

  /**
   * Supplies the module's unqualified DataSource.Factory parameter, which resolves to the
   * DefaultDataSourceFactory built around the HTTP factory.
   */
  private final Provider<DataSource.Factory> upsteamDataFactoryProvider;

  private final Provider<Cache> cacheProvider;

  public DataSourceModule_BuildOfflineDataSourceFactoryFactory(DataSourceModule module,
      Provider<DataSource.Factory> upsteamDataFactoryProvider, Provider<Cache> cacheProvider) {
    this.module = module;
    this.upsteamDataFactoryProvider = upsteamDataFactoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public DataSource.Factory get() {
    // Both providers are queried on every call, and the module constructs a new
    // CacheDataSourceFactory each time.
    return buildOfflineDataSourceFactory(module, upsteamDataFactoryProvider.get(), cacheProvider.get());
  }

  public static DataSourceModule_BuildOfflineDataSourceFactoryFactory create(DataSourceModule module,
      Provider<DataSource.Factory> upsteamDataFactoryProvider, Provider<Cache> cacheProvider) {
    return new DataSourceModule_BuildOfflineDataSourceFactoryFactory(module, upsteamDataFactoryProvider, cacheProvider);
  }

  public static DataSource.Factory buildOfflineDataSourceFactory(DataSourceModule instance,
      DataSource.Factory upsteamDataFactory, Cache cache) {
    // Null from the module throws NullPointerException here.
    return Preconditions.checkNotNull(instance.buildOfflineDataSourceFactory(upsteamDataFactory, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
