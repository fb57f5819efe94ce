/*
 * Assembles an ENCDownloader from five dependencies, a tracker, a subtitle downloader, a license
 * downloader, a RenderersFactory and a DownloadManager, each held behind its own Provider. get()
 * pulls all five in that order and hands them to DownloadModule.buildDownloader, whose result must
 * be non-null. The constructor, create() and the static buildDownloader take the dependencies in
 * the same order as the module method.
 */
package com.fennobex.player_module.interactors.player.modules;

import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloader;
import com.fennobex.player_module.interactors.player.downloader.ENCSubtitleDownloader;
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.offline.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadModule_BuildDownloaderFactory implements Factory<ENCDownloader> {
  private final DownloadModule module;

  private final Provider<ENCDownloadTracker> encDownloadTrackerProvider;

  private final Provider<ENCSubtitleDownloader> encSubtitleDownloaderProvider;

  private final Provider<LicenseDownloader> encLicenseDownloaderProvider;

  private final Provider<RenderersFactory> renderersFactoryProvider;

  /**
   * The tracker factory also takes a Provider<DownloadManager>; whether the tracker and the
   * downloader receive one DownloadManager instance depends on how these providers are scoped.
   */
  private final Provider<DownloadManager> downloadManagerProvider;

  public DownloadModule_BuildDownloaderFactory(DownloadModule module,
      Provider<ENCDownloadTracker> encDownloadTrackerProvider,
      Provider<ENCSubtitleDownloader> encSubtitleDownloaderProvider,
      Provider<LicenseDownloader> encLicenseDownloaderProvider,
      Provider<RenderersFactory> renderersFactoryProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    this.module = module;
    this.encDownloadTrackerProvider = encDownloadTrackerProvider;
    this.encSubtitleDownloaderProvider = encSubtitleDownloaderProvider;
    this.encLicenseDownloaderProvider = encLicenseDownloaderProvider;
    this.renderersFactoryProvider = renderersFactoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public ENCDownloader get() {
    // Each get() calls every provider exactly once, left to right; if one throws, later providers
    // are not called and no downloader is built.
    return buildDownloader(module, encDownloadTrackerProvider.get(), encSubtitleDownloaderProvider.get(), encLicenseDownloaderProvider.get(), renderersFactoryProvider.get(), downloadManagerProvider.get());
  }

  public static DownloadModule_BuildDownloaderFactory create(DownloadModule module,
      Provider<ENCDownloadTracker> encDownloadTrackerProvider,
      Provider<ENCSubtitleDownloader> encSubtitleDownloaderProvider,
      Provider<LicenseDownloader> encLicenseDownloaderProvider,
      Provider<RenderersFactory> renderersFactoryProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    return new DownloadModule_BuildDownloaderFactory(module, encDownloadTrackerProvider, encSubtitleDownloaderProvider, encLicenseDownloaderProvider, renderersFactoryProvider, downloadManagerProvider);
  }

  public static ENCDownloader buildDownloader(DownloadModule instance,
      ENCDownloadTracker encDownloadTracker, ENCSubtitleDownloader encSubtitleDownloader,
      LicenseDownloader encLicenseDownloader, RenderersFactory renderersFactory,
      DownloadManager downloadManager) {
    // Each parameter has a distinct type, so passing them to the module method in a different
    // order would fail to compile rather than silently swap values.
    return Preconditions.checkNotNull(instance.buildDownloader(encDownloadTracker, encSubtitleDownloader, encLicenseDownloader, renderersFactory, downloadManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
