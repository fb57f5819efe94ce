/*
 * Supplies an ExoPlayer EventLogger through Dagger's Factory interface. Each get() pulls a
 * DefaultTrackSelector from the injected provider and hands it to PlayerModule.provideEventLogger.
 * A null result is turned into a NullPointerException carrying the fixed message, so callers can
 * rely on a non-null logger.
 */
package com.example.player_module.interactors.player.modules;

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
    // The selector is fetched again on every call, so whether the logger shares a selector with
    // other objects depends on how the bound provider is scoped.
    return Preconditions.checkNotNull(
        module.provideEventLogger(trackSelectorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventLogger> create(PlayerModule module,
      Provider<DefaultTrackSelector> trackSelectorProvider) {
    return new PlayerModule_ProvideEventLoggerFactory(module, trackSelectorProvider);
  }

  /**
   * Skips both the Provider lookup and the null check, for callers that already hold a selector
   * instance.
   */
  public static EventLogger proxyProvideEventLogger(PlayerModule instance,
      DefaultTrackSelector trackSelector) {
    return instance.provideEventLogger(trackSelector);
  }
}
