/*
 * Turns MyVideosModule.provideMyVideosRepository into a Dagger Factory. It holds the module and
 * four providers. Each get() reads all four providers and has the module build a new
 * HistoryRepositoryImpl, and the static helper throws if the module ever returns null.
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

/**
 * Feeds MyVideosModule_ProvideMyVideosViewModelFactoryFactory, whose get() reads a repository
 * before building the view-model factory.
 */
public final class MyVideosModule_ProvideMyVideosRepositoryFactory implements Factory<HistoryRepository> {
  private final MyVideosModule module;

  private final Provider<DeviceIndividualizer> deviceIndividualizerProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Named downloadTrackerProvider here but passed on as the module's encDownloadTracker parameter.
   */
  private final Provider<ENCDownloadTracker> downloadTrackerProvider;

  private final Provider<LicenseDownloader> encLicenseDownloaderProvider;

  public MyVideosModule_ProvideMyVideosRepositoryFactory(MyVideosModule module,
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
    // The user manager is read at each get(), so a repository built after a user change uses the
    // new user id while older repositories keep theirs.
    return provideMyVideosRepository(module, deviceIndividualizerProvider.get(), userManagerProvider.get(), downloadTrackerProvider.get(), encLicenseDownloaderProvider.get());
  }

  public static MyVideosModule_ProvideMyVideosRepositoryFactory create(MyVideosModule module,
      Provider<DeviceIndividualizer> deviceIndividualizerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ENCDownloadTracker> downloadTrackerProvider,
      Provider<LicenseDownloader> encLicenseDownloaderProvider) {
    return new MyVideosModule_ProvideMyVideosRepositoryFactory(module, deviceIndividualizerProvider, userManagerProvider, downloadTrackerProvider, encLicenseDownloaderProvider);
  }

  public static HistoryRepository provideMyVideosRepository(MyVideosModule instance,
      DeviceIndividualizer deviceIndividualizer, UserManager userManager,
      ENCDownloadTracker encDownloadTracker, LicenseDownloader encLicenseDownloader) {
    // The four dependencies are passed in the module method's own parameter order; null from the
    // module throws with this message.
    return Preconditions.checkNotNull(instance.provideMyVideosRepository(deviceIndividualizer, userManager, encDownloadTracker, encLicenseDownloader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
