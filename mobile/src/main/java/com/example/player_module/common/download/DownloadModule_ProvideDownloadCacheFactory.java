/*
 * Dagger factory that passes the download directory from its provider to
 * DownloadModule.provideDownloadCache on each get(), so the module's own field decides whether the
 * same cache comes back.
 */
package com.example.player_module.common.download;

import com.google.android.exoplayer2.upstream.cache.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class DownloadModule_ProvideDownloadCacheFactory implements Factory<Cache> {
  private final DownloadModule module;

  private final Provider<File> downloadDirectoryProvider;

  public DownloadModule_ProvideDownloadCacheFactory(
      DownloadModule module, Provider<File> downloadDirectoryProvider) {
    this.module = module;
    this.downloadDirectoryProvider = downloadDirectoryProvider;
  }

  @Override
  public Cache get() {
    // The directory provider is queried even when the module already holds a cache, and in that
    // case the File is ignored. A null result throws.
    return Preconditions.checkNotNull(
        module.provideDownloadCache(downloadDirectoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(
      DownloadModule module, Provider<File> downloadDirectoryProvider) {
    return new DownloadModule_ProvideDownloadCacheFactory(module, downloadDirectoryProvider);
  }

  /** Proxies {@link DownloadModule#provideDownloadCache(File)}. */
  public static Cache proxyProvideDownloadCache(DownloadModule instance, File downloadDirectory) {
    return instance.provideDownloadCache(downloadDirectory);
  }
}
