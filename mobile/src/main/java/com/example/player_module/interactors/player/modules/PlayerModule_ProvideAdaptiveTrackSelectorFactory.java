/*
 * Supplies a DefaultTrackSelector by passing the bandwidth meter from its provider into
 * PlayerModule.provideAdaptiveTrackSelector on each get. When the meter comes from
 * DataSourceModule it is the same shared object every time, while the selector itself is new on
 * each call.
 */
package com.example.player_module.interactors.player.modules;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvideAdaptiveTrackSelectorFactory
    implements Factory<DefaultTrackSelector> {
  private final PlayerModule module;

  private final Provider<BandwidthMeter> bandwidthMeterProvider;

  public PlayerModule_ProvideAdaptiveTrackSelectorFactory(
      PlayerModule module, Provider<BandwidthMeter> bandwidthMeterProvider) {
    this.module = module;
    this.bandwidthMeterProvider = bandwidthMeterProvider;
  }

  @Override
  public DefaultTrackSelector get() {
    // A null selector is rejected with a NullPointerException rather than returned.
    return Preconditions.checkNotNull(
        module.provideAdaptiveTrackSelector(bandwidthMeterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DefaultTrackSelector> create(
      PlayerModule module, Provider<BandwidthMeter> bandwidthMeterProvider) {
    return new PlayerModule_ProvideAdaptiveTrackSelectorFactory(module, bandwidthMeterProvider);
  }

  /**
   * Proxies {@link PlayerModule#provideAdaptiveTrackSelector(BandwidthMeter)}.
   */
  public static DefaultTrackSelector proxyProvideAdaptiveTrackSelector(
      PlayerModule instance,
      BandwidthMeter bandwidthMeter) {
    // Calls the module method without the null check that get applies.
    return instance.provideAdaptiveTrackSelector(bandwidthMeter);
  }
}
