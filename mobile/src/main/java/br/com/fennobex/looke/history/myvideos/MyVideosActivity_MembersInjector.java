/*
 * Fills a MyVideosActivity from the same nine provider types that HistoryActivity's injector uses,
 * stored at construction and read only in injectMembers. Seven values go to
 * AbstractBaseActivity_MembersInjector's static setters for the base fields. The remaining two go
 * to HistoryActivity_MembersInjector's public static setters. Because those setters take a
 * HistoryActivity parameter, MyVideosActivity must be assignable to HistoryActivity. This injector
 * declares no setters of its own.
 */
package br.com.fennobex.looke.history.myvideos;

import br.com.fennobex.looke.history.HistoryActivity_MembersInjector;
import br.com.fennobex.looke.history.HistoryViewModelFactory;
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

public final class MyVideosActivity_MembersInjector
    implements MembersInjector<MyVideosActivity> {
  /**
   * The nine final provider fields mirror HistoryActivity_MembersInjector's one for one and are
   * set only in the constructor.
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
   * Keeps the providers without calling them or checking for null. A null provider shows up only
   * when injectMembers calls get on it.
   */
  public MyVideosActivity_MembersInjector(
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
   * Static factory that forwards every argument, in the same order, to the constructor.
   */
  public static MembersInjector<MyVideosActivity> create(
      Provider<DeviceIndividualizer> mDefaultDeviceIndividualizerProvider,
      Provider<ENCDownloader> mENCDownloaderProvider,
      Provider<ENCDownloadTracker> mENCDownloadTrackerProvider,
      Provider<LicenseDownloader> mENCLicenseDownloaderProvider,
      Provider<MediaEntityController> mMediaEntityControllerProvider,
      Provider<WidevineLicenseCache> mWidevineLicenseCacheProvider,
      Provider<PlayerHelper> mPlayerHelperProvider,
      Provider<InternalViewLauncher> viewLauncherProvider,
      Provider<HistoryViewModelFactory> viewModelFactoryProvider) {
    return new MyVideosActivity_MembersInjector(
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
   * Calls get on each provider once per call, setting base class fields first and the
   * HistoryActivity fields last. If a get throws partway through, every field assigned before it
   * stays set and the rest are left unset.
   */
  @Override
  public void injectMembers(MyVideosActivity instance) {
    AbstractBaseActivity_MembersInjector.injectMDefaultDeviceIndividualizer(instance, mDefaultDeviceIndividualizerProvider.get());
    AbstractBaseActivity_MembersInjector.injectMENCDownloader(instance, mENCDownloaderProvider.get());
    AbstractBaseActivity_MembersInjector.injectMENCDownloadTracker(instance, mENCDownloadTrackerProvider.get());
    AbstractBaseActivity_MembersInjector.injectMENCLicenseDownloader(instance, mENCLicenseDownloaderProvider.get());
    AbstractBaseActivity_MembersInjector.injectMMediaEntityController(instance, mMediaEntityControllerProvider.get());
    AbstractBaseActivity_MembersInjector.injectMWidevineLicenseCache(instance, mWidevineLicenseCacheProvider.get());
    AbstractBaseActivity_MembersInjector.injectMPlayerHelper(instance, mPlayerHelperProvider.get());
    // Reuses HistoryActivity's setters rather than duplicating them. Renaming or making private
    // HistoryActivity's viewLauncher or viewModelFactory fields, or its setters, breaks this
    // injector too.
    HistoryActivity_MembersInjector.injectViewLauncher(instance, viewLauncherProvider.get());
    HistoryActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
