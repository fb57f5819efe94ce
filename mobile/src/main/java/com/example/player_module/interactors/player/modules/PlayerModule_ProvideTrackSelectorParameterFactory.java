/*
 * Exposes PlayerModule.provideTrackSelectorParameter as a Dagger Factory yielding
 * DefaultTrackSelector.Parameters. get() asks the module on each call and throws a
 * NullPointerException if it returns null.
 */
package com.example.player_module.interactors.player.modules;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerModule_ProvideTrackSelectorParameterFactory
    implements Factory<DefaultTrackSelector.Parameters> {
  private final PlayerModule module;

  public PlayerModule_ProvideTrackSelectorParameterFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public DefaultTrackSelector.Parameters get() {
    // These parameters are the ones PlayerModule_ProvidePlayerHelperFactory feeds to
    // providePlayerHelper when both are wired to this factory.
    return Preconditions.checkNotNull(
        module.provideTrackSelectorParameter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DefaultTrackSelector.Parameters> create(PlayerModule module) {
    return new PlayerModule_ProvideTrackSelectorParameterFactory(module);
  }

  /**
   * Same delegation without the null check.
   */
  public static DefaultTrackSelector.Parameters proxyProvideTrackSelectorParameter(PlayerModule instance) {
    return instance.provideTrackSelectorParameter();
  }
}
