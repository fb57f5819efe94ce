/*
 * Supplies HttpDataSource.Factory instances through DataSourceModule.provideHttpDataSourceFactory.
 * It pulls the Context and BandwidthMeter from their providers at each get call, not at
 * construction. Each get therefore repeats the label lookup and builds a new factory, using
 * whatever meter the provider returns at that moment.
 */
package com.example.player_module.interactors.player.modules;

import android.content.Context;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideHttpDataSourceFactoryFactory
    implements Factory<HttpDataSource.Factory> {
  private final DataSourceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BandwidthMeter> bandwidthMeterProvider;

  public DataSourceModule_ProvideHttpDataSourceFactoryFactory(
      DataSourceModule module,
      Provider<Context> contextProvider,
      Provider<BandwidthMeter> bandwidthMeterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.bandwidthMeterProvider = bandwidthMeterProvider;
  }

  @Override
  public HttpDataSource.Factory get() {
    // A null result fails here with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideHttpDataSourceFactory(contextProvider.get(), bandwidthMeterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpDataSource.Factory> create(
      DataSourceModule module,
      Provider<Context> contextProvider,
      Provider<BandwidthMeter> bandwidthMeterProvider) {
    return new DataSourceModule_ProvideHttpDataSourceFactoryFactory(
        module, contextProvider, bandwidthMeterProvider);
  }

  /**
   * Proxies {@link DataSourceModule#provideHttpDataSourceFactory(Context, BandwidthMeter)}.
   */
  public static HttpDataSource.Factory proxyProvideHttpDataSourceFactory(
      DataSourceModule instance,
      Context context,
      BandwidthMeter bandwidthMeter) {
    // Skips the null check that get applies.
    return instance.provideHttpDataSourceFactory(context, bandwidthMeter);
  }
}
