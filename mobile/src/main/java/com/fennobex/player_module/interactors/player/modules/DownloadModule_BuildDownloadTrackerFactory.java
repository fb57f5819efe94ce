/*
 * Produces an ENCDownloadTracker from a DataSource.Factory and a DownloadManager, taking each from
 * its provider on every get() and delegating to DownloadModule.buildDownloadTracker. The static
 * helper lets a caller that already holds both values skip the providers while keeping the same
 * non-null check.
 */
package com.fennobex.player_module.interactors.player.modules;

import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadModule_BuildDownloadTrackerFactory implements Factory<ENCDownloadTracker> {
  private final DownloadModule module;

  private final Provider<DataSource.Factory> dataSourceFactoryProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  public DownloadModule_BuildDownloadTrackerFactory(DownloadModule module,
      Provider<DataSource.Factory> dataSourceFactoryProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    this.module = module;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public ENCDownloadTracker get() {
    // Both providers are called once per get(), data source first, so a tracker built here gets
    // whatever instances those providers return at that moment.
    return buildDownloadTracker(module, dataSourceFactoryProvider.get(), downloadManagerProvider.get());
  }

  public static DownloadModule_BuildDownloadTrackerFactory create(DownloadModule module,
      Provider<DataSource.Factory> dataSourceFactoryProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    return new DownloadModule_BuildDownloadTrackerFactory(module, dataSourceFactoryProvider, downloadManagerProvider);
  }

  public static ENCDownloadTracker buildDownloadTracker(DownloadModule instance,
      DataSource.Factory dataSourceFactory, DownloadManager downloadManager) {
    // A null from the module method raises a NullPointerException with this message, so the fault
    // appears when the tracker is injected rather than when it is first used.
    return Preconditions.checkNotNull(instance.buildDownloadTracker(dataSourceFactory, downloadManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
