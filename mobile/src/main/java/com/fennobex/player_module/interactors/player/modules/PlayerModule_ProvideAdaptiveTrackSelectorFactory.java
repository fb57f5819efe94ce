/*
 * Wraps PlayerModule.provideAdaptiveTrackSelector as a Dagger Factory: get() pulls a
 * BandwidthMeter from its provider and passes it, with the module, to the static method, which
 * rejects a null result. Callers that already hold a meter can use the static method directly and
 * skip the provider.
 */
package com.fennobex.player_module.interactors.player.modules;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvideAdaptiveTrackSelectorFactory implements Factory<DefaultTrackSelector> {
  private final PlayerModule module;

  private final Provider<BandwidthMeter> bandwidthMeterProvider;

  public PlayerModule_ProvideAdaptiveTrackSelectorFactory(PlayerModule module,
      Provider<BandwidthMeter> bandwidthMeterProvider) {
    this.module = module;
    this.bandwidthMeterProvider = bandwidthMeterProvider;
  }

  @Override
  public DefaultTrackSelector get() {
    // The provider is asked again on every get(), so which meter arrives depends on that
    // provider's scoping.
    return provideAdaptiveTrackSelector(module, bandwidthMeterProvider.get());
  }

  public static PlayerModule_ProvideAdaptiveTrackSelectorFactory create(PlayerModule module,
      Provider<BandwidthMeter> bandwidthMeterProvider) {
    return new PlayerModule_ProvideAdaptiveTrackSelectorFactory(module, bandwidthMeterProvider);
  }

  public static DefaultTrackSelector provideAdaptiveTrackSelector(PlayerModule instance,
      BandwidthMeter bandwidthMeter) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // consumers never receive a null selector.
    return Preconditions.checkNotNull(instance.provideAdaptiveTrackSelector(bandwidthMeter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
