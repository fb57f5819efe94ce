/*
 * Supplies the okhttp3 Cache to Dagger: get() fetches a Context from its provider and hands it to
 * ApiModule.provideHttpCache, and the static helper turns a null result into a
 * NullPointerException.
 */
package com.fennobex.player_module.common.domain.api;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class ApiModule_ProvideHttpCacheFactory implements Factory<Cache> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideHttpCacheFactory(
      ApiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return provideHttpCache(module, contextProvider.get());
  }

  public static ApiModule_ProvideHttpCacheFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvideHttpCacheFactory(module, contextProvider);
  }

  /**
   * Callers that already hold a Context can use this without a factory instance and still get the
   * same null check as get().
   */
  public static Cache provideHttpCache(ApiModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideHttpCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
