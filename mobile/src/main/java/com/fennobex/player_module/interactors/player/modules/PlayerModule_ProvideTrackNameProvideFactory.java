/*
 * Produces TrackNameProvider by asking its Context provider for a Context and passing it to
 * PlayerModule.provideTrackNameProvide, which reads that context's Resources. The static method
 * throws NullPointerException if the module returns null.
 */
package com.fennobex.player_module.interactors.player.modules;

import android.content.Context;

import com.fennobex.player_module.interactors.player.TrackNameProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvideTrackNameProvideFactory implements Factory<TrackNameProvider> {
  private final PlayerModule module;

  private final Provider<Context> contextProvider;

  public PlayerModule_ProvideTrackNameProvideFactory(PlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackNameProvider get() {
    // The Context is requested on every get(), and whichever one the provider returns decides the
    // Resources the new TrackNameProvider receives.
    return provideTrackNameProvide(module, contextProvider.get());
  }

  public static PlayerModule_ProvideTrackNameProvideFactory create(PlayerModule module,
      Provider<Context> contextProvider) {
    return new PlayerModule_ProvideTrackNameProvideFactory(module, contextProvider);
  }

  public static TrackNameProvider provideTrackNameProvide(PlayerModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideTrackNameProvide(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
