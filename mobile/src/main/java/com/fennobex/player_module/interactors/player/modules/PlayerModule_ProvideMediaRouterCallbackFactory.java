/*
 * Hands out MediaRouter.Callback objects by delegating to PlayerModule.provideMediaRouterCallback
 * through a static method that throws NullPointerException on a null result. It holds only the
 * module reference and needs no other bindings.
 */
package com.fennobex.player_module.interactors.player.modules;

import androidx.mediarouter.media.MediaRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerModule_ProvideMediaRouterCallbackFactory implements Factory<MediaRouter.Callback> {
  private final PlayerModule module;

  public PlayerModule_ProvideMediaRouterCallbackFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public MediaRouter.Callback get() {
    // There is no caching here: every get() returns the new callback instance the module builds.
    return provideMediaRouterCallback(module);
  }

  public static PlayerModule_ProvideMediaRouterCallbackFactory create(PlayerModule module) {
    return new PlayerModule_ProvideMediaRouterCallbackFactory(module);
  }

  public static MediaRouter.Callback provideMediaRouterCallback(PlayerModule instance) {
    return Preconditions.checkNotNull(instance.provideMediaRouterCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
