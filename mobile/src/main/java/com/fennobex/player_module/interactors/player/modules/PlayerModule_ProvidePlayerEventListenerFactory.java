/*
 * Factory for PlayerEventListener: get() calls the static providePlayerEventListener, which
 * invokes the module and refuses a null. It holds no providers, so the listener depends only on
 * the module instance passed at construction.
 */
package com.fennobex.player_module.interactors.player.modules;

import com.fennobex.player_module.interactors.player.PlayerEventListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerModule_ProvidePlayerEventListenerFactory implements Factory<PlayerEventListener> {
  private final PlayerModule module;

  public PlayerModule_ProvidePlayerEventListenerFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public PlayerEventListener get() {
    // Each call gives a new listener, because the module method constructs one every time; any
    // sharing must come from scoping outside this class.
    return providePlayerEventListener(module);
  }

  public static PlayerModule_ProvidePlayerEventListenerFactory create(PlayerModule module) {
    return new PlayerModule_ProvidePlayerEventListenerFactory(module);
  }

  public static PlayerEventListener providePlayerEventListener(PlayerModule instance) {
    return Preconditions.checkNotNull(instance.providePlayerEventListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
