/*
 * Dagger Factory for BandwidthMeter: get() resolves App and returns App.getBandwidthMeter via
 * DataSourceModule.provideBandwidthMeter, with a non-null check in the static helper.
 */
package com.fennobex.player_module.interactors.player.modules;

import com.fennobex.player_module.App;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideBandwidthMeterFactory implements Factory<BandwidthMeter> {
  private final DataSourceModule module;

  private final Provider<App> applicationProvider;

  public DataSourceModule_ProvideBandwidthMeterFactory(DataSourceModule module,
      Provider<App> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BandwidthMeter get() {
    // Whatever meter App returns is later cast to DefaultBandwidthMeter by
    // DataSourceModule.buildDataSourceFactory, so a meter of another type passes here but fails
    // there.
    return provideBandwidthMeter(module, applicationProvider.get());
  }

  public static DataSourceModule_ProvideBandwidthMeterFactory create(DataSourceModule module,
      Provider<App> applicationProvider) {
    return new DataSourceModule_ProvideBandwidthMeterFactory(module, applicationProvider);
  }

  public static BandwidthMeter provideBandwidthMeter(DataSourceModule instance, App application) {
    // Null throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBandwidthMeter(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
