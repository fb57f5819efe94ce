package br.com.fennobex.univer.di;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;

import br.com.fennobex.looke.di.ImageLoaderModule;
import br.com.fennobex.looke.di.ImageLoaderModule_ProvideOkHttpDownloaderFactory;
import br.com.fennobex.looke.di.ImageLoaderModule_ProvidePicassoWithCacheFactory;
import br.com.fennobex.looke.di.LookeBuildersModule_BindDownloadBottomMenuFragment;
import br.com.fennobex.looke.di.LookeBuildersModule_BindSignupActivity;
import br.com.fennobex.looke.download.DownloadBottomMenuFragment;
import br.com.fennobex.looke.download.DownloadBottomMenuFragment_MembersInjector;
import br.com.fennobex.looke.download.OfflineModule;
import br.com.fennobex.looke.download.OfflineModule_ProvideMediaEntityControllerFactory;
import br.com.fennobex.looke.download.OfflineModule_ProvideOfflineDatabaseFactory;
import br.com.fennobex.looke.helpers.DeviceTokenUtils;
import br.com.fennobex.looke.player.helper.PlayerHelper;
import br.com.fennobex.looke.ui.AbstractBaseActivity_MembersInjector;
import br.com.fennobex.offlinemodule.controller.MediaEntityController;
import br.com.fennobex.offlinemodule.database.OfflineDatabase;
import br.com.fennobex.univer.liveEvent.LiveEventActivity;
import br.com.fennobex.univer.liveEvent.LiveEventActivity_MembersInjector;
import br.com.fennobex.univer.ui.HomeActivity;
import br.com.fennobex.univer.ui.LoginActivity;
import br.com.fennobex.univer.ui.LoginActivity_MembersInjector;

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
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import dagger.internal.Preconditions;

/**
 * Root Dagger component; the application and the two app-wide modules held here are read by every
 * activity and fragment subcomponent below through the enclosing instance, so those objects are
 * shared while everything else is built per injection.
 */
public final class DaggerUniverMobileAppComponent implements UniverMobileAppComponent {
  private final App application;
  private final AppModule appModule;
  private final DownloadModule downloadModule;

  /**
   * Each create() call hands out a fresh subcomponent with its own LicenseModule, so module state
   * is never shared between two LoginActivity injections.
   */
  private final class LoginActivitySubcomponentFactory
      implements UniverMobileBuilderModule_BindUniverMobileLoginActivity.LoginActivitySubcomponent
          .Factory {
    @Override
    public UniverMobileBuilderModule_BindUniverMobileLoginActivity
            .LoginActivitySubcomponent
        create(LoginActivity activity) {
      // Rejects a null activity with a NullPointerException before any module is built, even
      // though the activity itself is not kept afterwards.
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(new LicenseModule(), activity);
    }
  }

  /**
   * Nothing in this subcomponent caches: every getX() call below goes back to the module provider
   * and builds its inputs again.
   */
  private final class LoginActivitySubcomponentImpl
      implements UniverMobileBuilderModule_BindUniverMobileLoginActivity.LoginActivitySubcomponent {
    private final LicenseModule licenseModule;

    /**
     * The activity is accepted only to match the factory signature; no binding here reads it.
     */
    private LoginActivitySubcomponentImpl(LicenseModule licenseModule, LoginActivity activity) {
      this.licenseModule = licenseModule;
    }

    /**
     * Always the context derived from the application, never the activity, so objects built from
     * it do not hold the activity.
     */
    private Context getContext() {
      return AppModule_ProvideContextFactory.provideContext(DaggerUniverMobileAppComponent.this.appModule, DaggerUniverMobileAppComponent.this.application);
    }

    private WifiManager
        getWifiManager() {
      return AppModule_ProvideWifiManagerFactory.provideWifiManager(DaggerUniverMobileAppComponent.this.appModule, getContext());
    }

    private ContentResolver
        getContentResolver() {
      return AppModule_ProvideContentResolverFactory.provideContentResolver(DaggerUniverMobileAppComponent.this.appModule, getContext());
    }

    private SharedPreferences
        getSharedPreferences() {
      return AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(DaggerUniverMobileAppComponent.this.appModule, getContext());
    }

    /**
     * Built fresh on every call from three platform services, each looked up again from the
     * context.
     */
    private DeviceIndividualizer getDeviceIndividualizer() {
      return LicenseModule_ProvideDeviceIndividualizerFactory.provideDeviceIndividualizer(licenseModule, getWifiManager(), getContentResolver(), getSharedPreferences());
    }

    private DeviceTokenUtils getDeviceTokenUtils() {
      return new DeviceTokenUtils(getDeviceIndividualizer());
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Only the device token helper is injected here; the download and player fields that
     * HomeActivity receives are not part of this graph.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectMDeviceTokenUtils(instance, getDeviceTokenUtils());
      return instance;
    }
  }

