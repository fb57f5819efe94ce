/*
 * Fills the injected fields of a DetailActivity from seven providers kept since construction.
 * injectMembers first sets the fields the activity inherits from its base class, through
 * AbstractBaseActivity_MembersInjector, and then sets three fields declared on DetailActivity
 * itself through the static setters at the bottom. The device individualizer, download tracker and
 * license downloader providers are each read twice per injection, once for the inherited field and
 * once for the subclass field. Whether those two fields end up holding the same object therefore
 * depends on how each provider is scoped, not on this class.
 */
package br.com.fennobex.univer.features.details;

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

public final class DetailActivity_MembersInjector implements MembersInjector<DetailActivity> {
  /**
   * One provider feeds both the inherited mDefaultDeviceIndividualizer field and this activity's
   * own mDeviceIndividualizer field, which is why its name joins the two.
   */
  private final Provider<DeviceIndividualizer> mDefaultDeviceIndividualizerAndMDeviceIndividualizerProvider;

  private final Provider<ENCDownloader> mENCDownloaderProvider;

  private final Provider<ENCDownloadTracker> mENCDownloadTrackerProvider;

  private final Provider<LicenseDownloader> mENCLicenseDownloaderProvider;

  private final Provider<MediaEntityController> mMediaEntityControllerProvider;

  private final Provider<WidevineLicenseCache> mWidevineLicenseCacheProvider;

  private final Provider<PlayerHelper> mPlayerHelperProvider;

  public DetailActivity_MembersInjector(
      Provider<DeviceIndividualizer> mDefaultDeviceIndividualizerAndMDeviceIndividualizerProvider,
      Provider<ENCDownloader> mENCDownloaderProvider,
      Provider<ENCDownloadTracker> mENCDownloadTrackerProvider,
      Provider<LicenseDownloader> mENCLicenseDownloaderProvider,
      Provider<MediaEntityController> mMediaEntityControllerProvider,
      Provider<WidevineLicenseCache> mWidevineLicenseCacheProvider,
      Provider<PlayerHelper> mPlayerHelperProvider) {
    this.mDefaultDeviceIndividualizerAndMDeviceIndividualizerProvider = mDefaultDeviceIndividualizerAndMDeviceIndividualizerProvider;
    this.mENCDownloaderProvider = mENCDownloaderProvider;
    this.mENCDownloadTrackerProvider = mENCDownloadTrackerProvider;
    this.mENCLicenseDownloaderProvider = mENCLicenseDownloaderProvider;
    this.mMediaEntityControllerProvider = mMediaEntityControllerProvider;
    this.mWidevineLicenseCacheProvider = mWidevineLicenseCacheProvider;
    this.mPlayerHelperProvider = mPlayerHelperProvider;
  }

  /**
   * Static factory that hands its arguments to the constructor unchanged and in the same order;
   * every parameter has a distinct type, so a swapped argument fails to compile.
   */
  public static MembersInjector<DetailActivity> create(
      Provider<DeviceIndividualizer> mDefaultDeviceIndividualizerAndMDeviceIndividualizerProvider,
      Provider<ENCDownloader> mENCDownloaderProvider,
      Provider<ENCDownloadTracker> mENCDownloadTrackerProvider,
      Provider<LicenseDownloader> mENCLicenseDownloaderProvider,
      Provider<MediaEntityController> mMediaEntityControllerProvider,
      Provider<WidevineLicenseCache> mWidevineLicenseCacheProvider,
      Provider<PlayerHelper> mPlayerHelperProvider) {
    return new DetailActivity_MembersInjector(mDefaultDeviceIndividualizerAndMDeviceIndividualizerProvider, mENCDownloaderProvider, mENCDownloadTrackerProvider, mENCLicenseDownloaderProvider, mMediaEntityControllerProvider, mWidevineLicenseCacheProvider, mPlayerHelperProvider);
  }

  @Override
  public void injectMembers(DetailActivity instance) {
    // Inherited fields are set before the subclass's own fields, and each get() here is a separate
    // call from the later get() for the same type.
    AbstractBaseActivity_MembersInjector.injectMDefaultDeviceIndividualizer(instance, mDefaultDeviceIndividualizerAndMDeviceIndividualizerProvider.get());
    AbstractBaseActivity_MembersInjector.injectMENCDownloader(instance, mENCDownloaderProvider.get());
    AbstractBaseActivity_MembersInjector.injectMENCDownloadTracker(instance, mENCDownloadTrackerProvider.get());
    AbstractBaseActivity_MembersInjector.injectMENCLicenseDownloader(instance, mENCLicenseDownloaderProvider.get());
    AbstractBaseActivity_MembersInjector.injectMMediaEntityController(instance, mMediaEntityControllerProvider.get());
    AbstractBaseActivity_MembersInjector.injectMWidevineLicenseCache(instance, mWidevineLicenseCacheProvider.get());
    AbstractBaseActivity_MembersInjector.injectMPlayerHelper(instance, mPlayerHelperProvider.get());
    // Second get() on the individualizer provider: a javax.inject Provider may return a new
    // instance on each call, so this field is not guaranteed to be the same object as
    // mDefaultDeviceIndividualizer unless the binding is scoped.
    injectMDeviceIndividualizer(instance, mDefaultDeviceIndividualizerAndMDeviceIndividualizerProvider.get());
    // Same double read as above, this time for the download tracker and then the license
    // downloader.
    injectMENCDownloadTracker(instance, mENCDownloadTrackerProvider.get());
    injectMENCLicenseDownloader(instance, mENCLicenseDownloaderProvider.get());
  }

  /**
   * These setters assign the field directly, so the field must be visible from this package; being
   * public and static, they also let other code set a single field without running the full
   * injectMembers pass.
   */
  public static void injectMDeviceIndividualizer(DetailActivity instance,
      DeviceIndividualizer mDeviceIndividualizer) {
    instance.mDeviceIndividualizer = mDeviceIndividualizer;
  }

  public static void injectMENCDownloadTracker(DetailActivity instance,
      ENCDownloadTracker mENCDownloadTracker) {
    instance.mENCDownloadTracker = mENCDownloadTracker;
  }

  public static void injectMENCLicenseDownloader(DetailActivity instance,
      LicenseDownloader mENCLicenseDownloader) {
    instance.mENCLicenseDownloader = mENCLicenseDownloader;
  }
}
