/*
 * Fills the injected fields of a NewDetailsActivity from seven javax.inject Providers.
 * injectMembers first sets every field the base activity declares, through the static setters of
 * AbstractBaseActivity_MembersInjector, and then sets the three fields that NewDetailsActivity
 * declares itself. The device individualizer, download tracker and license downloader providers
 * each feed both a base field and a subclass field, calling get() once for each. Whether the two
 * fields then share one object depends on how the provider is scoped. Instances come from create
 * or the constructor, with the providers passed in the same fixed order.
 */
package br.com.fennobex.univer.newDetails;

import br.com.fennobex.looke.player.helper.PlayerHelper;
import br.com.fennobex.looke.ui.AbstractBaseActivity_MembersInjector;
import br.com.fennobex.offlinemodule.controller.MediaEntityController;

import com.fennobex.player_module.common.util.DeviceIndividualizer;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloader;
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader;
import com.fennobex.player_module.interactors.player.downloader.cache.WidevineLicenseCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger calls injectMembers on an activity that already exists, so it fills fields instead of
 * constructor arguments.
 */
public final class NewDetailsActivity_MembersInjector implements MembersInjector<NewDetailsActivity> {
  /**
   * One provider serves two fields: the base class's default individualizer and the activity's own
   * mDeviceIndividualizer.
   */
  private final Provider<DeviceIndividualizer> mDefaultDeviceIndividualizerAndMDeviceIndividualizerProvider;

  private final Provider<ENCDownloader> mENCDownloaderProvider;

  private final Provider<ENCDownloadTracker> mENCDownloadTrackerProvider;

  private final Provider<LicenseDownloader> mENCLicenseDownloaderProvider;

  private final Provider<MediaEntityController> mMediaEntityControllerProvider;

  private final Provider<WidevineLicenseCache> mWidevineLicenseCacheProvider;

  private final Provider<PlayerHelper> mPlayerHelperProvider;

  /**
   * The providers are only stored here; none is queried until injectMembers runs.
   */
  public NewDetailsActivity_MembersInjector(
      Provider<DeviceIndividualizer> mDefaultDeviceIndividualizerAndMDeviceIndividualizerProvider,
      Provider<ENCDownloader> mENCDownloaderProvider,
      Provider<ENCDownloadTracker> mENCDownloadTrackerProvider,
      Provider<LicenseDownloader> mENCLicenseDownloaderProvider,
      Provider<MediaEntityController> mMediaEntityControllerProvider,
      Provider<WidevineLicenseCache> mWidevineLicenseCacheProvider,
      Provider<PlayerHelper> mPlayerHelperProvider) {
    this.mDefaultDeviceIndividualizerAndMDeviceIndividualizerProvider =
        mDefaultDeviceIndividualizerAndMDeviceIndividualizerProvider;
    this.mENCDownloaderProvider = mENCDownloaderProvider;
    this.mENCDownloadTrackerProvider = mENCDownloadTrackerProvider;
    this.mENCLicenseDownloaderProvider = mENCLicenseDownloaderProvider;
    this.mMediaEntityControllerProvider = mMediaEntityControllerProvider;
    this.mWidevineLicenseCacheProvider = mWidevineLicenseCacheProvider;
    this.mPlayerHelperProvider = mPlayerHelperProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; swapping two providers of the
   * same type would not be caught by the compiler.
   */
  public static MembersInjector<NewDetailsActivity> create(
      Provider<DeviceIndividualizer> mDefaultDeviceIndividualizerAndMDeviceIndividualizerProvider,
      Provider<ENCDownloader> mENCDownloaderProvider,
      Provider<ENCDownloadTracker> mENCDownloadTrackerProvider,
      Provider<LicenseDownloader> mENCLicenseDownloaderProvider,
      Provider<MediaEntityController> mMediaEntityControllerProvider,
      Provider<WidevineLicenseCache> mWidevineLicenseCacheProvider,
      Provider<PlayerHelper> mPlayerHelperProvider) {
    return new NewDetailsActivity_MembersInjector(mDefaultDeviceIndividualizerAndMDeviceIndividualizerProvider, mENCDownloaderProvider, mENCDownloadTrackerProvider, mENCLicenseDownloaderProvider, mMediaEntityControllerProvider, mWidevineLicenseCacheProvider, mPlayerHelperProvider);
  }

  /**
   * Each call asks every provider again, so each injection can receive new objects, depending on
   * the provider's scope.
   */
  @Override
  public void injectMembers(NewDetailsActivity instance) {
    // The base-class fields are set first, so the activity starts from a complete base state
    // before its own fields are filled.
    AbstractBaseActivity_MembersInjector.injectMDefaultDeviceIndividualizer(instance, mDefaultDeviceIndividualizerAndMDeviceIndividualizerProvider.get());
    AbstractBaseActivity_MembersInjector.injectMENCDownloader(instance, mENCDownloaderProvider.get());
    AbstractBaseActivity_MembersInjector.injectMENCDownloadTracker(instance, mENCDownloadTrackerProvider.get());
    AbstractBaseActivity_MembersInjector.injectMENCLicenseDownloader(instance, mENCLicenseDownloaderProvider.get());
    AbstractBaseActivity_MembersInjector.injectMMediaEntityController(instance, mMediaEntityControllerProvider.get());
    AbstractBaseActivity_MembersInjector.injectMWidevineLicenseCache(instance, mWidevineLicenseCacheProvider.get());
    AbstractBaseActivity_MembersInjector.injectMPlayerHelper(instance, mPlayerHelperProvider.get());
    // These three get() calls are separate from the ones above, so an unscoped provider would give
    // the subclass field a different instance from the base field.
    injectMDeviceIndividualizer(instance, mDefaultDeviceIndividualizerAndMDeviceIndividualizerProvider.get());
    injectMENCDownloadTracker(instance, mENCDownloadTrackerProvider.get());
    injectMENCLicenseDownloader(instance, mENCLicenseDownloaderProvider.get());
  }

  /**
   * The static setters write the package-visible fields directly, so the same injection can be
   * done by hand without building a provider.
   */
  public static void injectMDeviceIndividualizer(NewDetailsActivity instance,
      DeviceIndividualizer mDeviceIndividualizer) {
    instance.mDeviceIndividualizer = mDeviceIndividualizer;
  }

  public static void injectMENCDownloadTracker(NewDetailsActivity instance,
      ENCDownloadTracker mENCDownloadTracker) {
    instance.mENCDownloadTracker = mENCDownloadTracker;
  }

  public static void injectMENCLicenseDownloader(NewDetailsActivity instance,
      LicenseDownloader mENCLicenseDownloader) {
    instance.mENCLicenseDownloader = mENCLicenseDownloader;
  }
}