  /**
   * Same pattern as the login factory: a new OfflineModule and LicenseModule per created
   * subcomponent.
   */
  private final class HomeActivitySubcomponentFactory
      implements UniverMobileBuilderModule_BindUniverMobileHomeActivity.HomeActivitySubcomponent
          .Factory {
    @Override
    public UniverMobileBuilderModule_BindUniverMobileHomeActivity
            .HomeActivitySubcomponent
        create(HomeActivity activity) {
      Preconditions.checkNotNull(activity);
      // Argument order must match the constructor below, which takes OfflineModule before
      // LicenseModule; the live event constructor takes them the other way round.
      return new HomeActivitySubcomponentImpl(new OfflineModule(), new LicenseModule(), activity);
    }
  }

  /**
   * Same dependency graph as the live event subcomponent; a change to one binding has to be
   * mirrored there.
   */
  private final class HomeActivitySubcomponentImpl
      implements UniverMobileBuilderModule_BindUniverMobileHomeActivity.HomeActivitySubcomponent {
    private final LicenseModule licenseModule;
    private final OfflineModule offlineModule;

    private HomeActivitySubcomponentImpl(OfflineModule offlineModule, LicenseModule licenseModule,
        HomeActivity activity) {
      this.licenseModule = licenseModule;
      this.offlineModule = offlineModule;
    }

    private Context getContext() {
      return AppModule_ProvideContextFactory.provideContext(DaggerUniverMobileAppComponent.this.appModule, DaggerUniverMobileAppComponent.this.application);
    }

    private WifiManager getWifiManager() {
      return AppModule_ProvideWifiManagerFactory.provideWifiManager(DaggerUniverMobileAppComponent.this.appModule, getContext());
    }

    private ContentResolver getContentResolver() {
      return AppModule_ProvideContentResolverFactory.provideContentResolver(DaggerUniverMobileAppComponent.this.appModule, getContext());
    }

    private SharedPreferences getSharedPreferences() {
      return AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(DaggerUniverMobileAppComponent.this.appModule, getContext());
    }

    private DeviceIndividualizer getDeviceIndividualizer() {
      return LicenseModule_ProvideDeviceIndividualizerFactory.provideDeviceIndividualizer(licenseModule, getWifiManager(), getContentResolver(), getSharedPreferences());
    }

    /**
     * Called once inside getENCDownloadTracker and again inside getENCDownloader, so one
     * getENCDownloader() call asks the module for a download manager twice. The two are the same
     * object only if the module hands back a shared instance.
     */
    private DownloadManager getDownloadManager() {
      return DownloadModule_BuildDownloadManagerFactory.buildDownloadManager(DaggerUniverMobileAppComponent.this.downloadModule, DaggerUniverMobileAppComponent.this.application);
    }

    /**
     * getDataSourceFactory is not declared in this class, so the call resolves to the enclosing
     * component.
     */
    private ENCDownloadTracker getENCDownloadTracker() {
      return DownloadModule_BuildDownloadTrackerFactory.buildDownloadTracker(DaggerUniverMobileAppComponent.this.downloadModule, getDataSourceFactory(), getDownloadManager());
    }

    private ENCSubtitleDownloader getENCSubtitleDownloader() {
      return DownloadModule_BuildSubtitleDownloaderFactory.buildSubtitleDownloader(DaggerUniverMobileAppComponent.this.downloadModule, getHttpDataSourceFactory(), getNamedFile());
    }

    private WidevineLicenseCache getWidevineLicenseCache() {
      return DownloadModule_BuildWidevineLicenseCacheFactory.buildWidevineLicenseCache(DaggerUniverMobileAppComponent.this.downloadModule, getSharedPreferences());
    }

    private LicenseDownloader getLicenseDownloader() {
      return DownloadModule_BuildENCLicenseDownloaderFactory.buildENCLicenseDownloader(DaggerUniverMobileAppComponent.this.downloadModule, getWidevineLicenseCache(), getHttpDataSourceFactory(), getDataSourceFactory());
    }

    /**
     * Builds a new tracker, subtitle downloader and license downloader each time, separate from
     * the ones injected into their own fields below.
     */
    private ENCDownloader getENCDownloader() {
      return DownloadModule_BuildDownloaderFactory.buildDownloader(DaggerUniverMobileAppComponent.this.downloadModule, getENCDownloadTracker(), getENCSubtitleDownloader(), getLicenseDownloader(), getRenderersFactory(), getDownloadManager());
    }

    private OfflineDatabase getOfflineDatabase() {
      return OfflineModule_ProvideOfflineDatabaseFactory.provideOfflineDatabase(offlineModule, getContext());
    }

    private MediaEntityController getMediaEntityController() {
      return OfflineModule_ProvideMediaEntityControllerFactory.provideMediaEntityController(offlineModule, getOfflineDatabase());
    }

    private LicenseBuilder getLicenseBuilder() {
      // The encryption object and the device individualizer passed here are new instances,
      // separate from the individualizer later handed to PlayerHelper.
      return LicenseModule_ProvideLicenseBuilderFactory.provideLicenseBuilder(licenseModule, LicenseModule_ProvideEncryptionFactory.provideEncryption(licenseModule), getDeviceIndividualizer());
    }

    private PlayerHelper getPlayerHelper() {
      // getDeviceIndividualizer runs twice for one PlayerHelper: once directly and once inside
      // getLicenseBuilder.
      return new PlayerHelper(getLicenseBuilder(), getDeviceIndividualizer());
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    /**
     * Each field gets its own object graph. For example, the injected tracker field and the
     * tracker inside the injected downloader are two separate builds. Code that expects the same
     * instance must not rely on this method.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      // This individualizer is yet another instance, separate from the one inside the player
      // helper.
      AbstractBaseActivity_MembersInjector.injectMDefaultDeviceIndividualizer(instance, getDeviceIndividualizer());
      AbstractBaseActivity_MembersInjector.injectMENCDownloader(instance, getENCDownloader());
      // Not the tracker held by the downloader from the line above, unless the module returns a
      // shared instance.
      AbstractBaseActivity_MembersInjector.injectMENCDownloadTracker(instance, getENCDownloadTracker());
      AbstractBaseActivity_MembersInjector.injectMENCLicenseDownloader(instance, getLicenseDownloader());
      AbstractBaseActivity_MembersInjector.injectMMediaEntityController(instance, getMediaEntityController());
      AbstractBaseActivity_MembersInjector.injectMWidevineLicenseCache(instance, getWidevineLicenseCache());
      AbstractBaseActivity_MembersInjector.injectMPlayerHelper(instance, getPlayerHelper());
      return instance;
    }
  }

  private final class LiveEventActivitySubcomponentFactory
      implements UniverMobileBuilderModule_BindUniverMobileLiveEventActivity.LiveEventActivitySubcomponent
          .Factory {
    @Override
    public UniverMobileBuilderModule_BindUniverMobileLiveEventActivity
            .LiveEventActivitySubcomponent
        create(LiveEventActivity activity) {
      Preconditions.checkNotNull(activity);
      // A new LicenseModule and OfflineModule per live event injection, passed in the order this
      // constructor expects.
      return new LiveEventActivitySubcomponentImpl(new LicenseModule(), new OfflineModule(), activity);
    }
  }

  private final class LiveEventActivitySubcomponentImpl
      implements UniverMobileBuilderModule_BindUniverMobileLiveEventActivity.LiveEventActivitySubcomponent {
    private final LicenseModule licenseModule;
    private final OfflineModule offlineModule;

    /**
     * The activity is not stored; only the two modules are kept.
     */
    private LiveEventActivitySubcomponentImpl(LicenseModule licenseModule, OfflineModule offlineModule,
        LiveEventActivity activity) {
      this.licenseModule = licenseModule;
      this.offlineModule = offlineModule;
    }

    private Context getContext() {
      return AppModule_ProvideContextFactory.provideContext(DaggerUniverMobileAppComponent.this.appModule, DaggerUniverMobileAppComponent.this.application);
    }

    private WifiManager getWifiManager() {
      return AppModule_ProvideWifiManagerFactory.provideWifiManager(DaggerUniverMobileAppComponent.this.appModule, getContext());
    }

    private ContentResolver getContentResolver() {
      return AppModule_ProvideContentResolverFactory.provideContentResolver(DaggerUniverMobileAppComponent.this.appModule, getContext());
    }

    private SharedPreferences getSharedPreferences() {
      return AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(DaggerUniverMobileAppComponent.this.appModule, getContext());
    }

    private DeviceIndividualizer getDeviceIndividualizer() {
      return LicenseModule_ProvideDeviceIndividualizerFactory.provideDeviceIndividualizer(licenseModule, getWifiManager(), getContentResolver(), getSharedPreferences());
    }

    private DownloadManager getDownloadManager() {
      return DownloadModule_BuildDownloadManagerFactory.buildDownloadManager(DaggerUniverMobileAppComponent.this.downloadModule, DaggerUniverMobileAppComponent.this.application);
    }

    private ENCDownloadTracker getENCDownloadTracker() {
      return DownloadModule_BuildDownloadTrackerFactory.buildDownloadTracker(DaggerUniverMobileAppComponent.this.downloadModule, getDataSourceFactory(), getDownloadManager());
    }

    private ENCSubtitleDownloader getENCSubtitleDownloader() {
      // Qualified with the enclosing instance, while the home subcomponent calls the same method
      // unqualified. Both reach the component's own getNamedFile.
      return DownloadModule_BuildSubtitleDownloaderFactory.buildSubtitleDownloader(DaggerUniverMobileAppComponent.this.downloadModule, getHttpDataSourceFactory(), DaggerUniverMobileAppComponent.this.getNamedFile());
    }

    private WidevineLicenseCache getWidevineLicenseCache() {
      return DownloadModule_BuildWidevineLicenseCacheFactory.buildWidevineLicenseCache(DaggerUniverMobileAppComponent.this.downloadModule, getSharedPreferences());
    }

    private LicenseDownloader getLicenseDownloader() {
      return DownloadModule_BuildENCLicenseDownloaderFactory.buildENCLicenseDownloader(DaggerUniverMobileAppComponent.this.downloadModule, getWidevineLicenseCache(), getHttpDataSourceFactory(), getDataSourceFactory());
    }

    private ENCDownloader getENCDownloader() {
      return DownloadModule_BuildDownloaderFactory.buildDownloader(DaggerUniverMobileAppComponent.this.downloadModule, getENCDownloadTracker(), getENCSubtitleDownloader(), getLicenseDownloader(), DaggerUniverMobileAppComponent.this.getRenderersFactory(), getDownloadManager());
    }

    private OfflineDatabase getOfflineDatabase() {
      return OfflineModule_ProvideOfflineDatabaseFactory.provideOfflineDatabase(offlineModule, getContext());
    }

    private MediaEntityController getMediaEntityController() {
      return OfflineModule_ProvideMediaEntityControllerFactory.provideMediaEntityController(offlineModule, getOfflineDatabase());
    }

    private LicenseBuilder getLicenseBuilder() {
      return LicenseModule_ProvideLicenseBuilderFactory.provideLicenseBuilder(licenseModule, LicenseModule_ProvideEncryptionFactory.provideEncryption(licenseModule), getDeviceIndividualizer());
    }

    private PlayerHelper getPlayerHelper() {
      return new PlayerHelper(getLicenseBuilder(), getDeviceIndividualizer());
    }

    @Override
    public void inject(LiveEventActivity activity) {
      injectLiveEventActivity(activity);
    }

    /**
     * The base class fields are set first, then the LiveEventActivity field. The subclass field is
     * therefore the last one assigned.
     */
    private LiveEventActivity injectLiveEventActivity(LiveEventActivity instance) {
      AbstractBaseActivity_MembersInjector.injectMDefaultDeviceIndividualizer(instance, getDeviceIndividualizer());
      AbstractBaseActivity_MembersInjector.injectMENCDownloader(instance, getENCDownloader());
      AbstractBaseActivity_MembersInjector.injectMENCDownloadTracker(instance, getENCDownloadTracker());
      AbstractBaseActivity_MembersInjector.injectMENCLicenseDownloader(instance, getLicenseDownloader());
      AbstractBaseActivity_MembersInjector.injectMMediaEntityController(instance, getMediaEntityController());
      AbstractBaseActivity_MembersInjector.injectMWidevineLicenseCache(instance, getWidevineLicenseCache());
      AbstractBaseActivity_MembersInjector.injectMPlayerHelper(instance, getPlayerHelper());
      // A second getPlayerHelper() call, so this field and the base class field hold two separate
      // PlayerHelper objects, each with its own license builder and individualizer.
      LiveEventActivity_MembersInjector.injectMPlayerHelper(instance, getPlayerHelper());
      return instance;
    }
  }

  private final class DownloadBottomMenuFragmentSubcomponentFactory
      implements LookeBuildersModule_BindDownloadBottomMenuFragment.DownloadBottomMenuFragmentSubcomponent
          .Factory {
    @Override
    public LookeBuildersModule_BindDownloadBottomMenuFragment
            .DownloadBottomMenuFragmentSubcomponent
        create(DownloadBottomMenuFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A new ImageLoaderModule per fragment injection; the Picasso built from it is not shared
      // between fragments by this code.
      return new DownloadBottomMenuFragmentSubcomponentImpl(new ImageLoaderModule(), fragment);
    }
  }

  private final class DownloadBottomMenuFragmentSubcomponentImpl
      implements LookeBuildersModule_BindDownloadBottomMenuFragment
          .DownloadBottomMenuFragmentSubcomponent {
    private final ImageLoaderModule imageLoaderModule;

    private DownloadBottomMenuFragmentSubcomponentImpl(ImageLoaderModule imageLoaderModule,
        DownloadBottomMenuFragment fragment) {
      this.imageLoaderModule = imageLoaderModule;
    }

    private Context getContext() {
      return AppModule_ProvideContextFactory.provideContext(DaggerUniverMobileAppComponent.this.appModule, DaggerUniverMobileAppComponent.this.application);
    }

    private OkHttp3Downloader getOkHttp3Downloader() {
      return ImageLoaderModule_ProvideOkHttpDownloaderFactory.provideOkHttpDownloader(imageLoaderModule, getContext());
    }

    /**
     * getContext() is evaluated here and again inside getOkHttp3Downloader. Both return the
     * application-derived context, not the fragment's.
     */
    private Picasso getPicasso() {
      return ImageLoaderModule_ProvidePicassoWithCacheFactory.providePicassoWithCache(imageLoaderModule, getContext(), getOkHttp3Downloader());
    }

    @Override
    public void inject(DownloadBottomMenuFragment fragment) {
      injectDownloadBottomMenuFragment(fragment);
    }

    private DownloadBottomMenuFragment injectDownloadBottomMenuFragment(
        DownloadBottomMenuFragment instance) {
      // Picasso is the only member this fragment receives from the graph.
      DownloadBottomMenuFragment_MembersInjector.injectMPicasso(instance, getPicasso());
      return instance;
    }
  }

  /**
   * Same bindings as the login subcomponent: a device token helper backed by a newly built
   * individualizer.
   */
  private final class LBM_BSA_SignUpActivitySubcomponentImpl
      implements LookeBuildersModule_BindSignupActivity.SignUpActivitySubcomponent {
    private final LicenseModule licenseModule;

    /**
     * The SignUpActivity argument is accepted but never kept.
     */
    private LBM_BSA_SignUpActivitySubcomponentImpl(LicenseModule licenseModule,
        br.com.fennobex.looke.newSignUp.SignUpActivity activity) {
      this.licenseModule = licenseModule;
    }

    private Context getContext() {
      return AppModule_ProvideContextFactory.provideContext(DaggerUniverMobileAppComponent.this.appModule, DaggerUniverMobileAppComponent.this.application);
    }

    private WifiManager
        getWifiManager() {
      return AppModule_ProvideWifiManagerFactory.provideWifiManager(DaggerUniverMobileAppComponent.this.appModule, getContext());
    }

    private ContentResolver
        getContentResolver() {
      return AppModule_ProvideContentResolverFactory.provideContentResolver(DaggerUniverMobileAppComponent.this.appModule, getContext());
    }

    private SharedPreferences
        getSharedPreferences() {
      return AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(DaggerUniverMobileAppComponent.this.appModule, getContext());
    }

    private DeviceIndividualizer getDeviceIndividualizer() {
      return LicenseModule_ProvideDeviceIndividualizerFactory.provideDeviceIndividualizer(licenseModule, getWifiManager(), getContentResolver(), getSharedPreferences());
    }

    private DeviceTokenUtils getDeviceTokenUtils() {
      return new DeviceTokenUtils(getDeviceIndividualizer());
    }

    @Override
    public void inject(br.com.fennobex.looke.newSignUp.SignUpActivity activity) {
      injectSignUpActivity(activity);
    }

    /**
     * Injects only mDeviceTokenUtils; each call builds the whole individualizer chain again.
     */
    private br.com.fennobex.looke.newSignUp.SignUpActivity injectSignUpActivity(
        br.com.fennobex.looke.newSignUp.SignUpActivity instance) {
      br.com.fennobex.looke.newSignUp.SignUpActivity_MembersInjector.injectMDeviceTokenUtils(instance, getDeviceTokenUtils());
      return instance;
    }
  }
}
