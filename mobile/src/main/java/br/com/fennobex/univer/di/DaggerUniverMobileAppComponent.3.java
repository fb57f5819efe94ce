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
import br.com.fennobex.looke.history.recents.MyVideosEpisodesFragment;
import br.com.fennobex.looke.history.recents.MyVideosMainFragment;
import br.com.fennobex.looke.player.helper.PlayerHelper;
import br.com.fennobex.looke.ui.AbstractBaseActivity_MembersInjector;
import br.com.fennobex.looke.user.module.UserModule;
import br.com.fennobex.looke.user.module.UserModule_ProvidesUserManagerFactory;
import br.com.fennobex.offlinemodule.controller.MediaEntityController;
import br.com.fennobex.offlinemodule.database.OfflineDatabase;
import br.com.fennobex.univer.history.modules.MyVideosModule;
import br.com.fennobex.univer.history.modules.MyVideosModule_MListHistoryAdapterFactory;
import br.com.fennobex.univer.history.modules.MyVideosModule_MListHistoryEpisodeAdapterFactory;
import br.com.fennobex.univer.history.modules.MyVideosModule_ProvideCustomMyVideosViewModelFactoryFactory;
import br.com.fennobex.univer.history.modules.MyVideosModule_ProvideMyVideosRepositoryFactory;
import br.com.fennobex.univer.history.modules.MyVideosModule_ProvideMyVideosViewModelFactoryFactory;
import br.com.fennobex.univer.history.ui.CustomMyVideosActivity;
import br.com.fennobex.univer.history.ui.CustomMyVideosActivity_MembersInjector;
import br.com.fennobex.univer.history.viewmodel.CustomMyVideosViewModelFactory;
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
 * Dagger component for the app. The application-wide modules and the App are held here once, and
 * every activity and fragment subcomponent below reads them through the enclosing instance, so
 * they are shared by all screens.
 */
public final class DaggerUniverMobileAppComponent implements UniverMobileAppComponent {
  private final AppModule appModule;

  private final App application;

  private final DownloadModule downloadModule;

  /**
   * Builds a fresh subcomponent for each CustomMyVideosActivity. Each create call gets new
   * instances of the five modules, so no module state carries over from one activity instance to
   * the next.
   */
  private final class CustomMyVideosActivitySubcomponentFactory implements UniverMobileBuilderModule_BindCustomMyVideosActivity.CustomMyVideosActivitySubcomponent.Factory {
    @Override
    public UniverMobileBuilderModule_BindCustomMyVideosActivity.CustomMyVideosActivitySubcomponent create(
        CustomMyVideosActivity activity) {
      // A null activity throws NullPointerException here, before any module is built.
      Preconditions.checkNotNull(activity);
      // Argument order must match the constructor: MyVideos, User, Offline, License, LauncherView,
      // then the activity.
      return new CustomMyVideosActivitySubcomponentImpl(new MyVideosModule(), new UserModule(), new OfflineModule(), new LicenseModule(), new LauncherViewModule(), activity);
    }
  }

  private final class MyVideosEpisodesFragmentSubcomponentFactory implements UniverMobileBuilderModule_BindUniverMobileMyVideosFragment.MyVideosEpisodesFragmentSubcomponent.Factory {
    @Override
    public UniverMobileBuilderModule_BindUniverMobileMyVideosFragment.MyVideosEpisodesFragmentSubcomponent create(
        MyVideosEpisodesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // The fragment subcomponents need no OfflineModule or LauncherViewModule, because the
      // fragment injectors never ask for a MediaEntityController or a view launcher.
      return new MyVideosEpisodesFragmentSubcomponentImpl(new MyVideosModule(), new UserModule(), new LicenseModule(), fragment);
    }
  }

  private final class MyVideosMainFragmentSubcomponentFactory implements UniverMobileBuilderModule_BindUniverMobileMyVideosMainFragment.MyVideosMainFragmentSubcomponent.Factory {
    @Override
    public UniverMobileBuilderModule_BindUniverMobileMyVideosMainFragment.MyVideosMainFragmentSubcomponent create(
        MyVideosMainFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MyVideosMainFragmentSubcomponentImpl(new MyVideosModule(), new UserModule(), new LicenseModule(), fragment);
    }
  }

  /**
   * None of the getters below keep their result. Each call goes back to the module's provide or
   * build method. Whether two calls return the same object therefore depends on that method, not
   * on this class.
   */
  private final class CustomMyVideosActivitySubcomponentImpl implements UniverMobileBuilderModule_BindCustomMyVideosActivity.CustomMyVideosActivitySubcomponent {
    private final LauncherViewModule launcherViewModule;

    private final LicenseModule licenseModule;

    private final MyVideosModule myVideosModule;

