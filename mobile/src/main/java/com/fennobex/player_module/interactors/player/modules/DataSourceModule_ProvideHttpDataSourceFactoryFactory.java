/*
 * Dagger Factory for HttpDataSource.Factory: each get() resolves App and returns
 * App.buildHttpDataSourceFactory through DataSourceModule.provideHttpDataSourceFactory, caching
 * nothing itself.
 */
package com.fennobex.player_module.interactors.player.modules;

import com.fennobex.player_module.App;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideHttpDataSourceFactoryFactory implements Factory<HttpDataSource.Factory> {
  private final DataSourceModule module;

  private final Provider<App> applicationProvider;

  public DataSourceModule_ProvideHttpDataSourceFactoryFactory(DataSourceModule module,
      Provider<App> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HttpDataSource.Factory get() {
    // DataSourceModule.buildDataSourceFactory receives an HttpDataSource.Factory as its
    // manifestDataSourceFactory argument, so this binding's result becomes the upstream of the
    // default data source chain.
    return provideHttpDataSourceFactory(module, applicationProvider.get());
  }

  public static DataSourceModule_ProvideHttpDataSourceFactoryFactory create(DataSourceModule module,
      Provider<App> applicationProvider) {
    return new DataSourceModule_ProvideHttpDataSourceFactoryFactory(module, applicationProvider);
  }

  public static HttpDataSource.Factory provideHttpDataSourceFactory(DataSourceModule instance,
      App application) {
    // A null from App fails injection with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideHttpDataSourceFactory(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
