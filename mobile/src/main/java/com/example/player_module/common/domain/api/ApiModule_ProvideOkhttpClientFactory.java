/*
 * Dagger factory for the OkHttpClient: on each get() it resolves a Cache and then an
 * HttpLoggingInterceptor from their providers and passes both to ApiModule.provideOkhttpClient.
 */
package com.example.player_module.common.domain.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public ApiModule_ProvideOkhttpClientFactory(
      ApiModule module,
      Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // A null client raises a NullPointerException with the message below. Whether repeated calls
    // return one shared client depends on the module method, not on this factory, which adds no
    // caching.
    return Preconditions.checkNotNull(
        module.provideOkhttpClient(cacheProvider.get(), httpLoggingInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      ApiModule module,
      Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new ApiModule_ProvideOkhttpClientFactory(
        module, cacheProvider, httpLoggingInterceptorProvider);
  }

  /** Proxies {@link ApiModule#provideOkhttpClient(Cache, HttpLoggingInterceptor)}. */
  public static OkHttpClient proxyProvideOkhttpClient(
      ApiModule instance, Cache cache, HttpLoggingInterceptor httpLoggingInterceptor) {
    return instance.provideOkhttpClient(cache, httpLoggingInterceptor);
  }
}
