package br.com.fennobex.univer.di;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;

import br.com.fennobex.looke.di.ImageLoaderModule;
import br.com.fennobex.looke.di.ImageLoaderModule_ProvideOkHttpDownloaderFactory;
import br.com.fennobex.looke.di.ImageLoaderModule_ProvidePicassoWithCacheFactory;
import br.com.fennobex.looke.di.LookeBuildersModule_BindAbstractBaseActivity;
import br.com.fennobex.looke.di.LookeBuildersModule_BindDownloadActivity;
import br.com.fennobex.looke.di.LookeBuildersModule_BindDownloadService;
import br.com.fennobex.looke.di.LookeBuildersModule_BindFirebaseIdService;
import br.com.fennobex.looke.di.LookeBuildersModule_BindSignupActivity;
import br.com.fennobex.looke.download.DownloadActivity;
import br.com.fennobex.looke.download.DownloadActivity_MembersInjector;
import br.com.fennobex.looke.download.DownloadViewModelFactory_Factory;
import br.com.fennobex.looke.download.OfflineModule;
import br.com.fennobex.looke.download.OfflineModule_ProvideMediaEntityControllerFactory;
import br.com.fennobex.looke.download.OfflineModule_ProvideOfflineDatabaseFactory;
import br.com.fennobex.looke.helpers.DeviceTokenUtils;
import br.com.fennobex.looke.notification.LookeFirebaseInstanceIdService;
import br.com.fennobex.looke.notification.LookeFirebaseInstanceIdService_MembersInjector;
import br.com.fennobex.looke.player.helper.PlayerHelper;
import br.com.fennobex.looke.ui.AbstractBaseActivity;
import br.com.fennobex.looke.ui.AbstractBaseActivity_MembersInjector;
import br.com.fennobex.offlinemodule.controller.MediaEntityController;
import br.com.fennobex.offlinemodule.database.OfflineDatabase;

import com.fennobex.player_module.App;
import com.fennobex.player_module.common.license.LicenseBuilder;
import com.fennobex.player_module.common.util.DeviceIndividualizer;
import com.fennobex.player_module.di.AppModule;
import com.fennobex.player_module.di.AppModule_ProvideContentResolverFactory;
import com.fennobex.player_module.di.AppModule_ProvideContextFactory;
import com.fennobex.player_module.di.AppModule_ProvideSharedPreferencesFactory;
import com.fennobex.player_module.di.AppModule_ProvideWifiManagerFactory;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadService;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadService_MembersInjector;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloader;
import com.fennobex.player_module.interactors.player.downloader.ENCSubtitleDownloader;
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader;
import com.fennobex.player_module.interactors.player.downloader.cache.WidevineLicenseCache;
import com.fennobex.player_module.interactors.player.downloader.monitor.ENCDownloadMonitor;
import com.fennobex.player_module.interactors.player.modules.DownloadModule;
import com.fennobex.player_module.interactors.player.modules.DownloadModule_BuildDownloadManagerFactory;
import com.fennobex.player_module.interactors.player.modules.DownloadModule_BuildDownloadMonitorFactory;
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
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import dagger.internal.Preconditions;

/**
 * Root graph for the app. The application instance and the app-wide modules live here. Every inner
 * subcomponent reads them through the enclosing instance, so all activities and services see the
 * same App, AppModule and DownloadModule objects.
 */
public final class DaggerUniverMobileAppComponent implements UniverMobileAppComponent {
  /**
   * Passed to the download manager builder directly. Everything else turns it into a Context
   * through AppModule first.
   */
  private final App application;

  private final AppModule appModule;

  private final DownloadModule downloadModule;

