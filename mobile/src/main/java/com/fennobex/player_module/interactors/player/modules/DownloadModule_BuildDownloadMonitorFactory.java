/*
 * Builds an ENCDownloadMonitor from an ENCDownloadTracker and a LicenseDownloader, both taken from
 * providers, by delegating to DownloadModule.buildDownloadMonitor. get() resolves the tracker
 * before the license downloader, then the static buildDownloadMonitor rejects a null result with a
 * NullPointerException. create() and the public constructor give the same factory, and the static
 * method serves callers that already hold both dependencies.
 */
package com.fennobex.player_module.interactors.player.modules;

import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker;
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader;
import com.fennobex.player_module.interactors.player.downloader.monitor.ENCDownloadMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadModule_BuildDownloadMonitorFactory implements Factory<ENCDownloadMonitor> {
  private final DownloadModule module;

  private final Provider<ENCDownloadTracker> encDownloadTrackerProvider;

  private final Provider<LicenseDownloader> encLicenseDownloaderProvider;

  public DownloadModule_BuildDownloadMonitorFactory(DownloadModule module,
      Provider<ENCDownloadTracker> encDownloadTrackerProvider,
      Provider<LicenseDownloader> encLicenseDownloaderProvider) {
    this.module = module;
    this.encDownloadTrackerProvider = encDownloadTrackerProvider;
    this.encLicenseDownloaderProvider = encLicenseDownloaderProvider;
  }

  @Override
  public ENCDownloadMonitor get() {
    // Java evaluates arguments left to right, so the tracker provider runs first; if either
    // provider throws, the module method is never reached and no monitor is built.
    return buildDownloadMonitor(module, encDownloadTrackerProvider.get(), encLicenseDownloaderProvider.get());
  }

  public static DownloadModule_BuildDownloadMonitorFactory create(DownloadModule module,
      Provider<ENCDownloadTracker> encDownloadTrackerProvider,
      Provider<LicenseDownloader> encLicenseDownloaderProvider) {
    return new DownloadModule_BuildDownloadMonitorFactory(module, encDownloadTrackerProvider, encLicenseDownloaderProvider);
  }

  public static ENCDownloadMonitor buildDownloadMonitor(DownloadModule instance,
      ENCDownloadTracker encDownloadTracker, LicenseDownloader encLicenseDownloader) {
    // The check guards every path, including direct calls to this static method that bypass get().
    return Preconditions.checkNotNull(instance.buildDownloadMonitor(encDownloadTracker, encLicenseDownloader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
