/*
 * Supplies EventLogger instances by getting a DefaultTrackSelector from its provider and passing
 * it to PlayerModule.provideEventLogger; the static method throws NullPointerException on a null
 * return. The selector arrives through a Provider, so it is resolved at each get() and not when
 * the factory is created.
 */
package com.fennobex.player_module.interactors.player.modules;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.EventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvideEventLoggerFactory implements Factory<EventLogger> {
  private final PlayerModule module;

  private final Provider<DefaultTrackSelector> trackSelectorProvider;

  public PlayerModule_ProvideEventLoggerFactory(PlayerModule module,
      Provider<DefaultTrackSelector> trackSelectorProvider) {
    this.module = module;
    this.trackSelectorProvider = trackSelectorProvider;
  }

  @Override
  public EventLogger get() {
    // The selector is fetched before the module runs, so if its provider throws, no logger is
    // built.
    return provideEventLogger(module, trackSelectorProvider.get());
  }

  public static PlayerModule_ProvideEventLoggerFactory create(PlayerModule module,
      Provider<DefaultTrackSelector> trackSelectorProvider) {
    return new PlayerModule_ProvideEventLoggerFactory(module, trackSelectorProvider);
  }

  public static EventLogger provideEventLogger(PlayerModule instance,
      DefaultTrackSelector trackSelector) {
    return Preconditions.checkNotNull(instance.provideEventLogger(trackSelector), "Cannot return null from a non-@Nullable @Provides method");
  }
}
