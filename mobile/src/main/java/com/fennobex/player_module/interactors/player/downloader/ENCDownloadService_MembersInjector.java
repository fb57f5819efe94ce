/*
 * Fills ENCDownloadService's two injected fields from a pair of providers. The constructor or
 * create stores the providers, injectMembers asks each for one value and assigns it, and the
 * static inject methods set a single field directly. The manager is assigned before the monitor,
 * and provider values are fetched on each injectMembers call rather than cached.
 */
package com.fennobex.player_module.interactors.player.downloader;

import com.fennobex.player_module.interactors.player.downloader.monitor.ENCDownloadMonitor;
import com.google.android.exoplayer2.offline.DownloadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ENCDownloadService_MembersInjector implements MembersInjector<ENCDownloadService> {
  private final Provider<DownloadManager> mDownloadManagerProvider;

  private final Provider<ENCDownloadMonitor> mENCDownloadMonitorProvider;

  public ENCDownloadService_MembersInjector(Provider<DownloadManager> mDownloadManagerProvider,
      Provider<ENCDownloadMonitor> mENCDownloadMonitorProvider) {
    this.mDownloadManagerProvider = mDownloadManagerProvider;
    this.mENCDownloadMonitorProvider = mENCDownloadMonitorProvider;
  }

  public static MembersInjector<ENCDownloadService> create(
      Provider<DownloadManager> mDownloadManagerProvider,
      Provider<ENCDownloadMonitor> mENCDownloadMonitorProvider) {
    return new ENCDownloadService_MembersInjector(mDownloadManagerProvider, mENCDownloadMonitorProvider);
  }

  @Override
  public void injectMembers(ENCDownloadService instance) {
    injectMDownloadManager(instance, mDownloadManagerProvider.get());
    injectMENCDownloadMonitor(instance, mENCDownloadMonitorProvider.get());
  }

  public static void injectMDownloadManager(ENCDownloadService instance,
      DownloadManager mDownloadManager) {
    // Writes the package-private field directly, which requires this class to sit in the service's
    // package.
    instance.mDownloadManager = mDownloadManager;
  }

  public static void injectMENCDownloadMonitor(ENCDownloadService instance,
      ENCDownloadMonitor mENCDownloadMonitor) {
    instance.mENCDownloadMonitor = mENCDownloadMonitor;
  }
}