  /**
   * Builds the sign-up subcomponent with its own fresh LicenseModule, so no license module state
   * carries over from one sign-up screen to the next.
   */
  private final class LBM_BSA_SignUpActivitySubcomponentFactory implements LookeBuildersModule_BindSignupActivity.SignUpActivitySubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindSignupActivity.SignUpActivitySubcomponent create(br.com.fennobex.looke.newSignUp.SignUpActivity instance) {
      // Throws a NullPointerException on a null activity before any module is created.
      Preconditions.checkNotNull(instance);
      return new LBM_BSA_SignUpActivitySubcomponentImpl(new LicenseModule(), instance);
    }
  }

  /**
   * Each create call yields a new OfflineModule and LicenseModule. Two base activities therefore
   * never share those module instances; they share only the root ones.
   */
  private final class AbstractBaseActivitySubcomponentFactory implements LookeBuildersModule_BindAbstractBaseActivity.AbstractBaseActivitySubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindAbstractBaseActivity.AbstractBaseActivitySubcomponent create(AbstractBaseActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AbstractBaseActivitySubcomponentImpl(new OfflineModule(), new LicenseModule(), instance);
    }
  }

  /**
   * Injection graph for AbstractBaseActivity. No getter here stores its result, and each call goes
   * back to the module provider. Any sharing of objects between calls has to come from the modules
   * themselves.
   */
  private final class AbstractBaseActivitySubcomponentImpl implements LookeBuildersModule_BindAbstractBaseActivity.AbstractBaseActivitySubcomponent {
    private final LicenseModule licenseModule;

    private final OfflineModule offlineModule;

    /**
     * The activity reference is accepted to match the factory signature but is not kept.
     */
    private AbstractBaseActivitySubcomponentImpl(OfflineModule offlineModuleParam, LicenseModule licenseModuleParam, AbstractBaseActivity instance) {
      this.licenseModule = licenseModuleParam;
      this.offlineModule = offlineModuleParam;
    }

    /**
     * The Context comes from AppModule and the App, not from the activity. Every dependency below
     * is therefore tied to the application rather than to the screen being injected.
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

    /**
     * The individualizer draws on three sources that all derive from the same application context:
     * Wi-Fi, the content resolver and shared preferences.
     */
    private DeviceIndividualizer getDeviceIndividualizer() {
      return LicenseModule_ProvideDeviceIndividualizerFactory.provideDeviceIndividualizer(
          licenseModule, getWifiManager(), getContentResolver(), getSharedPreferences());
    }

    /**
     * Takes the App itself rather than the Context from getContext.
     */
    private DownloadManager getDownloadManager() {
      return DownloadModule_BuildDownloadManagerFactory.buildDownloadManager(
          downloadModule, application);
    }

    /**
     * The tracker and the downloader each ask for the download manager separately. They reach one
     * manager only if DownloadModule hands back the same one each time.
     */
    private ENCDownloadTracker getENCDownloadTracker() {
      return DownloadModule_BuildDownloadTrackerFactory.buildDownloadTracker(
          downloadModule, getDataSourceFactory(), getDownloadManager());
    }

    private ENCSubtitleDownloader getENCSubtitleDownloader() {
      return DownloadModule_BuildSubtitleDownloaderFactory.buildSubtitleDownloader(
          downloadModule, getHttpDataSourceFactory(), getNamedFile());
    }

    private WidevineLicenseCache getWidevineLicenseCache() {
      return DownloadModule_BuildWidevineLicenseCacheFactory.buildWidevineLicenseCache(
          downloadModule, getSharedPreferences());
    }

    /**
     * Asks for its own license cache through getWidevineLicenseCache. That cache and the one
     * injected into the activity field are the same object only if the module reuses it.
     */
    private LicenseDownloader getLicenseDownloader() {
      return DownloadModule_BuildENCLicenseDownloaderFactory.buildENCLicenseDownloader(
          downloadModule,
          getWidevineLicenseCache(),
          getHttpDataSourceFactory(),
          getDataSourceFactory());
    }

    /**
     * Pulls in the tracker, subtitle downloader and license downloader again through their own
     * getters. This one call therefore requests each of them once more.
     */
    private ENCDownloader getENCDownloader() {
      return DownloadModule_BuildDownloaderFactory.buildDownloader(
          downloadModule,
          getENCDownloadTracker(),
          getENCSubtitleDownloader(),
          getLicenseDownloader(),
          getRenderersFactory(),
          getDownloadManager());
    }

    private OfflineDatabase getOfflineDatabase() {
      return OfflineModule_ProvideOfflineDatabaseFactory.provideOfflineDatabase(offlineModule, getContext());
    }

    private MediaEntityController getMediaEntityController() {
      return OfflineModule_ProvideMediaEntityControllerFactory.provideMediaEntityController(offlineModule, getOfflineDatabase());
    }

    /**
     * Encryption is requested from the LicenseModule on every call and is not held between calls.
     */
    private LicenseBuilder getLicenseBuilder() {
      return LicenseModule_ProvideLicenseBuilderFactory.provideLicenseBuilder(licenseModule, LicenseModule_ProvideEncryptionFactory.provideEncryption(licenseModule), getDeviceIndividualizer());
    }

    /**
     * Constructed with new rather than through a module. It gets its own license builder and a
     * separate individualizer request.
     */
    private PlayerHelper getPlayerHelper() {
      return new PlayerHelper(getLicenseBuilder(),getDeviceIndividualizer());
    }

    @Override
    public void inject(AbstractBaseActivity activity) {
      injectAbstractBaseActivity(activity);
    }

    /**
     * Fields are filled one at a time in this order. None of the getters reads a field of the
     * activity, so the order carries no dependency. One injection reaches getDeviceIndividualizer
     * three times: directly, via the license builder, and via the player helper.
     */
    private AbstractBaseActivity injectAbstractBaseActivity(AbstractBaseActivity instance) {
      AbstractBaseActivity_MembersInjector.injectMDefaultDeviceIndividualizer(instance, getDeviceIndividualizer());
      AbstractBaseActivity_MembersInjector.injectMENCDownloader(instance, getENCDownloader());
      AbstractBaseActivity_MembersInjector.injectMENCDownloadTracker(instance, getENCDownloadTracker());
      AbstractBaseActivity_MembersInjector.injectMENCLicenseDownloader(instance, getLicenseDownloader());
      AbstractBaseActivity_MembersInjector.injectMMediaEntityController(instance, getMediaEntityController());
      AbstractBaseActivity_MembersInjector.injectMWidevineLicenseCache(instance, getWidevineLicenseCache());
      AbstractBaseActivity_MembersInjector.injectMPlayerHelper(instance,getPlayerHelper());
      return instance;
    }
  }

  private final class LookeFirebaseInstanceIdServiceSubcomponentFactory implements LookeBuildersModule_BindFirebaseIdService.LookeFirebaseInstanceIdServiceSubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindFirebaseIdService.LookeFirebaseInstanceIdServiceSubcomponent create(LookeFirebaseInstanceIdService instance) {
      Preconditions.checkNotNull(instance);
      return new LookeFirebaseInstanceIdServiceSubcomponentImpl(new LicenseModule(), instance);
    }
  }

  /**
   * Graph for the Firebase instance ID service. Only the device token helper is injected, and it
   * sits on the same individualizer chain as the activities.
   */
  private final class LookeFirebaseInstanceIdServiceSubcomponentImpl implements LookeBuildersModule_BindFirebaseIdService.LookeFirebaseInstanceIdServiceSubcomponent {
    private final LicenseModule licenseModule;

    private LookeFirebaseInstanceIdServiceSubcomponentImpl(LicenseModule licenseModuleParam, LookeFirebaseInstanceIdService instance) {
      this.licenseModule = licenseModuleParam;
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
      return LicenseModule_ProvideDeviceIndividualizerFactory.provideDeviceIndividualizer(
          licenseModule, getWifiManager(), getContentResolver(), getSharedPreferences());
    }

    /**
     * Constructed with new on each call, wrapping a fresh individualizer request.
     */
    private DeviceTokenUtils getDeviceTokenUtils() {
      return new DeviceTokenUtils(getDeviceIndividualizer());
    }

    @Override
    public void inject(LookeFirebaseInstanceIdService firebaseInstanceIdService){
      injectLookeFirebaseInstanceIdService(firebaseInstanceIdService);
    }

    private LookeFirebaseInstanceIdService injectLookeFirebaseInstanceIdService(LookeFirebaseInstanceIdService instance){
      LookeFirebaseInstanceIdService_MembersInjector.injectMDeviceTokenUtils(instance,getDeviceTokenUtils());
      return instance;
    }
  }

  private final class ENCDownloadServiceSubcomponentFactory implements LookeBuildersModule_BindDownloadService.ENCDownloadServiceSubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindDownloadService.ENCDownloadServiceSubcomponent create(ENCDownloadService instance) {
      Preconditions.checkNotNull(instance);
      return new ENCDownloadServiceSubcomponentImpl(instance);
    }
  }

  /**
   * Graph for the download service. It takes no modules of its own and uses only the root
   * DownloadModule.
   */
  private final class ENCDownloadServiceSubcomponentImpl implements LookeBuildersModule_BindDownloadService.ENCDownloadServiceSubcomponent {
    private ENCDownloadServiceSubcomponentImpl(ENCDownloadService instance) {
    }

    private DownloadManager getDownloadManager() {
      return DownloadModule_BuildDownloadManagerFactory.buildDownloadManager(
          downloadModule, application);
    }

    private ENCDownloadTracker getENCDownloadTracker() {
      return DownloadModule_BuildDownloadTrackerFactory.buildDownloadTracker(
          downloadModule, getDataSourceFactory(), getDownloadManager());
    }

    private WidevineLicenseCache getWidevineLicenseCache() {
      return DownloadModule_BuildWidevineLicenseCacheFactory.buildWidevineLicenseCache(
          downloadModule, getSharedPreferences());
    }

    private LicenseDownloader getLicenseDownloader() {
      return DownloadModule_BuildENCLicenseDownloaderFactory.buildENCLicenseDownloader(
          downloadModule,
          getWidevineLicenseCache(),
          getHttpDataSourceFactory(),
          getDataSourceFactory());
    }

    /**
     * The monitor receives its own tracker and license downloader. These are requested separately
     * from the ones any activity gets.
     */
    private ENCDownloadMonitor getENCDownloadMonitor() {
      return DownloadModule_BuildDownloadMonitorFactory.buildDownloadMonitor(
          downloadModule, getENCDownloadTracker(), getLicenseDownloader());
    }

    @Override
    public void inject(ENCDownloadService service) {
      injectENCDownloadService(service);
    }

    /**
     * The download manager set here and the one inside the monitor's tracker come from two
     * separate builder calls.
     */
    private ENCDownloadService injectENCDownloadService(ENCDownloadService instance) {
      ENCDownloadService_MembersInjector.injectMDownloadManager(instance, getDownloadManager());
      ENCDownloadService_MembersInjector.injectMENCDownloadMonitor(instance, getENCDownloadMonitor());
      return instance;
    }
  }

  /**
   * Graph for DownloadActivity. Alone among these graphs it adds an ImageLoaderModule for image
   * loading, on top of the offline and license modules.
   */
  private final class DownloadActivitySubcomponentImpl implements LookeBuildersModule_BindDownloadActivity.DownloadActivitySubcomponent {
    private final ImageLoaderModule imageLoaderModule;
    private final LicenseModule licenseModule;

    private final OfflineModule offlineModule;

    private DownloadActivitySubcomponentImpl(OfflineModule offlineModuleParam, LicenseModule licenseModuleParam, ImageLoaderModule imageLoaderModule, DownloadActivity instance) {
      this.licenseModule = licenseModuleParam;
      this.offlineModule = offlineModuleParam;
      this.imageLoaderModule = imageLoaderModule;
    }

    private DownloadManager getDownloadManager() {
      return DownloadModule_BuildDownloadManagerFactory.buildDownloadManager(
          downloadModule, application);
    }

    private ENCDownloadTracker getENCDownloadTracker() {
      return DownloadModule_BuildDownloadTrackerFactory.buildDownloadTracker(
          downloadModule, getDataSourceFactory(), getDownloadManager());
    }

    private ENCSubtitleDownloader getENCSubtitleDownloader() {
      return DownloadModule_BuildSubtitleDownloaderFactory.buildSubtitleDownloader(
          downloadModule, getHttpDataSourceFactory(), getNamedFile());
    }

    private Context getContext() {
      return AppModule_ProvideContextFactory.provideContext(appModule, application);
    }

    private SharedPreferences getSharedPreferences() {
      return AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule, getContext());
    }

    private WidevineLicenseCache getWidevineLicenseCache() {
      return DownloadModule_BuildWidevineLicenseCacheFactory.buildWidevineLicenseCache(
          downloadModule, getSharedPreferences());
    }

    private LicenseDownloader getLicenseDownloader() {
      return DownloadModule_BuildENCLicenseDownloaderFactory.buildENCLicenseDownloader(
          downloadModule,
          getWidevineLicenseCache(),
          getHttpDataSourceFactory(),
          getDataSourceFactory());
    }

    private ENCDownloader getENCDownloader() {
      return DownloadModule_BuildDownloaderFactory.buildDownloader(
          downloadModule,
          getENCDownloadTracker(),
          getENCSubtitleDownloader(),
          getLicenseDownloader(),
          getRenderersFactory(),
          getDownloadManager());
    }

    private OfflineDatabase getOfflineDatabase() {
      return OfflineModule_ProvideOfflineDatabaseFactory.provideOfflineDatabase(offlineModule, getContext());
    }

    private MediaEntityController getMediaEntityController() {
      return OfflineModule_ProvideMediaEntityControllerFactory.provideMediaEntityController(offlineModule, getOfflineDatabase());
    }

    private WifiManager getWifiManager() {
      return AppModule_ProvideWifiManagerFactory.provideWifiManager(appModule, getContext());
    }

    private ContentResolver getContentResolver() {
      return AppModule_ProvideContentResolverFactory.provideContentResolver(appModule, getContext());
    }

    private DeviceIndividualizer getDeviceIndividualizer() {
      return LicenseModule_ProvideDeviceIndividualizerFactory.provideDeviceIndividualizer(
          licenseModule, getWifiManager(), getContentResolver(), getSharedPreferences());
    }

    private LicenseBuilder getLicenseBuilder() {
      return LicenseModule_ProvideLicenseBuilderFactory.provideLicenseBuilder(licenseModule,
              LicenseModule_ProvideEncryptionFactory.provideEncryption(licenseModule),
              getDeviceIndividualizer());
    }

    private PlayerHelper getPlayerHelper() {
      return new PlayerHelper(getLicenseBuilder(),getDeviceIndividualizer());
    }

    private OkHttp3Downloader getOkHttp3Downloader() {
      return ImageLoaderModule_ProvideOkHttpDownloaderFactory.provideOkHttpDownloader(imageLoaderModule, getContext());
    }

    /**
     * This Picasso instance gets its own OkHttp3Downloader, built from the application context.
     */
    private Picasso getPicasso() {
      return ImageLoaderModule_ProvidePicassoWithCacheFactory.providePicassoWithCache(imageLoaderModule, getContext(), getOkHttp3Downloader());
    }

    /**
     * Assembles the view model factory from fresh calls to every getter it names. Its tracker,
     * downloader and license objects are therefore separate requests from those set on the
     * activity fields.
     */
    private Object getDownloadViewModelFactory() {
      return DownloadViewModelFactory_Factory.newInstance(getENCDownloadTracker(), getMediaEntityController(),
              getWidevineLicenseCache(), getLicenseDownloader(),getENCDownloader(), getPlayerHelper(),
              getDeviceIndividualizer());
    }

    @Override
    public void inject(DownloadActivity activity) {
      injectDownloadActivity(activity);
    }

    /**
     * Fields are set in the listed order. The view model factory is built last and repeats most of
     * the getter calls made above it.
     */
    private DownloadActivity injectDownloadActivity(DownloadActivity instance) {
      DownloadActivity_MembersInjector.injectMDownloadTracker(instance, getENCDownloadTracker());
      DownloadActivity_MembersInjector.injectMENCDownloader(instance, getENCDownloader());
      DownloadActivity_MembersInjector.injectMMediaController(instance, getMediaEntityController());
      DownloadActivity_MembersInjector.injectMWidevineLicenseCache(instance, getWidevineLicenseCache());
      DownloadActivity_MembersInjector.injectMENCLicenseDownloader(instance, getLicenseDownloader());
      DownloadActivity_MembersInjector.injectMLicenseBuilder(instance, getLicenseBuilder());
      DownloadActivity_MembersInjector.injectMPlayerHelper(instance, getPlayerHelper());
      DownloadActivity_MembersInjector.injectMPicasso(instance, getPicasso());
      DownloadActivity_MembersInjector.injectMDownloadViewModelFactory(instance, getDownloadViewModelFactory());
      return instance;
    }
  }
}
