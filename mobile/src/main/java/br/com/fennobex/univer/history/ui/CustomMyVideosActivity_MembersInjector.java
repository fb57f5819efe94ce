/*
 * Fills the injectable fields of CustomMyVideosActivity from ten providers. injectMembers asks
 * each provider once per call and assigns the value. It first sets the seven base activity fields
 * through AbstractBaseActivity_MembersInjector, then the view launcher and history view model
 * factory through HistoryActivity_MembersInjector, and last the activity's own
 * CustomMyVideosViewModelFactory. The providers are fixed at construction, and each injectMembers
 * call fetches new values from them. Until injection has run, the activity's fields remain unset.
 */
package br.com.fennobex.univer.history.ui;

import br.com.fennobex.looke.history.HistoryActivity_MembersInjector;
import br.com.fennobex.looke.history.HistoryViewModelFactory;
import br.com.fennobex.looke.player.helper.PlayerHelper;
import br.com.fennobex.looke.ui.AbstractBaseActivity_MembersInjector;
import br.com.fennobex.looke.ui.InternalViewLauncher;
import br.com.fennobex.offlinemodule.controller.MediaEntityController;
import br.com.fennobex.univer.history.viewmodel.CustomMyVideosViewModelFactory;

import com.fennobex.player_module.common.util.DeviceIndividualizer;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloader;
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader;
import com.fennobex.player_module.interactors.player.downloader.cache.WidevineLicenseCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomMyVideosActivity_MembersInjector
    implements MembersInjector<CustomMyVideosActivity> {
  /**
   * The first seven providers feed fields declared on the base activity, the next two feed history
   * activity fields, and the last feeds a field of CustomMyVideosActivity itself.
   */
  private final Provider<DeviceIndividualizer> mDefaultDeviceIndividualizerProvider;

  private final Provider<ENCDownloader> mENCDownloaderProvider;

  private final Provider<ENCDownloadTracker> mENCDownloadTrackerProvider;

  private final Provider<LicenseDownloader> mENCLicenseDownloaderProvider;

  private final Provider<MediaEntityController> mMediaEntityControllerProvider;

  private final Provider<WidevineLicenseCache> mWidevineLicenseCacheProvider;

  private final Provider<PlayerHelper> mPlayerHelperProvider;

  private final Provider<InternalViewLauncher> viewLauncherProvider;

  private final Provider<HistoryViewModelFactory> viewModelFactoryProvider;

  /**
   * This is the only provider whose value this class assigns directly rather than through another
   * class's injector.
   */
  private final Provider<CustomMyVideosViewModelFactory>
      customMyVideosViewModelFactoryProvider;

  /**
   * Every parameter has a distinct Provider type argument, so a mismatched order fails to compile.
   * The order still has to stay in step with create, which forwards its arguments positionally.
   */
  public CustomMyVideosActivity_MembersInjector(
      Provider<DeviceIndividualizer> mDefaultDeviceIndividualizerProvider,
      Provider<ENCDownloader> mENCDownloaderProvider,
      Provider<ENCDownloadTracker> mENCDownloadTrackerProvider,
      Provider<LicenseDownloader> mENCLicenseDownloaderProvider,
      Provider<MediaEntityController> mMediaEntityControllerProvider,
      Provider<WidevineLicenseCache> mWidevineLicenseCacheProvider,
      Provider<PlayerHelper> mPlayerHelperProvider,
      Provider<InternalViewLauncher> viewLauncherProvider,
      Provider<HistoryViewModelFactory> viewModelFactoryProvider,
      Provider<CustomMyVideosViewModelFactory> customMyVideosViewModelFactoryProvider) {
    this.mDefaultDeviceIndividualizerProvider = mDefaultDeviceIndividualizerProvider;
    this.mENCDownloaderProvider = mENCDownloaderProvider;
    this.mENCDownloadTrackerProvider = mENCDownloadTrackerProvider;
    this.mENCLicenseDownloaderProvider = mENCLicenseDownloaderProvider;
    this.mMediaEntityControllerProvider = mMediaEntityControllerProvider;
    this.mWidevineLicenseCacheProvider = mWidevineLicenseCacheProvider;
    this.mPlayerHelperProvider = mPlayerHelperProvider;
    this.viewLauncherProvider = viewLauncherProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.customMyVideosViewModelFactoryProvider = customMyVideosViewModelFactoryProvider;
  }

  /**
   * Returning the MembersInjector interface type means callers depend only on injectMembers, not
   * on this concrete class.
   */
  public static MembersInjector<CustomMyVideosActivity> create(
      Provider<DeviceIndividualizer> mDefaultDeviceIndividualizerProvider,
      Provider<ENCDownloader> mENCDownloaderProvider,
      Provider<ENCDownloadTracker> mENCDownloadTrackerProvider,
      Provider<LicenseDownloader> mENCLicenseDownloaderProvider,
      Provider<MediaEntityController> mMediaEntityControllerProvider,
      Provider<WidevineLicenseCache> mWidevineLicenseCacheProvider,
      Provider<PlayerHelper> mPlayerHelperProvider,
      Provider<InternalViewLauncher> viewLauncherProvider,
      Provider<HistoryViewModelFactory> viewModelFactoryProvider,
      Provider<CustomMyVideosViewModelFactory> customMyVideosViewModelFactoryProvider) {
    return new CustomMyVideosActivity_MembersInjector(mDefaultDeviceIndividualizerProvider, mENCDownloaderProvider, mENCDownloadTrackerProvider, mENCLicenseDownloaderProvider, mMediaEntityControllerProvider, mWidevineLicenseCacheProvider, mPlayerHelperProvider, viewLauncherProvider, viewModelFactoryProvider, customMyVideosViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CustomMyVideosActivity instance) {
    // Fields are set from the top of the hierarchy down: AbstractBaseActivity first, then
    // HistoryActivity, then this class. Every level is filled before injectMembers returns.
    AbstractBaseActivity_MembersInjector.injectMDefaultDeviceIndividualizer(instance, mDefaultDeviceIndividualizerProvider.get());
    AbstractBaseActivity_MembersInjector.injectMENCDownloader(instance, mENCDownloaderProvider.get());
    AbstractBaseActivity_MembersInjector.injectMENCDownloadTracker(instance, mENCDownloadTrackerProvider.get());
    AbstractBaseActivity_MembersInjector.injectMENCLicenseDownloader(instance, mENCLicenseDownloaderProvider.get());
    AbstractBaseActivity_MembersInjector.injectMMediaEntityController(instance, mMediaEntityControllerProvider.get());
    AbstractBaseActivity_MembersInjector.injectMWidevineLicenseCache(instance, mWidevineLicenseCacheProvider.get());
    AbstractBaseActivity_MembersInjector.injectMPlayerHelper(instance, mPlayerHelperProvider.get());
    // The HistoryViewModelFactory and the CustomMyVideosViewModelFactory come from separate
    // providers, so after injection the activity holds both factories at once.
    HistoryActivity_MembersInjector.injectViewLauncher(instance, viewLauncherProvider.get());
    HistoryActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The activity's own field goes through the public static helper below, giving one assignment
    // point that any other caller can also use.
    injectCustomMyVideosViewModelFactory(instance, customMyVideosViewModelFactoryProvider.get());
  }

  public static void injectCustomMyVideosViewModelFactory(CustomMyVideosActivity instance,
      CustomMyVideosViewModelFactory customMyVideosViewModelFactory) {
    // Assigning directly requires the field to be visible from this package, so it cannot be
    // private. A null argument is stored as is, with no check.
    instance.customMyVideosViewModelFactory = customMyVideosViewModelFactory;
  }
}
