/*
 * Sets the download tracker and license downloader fields of a UniverDetailFragment from two
 * providers stored at construction. Each injectMembers call reads each provider once and passes
 * the value to a public static setter that assigns the field directly.
 */
package br.com.fennobex.univer.features.details;

import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker;
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UniverDetailFragment_MembersInjector implements MembersInjector<UniverDetailFragment> {
  private final Provider<ENCDownloadTracker> downloadTrackerProvider;

  private final Provider<LicenseDownloader> licenseDownloaderProvider;

  public UniverDetailFragment_MembersInjector(
      Provider<ENCDownloadTracker> downloadTrackerProvider,
      Provider<LicenseDownloader> licenseDownloaderProvider) {
    this.downloadTrackerProvider = downloadTrackerProvider;
    this.licenseDownloaderProvider = licenseDownloaderProvider;
  }

  public static MembersInjector<UniverDetailFragment> create(
      Provider<ENCDownloadTracker> downloadTrackerProvider,
      Provider<LicenseDownloader> licenseDownloaderProvider) {
    return new UniverDetailFragment_MembersInjector(downloadTrackerProvider, licenseDownloaderProvider);
  }

  @Override
  public void injectMembers(UniverDetailFragment instance) {
    // Each setter assigns only its own field, so the two calls do not depend on each other's
    // order.
    injectDownloadTracker(instance, downloadTrackerProvider.get());
    injectLicenseDownloader(instance, licenseDownloaderProvider.get());
  }

  /**
   * Direct field assignment means downloadTracker cannot be private on UniverDetailFragment;
   * passing null stores null without any check.
   */
  public static void injectDownloadTracker(UniverDetailFragment instance,
      ENCDownloadTracker downloadTracker) {
    instance.downloadTracker = downloadTracker;
  }

  public static void injectLicenseDownloader(UniverDetailFragment instance,
      LicenseDownloader licenseDownloader) {
    instance.licenseDownloader = licenseDownloader;
  }
}