    private final OfflineModule offlineModule;

    private final UserModule userModule;

    /**
     * The activity is accepted to match the factory contract but is not stored; only the modules
     * are kept.
     */
    private CustomMyVideosActivitySubcomponentImpl(MyVideosModule myVideosModuleParam,
        UserModule userModuleParam, OfflineModule offlineModuleParam,
        LicenseModule licenseModuleParam, LauncherViewModule launcherViewModuleParam,
        CustomMyVideosActivity customMyVideosActivityParam) {
      this.launcherViewModule = launcherViewModuleParam;
      this.offlineModule = offlineModuleParam;
      this.licenseModule = licenseModuleParam;
      this.userModule = userModuleParam;
      this.myVideosModule = myVideosModuleParam;

    }

    @Override
    public void inject(CustomMyVideosActivity activity) {
      injectCustomMyVideosActivity(activity);
    }

    /**
     * Always derived from the shared App and AppModule, so every subcomponent resolves the same
     * application context source.
     */
    private Context getContext() {
      return AppModule_ProvideContextFactory.provideContext(appModule, application);
    }

    private WifiManager getWifiManager() {
      return AppModule_ProvideWifiManagerFactory.provideWifiManager(appModule, getContext());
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

    /**
     * Called separately by the tracker and by the downloader. They end up with one DownloadManager
     * only if buildDownloadManager hands back a shared one.
     */
    private DownloadManager getDownloadManager() {
      return DownloadModule_BuildDownloadManagerFactory.buildDownloadManager(downloadModule, application);
    }

    private ENCDownloadTracker getENCDownloadTracker() {
      // The data source factories come from the enclosing component, not from this subcomponent's
      // modules.
      return DownloadModule_BuildDownloadTrackerFactory.buildDownloadTracker(downloadModule, DaggerUniverMobileAppComponent.this.getDataSourceFactory(), getDownloadManager());
    }

    private ENCSubtitleDownloader getENCSubtitleDownloader() {
      return DownloadModule_BuildSubtitleDownloaderFactory.buildSubtitleDownloader(downloadModule, DaggerUniverMobileAppComponent.this.getHttpDataSourceFactory(), DaggerUniverMobileAppComponent.this.getNamedFile());
    }

    private WidevineLicenseCache getWidevineLicenseCache() {
      return DownloadModule_BuildWidevineLicenseCacheFactory.buildWidevineLicenseCache(downloadModule, getSharedPreferences());
    }

    private LicenseDownloader getLicenseDownloader() {
      return DownloadModule_BuildENCLicenseDownloaderFactory.buildENCLicenseDownloader(downloadModule, getWidevineLicenseCache(), DaggerUniverMobileAppComponent.this.getHttpDataSourceFactory(), DaggerUniverMobileAppComponent.this.getDataSourceFactory());
    }

    private ENCDownloader getENCDownloader() {
      // One call here builds the whole chain again: tracker, subtitle downloader, license
      // downloader with its Widevine cache, and a DownloadManager. The tracker and license
      // downloader it receives are distinct calls from the ones injected directly into the
      // activity.
      return DownloadModule_BuildDownloaderFactory.buildDownloader(downloadModule, getENCDownloadTracker(), getENCSubtitleDownloader(), getLicenseDownloader(), DaggerUniverMobileAppComponent.this.getRenderersFactory(), getDownloadManager());
    }

    private OfflineDatabase getOfflineDatabase() {
      return OfflineModule_ProvideOfflineDatabaseFactory.provideOfflineDatabase(offlineModule, getContext());
    }

    private MediaEntityController getMediaEntityController() {
      return OfflineModule_ProvideMediaEntityControllerFactory.provideMediaEntityController(offlineModule, getOfflineDatabase());
    }

    private LicenseBuilder getLicenseBuilder() {
      // The encryption object is provided inline on every call and is not reachable elsewhere in
      // this subcomponent.
      return LicenseModule_ProvideLicenseBuilderFactory.provideLicenseBuilder(licenseModule, LicenseModule_ProvideEncryptionFactory.provideEncryption(licenseModule), getDeviceIndividualizer());
    }

    /**
     * Builds two separate DeviceIndividualizer requests, one inside the LicenseBuilder and one
     * passed directly.
     */
    private PlayerHelper getPlayerHelper() {
      return new PlayerHelper(getLicenseBuilder(), getDeviceIndividualizer());
    }

    private HistoryRepository getHistoryRepository() {
      // The user manager is provided inline from UserModule and is used only by this repository.
      return MyVideosModule_ProvideMyVideosRepositoryFactory.provideMyVideosRepository(myVideosModule, getDeviceIndividualizer(), UserModule_ProvidesUserManagerFactory.providesUserManager(userModule), getENCDownloadTracker(), getLicenseDownloader());
    }

    private HistoryViewModelFactory getHistoryViewModelFactory() {
      return MyVideosModule_ProvideMyVideosViewModelFactoryFactory.provideMyVideosViewModelFactory(myVideosModule, getHistoryRepository());
    }

    private CustomMyVideosViewModelFactory getCustomMyVideosViewModelFactory() {
      // Takes the App directly rather than the Context from AppModule.
      return MyVideosModule_ProvideCustomMyVideosViewModelFactoryFactory.provideCustomMyVideosViewModelFactory(myVideosModule, DaggerUniverMobileAppComponent.this.application, getDeviceIndividualizer());
    }

    /**
     * Every getter is evaluated once per injected field, so one inject call asks the LicenseModule
     * for a DeviceIndividualizer five times: the base field, two inside PlayerHelper, the history
     * repository and the custom view model factory. WifiManager, ContentResolver and
     * SharedPreferences are re-provided each of those times.
     */
    private CustomMyVideosActivity injectCustomMyVideosActivity(
        CustomMyVideosActivity instance) {
      // The base activity members are set first, then the history members, then the
      // CustomMyVideosActivity member. Keep this order when adding injectors for the same
      // instance.
      AbstractBaseActivity_MembersInjector.injectMDefaultDeviceIndividualizer(instance, getDeviceIndividualizer());
      AbstractBaseActivity_MembersInjector.injectMENCDownloader(instance, getENCDownloader());
      AbstractBaseActivity_MembersInjector.injectMENCDownloadTracker(instance, getENCDownloadTracker());
      AbstractBaseActivity_MembersInjector.injectMENCLicenseDownloader(instance, getLicenseDownloader());
      AbstractBaseActivity_MembersInjector.injectMMediaEntityController(instance, getMediaEntityController());
      AbstractBaseActivity_MembersInjector.injectMWidevineLicenseCache(instance, getWidevineLicenseCache());
      AbstractBaseActivity_MembersInjector.injectMPlayerHelper(instance, getPlayerHelper());
      // Uses the internal launcher variant from LauncherViewModule.
      HistoryActivity_MembersInjector.injectViewLauncher(instance, LauncherViewModule_ProvideInternalViewLauncherFactory.provideInternalViewLauncher(launcherViewModule));
      HistoryActivity_MembersInjector.injectViewModelFactory(instance, getHistoryViewModelFactory());
      // Two view model factories are injected side by side: the history one backed by the
      // repository and this one backed by the App and a DeviceIndividualizer.
      CustomMyVideosActivity_MembersInjector.injectCustomMyVideosViewModelFactory(instance, getCustomMyVideosViewModelFactory());
      // All members are assigned before the instance is returned, so a caller of inject sees every
      // field populated.
      return instance;
    }
  }

