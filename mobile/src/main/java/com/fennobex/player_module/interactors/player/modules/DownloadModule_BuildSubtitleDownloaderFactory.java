/*
 * Provides an ENCSubtitleDownloader built by DownloadModule.buildSubtitleDownloader from an
 * HttpDataSource.Factory and a download directory, both read from providers on every get().
 */
package com.fennobex.player_module.interactors.player.modules;

import com.fennobex.player_module.interactors.player.downloader.ENCSubtitleDownloader;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class DownloadModule_BuildSubtitleDownloaderFactory implements Factory<ENCSubtitleDownloader> {
  private final DownloadModule module;

  private final Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider;

  /**
   * The directory is requested by the bare type File with no qualifier on this field, so it
   * resolves to whichever single File binding the graph holds.
   */
  private final Provider<File> downloadDirectoryProvider;

  public DownloadModule_BuildSubtitleDownloaderFactory(DownloadModule module,
      Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider,
      Provider<File> downloadDirectoryProvider) {
    this.module = module;
    this.httpDataSourceFactoryProvider = httpDataSourceFactoryProvider;
    this.downloadDirectoryProvider = downloadDirectoryProvider;
  }

  @Override
  public ENCSubtitleDownloader get() {
    // The HTTP factory is resolved before the directory; each get() asks both providers again.
    return buildSubtitleDownloader(module, httpDataSourceFactoryProvider.get(), downloadDirectoryProvider.get());
  }

  public static DownloadModule_BuildSubtitleDownloaderFactory create(DownloadModule module,
      Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider,
      Provider<File> downloadDirectoryProvider) {
    return new DownloadModule_BuildSubtitleDownloaderFactory(module, httpDataSourceFactoryProvider, downloadDirectoryProvider);
  }

  public static ENCSubtitleDownloader buildSubtitleDownloader(DownloadModule instance,
      HttpDataSource.Factory httpDataSourceFactory, File downloadDirectory) {
    // A null from the module method becomes a NullPointerException with this message instead of
    // reaching the subtitle downloader's consumers.
    return Preconditions.checkNotNull(instance.buildSubtitleDownloader(httpDataSourceFactory, downloadDirectory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
