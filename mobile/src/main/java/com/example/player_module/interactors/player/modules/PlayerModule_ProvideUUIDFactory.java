/*
 * Supplies a UUID from PlayerModule.provideUUID through a Dagger Factory, rejecting null with a
 * NullPointerException.
 */
package com.example.player_module.interactors.player.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

public final class PlayerModule_ProvideUUIDFactory implements Factory<UUID> {
  private final PlayerModule module;

  public PlayerModule_ProvideUUIDFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public UUID get() {
    // Whether successive calls yield one UUID or many depends only on the module method, since
    // nothing is cached here.
    return Preconditions.checkNotNull(
        module.provideUUID(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UUID> create(PlayerModule module) {
    return new PlayerModule_ProvideUUIDFactory(module);
  }

  public static UUID proxyProvideUUID(PlayerModule instance) {
    return instance.provideUUID();
  }
}
