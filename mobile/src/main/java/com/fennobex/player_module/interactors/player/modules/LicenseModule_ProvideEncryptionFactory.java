/*
 * Hands out a new Encryption on each get() by calling LicenseModule.provideEncryption, which takes
 * no dependencies, so this factory holds only the module.
 */
package com.fennobex.player_module.interactors.player.modules;

import com.fennobex.player_module.common.util.Encryption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LicenseModule_ProvideEncryptionFactory implements Factory<Encryption> {
  private final LicenseModule module;

  public LicenseModule_ProvideEncryptionFactory(LicenseModule module) {
    this.module = module;
  }

  @Override
  public Encryption get() {
    return provideEncryption(module);
  }

  public static LicenseModule_ProvideEncryptionFactory create(LicenseModule module) {
    return new LicenseModule_ProvideEncryptionFactory(module);
  }

  public static Encryption provideEncryption(LicenseModule instance) {
    // The base module method returns a new Encryption, so this check only fires if a subclass of
    // LicenseModule overrides it to return null.
    return Preconditions.checkNotNull(instance.provideEncryption(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
