/*
 * Supplies DefaultDataSourceFactory instances by calling DataSourceModule.buildDataSourceFactory
 * with values pulled from three providers. The providers are stored at construction but asked for
 * their values only when get runs, and again on each call, so each get yields a newly built
 * factory. create builds this object; the static proxy calls the module method directly.
 */
package com.example.player_module.interactors.player.modules;

import android.content.Context;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_BuildDataSourceFactoryFactory implements Factory<DefaultDataSourceFactory> {
  private final DataSourceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BandwidthMeter> bandwidthMeterProvider;

  private final Provider<HttpDataSource.Factory> httpFactoryProvider;

  public DataSourceModule_BuildDataSourceFactoryFactory(
      DataSourceModule module,
      Provider<Context> contextProvider,
      Provider<BandwidthMeter> bandwidthMeterProvider,
      Provider<HttpDataSource.Factory> httpFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.bandwidthMeterProvider = bandwidthMeterProvider;
    this.httpFactoryProvider = httpFactoryProvider;
  }

  @Override
  public DefaultDataSourceFactory get() {
    // If the module method returns null, this throws a NullPointerException with the message below
    // instead of returning it.
    return Preconditions.checkNotNull(
        module.buildDataSourceFactory(
            contextProvider.get(), bandwidthMeterProvider.get(), httpFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DefaultDataSourceFactory> create(
      DataSourceModule module,
      Provider<Context> contextProvider,
      Provider<BandwidthMeter> bandwidthMeterProvider,
      Provider<HttpDataSource.Factory> httpFactoryProvider) {
    return new DataSourceModule_BuildDataSourceFactoryFactory(
        module, contextProvider, bandwidthMeterProvider, httpFactoryProvider);
  }

  /** Proxies {@link DataSourceModule#buildDataSourceFactory(Context, BandwidthMeter, HttpDataSource.Factory)}. */
  public static DefaultDataSourceFactory proxyBuildDataSourceFactory(
      DataSourceModule instance,
      Context context,
      BandwidthMeter bandwidthMeter,
      HttpDataSource.Factory httpFactory) {
    // Unlike get, this path does not check the result for null.
    return instance.buildDataSourceFactory(context, bandwidthMeter, httpFactory);
  }
}
