/*
 * Supplies a DeviceIndividualizer by passing a Context from contextProvider into
 * LicenseBuilderModule's provider method. Each get asks for the Context again and builds a new
 * DeviceIndividualizer through the module. The static proxy calls the same method with a Context
 * given directly.
 */
package com.example.player_module.common.license;

import android.content.Context;

import com.example.player_module.common.util.DeviceIndividualizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LicenseBuilderModule_ProvideDeviceIndividualizerModuleFactory implements Factory<DeviceIndividualizer> {
  private final LicenseBuilderModule module;

  private final Provider<Context> contextProvider;

  public LicenseBuilderModule_ProvideDeviceIndividualizerModuleFactory(LicenseBuilderModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceIndividualizer get() {
    // Throws a NullPointerException with this message if the module returns null. The proxy below
    // has no such check.
    return Preconditions.checkNotNull(module.provideDeviceIndividualizerModule(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceIndividualizer> create(LicenseBuilderModule module,
      Provider<Context> contextProvider) {
    return new LicenseBuilderModule_ProvideDeviceIndividualizerModuleFactory(module, contextProvider);
  }

  /** Proxies {@link LicenseBuilderModule#provideDeviceIndividualizerModule(Context)}. */
  public static DeviceIndividualizer proxyProvideDeviceIndividualizerModule(
      LicenseBuilderModule instance, Context context) {
    return instance.provideDeviceIndividualizerModule(context);
  }
}
