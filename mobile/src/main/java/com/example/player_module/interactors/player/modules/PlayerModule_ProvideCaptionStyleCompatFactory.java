/*
 * Supplies the caption style from PlayerModule. Each get builds a new CaptionStyleCompat with the
 * same fixed colours and rejects a null result.
 */
package com.example.player_module.interactors.player.modules;

import com.google.android.exoplayer2.text.CaptionStyleCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerModule_ProvideCaptionStyleCompatFactory
    implements Factory<CaptionStyleCompat> {
  private final PlayerModule module;

  public PlayerModule_ProvideCaptionStyleCompatFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public CaptionStyleCompat get() {
    return Preconditions.checkNotNull(
        module.provideCaptionStyleCompat(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CaptionStyleCompat> create(PlayerModule module) {
    return new PlayerModule_ProvideCaptionStyleCompatFactory(module);
  }

  /**
   * Proxies {@link PlayerModule#provideCaptionStyleCompat()}.
   */
  public static CaptionStyleCompat proxyProvideCaptionStyleCompat(PlayerModule instance) {
    // Calls the module method without the null check.
    return instance.provideCaptionStyleCompat();
  }
}
