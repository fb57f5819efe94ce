/*
 * Injects nine dependencies into a RecentsActivity, one provider per field, all captured by the
 * constructor. injectMembers works in two groups. The first seven values, covering device
 * individualization, the download tracker and downloaders, media entity control, the license cache
 * and the player helper, pass through the static setters on AbstractBaseActivity_MembersInjector.
 * The last two, the view launcher and the HistoryViewModelFactory, pass through
 * HistoryActivity_MembersInjector. The instance is fully injected only after all nine setters have
 * run.
 */
package br.com.fennobex.looke.history.recents;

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

public final class RecentsActivity_MembersInjector implements MembersInjector<RecentsActivity> {
  /**
   * The seven providers from here through mPlayerHelperProvider feed the
   * AbstractBaseActivity_MembersInjector setters.
   */
  private final Provider<DeviceIndividualizer> mDefaultDeviceIndividualizerProvider;

  private final Provider<ENCDownloader> mENCDownloaderProvider;

  private final Provider<ENCDownloadTracker> mENCDownloadTrackerProvider;

  private final Provider<LicenseDownloader> mENCLicenseDownloaderProvider;

  private final Provider<MediaEntityController> mMediaEntityControllerProvider;

  private final Provider<WidevineLicenseCache> mWidevineLicenseCacheProvider;

  private final Provider<PlayerHelper> mPlayerHelperProvider;

  /**
   * This provider and viewModelFactoryProvider are the only two routed through
   * HistoryActivity_MembersInjector.
   */
  private final Provider<InternalViewLauncher> viewLauncherProvider;

  private final Provider<HistoryViewModelFactory> viewModelFactoryProvider;

  /**
   * The arguments are positional and stored one-to-one. Each has a distinct type, so passing them
   * in the wrong order fails at compile time rather than producing a mis-wired activity.
   */
  public RecentsActivity_MembersInjector(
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
   * Same parameter list as the constructor; it returns the injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<RecentsActivity> create(
      Provider<DeviceIndividualizer> mDefaultDeviceIndividualizerProvider,
      Provider<ENCDownloader> mENCDownloaderProvider,
      Provider<ENCDownloadTracker> mENCDownloadTrackerProvider,
      Provider<LicenseDownloader> mENCLicenseDownloaderProvider,
      Provider<MediaEntityController> mMediaEntityControllerProvider,
      Provider<WidevineLicenseCache> mWidevineLicenseCacheProvider,
      Provider<PlayerHelper> mPlayerHelperProvider,
      Provider<InternalViewLauncher> viewLauncherProvider,
      Provider<HistoryViewModelFactory> viewModelFactoryProvider) {
    return new RecentsActivity_MembersInjector(mDefaultDeviceIndividualizerProvider, mENCDownloaderProvider, mENCDownloadTrackerProvider, mENCLicenseDownloaderProvider, mMediaEntityControllerProvider, mWidevineLicenseCacheProvider, mPlayerHelperProvider, viewLauncherProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RecentsActivity instance) {
    // The nine setters run in declaration order, with the first seven through
    // AbstractBaseActivity_MembersInjector and the last two through
    // HistoryActivity_MembersInjector. get is called once per provider on every injection, so a
    // new activity instance receives whatever each binding yields at that moment.
    AbstractBaseActivity_MembersInjector.injectMDefaultDeviceIndividualizer(instance, mDefaultDeviceIndividualizerProvider.get());
    AbstractBaseActivity_MembersInjector.injectMENCDownloader(instance, mENCDownloaderProvider.get());
    AbstractBaseActivity_MembersInjector.injectMENCDownloadTracker(instance, mENCDownloadTrackerProvider.get());
    AbstractBaseActivity_MembersInjector.injectMENCLicenseDownloader(instance, mENCLicenseDownloaderProvider.get());
    AbstractBaseActivity_MembersInjector.injectMMediaEntityController(instance, mMediaEntityControllerProvider.get());
    AbstractBaseActivity_MembersInjector.injectMWidevineLicenseCache(instance, mWidevineLicenseCacheProvider.get());
    AbstractBaseActivity_MembersInjector.injectMPlayerHelper(instance, mPlayerHelperProvider.get());
    // Only the view launcher and the view model factory are set through
    // HistoryActivity_MembersInjector.
    HistoryActivity_MembersInjector.injectViewLauncher(instance, viewLauncherProvider.get());
    HistoryActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
