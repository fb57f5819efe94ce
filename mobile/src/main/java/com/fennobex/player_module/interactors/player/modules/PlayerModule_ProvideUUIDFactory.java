/*
 * Delivers the module's fixed UUID through Dagger: get() calls the static provideUUID, which calls
 * the module and throws NullPointerException on null.
 */
package com.fennobex.player_module.interactors.player.modules;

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
    // Each call returns a new UUID object that is equal to the earlier ones.
    return provideUUID(module);
  }

  public static PlayerModule_ProvideUUIDFactory create(PlayerModule module) {
    return new PlayerModule_ProvideUUIDFactory(module);
  }

  public static UUID provideUUID(PlayerModule instance) {
    return Preconditions.checkNotNull(instance.provideUUID(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
