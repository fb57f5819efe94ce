/*
 * Supplies an Encryption by calling LicenseBuilderModule's no-argument provider method once for
 * each get. create and the static proxy are the two entry points, and only get checks for null.
 */
package com.example.player_module.common.license;

import com.example.player_module.common.util.Encryption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LicenseBuilderModule_ProvideEncyptionModuleFactory implements Factory<Encryption> {
  private final LicenseBuilderModule module;

  public LicenseBuilderModule_ProvideEncyptionModuleFactory(LicenseBuilderModule module) {
    this.module = module;
  }

  @Override
  public Encryption get() {
    // Each get returns a new Encryption from the module, checked not to be null.
    return Preconditions.checkNotNull(module.provideEncyptionModule(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Encryption> create(LicenseBuilderModule module) {
    return new LicenseBuilderModule_ProvideEncyptionModuleFactory(module);
  }

  /** Proxies {@link LicenseBuilderModule#provideEncyptionModule()}. */
  public static Encryption proxyProvideEncyptionModule(LicenseBuilderModule instance) {
    return instance.provideEncyptionModule();
  }
}
