/*
 * Builds a DownloadManager for injection by resolving four dependencies and passing them, in this
 * order, to DownloadModule.providesDownloadManager: a downloader constructor helper, an array of
 * download action deserializers, a download directory and a DownloadTracker listener. get()
 * resolves them on each call, and create() wraps the providers in a new instance. The static proxy
 * skips providers for callers that already have the four values.
 */
package com.example.player_module.common.download;

import com.google.android.exoplayer2.offline.DownloadAction;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloaderConstructorHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class DownloadModule_ProvidesDownloadManagerFactory
    implements Factory<DownloadManager> {
  private final DownloadModule module;

  private final Provider<DownloaderConstructorHelper> downloaderConstructorHelperProvider;

  private final Provider<DownloadAction.Deserializer[]> downloadDeserealizersProvider;

  private final Provider<File> downloadDirectoryProvider;

  private final Provider<DownloadTracker> listenerProvider;

  public DownloadModule_ProvidesDownloadManagerFactory(
      DownloadModule module,
      Provider<DownloaderConstructorHelper> downloaderConstructorHelperProvider,
      Provider<DownloadAction.Deserializer[]> downloadDeserealizersProvider,
      Provider<File> downloadDirectoryProvider,
      Provider<DownloadTracker> listenerProvider) {
    this.module = module;
    this.downloaderConstructorHelperProvider = downloaderConstructorHelperProvider;
    this.downloadDeserealizersProvider = downloadDeserealizersProvider;
    this.downloadDirectoryProvider = downloadDirectoryProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public DownloadManager get() {
    // Java evaluates the arguments left to right, so the providers are called as helper,
    // deserializers, directory, then listener; if an earlier provider throws, the later ones are
    // never asked. No result is kept, so every get() returns whatever a fresh module call
    // produces. A null result throws NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        module.providesDownloadManager(
            downloaderConstructorHelperProvider.get(),
            downloadDeserealizersProvider.get(),
            downloadDirectoryProvider.get(),
            listenerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadManager> create(
      DownloadModule module,
      Provider<DownloaderConstructorHelper> downloaderConstructorHelperProvider,
      Provider<DownloadAction.Deserializer[]> downloadDeserealizersProvider,
      Provider<File> downloadDirectoryProvider,
      Provider<DownloadTracker> listenerProvider) {
    return new DownloadModule_ProvidesDownloadManagerFactory(
        module,
        downloaderConstructorHelperProvider,
        downloadDeserealizersProvider,
        downloadDirectoryProvider,
        listenerProvider);
  }

  /**
   * Proxies {@link DownloadModule#providesDownloadManager(DownloaderConstructorHelper,
   * DownloadAction.Deserializer[], File, DownloadTracker)}.
   */
  public static DownloadManager proxyProvidesDownloadManager(
      DownloadModule instance,
      DownloaderConstructorHelper downloaderConstructorHelper,
      DownloadAction.Deserializer[] downloadTabs,
      File downloadDirectory,
      DownloadTracker listener) {
    // downloadTabs fills the deserializer-array slot and is forwarded unchanged as the second
    // argument, the same position get() fills from downloadDeserealizersProvider.
    return instance.providesDownloadManager(
        downloaderConstructorHelper, downloadTabs, downloadDirectory, listener);
  }
}
