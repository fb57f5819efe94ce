/*
 * Provides a LicenseBuilder by fetching an Encryption and a DeviceIndividualizer from their
 * providers and passing them to LicenseModule.provideLicenseBuilder, which returns a
 * WidevineLicenseUrlBuilder. Since LicenseModule marks no scope on these bindings, each get() can
 * build a fresh Encryption and DeviceIndividualizer along with the builder.
 */
package com.fennobex.player_module.interactors.player.modules;

import com.fennobex.player_module.common.license.LicenseBuilder;
import com.fennobex.player_module.common.util.DeviceIndividualizer;
import com.fennobex.player_module.common.util.Encryption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LicenseModule_ProvideLicenseBuilderFactory implements Factory<LicenseBuilder> {
  private final LicenseModule module;

  private final Provider<Encryption> encryptionProvider;

  private final Provider<DeviceIndividualizer> deviceIndividualizerProvider;

  public LicenseModule_ProvideLicenseBuilderFactory(LicenseModule module,
      Provider<Encryption> encryptionProvider,
      Provider<DeviceIndividualizer> deviceIndividualizerProvider) {
    this.module = module;
    this.encryptionProvider = encryptionProvider;
    this.deviceIndividualizerProvider = deviceIndividualizerProvider;
  }

  @Override
  public LicenseBuilder get() {
    // Encryption is resolved before the DeviceIndividualizer, matching the module method's
    // parameter order.
    return provideLicenseBuilder(module, encryptionProvider.get(), deviceIndividualizerProvider.get());
  }

  public static LicenseModule_ProvideLicenseBuilderFactory create(LicenseModule module,
      Provider<Encryption> encryptionProvider,
      Provider<DeviceIndividualizer> deviceIndividualizerProvider) {
    return new LicenseModule_ProvideLicenseBuilderFactory(module, encryptionProvider, deviceIndividualizerProvider);
  }

  public static LicenseBuilder provideLicenseBuilder(LicenseModule instance,
      Encryption encryption, DeviceIndividualizer deviceIndividualizer) {
    // A null from an overriding LicenseModule subclass becomes a NullPointerException here; the
    // base method always returns a new builder.
    return Preconditions.checkNotNull(instance.provideLicenseBuilder(encryption, deviceIndividualizer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
