/*
 * Dagger members injector that fills the seven @Inject fields of AbstractBaseActivity. It keeps
 * one Provider per field. injectMembers takes an instance from each provider and assigns it
 * through the matching static inject method. Each inject method writes the package-private field
 * directly, so this class must stay in the activity's package. The static methods can also be
 * called on their own to set or replace a single field, for example with a test double.
 */
package br.com.fennobex.looke.ui;

import br.com.fennobex.looke.player.helper.PlayerHelper;
import br.com.fennobex.offlinemodule.controller.MediaEntityController;

import com.fennobex.player_module.common.util.DeviceIndividualizer;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloader;
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader;
import com.fennobex.player_module.interactors.player.downloader.cache.WidevineLicenseCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractBaseActivity_MembersInjector implements MembersInjector<AbstractBaseActivity> {
  /**
   * Each provider's get() is called once per injectMembers call, so the provider's scoping decides
   * whether activities share an instance or each receive a new one.
   */
  private final Provider<DeviceIndividualizer> mDefaultDeviceIndividualizerProvider;

  private final Provider<ENCDownloader> mENCDownloaderProvider;

  private final Provider<ENCDownloadTracker> mENCDownloadTrackerProvider;

  private final Provider<LicenseDownloader> mENCLicenseDownloaderProvider;

  private final Provider<MediaEntityController> mMediaEntityControllerProvider;

  private final Provider<WidevineLicenseCache> mWidevineLicenseCacheProvider;

  private final Provider<PlayerHelper> mPlayerHelperProvider;

  /**
   * Stores the providers only; no instance is requested until injectMembers runs.
   */
  public AbstractBaseActivity_MembersInjector(
      Provider<DeviceIndividualizer> mDefaultDeviceIndividualizerProvider,
      Provider<ENCDownloader> mENCDownloaderProvider,
      Provider<ENCDownloadTracker> mENCDownloadTrackerProvider,
      Provider<LicenseDownloader> mENCLicenseDownloaderProvider,
      Provider<MediaEntityController> mMediaEntityControllerProvider,
      Provider<WidevineLicenseCache> mWidevineLicenseCacheProvider,
      Provider<PlayerHelper> mPlayerHelperProvider) {
    this.mDefaultDeviceIndividualizerProvider = mDefaultDeviceIndividualizerProvider;
    this.mENCDownloaderProvider = mENCDownloaderProvider;
    this.mENCDownloadTrackerProvider = mENCDownloadTrackerProvider;
    this.mENCLicenseDownloaderProvider = mENCLicenseDownloaderProvider;
    this.mMediaEntityControllerProvider = mMediaEntityControllerProvider;
    this.mWidevineLicenseCacheProvider = mWidevineLicenseCacheProvider;
    this.mPlayerHelperProvider = mPlayerHelperProvider;
  }

  /**
   * Static factory returning a new injector over the same seven providers, in the same parameter
   * order as the constructor.
   */
  public static MembersInjector<AbstractBaseActivity> create(
      Provider<DeviceIndividualizer> mDefaultDeviceIndividualizerProvider,
      Provider<ENCDownloader> mENCDownloaderProvider,
      Provider<ENCDownloadTracker> mENCDownloadTrackerProvider,
      Provider<LicenseDownloader> mENCLicenseDownloaderProvider,
      Provider<MediaEntityController> mMediaEntityControllerProvider,
      Provider<WidevineLicenseCache> mWidevineLicenseCacheProvider,
      Provider<PlayerHelper> mPlayerHelperProvider) {
    return new AbstractBaseActivity_MembersInjector(mDefaultDeviceIndividualizerProvider, mENCDownloaderProvider, mENCDownloadTrackerProvider, mENCLicenseDownloaderProvider, mMediaEntityControllerProvider, mWidevineLicenseCacheProvider, mPlayerHelperProvider);
  }

  /**
   * Each field is assigned independently, so the order of these calls has no effect on the result.
   * Any provider that throws leaves the fields after it unset.
   */
  @Override
  public void injectMembers(AbstractBaseActivity instance) {
    injectMDefaultDeviceIndividualizer(instance, mDefaultDeviceIndividualizerProvider.get());
    injectMENCDownloader(instance, mENCDownloaderProvider.get());
    injectMENCDownloadTracker(instance, mENCDownloadTrackerProvider.get());
    injectMENCLicenseDownloader(instance, mENCLicenseDownloaderProvider.get());
    injectMMediaEntityController(instance, mMediaEntityControllerProvider.get());
    injectMWidevineLicenseCache(instance, mWidevineLicenseCacheProvider.get());
    injectMPlayerHelper(instance, mPlayerHelperProvider.get());
  }

  /**
   * Writes the field directly, with no null check, overwriting any earlier value.
   */
  public static void injectMDefaultDeviceIndividualizer(AbstractBaseActivity instance,
      DeviceIndividualizer mDefaultDeviceIndividualizer) {
    instance.mDefaultDeviceIndividualizer = mDefaultDeviceIndividualizer;
  }

  public static void injectMENCDownloader(AbstractBaseActivity instance,
      ENCDownloader mENCDownloader) {
    instance.mENCDownloader = mENCDownloader;
  }

  public static void injectMENCDownloadTracker(AbstractBaseActivity instance,
      ENCDownloadTracker mENCDownloadTracker) {
    instance.mENCDownloadTracker = mENCDownloadTracker;
  }

  public static void injectMENCLicenseDownloader(AbstractBaseActivity instance,
      LicenseDownloader mENCLicenseDownloader) {
    instance.mENCLicenseDownloader = mENCLicenseDownloader;
  }

  public static void injectMMediaEntityController(AbstractBaseActivity instance,
      MediaEntityController mMediaEntityController) {
    instance.mMediaEntityController = mMediaEntityController;
  }

  public static void injectMWidevineLicenseCache(AbstractBaseActivity instance,
      WidevineLicenseCache mWidevineLicenseCache) {
    instance.mWidevineLicenseCache = mWidevineLicenseCache;
  }

  /**
   * Sets the helper that every playback, trailer and download path in the activity calls.
   */
  public static void injectMPlayerHelper(AbstractBaseActivity instance, PlayerHelper mPlayerHelper) {
    instance.mPlayerHelper = mPlayerHelper;
  }
}
