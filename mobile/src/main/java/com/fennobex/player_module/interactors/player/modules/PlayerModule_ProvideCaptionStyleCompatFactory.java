/*
 * Dagger Factory around PlayerModule.provideCaptionStyleCompat: get() forwards to the static
 * helper, which calls the module and throws NullPointerException if it returned null. There are no
 * dependencies, so create() needs only the module.
 */
package com.fennobex.player_module.interactors.player.modules;

import com.google.android.exoplayer2.ui.CaptionStyleCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerModule_ProvideCaptionStyleCompatFactory implements Factory<CaptionStyleCompat> {
  private final PlayerModule module;

  public PlayerModule_ProvideCaptionStyleCompatFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public CaptionStyleCompat get() {
    // Each call yields a new style object, since the module method constructs one every time.
    return provideCaptionStyleCompat(module);
  }

  public static PlayerModule_ProvideCaptionStyleCompatFactory create(PlayerModule module) {
    return new PlayerModule_ProvideCaptionStyleCompatFactory(module);
  }

  public static CaptionStyleCompat provideCaptionStyleCompat(PlayerModule instance) {
    return Preconditions.checkNotNull(instance.provideCaptionStyleCompat(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
