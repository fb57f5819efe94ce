/*
 * Supplies HeartBeatService by calling the module's provider method with an XB1Api from
 * xb1ApiProvider. The factory made by create does this on each get; the static proxy does it once
 * with an XB1Api passed in.
 */
package com.example.player_module.common.heartbeat;

import com.example.player_module.common.domain.api.XB1Api;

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
    // If the module method returns null, the call fails here with this message, because the method
    // isn't marked @Nullable. The proxy below skips this check.
    return Preconditions.checkNotNull(module.provideDefaultHeartBeatModule(xb1ApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HeartBeatService> create(HeartBeatModule module,
      Provider<XB1Api> xb1ApiProvider) {
    return new HeartBeatModule_ProvideDefaultHeartBeatModuleFactory(module, xb1ApiProvider);
  }

  /** Proxies {@link HeartBeatModule#provideDefaultHeartBeatModule(XB1Api)}. */
  public static HeartBeatService proxyProvideDefaultHeartBeatModule(HeartBeatModule instance,
      XB1Api api) {
    return instance.provideDefaultHeartBeatModule(api);
  }
}
