/*
 * Exposes PlayerModule.providePlayerEventListener as a Dagger Factory. get() delegates to the
 * module on every call and turns a null listener into a NullPointerException.
 */
package com.example.player_module.interactors.player.modules;

import com.example.player_module.interactors.player.PlayerEventListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerModule_ProvidePlayerEventListenerFactory implements Factory<PlayerEventListener> {
  private final PlayerModule module;

  public PlayerModule_ProvidePlayerEventListenerFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public PlayerEventListener get() {
    // The module is held by reference, so any state it keeps is shared by every listener it hands
    // out.
    return Preconditions.checkNotNull(
        module.providePlayerEventListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayerEventListener> create(PlayerModule module) {
    return new PlayerModule_ProvidePlayerEventListenerFactory(module);
  }

  /**
   * Unchecked path: a null from the module passes straight through.
   */
  public static PlayerEventListener proxyProvidePlayerEventListener(PlayerModule instance) {
    return instance.providePlayerEventListener();
  }
}
