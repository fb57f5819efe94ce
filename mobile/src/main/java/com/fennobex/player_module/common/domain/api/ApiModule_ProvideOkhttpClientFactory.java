/*
 * Supplies the OkHttpClient to Dagger: get() resolves a Cache and an HttpLoggingInterceptor,
 * passes both to ApiModule.provideOkhttpClient and null-checks the result. Its output type is the
 * OkHttpClient that ApiModule_PovideXB1APIFactory asks its own provider for, which places it
 * between the cache and logging factories and the XB1Api factory.
 */
package com.fennobex.player_module.common.domain.api;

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
    // Java evaluates the arguments left to right, so the cache provider is asked before the
    // interceptor provider, and both are asked before the module method runs.
    return provideOkhttpClient(module, cacheProvider.get(), httpLoggingInterceptorProvider.get());
  }

  public static ApiModule_ProvideOkhttpClientFactory create(ApiModule module,
      Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new ApiModule_ProvideOkhttpClientFactory(module, cacheProvider, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideOkhttpClient(ApiModule instance, Cache cache,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // A null client from the module fails here with a NullPointerException rather than surfacing
    // later inside the XB1Api setup.
    return Preconditions.checkNotNull(instance.provideOkhttpClient(cache, httpLoggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
