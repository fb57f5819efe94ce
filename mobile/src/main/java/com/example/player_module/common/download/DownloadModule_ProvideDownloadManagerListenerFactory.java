/*
 * Dagger factory that supplies the DownloadTracker by calling
 * DownloadModule.provideDownloadManagerListener with a context, a data source factory, the
 * download directory and the deserializer array, each read from its provider on every get().
 * Because the module keeps the first tracker it builds, later calls still pull all four
 * dependencies but receive that same tracker. The static proxy lets callers pass the dependencies
 * directly.
 */
package com.example.player_module.common.download;

import android.content.Context;

import com.google.android.exoplayer2.offline.DownloadAction;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class DownloadModule_ProvideDownloadManagerListenerFactory
    implements Factory<DownloadTracker> {
  private final DownloadModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DefaultDataSourceFactory> defaultDataSourceFactoryProvider;

  private final Provider<File> downloadDirectoryProvider;

  private final Provider<DownloadAction.Deserializer[]> downloadDeserealizersProvider;

  public DownloadModule_ProvideDownloadManagerListenerFactory(
      DownloadModule module,
      Provider<Context> contextProvider,
      Provider<DefaultDataSourceFactory> defaultDataSourceFactoryProvider,
      Provider<File> downloadDirectoryProvider,
      Provider<DownloadAction.Deserializer[]> downloadDeserealizersProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.defaultDataSourceFactoryProvider = defaultDataSourceFactoryProvider;
    this.downloadDirectoryProvider = downloadDirectoryProvider;
    this.downloadDeserealizersProvider = downloadDeserealizersProvider;
  }

  @Override
  public DownloadTracker get() {
    // The providers are read in argument order: context, data source factory, directory, then
    // deserializers. Their values matter only on the first call, when the tracker is built, and a
    // null tracker throws.
    return Preconditions.checkNotNull(
        module.provideDownloadManagerListener(
            contextProvider.get(),
            defaultDataSourceFactoryProvider.get(),
            downloadDirectoryProvider.get(),
            downloadDeserealizersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadTracker> create(
      DownloadModule module,
      Provider<Context> contextProvider,
      Provider<DefaultDataSourceFactory> defaultDataSourceFactoryProvider,
      Provider<File> downloadDirectoryProvider,
      Provider<DownloadAction.Deserializer[]> downloadDeserealizersProvider) {
    return new DownloadModule_ProvideDownloadManagerListenerFactory(
        module,
        contextProvider,
        defaultDataSourceFactoryProvider,
        downloadDirectoryProvider,
        downloadDeserealizersProvider);
  }

  /** Proxies {@link DownloadModule#provideDownloadManagerListener(Context, DefaultDataSourceFactory, File, DownloadAction.Deserializer[])}. */
  public static DownloadTracker proxyProvideDownloadManagerListener(
      DownloadModule instance,
      Context context,
      DefaultDataSourceFactory defaultDataSourceFactory,
      File downloadDirectory,
      DownloadAction.Deserializer[] deserializers) {
    return instance.provideDownloadManagerListener(
        context, defaultDataSourceFactory, downloadDirectory, deserializers);
  }
}
