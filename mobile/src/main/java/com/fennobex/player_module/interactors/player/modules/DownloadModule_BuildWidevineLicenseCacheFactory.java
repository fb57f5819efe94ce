/*
 * Supplies a WidevineLicenseCache backed by the SharedPreferences the graph provides, via
 * DownloadModule.buildWidevineLicenseCache.
 */
package com.fennobex.player_module.interactors.player.modules;

import android.content.SharedPreferences;

import com.fennobex.player_module.interactors.player.downloader.cache.WidevineLicenseCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadModule_BuildWidevineLicenseCacheFactory implements Factory<WidevineLicenseCache> {
  private final DownloadModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DownloadModule_BuildWidevineLicenseCacheFactory(DownloadModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public WidevineLicenseCache get() {
    // SharedPreferences is fetched from its provider on every call, so the cache always receives
    // the instance that provider currently yields.
    return buildWidevineLicenseCache(module, sharedPreferencesProvider.get());
  }

  public static DownloadModule_BuildWidevineLicenseCacheFactory create(DownloadModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DownloadModule_BuildWidevineLicenseCacheFactory(module, sharedPreferencesProvider);
  }

  public static WidevineLicenseCache buildWidevineLicenseCache(DownloadModule instance,
      SharedPreferences sharedPreferences) {
    // The check throws a NullPointerException with this message if the module returns null, so the
    // license downloader factory, which takes this cache, never receives null from here.
    return Preconditions.checkNotNull(instance.buildWidevineLicenseCache(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
