/*
 * Dagger Factory for the download Cache: get() resolves App from the provider on every call and
 * routes it through the static helper to CacheModule.getDownloadCache, keeping no result of its
 * own.
 */
package com.fennobex.player_module.interactors.player.modules;

import com.fennobex.player_module.App;
import com.google.android.exoplayer2.upstream.cache.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheModule_GetDownloadCacheFactory implements Factory<Cache> {
  private final CacheModule module;

  private final Provider<App> applicationProvider;

  public CacheModule_GetDownloadCacheFactory(CacheModule module,
      Provider<App> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    return getDownloadCache(module, applicationProvider.get());
  }

  public static CacheModule_GetDownloadCacheFactory create(CacheModule module,
      Provider<App> applicationProvider) {
    return new CacheModule_GetDownloadCacheFactory(module, applicationProvider);
  }

  public static Cache getDownloadCache(CacheModule instance, App application) {
    // That module method is synchronized, so calls made through factories sharing one module
    // instance run one at a time; a null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getDownloadCache(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
