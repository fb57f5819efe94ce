/*
 * Supplies a LicenseBuilder by fetching an Encryption and a DeviceIndividualizer from their
 * providers and passing both to LicenseBuilderModule's provider method. That method returns a
 * WidevineLicenseUrlBuilder, so callers see only the LicenseBuilder interface. get asks both
 * providers on every call. The static proxy takes ready-made instances and skips the null check.
 */
package com.example.player_module.common.license;

import com.example.player_module.common.util.DeviceIndividualizer;
import com.example.player_module.common.util.Encryption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LicenseBuilderModule_ProvideLicenseWidevineBuilderFactory implements Factory<LicenseBuilder> {
  private final LicenseBuilderModule module;

  private final Provider<Encryption> encryptionProvider;

  private final Provider<DeviceIndividualizer> deviceIndividualizerProvider;

  public LicenseBuilderModule_ProvideLicenseWidevineBuilderFactory(LicenseBuilderModule module,
      Provider<Encryption> encryptionProvider,
      Provider<DeviceIndividualizer> deviceIndividualizerProvider) {
    this.module = module;
    this.encryptionProvider = encryptionProvider;
    this.deviceIndividualizerProvider = deviceIndividualizerProvider;
  }

  @Override
  public LicenseBuilder get() {
    // Arguments are evaluated left to right, so encryptionProvider is asked first, and if it
    // throws, deviceIndividualizerProvider is never asked.
    return Preconditions.checkNotNull(module.provideLicenseWidevineBuilder(encryptionProvider.get(), deviceIndividualizerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LicenseBuilder> create(LicenseBuilderModule module,
      Provider<Encryption> encryptionProvider,
      Provider<DeviceIndividualizer> deviceIndividualizerProvider) {
    return new LicenseBuilderModule_ProvideLicenseWidevineBuilderFactory(module, encryptionProvider, deviceIndividualizerProvider);
  }

  /**
   * Proxies {@link LicenseBuilderModule#provideLicenseWidevineBuilder(Encryption,
   * DeviceIndividualizer)}.
   */
  public static LicenseBuilder proxyProvideLicenseWidevineBuilder(LicenseBuilderModule instance,
      Encryption encyption, DeviceIndividualizer deviceIndividualizer) {
    return instance.provideLicenseWidevineBuilder(encyption, deviceIndividualizer);
  }
}
