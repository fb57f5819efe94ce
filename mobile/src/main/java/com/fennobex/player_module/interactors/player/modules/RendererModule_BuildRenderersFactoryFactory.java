/*
 * Wraps RendererModule.buildRenderersFactory as a Dagger Factory: get() obtains a Context from its
 * provider and hands it to the static method, which calls the module and throws
 * NullPointerException on a null result.
 */
package com.fennobex.player_module.interactors.player.modules;

import android.content.Context;

import com.google.android.exoplayer2.RenderersFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RendererModule_BuildRenderersFactoryFactory implements Factory<RenderersFactory> {
  private final RendererModule module;

  private final Provider<Context> contextProvider;

  public RendererModule_BuildRenderersFactoryFactory(RendererModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RenderersFactory get() {
    // The Context is requested on each get(), and a new DefaultRenderersFactory is built around it
    // every time.
    return buildRenderersFactory(module, contextProvider.get());
  }

  public static RendererModule_BuildRenderersFactoryFactory create(RendererModule module,
      Provider<Context> contextProvider) {
    return new RendererModule_BuildRenderersFactoryFactory(module, contextProvider);
  }

  public static RenderersFactory buildRenderersFactory(RendererModule instance, Context context) {
    return Preconditions.checkNotNull(instance.buildRenderersFactory(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
