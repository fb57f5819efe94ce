package br.com.fennobex.univer.di;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import br.com.fennobex.looke.download.OfflineModule;
import br.com.fennobex.looke.download.OfflineModule_ProvideMediaEntityControllerFactory;
import br.com.fennobex.looke.download.OfflineModule_ProvideOfflineDatabaseFactory;
import br.com.fennobex.looke.history.HistoryActivity_MembersInjector;
import br.com.fennobex.looke.history.HistoryEpisodeFragment_MembersInjector;
import br.com.fennobex.looke.history.HistoryMainFragment_MembersInjector;
import br.com.fennobex.looke.history.HistoryRepository;
import br.com.fennobex.looke.history.HistoryViewModelFactory;
import br.com.fennobex.looke.history.myvideos.MyVideosActivity;
import br.com.fennobex.looke.history.recents.RecentsEpisodesFragment;
import br.com.fennobex.looke.history.recents.RecentsMainFragment;
import br.com.fennobex.looke.player.helper.PlayerHelper;
import br.com.fennobex.looke.ui.AbstractBaseActivity_MembersInjector;
import br.com.fennobex.looke.user.module.UserModule;
import br.com.fennobex.looke.user.module.UserModule_ProvidesUserManagerFactory;
import br.com.fennobex.offlinemodule.controller.MediaEntityController;
import br.com.fennobex.offlinemodule.database.OfflineDatabase;
import br.com.fennobex.univer.history.modules.MyVideosModule;
import br.com.fennobex.univer.history.modules.MyVideosModule_ProvideMyVideosRepositoryFactory;
import br.com.fennobex.univer.history.modules.MyVideosModule_ProvideMyVideosViewModelFactoryFactory;
import br.com.fennobex.univer.history.modules.RecentsModule;
import br.com.fennobex.univer.history.modules.RecentsModule_MListHistoryAdapterFactory;
import br.com.fennobex.univer.history.modules.RecentsModule_MListHistoryEpisodeAdapterFactory;
import br.com.fennobex.univer.history.modules.RecentsModule_ProvideRecentsRepositoryFactory;
import br.com.fennobex.univer.history.modules.RecentsModule_ProvideRecentsViewModelFactoryFactory;
import br.com.fennobex.univer.ui.module.LauncherViewModule;
import br.com.fennobex.univer.ui.module.LauncherViewModule_ProvideInternalViewLauncherFactory;

import com.fennobex.player_module.App;
import com.fennobex.player_module.common.license.LicenseBuilder;
import com.fennobex.player_module.common.util.DeviceIndividualizer;
import com.fennobex.player_module.di.AppModule;
import com.fennobex.player_module.di.AppModule_ProvideContentResolverFactory;
import com.fennobex.player_module.di.AppModule_ProvideContextFactory;
import com.fennobex.player_module.di.AppModule_ProvideSharedPreferencesFactory;
import com.fennobex.player_module.di.AppModule_ProvideWifiManagerFactory;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloader;
import com.fennobex.player_module.interactors.player.downloader.ENCSubtitleDownloader;
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader;
import com.fennobex.player_module.interactors.player.downloader.cache.WidevineLicenseCache;
import com.fennobex.player_module.interactors.player.modules.DownloadModule;
import com.fennobex.player_module.interactors.player.modules.DownloadModule_BuildDownloadManagerFactory;
import com.fennobex.player_module.interactors.player.modules.DownloadModule_BuildDownloadTrackerFactory;
import com.fennobex.player_module.interactors.player.modules.DownloadModule_BuildDownloaderFactory;
import com.fennobex.player_module.interactors.player.modules.DownloadModule_BuildENCLicenseDownloaderFactory;
import com.fennobex.player_module.interactors.player.modules.DownloadModule_BuildSubtitleDownloaderFactory;
import com.fennobex.player_module.interactors.player.modules.DownloadModule_BuildWidevineLicenseCacheFactory;
import com.fennobex.player_module.interactors.player.modules.LicenseModule;
import com.fennobex.player_module.interactors.player.modules.LicenseModule_ProvideDeviceIndividualizerFactory;
import com.fennobex.player_module.interactors.player.modules.LicenseModule_ProvideEncryptionFactory;
import com.fennobex.player_module.interactors.player.modules.LicenseModule_ProvideLicenseBuilderFactory;
import com.google.android.exoplayer2.offline.DownloadManager;
import dagger.internal.Preconditions;

