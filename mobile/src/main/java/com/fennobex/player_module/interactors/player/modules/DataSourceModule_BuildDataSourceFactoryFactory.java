/*
 * Dagger Factory for the unqualified DataSource.Factory: get() pulls a Context, a BandwidthMeter
 * and an HTTP factory from three providers and passes them through the static helper to
 * DataSourceModule.buildDataSourceFactory. No result is cached, so each get() yields a new
 * DefaultDataSourceFactory.
 */
package com.fennobex.player_module.interactors.player.modules;

import android.content.Context;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_BuildDataSourceFactoryFactory implements Factory<DataSource.Factory> {
  private final DataSourceModule module;

  private final Provider<Context> contextProvider;

  /**
   * Must yield a DefaultBandwidthMeter, because the module method casts the meter to that type.
   */
  private final Provider<BandwidthMeter> bandwidthMeterProvider;

  /**
   * Feeds the module parameter named manifestDataSourceFactory.
   */
  private final Provider<HttpDataSource.Factory> httpFactoryProvider;

  public DataSourceModule_BuildDataSourceFactoryFactory(DataSourceModule module,
      Provider<Context> contextProvider, Provider<BandwidthMeter> bandwidthMeterProvider,
      Provider<HttpDataSource.Factory> httpFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.bandwidthMeterProvider = bandwidthMeterProvider;
    this.httpFactoryProvider = httpFactoryProvider;
  }

  @Override
  public DataSource.Factory get() {
    // Java evaluates arguments left to right, so on each call the providers are queried in the
    // order context, meter, HTTP factory.
    return buildDataSourceFactory(module, contextProvider.get(), bandwidthMeterProvider.get(), httpFactoryProvider.get());
  }

  public static DataSourceModule_BuildDataSourceFactoryFactory create(DataSourceModule module,
      Provider<Context> contextProvider, Provider<BandwidthMeter> bandwidthMeterProvider,
      Provider<HttpDataSource.Factory> httpFactoryProvider) {
    return new DataSourceModule_BuildDataSourceFactoryFactory(module, contextProvider, bandwidthMeterProvider, httpFactoryProvider);
  }

  public static DataSource.Factory buildDataSourceFactory(DataSourceModule instance,
      Context context, BandwidthMeter bandwidthMeter,
      HttpDataSource.Factory manifestDataSourceFactory) {
    // Null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(instance.buildDataSourceFactory(context, bandwidthMeter, manifestDataSourceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
