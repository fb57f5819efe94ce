/*
 * Yields a DownloadManager by passing the App from applicationProvider to
 * DownloadModule.buildDownloadManager, reading the provider again on each get().
 */
package com.fennobex.player_module.interactors.player.modules;

import com.fennobex.player_module.App;
import com.google.android.exoplayer2.offline.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadModule_BuildDownloadManagerFactory implements Factory<DownloadManager> {
  private final DownloadModule module;

  private final Provider<App> applicationProvider;

  public DownloadModule_BuildDownloadManagerFactory(DownloadModule module,
      Provider<App> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DownloadManager get() {
    return buildDownloadManager(module, applicationProvider.get());
  }

  public static DownloadModule_BuildDownloadManagerFactory create(DownloadModule module,
      Provider<App> applicationProvider) {
    return new DownloadModule_BuildDownloadManagerFactory(module, applicationProvider);
  }

  public static DownloadManager buildDownloadManager(DownloadModule instance, App application) {
    // checkNotNull turns a null result from the module into a NullPointerException at this point,
    // so the failure shows up when the graph resolves DownloadManager rather than at first use.
    return Preconditions.checkNotNull(instance.buildDownloadManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
