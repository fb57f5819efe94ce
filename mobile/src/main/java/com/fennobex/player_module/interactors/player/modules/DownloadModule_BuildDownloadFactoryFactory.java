/*
 * Supplies a DownloaderFactory by taking a CacheDataSource.Factory from its provider and passing
 * it to DownloadModule.buildDownloadFactory. The static buildDownloadFactory makes the same call
 * for a caller that already holds the helper, with the same non-null check.
 */
package com.fennobex.player_module.interactors.player.modules;

import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.offline.DownloaderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadModule_BuildDownloadFactoryFactory implements Factory<DownloaderFactory> {
  private final DownloadModule module;

  private final Provider<CacheDataSource.Factory> downloaderConstructorHelperProvider;

  public DownloadModule_BuildDownloadFactoryFactory(DownloadModule module,
      Provider<CacheDataSource.Factory> downloaderConstructorHelperProvider) {
    this.module = module;
    this.downloaderConstructorHelperProvider = downloaderConstructorHelperProvider;
  }

  @Override
  public DownloaderFactory get() {
    // The provider is queried anew on every get(), so whether successive factories share one cache
    // helper depends only on how that provider is scoped.
    return buildDownloadFactory(module, downloaderConstructorHelperProvider.get());
  }

  public static DownloadModule_BuildDownloadFactoryFactory create(DownloadModule module,
      Provider<CacheDataSource.Factory> downloaderConstructorHelperProvider) {
    return new DownloadModule_BuildDownloadFactoryFactory(module, downloaderConstructorHelperProvider);
  }

  public static DownloaderFactory buildDownloadFactory(DownloadModule instance,
      CacheDataSource.Factory downloaderConstructorHelper) {
    // A null from the module method becomes a NullPointerException carrying this message, so a
    // DownloaderFactory consumer never receives null.
    return Preconditions.checkNotNull(instance.buildDownloadFactory(downloaderConstructorHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
