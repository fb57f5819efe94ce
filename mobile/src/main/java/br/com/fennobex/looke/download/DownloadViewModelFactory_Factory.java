/*
 * Lets Dagger build DownloadViewModelFactory from seven providers. get resolves every provider at
 * the moment it is called and passes the results to the constructor, so each call yields a new
 * factory holding whatever instances the providers return then. create wraps a set of providers.
 * newInstance skips the providers and takes dependencies that are already resolved. The argument
 * order in all three paths must match the DownloadViewModelFactory constructor: tracker, entity
 * controller, license cache, license downloader, downloader, player helper, device individualizer.
 */
package br.com.fennobex.looke.download;

import br.com.fennobex.looke.player.helper.PlayerHelper;
import br.com.fennobex.offlinemodule.controller.MediaEntityController;

import com.fennobex.player_module.common.util.DeviceIndividualizer;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloader;
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader;
import com.fennobex.player_module.interactors.player.downloader.cache.WidevineLicenseCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadViewModelFactory_Factory implements Factory<DownloadViewModelFactory> {
  private final Provider<ENCDownloadTracker> eNCDownloadTrackerProvider;

  private final Provider<MediaEntityController> entityControllerProvider;

  private final Provider<WidevineLicenseCache> widevineLicenseCacheProvider;

  private final Provider<LicenseDownloader> encLicenseDownloaderProvider;

  private final Provider<ENCDownloader> encDownloaderProvider;

  private final Provider<PlayerHelper> playerHelperProvider;

  private final Provider<DeviceIndividualizer> deviceIndividualizerProvider;

  public DownloadViewModelFactory_Factory(
      Provider<ENCDownloadTracker> eNCDownloadTrackerProvider,
      Provider<MediaEntityController> entityControllerProvider,
      Provider<WidevineLicenseCache> widevineLicenseCacheProvider,
      Provider<LicenseDownloader> encLicenseDownloaderProvider,
      Provider<ENCDownloader> encDownloaderProvider,
      Provider<PlayerHelper> playerHelperProvider,
      Provider<DeviceIndividualizer> deviceIndividualizerProvider) {
    this.eNCDownloadTrackerProvider = eNCDownloadTrackerProvider;
    this.entityControllerProvider = entityControllerProvider;
    this.widevineLicenseCacheProvider = widevineLicenseCacheProvider;
    this.encLicenseDownloaderProvider = encLicenseDownloaderProvider;
    this.encDownloaderProvider = encDownloaderProvider;
    this.playerHelperProvider = playerHelperProvider;
    this.deviceIndividualizerProvider = deviceIndividualizerProvider;
  }

  /**
   * Each get call asks every provider in turn. Unscoped bindings therefore supply new objects each
   * time, while scoped ones supply shared instances.
   */
  @Override
  public DownloadViewModelFactory get() {
    return new DownloadViewModelFactory(
        eNCDownloadTrackerProvider.get(),
        entityControllerProvider.get(),
        widevineLicenseCacheProvider.get(),
        encLicenseDownloaderProvider.get(),
        encDownloaderProvider.get(),
        playerHelperProvider.get(),
        deviceIndividualizerProvider.get());
  }

  public static DownloadViewModelFactory_Factory create(
      Provider<ENCDownloadTracker> eNCDownloadTrackerProvider,
      Provider<MediaEntityController> entityControllerProvider,
      Provider<WidevineLicenseCache> widevineLicenseCacheProvider,
      Provider<LicenseDownloader> encLicenseDownloaderProvider,
      Provider<ENCDownloader> encDownloaderProvider,
      Provider<PlayerHelper> playerHelperProvider,
      Provider<DeviceIndividualizer> deviceIndividualizerProvider) {
    return new DownloadViewModelFactory_Factory(eNCDownloadTrackerProvider, entityControllerProvider, widevineLicenseCacheProvider, encLicenseDownloaderProvider, encDownloaderProvider, playerHelperProvider, deviceIndividualizerProvider);
  }

  public static DownloadViewModelFactory newInstance(ENCDownloadTracker eNCDownloadTracker,
      MediaEntityController entityController, WidevineLicenseCache widevineLicenseCache,
      LicenseDownloader encLicenseDownloader, ENCDownloader encDownloader,
      PlayerHelper playerHelper, DeviceIndividualizer deviceIndividualizer) {
    return new DownloadViewModelFactory(eNCDownloadTracker, entityController, widevineLicenseCache, encLicenseDownloader, encDownloader, playerHelper, deviceIndividualizer);
  }
}
