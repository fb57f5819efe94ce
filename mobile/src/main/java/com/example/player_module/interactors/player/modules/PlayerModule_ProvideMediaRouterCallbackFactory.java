/*
 * Wraps PlayerModule.provideMediaRouterCallback as a Dagger Factory, so the graph gets a
 * MediaRouter.Callback each time get() is called, with null results rejected.
 */
package com.example.player_module.interactors.player.modules;

import android.support.v7.media.MediaRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerModule_ProvideMediaRouterCallbackFactory
    implements Factory<MediaRouter.Callback> {
  private final PlayerModule module;

  public PlayerModule_ProvideMediaRouterCallbackFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public MediaRouter.Callback get() {
    // Each call delegates to the module again, so the module method decides whether the same
    // callback instance is reused.
    return Preconditions.checkNotNull(
        module.provideMediaRouterCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaRouter.Callback> create(PlayerModule module) {
    return new PlayerModule_ProvideMediaRouterCallbackFactory(module);
  }

  /**
   * Direct call with no null check.
   */
  public static MediaRouter.Callback proxyProvideMediaRouterCallback(PlayerModule instance) {
    return instance.provideMediaRouterCallback();
  }
}
