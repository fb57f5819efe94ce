/*
 * Provides a TrackNameProvider through Dagger's Factory interface. get() fetches a Context from
 * the injected provider and passes it to PlayerModule.provideTrackNameProvide, and a null result
 * is rejected with a NullPointerException.
 */
package com.example.player_module.interactors.player.modules;

import android.content.Context;

import com.example.player_module.interactors.player.TrackNameProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvideTrackNameProvideFactory
    implements Factory<TrackNameProvider> {
  private final PlayerModule module;
  /**
   * Which Context arrives here, application or activity, is decided by the binding behind this
   * provider; the module receives whatever it yields.
   */
  private final Provider<Context> contextProvider;

  public PlayerModule_ProvideTrackNameProvideFactory(
      PlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackNameProvider get() {
    // The context is resolved on each call rather than in the constructor, so a provider whose
    // context changes over time is honoured.
    return Preconditions.checkNotNull(
        module.provideTrackNameProvide(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrackNameProvider> create(
      PlayerModule module,
      Provider<Context> contextProvider) {
    return new PlayerModule_ProvideTrackNameProvideFactory(module, contextProvider);
  }

  /**
   * For callers already holding a Context; the result is not null-checked.
   */
  public static TrackNameProvider proxyProvideTrackNameProvide(
      PlayerModule instance,
      Context context) {
    return instance.provideTrackNameProvide(context);
  }
}
