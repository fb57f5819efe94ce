package br.com.fennobex.univer.di;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import br.com.fennobex.looke.download.OfflineModule;
import br.com.fennobex.looke.download.OfflineModule_ProvideMediaEntityControllerFactory;
import br.com.fennobex.looke.download.OfflineModule_ProvideOfflineDatabaseFactory;
import br.com.fennobex.looke.player.helper.PlayerHelper;
import br.com.fennobex.looke.ui.AbstractBaseActivity_MembersInjector;
import br.com.fennobex.offlinemodule.controller.MediaEntityController;
import br.com.fennobex.offlinemodule.database.OfflineDatabase;
import br.com.fennobex.univer.features.details.DetailActivity;
import br.com.fennobex.univer.features.details.DetailActivity_MembersInjector;
import br.com.fennobex.univer.newDetails.NewDetailsActivity;
import br.com.fennobex.univer.newDetails.NewDetailsActivity_MembersInjector;
import br.com.fennobex.univer.newDetails.NewDetailsFragment;
import br.com.fennobex.univer.newDetails.NewDetailsFragment_MembersInjector;
import br.com.fennobex.univer.newDetails.modules.DetailModule_BindUniverMobileDetailActivity;
import br.com.fennobex.univer.newDetails.modules.DetailModule_BindUniverMobileNewDetailActivity;
import br.com.fennobex.univer.newDetails.modules.DetailModule_BindUniverMobileNewFragment;

import com.fennobex.player_module.App;
import com.fennobex.player_module.common.domain.api.ApiModule;
import com.fennobex.player_module.common.heartbeat.HeartBeatModule;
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
import com.fennobex.player_module.interactors.player.downloader.monitor.ENCDownloadMonitor;
import com.fennobex.player_module.interactors.player.modules.CacheModule;
import com.fennobex.player_module.interactors.player.modules.DataSourceModule;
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
import com.fennobex.player_module.interactors.player.modules.PlayerModule;
import com.fennobex.player_module.interactors.player.modules.RendererModule;
import com.google.android.exoplayer2.offline.DownloadManager;
import dagger.internal.Preconditions;

/**
 * Root component. appModule, downloadModule and application are shared by every subcomponent
 * below, because the inner classes read these outer fields.
 */
public final class DaggerUniverMobileAppComponent implements UniverMobileAppComponent {
  private final AppModule appModule;

  private final DownloadModule downloadModule;

  private final App application;

  /**
   * Builds the detail-activity graph. A new subcomponent comes from every create() call.
   */
  private final class DetailActivitySubcomponentFactory implements DetailModule_BindUniverMobileDetailActivity.DetailActivitySubcomponent.Factory {
    @Override
    public DetailModule_BindUniverMobileDetailActivity.DetailActivitySubcomponent create(
        DetailActivity activity) {
      // A null activity throws NullPointerException here, before any module is built.
      Preconditions.checkNotNull(activity);
      // Each created subcomponent gets new LicenseModule and OfflineModule instances. Any state
      // these modules hold is therefore per activity, never shared between two detail screens.
      return new DetailActivitySubcomponentImpl(new LicenseModule(), new OfflineModule(), activity);
    }
  }

  private final class NewDetailsActivitySubcomponentFactory implements DetailModule_BindUniverMobileNewDetailActivity.NewDetailsActivitySubcomponent.Factory {
    @Override
    public DetailModule_BindUniverMobileNewDetailActivity.NewDetailsActivitySubcomponent create(
        NewDetailsActivity activity) {
      // Rejects a null activity with NullPointerException before the subcomponent exists.
      Preconditions.checkNotNull(activity);
      // Fresh LicenseModule and OfflineModule per activity, as in the detail activity factory.
      return new NewDetailsActivitySubcomponentImpl(new LicenseModule(), new OfflineModule(), activity);
    }
  }

