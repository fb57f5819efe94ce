/*
 * Hands out the bandwidth meter of one DataSourceModule. That module returns its single stored
 * meter, so every get on the same module yields the same object, checked for null.
 */
package com.example.player_module.interactors.player.modules;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataSourceModule_ProvideBandwidthMeterFactory implements Factory<BandwidthMeter> {
  private final DataSourceModule module;

  public DataSourceModule_ProvideBandwidthMeterFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public BandwidthMeter get() {
    return Preconditions.checkNotNull(
        module.provideBandwidthMeter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BandwidthMeter> create(DataSourceModule module) {
    return new DataSourceModule_ProvideBandwidthMeterFactory(module);
  }

  /** Proxies {@link DataSourceModule#provideBandwidthMeter()}. */
  public static BandwidthMeter proxyProvideBandwidthMeter(DataSourceModule instance) {
    // Calls the module directly, without the null check that get applies.
    return instance.provideBandwidthMeter();
  }
}