/**
 * Root component for the app. appModule, application and downloadModule are held once here and
 * read by every subcomponent below. The feature modules are created anew for each screen.
 */
public final class DaggerUniverMobileAppComponent implements UniverMobileAppComponent {
  private final AppModule appModule;

  private final App application;

  /**
   * One DownloadModule is shared by all subcomponents, unlike MyVideosModule and RecentsModule,
   * which each create() builds fresh.
   */
  private final DownloadModule downloadModule;

  /**
   * Builds the per-activity graph for MyVideosActivity. Each call creates new module instances, so
   * nothing provided through them outlives that activity's injection.
   */
  private final class MyVideosActivitySubcomponentFactory implements UniverMobileBuilderModule_BindUniverMobileMyVideosActivity.MyVideosActivitySubcomponent.Factory {
    @Override
    public UniverMobileBuilderModule_BindUniverMobileMyVideosActivity.MyVideosActivitySubcomponent create(MyVideosActivity activity) {
      // A null activity throws NullPointerException here, before any module is built. The activity
      // is only checked, not kept.
      Preconditions.checkNotNull(activity);
      // The argument order must match the constructor's parameter order.
      return new MyVideosActivitySubcomponentImpl(new MyVideosModule(), new UserModule(), new OfflineModule(), new LicenseModule(), new LauncherViewModule(), activity);
    }
  }

  /**
   * The recents fragments get no OfflineModule or LauncherViewModule. Their graph stops at the
   * repository, view-model factory and adapter.
   */
  private final class RecentsEpisodesFragmentSubcomponentFactory implements UniverMobileBuilderModule_BindUniverMobileRecentsFragment.RecentsEpisodesFragmentSubcomponent.Factory {
    @Override
    public UniverMobileBuilderModule_BindUniverMobileRecentsFragment.RecentsEpisodesFragmentSubcomponent create(RecentsEpisodesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RecentsEpisodesFragmentSubcomponentImpl(new RecentsModule(), new UserModule(), new LicenseModule(), fragment);
    }
  }

  private final class RecentsMainFragmentSubcomponentFactory implements UniverMobileBuilderModule_BindUniverMobileRecentsMainFragment.RecentsMainFragmentSubcomponent.Factory {
    @Override
    public UniverMobileBuilderModule_BindUniverMobileRecentsMainFragment.RecentsMainFragmentSubcomponent create(RecentsMainFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RecentsMainFragmentSubcomponentImpl(new RecentsModule(), new UserModule(), new LicenseModule(), fragment);
    }
  }

  /**
   * Nothing in this subcomponent is scoped. Every getX() runs its provider again on each call, so
   * two getters that share a dependency each get their own call's result. Whether those results
   * are the same object depends on the module providers.
   */
  private final class MyVideosActivitySubcomponentImpl implements UniverMobileBuilderModule_BindUniverMobileMyVideosActivity.MyVideosActivitySubcomponent {
    private final MyVideosModule myVideosModule;

    private final UserModule userModule;

    private final OfflineModule offlineModule;

    private final LicenseModule licenseModule;

    private final LauncherViewModule launcherViewModule;

    private MyVideosActivitySubcomponentImpl(MyVideosModule myVideosModuleParam, UserModule userModuleParam, OfflineModule offlineModuleParam, LicenseModule licenseModuleParam, LauncherViewModule launcherViewModuleParam, MyVideosActivity activity) {

      this.myVideosModule = myVideosModuleParam;
      this.userModule = userModuleParam;
      this.offlineModule = offlineModuleParam;
      this.licenseModule = licenseModuleParam;
      this.launcherViewModule = launcherViewModuleParam;
    }

    /**
     * The getters from here to getSharedPreferences call getContext() again each time rather than
     * keeping one Context.
     */
    private WifiManager getWifiManager() {
      return AppModule_ProvideWifiManagerFactory.provideWifiManager(appModule, getContext());
    }

    private Context getContext() {
      return AppModule_ProvideContextFactory.provideContext(appModule, application);
    }

    private ContentResolver getContentResolver() {
      return AppModule_ProvideContentResolverFactory.provideContentResolver(appModule, getContext());
    }

    private SharedPreferences getSharedPreferences() {
      return AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule, getContext());
    }