  /**
   * Fragment subcomponent for the main My Videos list. It builds the same history repository chain
   * as the activity but injects only the view model factory and the list adapter.
   */
  private final class MyVideosMainFragmentSubcomponentImpl implements UniverMobileBuilderModule_BindUniverMobileMyVideosMainFragment.MyVideosMainFragmentSubcomponent {
    private final LicenseModule licenseModule;

    private final MyVideosModule myVideosModule;

    private final UserModule userModule;

    /**
     * The fragment is not stored; only the three modules are kept.
     */
    private MyVideosMainFragmentSubcomponentImpl(MyVideosModule myVideosModuleParam,
        UserModule userModuleParam, LicenseModule licenseModuleParam,
        MyVideosMainFragment myVideosMainFragmentParam) {
      this.licenseModule = licenseModuleParam;
      this.userModule = userModuleParam;
      this.myVideosModule = myVideosModuleParam;

    }

    @Override
    public void inject(MyVideosMainFragment fragment) {
      injectMyVideosMainFragment(fragment);
    }

    private Context getContext() {
      return AppModule_ProvideContextFactory.provideContext(appModule, application);
    }

    private WifiManager getWifiManager() {
      return AppModule_ProvideWifiManagerFactory.provideWifiManager(appModule, getContext());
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
      return DownloadModule_BuildDownloadTrackerFactory.buildDownloadTracker(downloadModule, DaggerUniverMobileAppComponent.this.getDataSourceFactory(), getDownloadManager());
    }

    private WidevineLicenseCache getWidevineLicenseCache() {
      return DownloadModule_BuildWidevineLicenseCacheFactory.buildWidevineLicenseCache(downloadModule, getSharedPreferences());
    }

    private LicenseDownloader getLicenseDownloader() {
      return DownloadModule_BuildENCLicenseDownloaderFactory.buildENCLicenseDownloader(downloadModule, getWidevineLicenseCache(), DaggerUniverMobileAppComponent.this.getHttpDataSourceFactory(), DaggerUniverMobileAppComponent.this.getDataSourceFactory());
    }

