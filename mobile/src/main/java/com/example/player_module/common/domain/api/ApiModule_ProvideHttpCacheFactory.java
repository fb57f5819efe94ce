/*
 * Dagger factory that gets the OkHttp Cache from ApiModule.provideHttpCache, reading a Context
 * from its provider on each get().
 */
package com.example.player_module.common.domain.api;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class ApiModule_ProvideHttpCacheFactory implements Factory<Cache> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideHttpCacheFactory(ApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // If the module method returns null, Preconditions.checkNotNull throws with the message below
    // instead of passing the null on.
    return Preconditions.checkNotNull(
        module.provideHttpCache(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(ApiModule module, Provider<Context> contextProvider) {
    return new ApiModule_ProvideHttpCacheFactory(module, contextProvider);
  }

  /** Proxies {@link ApiModule#provideHttpCache(Context)}. */
  public static Cache proxyProvideHttpCache(ApiModule instance, Context context) {
    return instance.provideHttpCache(context);
  }
}
