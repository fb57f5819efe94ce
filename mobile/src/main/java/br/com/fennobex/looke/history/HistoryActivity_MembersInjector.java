/*
 * Fills the injectable fields of a HistoryActivity from nine javax.inject Providers that are
 * captured at construction and not called until injection. Each injectMembers call asks every
 * provider for one value. The first seven values go to AbstractBaseActivity_MembersInjector's
 * static setters, which fill the base class fields. The activity's own viewLauncher and
 * viewModelFactory are then set through this class's two static setters. Those setters are public
 * so that injectors for subclasses in other packages, such as MyVideosActivity's, can reuse them.
 */
package br.com.fennobex.looke.history;

import br.com.fennobex.looke.player.helper.PlayerHelper;
import br.com.fennobex.looke.ui.AbstractBaseActivity_MembersInjector;
import br.com.fennobex.looke.ui.InternalViewLauncher;
import br.com.fennobex.offlinemodule.controller.MediaEntityController;

import com.fennobex.player_module.common.util.DeviceIndividualizer;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloader;
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader;
import com.fennobex.player_module.interactors.player.downloader.cache.WidevineLicenseCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryActivity_MembersInjector
    implements MembersInjector<HistoryActivity> {
  /**
   * All nine provider fields are final and assigned once in the constructor. None of them is read
   * until injectMembers runs, so a provider that cannot yet supply a value fails only at injection
   * time.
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
   * Stores the providers as given, with no null check and no call to get. A null provider surfaces
   * only later, as a NullPointerException inside injectMembers.
   */
  public HistoryActivity_MembersInjector(
      Provider<DeviceIndividualizer> mDefaultDeviceIndividualizerProvider,
      Provider<ENCDownloader> mENCDownloaderProvider,
      Provider<ENCDownloadTracker> mENCDownloadTrackerProvider,
      Provider<LicenseDownloader> mENCLicenseDownloaderProvider,
      Provider<MediaEntityController> mMediaEntityControllerProvider,
      Provider<WidevineLicenseCache> mWidevineLicenseCacheProvider,
      Provider<PlayerHelper> mPlayerHelperProvider,
      Provider<InternalViewLauncher> viewLauncherProvider,
      Provider<HistoryViewModelFactory> viewModelFactoryProvider) {
    this.mDefaultDeviceIndividualizerProvider = mDefaultDeviceIndividualizerProvider;
    this.mENCDownloaderProvider = mENCDownloaderProvider;
    this.mENCDownloadTrackerProvider = mENCDownloadTrackerProvider;
    this.mENCLicenseDownloaderProvider = mENCLicenseDownloaderProvider;
    this.mMediaEntityControllerProvider = mMediaEntityControllerProvider;
    this.mWidevineLicenseCacheProvider = mWidevineLicenseCacheProvider;
    this.mPlayerHelperProvider = mPlayerHelperProvider;
    this.viewLauncherProvider = viewLauncherProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory that forwards its arguments unchanged to the constructor. The parameter order
   * matches the constructor, and each parameter has a distinct type, so swapped arguments fail to
   * compile.
   */
  public static MembersInjector<HistoryActivity> create(
      Provider<DeviceIndividualizer> mDefaultDeviceIndividualizerProvider,
      Provider<ENCDownloader> mENCDownloaderProvider,
      Provider<ENCDownloadTracker> mENCDownloadTrackerProvider,
      Provider<LicenseDownloader> mENCLicenseDownloaderProvider,
      Provider<MediaEntityController> mMediaEntityControllerProvider,
      Provider<WidevineLicenseCache> mWidevineLicenseCacheProvider,
      Provider<PlayerHelper> mPlayerHelperProvider,
      Provider<InternalViewLauncher> viewLauncherProvider,
      Provider<HistoryViewModelFactory> viewModelFactoryProvider) {
    return new HistoryActivity_MembersInjector(
        mDefaultDeviceIndividualizerProvider,
        mENCDownloaderProvider,
        mENCDownloadTrackerProvider,
        mENCLicenseDownloaderProvider,
        mMediaEntityControllerProvider,
        mWidevineLicenseCacheProvider,
        mPlayerHelperProvider,
        viewLauncherProvider,
        viewModelFactoryProvider);
  }

  /**
   * Calls get once per provider on every call. An unscoped provider therefore gives each activity
   * its own object, while a scoped one hands back a shared instance. If any get throws, the fields
   * already assigned keep their values and the later ones stay unset.
   */
  @Override
  public void injectMembers(HistoryActivity instance) {
    AbstractBaseActivity_MembersInjector.injectMDefaultDeviceIndividualizer(instance, mDefaultDeviceIndividualizerProvider.get());
    AbstractBaseActivity_MembersInjector.injectMENCDownloader(instance, mENCDownloaderProvider.get());
    AbstractBaseActivity_MembersInjector.injectMENCDownloadTracker(instance, mENCDownloadTrackerProvider.get());
    AbstractBaseActivity_MembersInjector.injectMENCLicenseDownloader(instance, mENCLicenseDownloaderProvider.get());
    AbstractBaseActivity_MembersInjector.injectMMediaEntityController(instance, mMediaEntityControllerProvider.get());
    AbstractBaseActivity_MembersInjector.injectMWidevineLicenseCache(instance, mWidevineLicenseCacheProvider.get());
    AbstractBaseActivity_MembersInjector.injectMPlayerHelper(instance, mPlayerHelperProvider.get());
    // The subclass fields are set only after all seven base class fields, so the base fields are
    // already filled when these are written.
    injectViewLauncher(instance, viewLauncherProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, with no null check, so HistoryActivity must keep viewLauncher
   * non-private. The parameter type is HistoryActivity, which lets a subclass instance be passed
   * in.
   */
  public static void injectViewLauncher(HistoryActivity instance,
      InternalViewLauncher viewLauncher) {
    instance.viewLauncher = viewLauncher;
  }

  /**
   * Works like injectViewLauncher: a null factory is stored as is, and any earlier value is
   * overwritten.
   */
  public static void injectViewModelFactory(HistoryActivity instance,
      HistoryViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
