/*
 * Factory for DefaultTrackSelector.Parameters: get() delegates to the static method, which calls
 * the module's provideTrackSelectorParameter and throws NullPointerException if it returns null.
 * It has no dependencies, only the module reference.
 */
package com.fennobex.player_module.interactors.player.modules;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerModule_ProvideTrackSelectorParameterFactory implements Factory<DefaultTrackSelector.Parameters> {
  private final PlayerModule module;

  public PlayerModule_ProvideTrackSelectorParameterFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public DefaultTrackSelector.Parameters get() {
    // Each call gives a freshly built default Parameters object from the module.
    return provideTrackSelectorParameter(module);
  }

  public static PlayerModule_ProvideTrackSelectorParameterFactory create(PlayerModule module) {
    return new PlayerModule_ProvideTrackSelectorParameterFactory(module);
  }

  public static DefaultTrackSelector.Parameters provideTrackSelectorParameter(PlayerModule instance) {
    return Preconditions.checkNotNull(instance.provideTrackSelectorParameter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
