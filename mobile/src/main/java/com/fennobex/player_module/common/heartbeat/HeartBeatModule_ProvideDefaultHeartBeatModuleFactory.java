/*
 * Supplies the HeartBeatService binding to Dagger. get() resolves an XB1Api and calls
 * HeartBeatModule.provideDefaultHeartBeatModule, which constructs a DefaultHeartBeatService
 * directly instead of going through DefaultHeartBeatService_Factory. The static helper throws a
 * NullPointerException if the module returns null.
 */
package com.fennobex.player_module.common.heartbeat;

import com.fennobex.player_module.common.domain.api.XB1Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HeartBeatModule_ProvideDefaultHeartBeatModuleFactory implements Factory<HeartBeatService> {
  private final HeartBeatModule module;

  private final Provider<XB1Api> xb1ApiProvider;

  public HeartBeatModule_ProvideDefaultHeartBeatModuleFactory(HeartBeatModule module,
      Provider<XB1Api> xb1ApiProvider) {
    this.module = module;
    this.xb1ApiProvider = xb1ApiProvider;
  }

  @Override
  public HeartBeatService get() {
    // The XB1Api is resolved on every call, and each HeartBeatService returned here is a separate
    // instance with its own scheduler.
    return provideDefaultHeartBeatModule(module, xb1ApiProvider.get());
  }

  public static HeartBeatModule_ProvideDefaultHeartBeatModuleFactory create(HeartBeatModule module,
      Provider<XB1Api> xb1ApiProvider) {
    return new HeartBeatModule_ProvideDefaultHeartBeatModuleFactory(module, xb1ApiProvider);
  }

  public static HeartBeatService provideDefaultHeartBeatModule(HeartBeatModule instance,
      XB1Api xb1Api) {
    return Preconditions.checkNotNull(instance.provideDefaultHeartBeatModule(xb1Api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