  private final class NewDetailsFragmentSubcomponentFactory implements DetailModule_BindUniverMobileNewFragment.NewDetailsFragmentSubcomponent.Factory {
    @Override
    public DetailModule_BindUniverMobileNewFragment.NewDetailsFragmentSubcomponent create(
        NewDetailsFragment fragment) {
      // Rejects a null fragment with NullPointerException.
      Preconditions.checkNotNull(fragment);
      // No module is passed in. The fragment graph reaches only the outer appModule and
      // downloadModule.
      return new NewDetailsFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Graph for DetailActivity. Every getter builds its result on each call; no result is stored in
   * a field.
   */
  private final class DetailActivitySubcomponentImpl implements DetailModule_BindUniverMobileDetailActivity.DetailActivitySubcomponent {
    private final LicenseModule licenseModule;

    private final OfflineModule offlineModule;

    private DetailActivitySubcomponentImpl(LicenseModule licenseModuleParam,
        OfflineModule offlineModuleParam, DetailActivity activity) {
      this.licenseModule = licenseModuleParam;
      this.offlineModule = offlineModuleParam;
    }

    /**
     * Every context-based getter below starts here, so all of them depend on the application
     * passed to the builder.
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
      // Wifi manager, content resolver and shared preferences are each fetched fresh through
      // getContext() on every call. Nothing in this class caches them.
      return LicenseModule_ProvideDeviceIndividualizerFactory.provideDeviceIndividualizer(licenseModule, getWifiManager(), getContentResolver(), getSharedPreferences());
    }

    private DownloadManager getDownloadManager() {
      // Built from the application, not from getContext(). Changing the context provider leaves
      // this path as it is.
      return DownloadModule_BuildDownloadManagerFactory.buildDownloadManager(downloadModule, application);
    }

    private ENCDownloadTracker getENCDownloadTracker() {
      return DownloadModule_BuildDownloadTrackerFactory.buildDownloadTracker(downloadModule, getDataSourceFactory(), getDownloadManager());
    }

    private ENCSubtitleDownloader getENCSubtitleDownloader() {
      return DownloadModule_BuildSubtitleDownloaderFactory.buildSubtitleDownloader(downloadModule, getHttpDataSourceFactory(), getNamedFile());
    }

    private WidevineLicenseCache getWidevineLicenseCache() {
      // Shares getSharedPreferences() with the device individualizer, so both read through the
      // context the appModule provider returns.
      return DownloadModule_BuildWidevineLicenseCacheFactory.buildWidevineLicenseCache(downloadModule, getSharedPreferences());
    }

    private LicenseDownloader getLicenseDownloader() {
      return DownloadModule_BuildENCLicenseDownloaderFactory.buildENCLicenseDownloader(downloadModule, getWidevineLicenseCache(), getHttpDataSourceFactory(), getDataSourceFactory());
    }

    private ENCDownloader getENCDownloader() {
      // A single call here also runs the tracker, subtitle, license-downloader and
      // download-manager chains. So the tracker inside this downloader and the one injected next
      // come from separate provider calls.
      return DownloadModule_BuildDownloaderFactory.buildDownloader(downloadModule, getENCDownloadTracker(), getENCSubtitleDownloader(), getLicenseDownloader(), getRenderersFactory(), getDownloadManager());
    }

    private OfflineDatabase getOfflineDatabase() {
      return OfflineModule_ProvideOfflineDatabaseFactory.provideOfflineDatabase(offlineModule, getContext());
    }

    private MediaEntityController getMediaEntityController() {
      return OfflineModule_ProvideMediaEntityControllerFactory.provideMediaEntityController(offlineModule, getOfflineDatabase());
    }

    private LicenseBuilder getLicenseBuilder() {
      // The encryption argument comes from the same per-activity licenseModule as the
      // individualizer. Swapping in another LicenseModule changes both inputs together.
      return LicenseModule_ProvideLicenseBuilderFactory.provideLicenseBuilder(licenseModule, LicenseModule_ProvideEncryptionFactory.provideEncryption(licenseModule), getDeviceIndividualizer());
    }

    private PlayerHelper getPlayerHelper() {
      // PlayerHelper is built with new rather than a module method. Its two arguments come from
      // separate individualizer lookups.
      return new PlayerHelper(getLicenseBuilder(), getDeviceIndividualizer());
    }

    @Override
    public void inject(DetailActivity activity) {
      injectDetailActivity(activity);
    }

    /**
     * Members are written supertype first: the seven base-activity fields, then the three declared
     * on DetailActivity. Each getter call returns from its provider method again, so the
     * individualizer, tracker and license downloader given to the base and subclass fields come
     * from separate calls. They are the same object only if the provider itself returns one.
     */
    private DetailActivity injectDetailActivity(DetailActivity instance) {
      AbstractBaseActivity_MembersInjector.injectMDefaultDeviceIndividualizer(instance, getDeviceIndividualizer());
      AbstractBaseActivity_MembersInjector.injectMENCDownloader(instance, getENCDownloader());
      AbstractBaseActivity_MembersInjector.injectMENCDownloadTracker(instance, getENCDownloadTracker());
      AbstractBaseActivity_MembersInjector.injectMENCLicenseDownloader(instance, getLicenseDownloader());
      AbstractBaseActivity_MembersInjector.injectMMediaEntityController(instance, getMediaEntityController());
      AbstractBaseActivity_MembersInjector.injectMWidevineLicenseCache(instance, getWidevineLicenseCache());
      AbstractBaseActivity_MembersInjector.injectMPlayerHelper(instance, getPlayerHelper());
      DetailActivity_MembersInjector.injectMDeviceIndividualizer(instance, getDeviceIndividualizer());
      DetailActivity_MembersInjector.injectMENCDownloadTracker(instance, getENCDownloadTracker());
      DetailActivity_MembersInjector.injectMENCLicenseDownloader(instance, getLicenseDownloader());
      return instance;
    }
  }

  /**
   * Mirrors DetailActivitySubcomponentImpl getter for getter. A dependency change in one usually
   * needs the same change here.
   */
  private final class NewDetailsActivitySubcomponentImpl implements DetailModule_BindUniverMobileNewDetailActivity.NewDetailsActivitySubcomponent {
    private final LicenseModule licenseModule;

    private final OfflineModule offlineModule;

    private NewDetailsActivitySubcomponentImpl(LicenseModule licenseModuleParam,
        OfflineModule offlineModuleParam, NewDetailsActivity activity) {
      this.licenseModule = licenseModuleParam;
      this.offlineModule = offlineModuleParam;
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
      return DownloadModule_BuildDownloaderFactory.buildDownloader(downloadModule, getENCDownloadTracker(), getENCSubtitleDownloader(), getLicenseDownloader(), getRenderersFactory(), getDownloadManager());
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
    public void inject(NewDetailsActivity activity) {
      injectNewDetailsActivity(activity);
    }

    /**
     * Same order as the detail activity: the base-activity fields first, then the three on
     * NewDetailsActivity. Each getter call goes back to its provider.
     */
    private NewDetailsActivity injectNewDetailsActivity(NewDetailsActivity instance) {
      AbstractBaseActivity_MembersInjector.injectMDefaultDeviceIndividualizer(instance, getDeviceIndividualizer());
      AbstractBaseActivity_MembersInjector.injectMENCDownloader(instance, getENCDownloader());
      AbstractBaseActivity_MembersInjector.injectMENCDownloadTracker(instance, getENCDownloadTracker());
      AbstractBaseActivity_MembersInjector.injectMENCLicenseDownloader(instance, getLicenseDownloader());
      AbstractBaseActivity_MembersInjector.injectMMediaEntityController(instance, getMediaEntityController());
      AbstractBaseActivity_MembersInjector.injectMWidevineLicenseCache(instance, getWidevineLicenseCache());
      AbstractBaseActivity_MembersInjector.injectMPlayerHelper(instance, getPlayerHelper());
      NewDetailsActivity_MembersInjector.injectMDeviceIndividualizer(instance, getDeviceIndividualizer());
      NewDetailsActivity_MembersInjector.injectMENCDownloadTracker(instance, getENCDownloadTracker());
      NewDetailsActivity_MembersInjector.injectMENCLicenseDownloader(instance, getLicenseDownloader());
      return instance;
    }
  }

  /**
   * Builds only the download-monitor chain, with no license builder or offline database.
   */
  private final class NewDetailsFragmentSubcomponentImpl implements DetailModule_BindUniverMobileNewFragment.NewDetailsFragmentSubcomponent {
    private NewDetailsFragmentSubcomponentImpl(NewDetailsFragment fragment) {
    }

    private DownloadManager getDownloadManager() {
      return DownloadModule_BuildDownloadManagerFactory.buildDownloadManager(downloadModule, application);
    }

    private ENCDownloadTracker getENCDownloadTracker() {
      return DownloadModule_BuildDownloadTrackerFactory.buildDownloadTracker(downloadModule, getDataSourceFactory(), getDownloadManager());
    }

    private Context getContext() {
      return AppModule_ProvideContextFactory.provideContext(appModule, application);
    }

    private SharedPreferences getSharedPreferences() {
      return AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule, getContext());
    }

    private WidevineLicenseCache getWidevineLicenseCache() {
      return DownloadModule_BuildWidevineLicenseCacheFactory.buildWidevineLicenseCache(downloadModule, getSharedPreferences());
    }

    private LicenseDownloader getLicenseDownloader() {
      return DownloadModule_BuildENCLicenseDownloaderFactory.buildENCLicenseDownloader(downloadModule, getWidevineLicenseCache(), getHttpDataSourceFactory(), getDataSourceFactory());
    }

    private ENCDownloadMonitor getENCDownloadMonitor() {
      // The monitor gets its own tracker and license downloader, each built on this call. The
      // fragment is never handed those objects directly.
      return DownloadModule_BuildDownloadMonitorFactory.buildDownloadMonitor(downloadModule, getENCDownloadTracker(), getLicenseDownloader());
    }

    @Override
    public void inject(NewDetailsFragment fragment) {
      injectNewDetailsFragment(fragment);
    }

    /**
     * Only the download monitor is injected into the fragment. Adding a fragment field means
     * adding a getter here, because this subcomponent has no license or offline module.
     */
    private NewDetailsFragment injectNewDetailsFragment(NewDetailsFragment instance) {
      NewDetailsFragment_MembersInjector.injectMENCDownloadMonitor(instance, getENCDownloadMonitor());
      return instance;
    }
  }

  /**
   * Only the application must be supplied. Every module is constructed in build().
   */
  private static final class Builder implements UniverMobileAppComponent.Builder {
    private App application;

    @Override
    public Builder application(App application) {
      // A null application is rejected at once, not later in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public UniverMobileAppComponent build() {
      // Throws IllegalStateException when application() was never called.
      Preconditions.checkBuilderRequirement(application, App.class);
      // Each build() creates new module instances, so two components never share module state.
      return new DaggerUniverMobileAppComponent(new DataSourceModule(), new AppModule(), new CacheModule(), new RendererModule(), new HeartBeatModule(), new ApiModule(), new DownloadModule(), new PlayerModule(), application);
    }
  }
}