    private HistoryRepository getHistoryRepository() {
      return MyVideosModule_ProvideMyVideosRepositoryFactory.provideMyVideosRepository(myVideosModule, getDeviceIndividualizer(), UserModule_ProvidesUserManagerFactory.providesUserManager(userModule), getENCDownloadTracker(), getLicenseDownloader());
    }

    private HistoryViewModelFactory getHistoryViewModelFactory() {
      return MyVideosModule_ProvideMyVideosViewModelFactoryFactory.provideMyVideosViewModelFactory(myVideosModule, getHistoryRepository());
    }

    /**
     * The repository built here is independent of the one in the hosting activity's subcomponent,
     * since nothing is cached across subcomponents.
     */
    private MyVideosMainFragment injectMyVideosMainFragment(MyVideosMainFragment instance) {
      HistoryMainFragment_MembersInjector.injectViewModelFactory(instance, getHistoryViewModelFactory());
      // The adapter comes from mListHistoryAdapter, while the episodes fragment uses
      // mListHistoryEpisodeAdapter. The two fragments differ only in this binding and in their
      // injector classes.
      HistoryMainFragment_MembersInjector.injectAdapter(instance, MyVideosModule_MListHistoryAdapterFactory.mListHistoryAdapter(myVideosModule));
      return instance;
    }
  }

  /**
   * Fragment subcomponent for the episodes list. Its dependency chain is identical to the main
   * fragment's, so a change to the repository wiring needs to be made in all three subcomponents.
   */
  private final class MyVideosEpisodesFragmentSubcomponentImpl implements UniverMobileBuilderModule_BindUniverMobileMyVideosFragment.MyVideosEpisodesFragmentSubcomponent {
    private final LicenseModule licenseModule;

    private final MyVideosModule myVideosModule;

    private final UserModule userModule;

    private MyVideosEpisodesFragmentSubcomponentImpl(MyVideosModule myVideosModuleParam,
        UserModule userModuleParam, LicenseModule licenseModuleParam,
        MyVideosEpisodesFragment myVideosEpisodesFragmentParam) {
      this.licenseModule = licenseModuleParam;
      this.userModule = userModuleParam;
      this.myVideosModule = myVideosModuleParam;

    }

    @Override
    public void inject(MyVideosEpisodesFragment fragment) {
      injectMyVideosEpisodesFragment(fragment);
    }

    private Context getContext() {
      return AppModule_ProvideContextFactory.provideContext(appModule, application);
    }

    private WifiManager getWifiManager() {
      return AppModule_ProvideWifiManagerFactory.provideWifiManager(appModule, getContext());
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
      return DownloadModule_BuildDownloadTrackerFactory.buildDownloadTracker(downloadModule, DaggerUniverMobileAppComponent.this.getDataSourceFactory(), getDownloadManager());
    }

    private WidevineLicenseCache getWidevineLicenseCache() {
      return DownloadModule_BuildWidevineLicenseCacheFactory.buildWidevineLicenseCache(downloadModule, getSharedPreferences());
    }

    private LicenseDownloader getLicenseDownloader() {
      return DownloadModule_BuildENCLicenseDownloaderFactory.buildENCLicenseDownloader(downloadModule, getWidevineLicenseCache(), DaggerUniverMobileAppComponent.this.getHttpDataSourceFactory(), DaggerUniverMobileAppComponent.this.getDataSourceFactory());
    }

    private HistoryRepository getHistoryRepository() {
      return MyVideosModule_ProvideMyVideosRepositoryFactory.provideMyVideosRepository(myVideosModule, getDeviceIndividualizer(), UserModule_ProvidesUserManagerFactory.providesUserManager(userModule), getENCDownloadTracker(), getLicenseDownloader());
    }

    private HistoryViewModelFactory getHistoryViewModelFactory() {
      return MyVideosModule_ProvideMyVideosViewModelFactoryFactory.provideMyVideosViewModelFactory(myVideosModule, getHistoryRepository());
    }

    /**
     * Sets the view model factory before the adapter. Both are plain field assignments made before
     * the fragment is returned.
     */
    private MyVideosEpisodesFragment injectMyVideosEpisodesFragment(
        MyVideosEpisodesFragment instance) {
      HistoryEpisodeFragment_MembersInjector.injectViewModelFactory(instance, getHistoryViewModelFactory());
      // A new adapter is requested from MyVideosModule for every inject call, so each fragment
      // instance gets its own.
      HistoryEpisodeFragment_MembersInjector.injectAdapter(instance, MyVideosModule_MListHistoryEpisodeAdapterFactory.mListHistoryEpisodeAdapter(myVideosModule));
      return instance;
    }
  }
}
