/*
 * Dagger members injector that sets DefaultDownloadService.mDownloadManager from a provider it
 * queries anew on each injection.
 */
package com.example.player_module.common.download;

import com.google.android.exoplayer2.offline.DownloadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultDownloadService_MembersInjector
    implements MembersInjector<DefaultDownloadService> {
  private final Provider<DownloadManager> mDownloadManagerProvider;

  public DefaultDownloadService_MembersInjector(
      Provider<DownloadManager> mDownloadManagerProvider) {
    this.mDownloadManagerProvider = mDownloadManagerProvider;
  }

  public static MembersInjector<DefaultDownloadService> create(
      Provider<DownloadManager> mDownloadManagerProvider) {
    return new DefaultDownloadService_MembersInjector(mDownloadManagerProvider);
  }

  @Override
  public void injectMembers(DefaultDownloadService instance) {
    // A null service throws before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDownloadManager = mDownloadManagerProvider.get();
  }

  /**
   * Static form that injects from a provider the caller passes in rather than the stored one. The
   * provider's own scoping decides whether the same manager is shared.
   */
  public static void injectMDownloadManager(
      DefaultDownloadService instance, Provider<DownloadManager> mDownloadManagerProvider) {
    instance.mDownloadManager = mDownloadManagerProvider.get();
  }
}
