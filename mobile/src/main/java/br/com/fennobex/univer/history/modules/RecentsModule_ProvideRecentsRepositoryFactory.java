/*
 * Builds the HistoryRepository for Dagger from four dependencies: the device individualizer, the
 * user manager, the download tracker and the license downloader. Each one is held as a Provider
 * and resolved only when get runs. The resolved values are then passed in a fixed order to
 * RecentsModule.provideRecentsRepository. The static create and provideRecentsRepository methods
 * let a component either build this factory or call the module directly with values it already
 * has.
 */
package br.com.fennobex.univer.history.modules;

import br.com.fennobex.looke.history.HistoryRepository;
import br.com.fennobex.looke.user.UserManager;

import com.fennobex.player_module.common.util.DeviceIndividualizer;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker;
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecentsModule_ProvideRecentsRepositoryFactory implements Factory<HistoryRepository> {
  private final RecentsModule module;

  /**
   * Holding Providers instead of instances means no dependency is resolved until get runs, so
   * constructing this factory creates none of them.
   */
  private final Provider<DeviceIndividualizer> deviceIndividualizerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ENCDownloadTracker> downloadTrackerProvider;

  private final Provider<LicenseDownloader> encLicenseDownloaderProvider;

  public RecentsModule_ProvideRecentsRepositoryFactory(RecentsModule module,
      Provider<DeviceIndividualizer> deviceIndividualizerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ENCDownloadTracker> downloadTrackerProvider,
      Provider<LicenseDownloader> encLicenseDownloaderProvider) {
    this.module = module;
    this.deviceIndividualizerProvider = deviceIndividualizerProvider;
    this.userManagerProvider = userManagerProvider;
    this.downloadTrackerProvider = downloadTrackerProvider;
    this.encLicenseDownloaderProvider = encLicenseDownloaderProvider;
  }

  @Override
  public HistoryRepository get() {
    // Every call resolves all four providers from left to right and builds a fresh repository
    // through the module. No result is kept here.
    return provideRecentsRepository(module, deviceIndividualizerProvider.get(), userManagerProvider.get(), downloadTrackerProvider.get(), encLicenseDownloaderProvider.get());
  }

  public static RecentsModule_ProvideRecentsRepositoryFactory create(RecentsModule module,
      Provider<DeviceIndividualizer> deviceIndividualizerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ENCDownloadTracker> downloadTrackerProvider,
      Provider<LicenseDownloader> encLicenseDownloaderProvider) {
    // Each parameter has a different Provider type argument, so passing them in the wrong order
    // fails to compile instead of wiring the wrong dependency.
    return new RecentsModule_ProvideRecentsRepositoryFactory(module, deviceIndividualizerProvider, userManagerProvider, downloadTrackerProvider, encLicenseDownloaderProvider);
  }

  public static HistoryRepository provideRecentsRepository(RecentsModule instance,
      DeviceIndividualizer deviceIndividualizer, UserManager userManager,
      ENCDownloadTracker downloadTracker, LicenseDownloader encLicenseDownloader) {
    // If the module returns null, this throws a NullPointerException with the shown message, so
    // callers can rely on a non-null repository.
    return Preconditions.checkNotNull(instance.provideRecentsRepository(deviceIndividualizer, userManager, downloadTracker, encLicenseDownloader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
