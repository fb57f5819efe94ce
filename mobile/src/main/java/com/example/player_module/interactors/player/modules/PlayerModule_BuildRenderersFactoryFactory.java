/*
 * Supplies a RenderersFactory by calling PlayerModule.buildRenderersFactory with a Context taken
 * from its provider at each get. Every get therefore returns a new DefaultRenderersFactory.
 */
package com.example.player_module.interactors.player.modules;

import android.content.Context;

import com.google.android.exoplayer2.RenderersFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_BuildRenderersFactoryFactory implements Factory<RenderersFactory> {
  private final PlayerModule module;

  private final Provider<Context> contextProvider;

  public PlayerModule_BuildRenderersFactoryFactory(
      PlayerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RenderersFactory get() {
    // A null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.buildRenderersFactory(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RenderersFactory> create(
      PlayerModule module, Provider<Context> contextProvider) {
    return new PlayerModule_BuildRenderersFactoryFactory(module, contextProvider);
  }

  /** Proxies {@link PlayerModule#buildRenderersFactory(Context)}. */
  public static RenderersFactory proxyBuildRenderersFactory(
      PlayerModule instance, Context context) {
    // This direct path has no null check.
    return instance.buildRenderersFactory(context);
  }
}
