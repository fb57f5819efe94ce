/*
 * Supplies the XB1Api to Dagger. get() asks its providers for a Gson and an OkHttpClient on each
 * call and passes them, with the held ApiModule, to the module's povideXB1API method. The static
 * povideXB1API wraps that call in Preconditions.checkNotNull, so a null result becomes a
 * NullPointerException with a fixed message and never reaches the caller.
 */
package com.fennobex.player_module.common.domain.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_PovideXB1APIFactory implements Factory<XB1Api> {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_PovideXB1APIFactory(
      ApiModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public XB1Api get() {
    // The providers are only asked when get() runs, so whether the Gson and client are shared or
    // fresh depends on how those providers are bound.
    return povideXB1API(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_PovideXB1APIFactory create(ApiModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_PovideXB1APIFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static XB1Api povideXB1API(ApiModule instance, Gson gson, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.povideXB1API(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