    private DeviceIndividualizer getDeviceIndividualizer() {
      // Each call builds a WifiManager, ContentResolver and SharedPreferences, then passes them to
      // the provider. The individualizer is built this way for the base activity field, twice for
      // PlayerHelper, and once for the repository.
      return LicenseModule_ProvideDeviceIndividualizerFactory.provideDeviceIndividualizer(licenseModule, getWifiManager(), getContentResolver(), getSharedPreferences());
    }

    private DownloadManager getDownloadManager() {
      // The DownloadManager comes from the application, not the activity, so it does not depend on
      // this screen's lifetime.
      return DownloadModule_BuildDownloadManagerFactory.buildDownloadManager(downloadModule, application);
    }

    private ENCDownloadTracker getENCDownloadTracker() {
      return DownloadModule_BuildDownloadTrackerFactory.buildDownloadTracker(downloadModule, getDataSourceFactory(), getDownloadManager());
    }

    private ENCSubtitleDownloader getENCSubtitleDownloader() {
      return DownloadModule_BuildSubtitleDownloaderFactory.buildSubtitleDownloader(downloadModule, getHttpDataSourceFactory(), getNamedFile());
    }

    private WidevineLicenseCache getWidevineLicenseCache() {
      return DownloadModule_BuildWidevineLicenseCacheFactory.buildWidevineLicenseCache(downloadModule, getSharedPreferences());
    }

    private LicenseDownloader getLicenseDownloader() {
      return DownloadModule_BuildENCLicenseDownloaderFactory.buildENCLicenseDownloader(downloadModule, getWidevineLicenseCache(), getHttpDataSourceFactory(), getDataSourceFactory());
    }

    private ENCDownloader getENCDownloader() {
      // The tracker and license downloader are fetched again here. They are separate provider
      // calls from the ones injected into the activity's own fields.
      return DownloadModule_BuildDownloaderFactory.buildDownloader(downloadModule, getENCDownloadTracker(), getENCSubtitleDownloader(), getLicenseDownloader(), getRenderersFactory(), getDownloadManager());
    }

    private OfflineDatabase getOfflineDatabase() {
      return OfflineModule_ProvideOfflineDatabaseFactory.provideOfflineDatabase(offlineModule, getContext());
    }

    private MediaEntityController getMediaEntityController() {
      return OfflineModule_ProvideMediaEntityControllerFactory.provideMediaEntityController(offlineModule, getOfflineDatabase());
    }

    private LicenseBuilder getLicenseBuilder() {
      // The encryption object is provided inline and handed straight to the license builder. It is
      // never exposed through a getter of its own.
      return LicenseModule_ProvideLicenseBuilderFactory.provideLicenseBuilder(licenseModule, LicenseModule_ProvideEncryptionFactory.provideEncryption(licenseModule), getDeviceIndividualizer());
    }

    private PlayerHelper getPlayerHelper() {
      // PlayerHelper is built directly rather than through a module. Its two arguments each run
      // getDeviceIndividualizer() on their own, so the builder's individualizer and PlayerHelper's
      // are separate provider calls.
      return new PlayerHelper(getLicenseBuilder(), getDeviceIndividualizer());
    }

    private HistoryRepository getHistoryRepository() {
      // UserModule's user manager is requested inline on every repository build and is not held by
      // this subcomponent.
      return MyVideosModule_ProvideMyVideosRepositoryFactory.provideMyVideosRepository(myVideosModule, getDeviceIndividualizer(), UserModule_ProvidesUserManagerFactory.providesUserManager(userModule), getENCDownloadTracker(), getLicenseDownloader());
    }

    private HistoryViewModelFactory getHistoryViewModelFactory() {
      return MyVideosModule_ProvideMyVideosViewModelFactoryFactory.provideMyVideosViewModelFactory(myVideosModule, getHistoryRepository());
    }

    @Override
    public void inject(MyVideosActivity activity) {
      injectMyVideosActivity(activity);
    }

