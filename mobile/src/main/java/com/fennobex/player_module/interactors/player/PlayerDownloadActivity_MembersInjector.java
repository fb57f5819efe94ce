/*
 * Fills the three downloader-related fields of a PlayerDownloadActivity. One Provider is kept per
 * field. injectMembers calls get on each provider and assigns the result directly to the activity
 * field through a static inject method, so those fields must stay non-private and in this package.
 */
package com.fennobex.player_module.interactors.player;

import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloader;
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The injector holds only providers, so one instance can inject any number of activities.
 */
public final class PlayerDownloadActivity_MembersInjector implements MembersInjector<PlayerDownloadActivity> {
  private final Provider<ENCDownloadTracker> mENCDownloadTrackerProvider;

  private final Provider<ENCDownloader> mENCDownloaderProvider;

  private final Provider<LicenseDownloader> mENCLicenseDownloaderProvider;

  public PlayerDownloadActivity_MembersInjector(
      Provider<ENCDownloadTracker> mENCDownloadTrackerProvider,
      Provider<ENCDownloader> mENCDownloaderProvider,
      Provider<LicenseDownloader> mENCLicenseDownloaderProvider) {
    this.mENCDownloadTrackerProvider = mENCDownloadTrackerProvider;
    this.mENCDownloaderProvider = mENCDownloaderProvider;
    this.mENCLicenseDownloaderProvider = mENCLicenseDownloaderProvider;
  }

  /**
   * Same result as the constructor; each call returns a new injector.
   */
  public static MembersInjector<PlayerDownloadActivity> create(
      Provider<ENCDownloadTracker> mENCDownloadTrackerProvider,
      Provider<ENCDownloader> mENCDownloaderProvider,
      Provider<LicenseDownloader> mENCLicenseDownloaderProvider) {
    return new PlayerDownloadActivity_MembersInjector(mENCDownloadTrackerProvider, mENCDownloaderProvider, mENCLicenseDownloaderProvider);
  }

  @Override
  public void injectMembers(PlayerDownloadActivity instance) {
    // The tracker, downloader and license downloader are fetched in this order, with one get per
    // field on each call.
    injectMENCDownloadTracker(instance, mENCDownloadTrackerProvider.get());
    injectMENCDownloader(instance, mENCDownloaderProvider.get());
    injectMENCLicenseDownloader(instance, mENCLicenseDownloaderProvider.get());
  }

  /**
   * These static setters assign a single field without needing an injector instance.
   */
  public static void injectMENCDownloadTracker(PlayerDownloadActivity instance,
      ENCDownloadTracker mENCDownloadTracker) {
    instance.mENCDownloadTracker = mENCDownloadTracker;
  }

  public static void injectMENCDownloader(PlayerDownloadActivity instance,
      ENCDownloader mENCDownloader) {
    instance.mENCDownloader = mENCDownloader;
  }

  /**
   * The activity's mENCLicenseDownloader field receives whatever the LicenseDownloader provider
   * yielded, with no null check.
   */
  public static void injectMENCLicenseDownloader(PlayerDownloadActivity instance,
      LicenseDownloader mENCLicenseDownloader) {
    instance.mENCLicenseDownloader = mENCLicenseDownloader;
  }
}