    /**
     * The shared base-activity fields are set first, then the HistoryActivity fields. Every line
     * triggers its own chain of provider calls.
     */
    private MyVideosActivity injectMyVideosActivity(MyVideosActivity instance) {
      // This individualizer is a separate provider call from the ones used inside PlayerHelper and
      // the repository.
      AbstractBaseActivity_MembersInjector.injectMDefaultDeviceIndividualizer(instance, getDeviceIndividualizer());
      // Building the downloader also builds its own tracker, subtitle downloader, license
      // downloader and DownloadManager.
      AbstractBaseActivity_MembersInjector.injectMENCDownloader(instance, getENCDownloader());
      AbstractBaseActivity_MembersInjector.injectMENCDownloadTracker(instance, getENCDownloadTracker());
      AbstractBaseActivity_MembersInjector.injectMENCLicenseDownloader(instance, getLicenseDownloader());
      AbstractBaseActivity_MembersInjector.injectMMediaEntityController(instance, getMediaEntityController());
      AbstractBaseActivity_MembersInjector.injectMWidevineLicenseCache(instance, getWidevineLicenseCache());
      AbstractBaseActivity_MembersInjector.injectMPlayerHelper(instance, getPlayerHelper());
      // The view launcher comes from this activity's own LauncherViewModule instance.
      HistoryActivity_MembersInjector.injectViewLauncher(instance, LauncherViewModule_ProvideInternalViewLauncherFactory.provideInternalViewLauncher(launcherViewModule));
      HistoryActivity_MembersInjector.injectViewModelFactory(instance, getHistoryViewModelFactory());
      return instance;
    }
  }

  /**
   * Graph for the episodes list in recents. It uses the recents repository and view-model factory
   * and gets no offline or player dependencies.
   */
  private final class RecentsEpisodesFragmentSubcomponentImpl implements UniverMobileBuilderModule_BindUniverMobileRecentsFragment.RecentsEpisodesFragmentSubcomponent {
    private final RecentsModule recentsModule;

    private final UserModule userModule;

    private final LicenseModule licenseModule;

    /**
     * Only the modules are kept. The same provider chain as in the other subcomponents is copied
     * here, since each inner class resolves its own getters.
     */
    private RecentsEpisodesFragmentSubcomponentImpl(RecentsModule recentsModuleParam, UserModule userModuleParam, LicenseModule licenseModuleParam, RecentsEpisodesFragment fragment) {

      this.recentsModule = recentsModuleParam;
      this.userModule = userModuleParam;
      this.licenseModule = licenseModuleParam;
    }

    private WifiManager getWifiManager() {
      return AppModule_ProvideWifiManagerFactory.provideWifiManager(appModule, getContext());
    }

    private Context getContext() {
      return AppModule_ProvideContextFactory.provideContext(appModule, application);
    }

    private ContentResolver getContentResolver() {
      return AppModule_ProvideContentResolverFactory.provideContentResolver(appModule, getContext());
    }

    private SharedPreferences getSharedPreferences() {
      return AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule, getContext());
    }

    private DeviceIndividualizer getDeviceIndividualizer() {
      return LicenseModule_ProvideDeviceIndividualizerFactory.provideDeviceIndividualizer(licenseModule, getWifiManager(), getContentResolver(), getSharedPreferences());
    }

    private DownloadManager getDownloadManager() {
      return DownloadModule_BuildDownloadManagerFactory.buildDownloadManager(downloadModule, application);
    }

    private ENCDownloadTracker getENCDownloadTracker() {
      return DownloadModule_BuildDownloadTrackerFactory.buildDownloadTracker(downloadModule, getDataSourceFactory(), getDownloadManager());
    }

    private WidevineLicenseCache getWidevineLicenseCache() {
      return DownloadModule_BuildWidevineLicenseCacheFactory.buildWidevineLicenseCache(downloadModule, getSharedPreferences());
    }

    private LicenseDownloader getLicenseDownloader() {
      return DownloadModule_BuildENCLicenseDownloaderFactory.buildENCLicenseDownloader(downloadModule, getWidevineLicenseCache(), getHttpDataSourceFactory(), getDataSourceFactory());
    }

    private HistoryRepository getHistoryRepository() {
      return RecentsModule_ProvideRecentsRepositoryFactory.provideRecentsRepository(recentsModule, getDeviceIndividualizer(), UserModule_ProvidesUserManagerFactory.providesUserManager(userModule), getENCDownloadTracker(), getLicenseDownloader());
    }

    private HistoryViewModelFactory getHistoryViewModelFactory() {
      return RecentsModule_ProvideRecentsViewModelFactoryFactory.provideRecentsViewModelFactory(recentsModule, getHistoryRepository());
    }

    @Override
    public void inject(RecentsEpisodesFragment fragment) {
      injectRecentsEpisodesFragment(fragment);
    }

    private RecentsEpisodesFragment injectRecentsEpisodesFragment(RecentsEpisodesFragment instance) {
      // The view-model factory wraps a repository built during this call, so each injection gets a
      // fresh repository chain.
      HistoryEpisodeFragment_MembersInjector.injectViewModelFactory(instance, getHistoryViewModelFactory());
      // The episode adapter comes from this fragment's own RecentsModule instance.
      HistoryEpisodeFragment_MembersInjector.injectAdapter(instance, RecentsModule_MListHistoryEpisodeAdapterFactory.mListHistoryEpisodeAdapter(recentsModule));
      return instance;
    }
  }

  /**
   * Same as the episodes graph but for the main recents list. The two differ only in the members
   * injector and the adapter provider used.
   */
  private final class RecentsMainFragmentSubcomponentImpl implements UniverMobileBuilderModule_BindUniverMobileRecentsMainFragment.RecentsMainFragmentSubcomponent {
    private final RecentsModule recentsModule;

    private final UserModule userModule;

    private final LicenseModule licenseModule;

    private RecentsMainFragmentSubcomponentImpl(RecentsModule recentsModuleParam, UserModule userModuleParam, LicenseModule licenseModuleParam, RecentsMainFragment fragment) {

      this.recentsModule = recentsModuleParam;
      this.userModule = userModuleParam;
      this.licenseModule = licenseModuleParam;
    }

    private WifiManager getWifiManager() {
      return AppModule_ProvideWifiManagerFactory.provideWifiManager(appModule, getContext());
    }

    private Context getContext() {
      return AppModule_ProvideContextFactory.provideContext(appModule, application);
    }

    private ContentResolver getContentResolver() {
      return AppModule_ProvideContentResolverFactory.provideContentResolver(appModule, getContext());
    }

    private SharedPreferences getSharedPreferences() {
      return AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule, getContext());
    }

    private DeviceIndividualizer getDeviceIndividualizer() {
      return LicenseModule_ProvideDeviceIndividualizerFactory.provideDeviceIndividualizer(licenseModule, getWifiManager(), getContentResolver(), getSharedPreferences());
    }

    private DownloadManager getDownloadManager() {
      return DownloadModule_BuildDownloadManagerFactory.buildDownloadManager(downloadModule, application);
    }

    private ENCDownloadTracker getENCDownloadTracker() {
      return DownloadModule_BuildDownloadTrackerFactory.buildDownloadTracker(downloadModule, getDataSourceFactory(), getDownloadManager());
    }

    private WidevineLicenseCache getWidevineLicenseCache() {
      return DownloadModule_BuildWidevineLicenseCacheFactory.buildWidevineLicenseCache(downloadModule, getSharedPreferences());
    }

    private LicenseDownloader getLicenseDownloader() {
      return DownloadModule_BuildENCLicenseDownloaderFactory.buildENCLicenseDownloader(downloadModule, getWidevineLicenseCache(), getHttpDataSourceFactory(), getDataSourceFactory());
    }

    private HistoryRepository getHistoryRepository() {
      return RecentsModule_ProvideRecentsRepositoryFactory.provideRecentsRepository(recentsModule, getDeviceIndividualizer(), UserModule_ProvidesUserManagerFactory.providesUserManager(userModule), getENCDownloadTracker(), getLicenseDownloader());
    }

    private HistoryViewModelFactory getHistoryViewModelFactory() {
      return RecentsModule_ProvideRecentsViewModelFactoryFactory.provideRecentsViewModelFactory(recentsModule, getHistoryRepository());
    }

    @Override
    public void inject(RecentsMainFragment fragment) {
      injectRecentsMainFragment(fragment);
    }

    private RecentsMainFragment injectRecentsMainFragment(RecentsMainFragment instance) {
      HistoryMainFragment_MembersInjector.injectViewModelFactory(instance, getHistoryViewModelFactory());
      // The main list uses mListHistoryAdapter, not the episode adapter. Swapping the two would
      // give the fragment the wrong adapter type for its view.
      HistoryMainFragment_MembersInjector.injectAdapter(instance, RecentsModule_MListHistoryAdapterFactory.mListHistoryAdapter(recentsModule));
      return instance;
    }
  }
}
