/*
 * Builds the app's object graph. A builder takes the App and creates one instance of each module,
 * and the component's private getters chain the modules' provider methods to assemble objects:
 * data source factories, the HTTP client and API, download and license helpers, and analytics.
 * Injecting the App gives it a dispatching injector keyed by class. That injector routes
 * PlayerActivity, PlayerDownloadActivity and ENCDownloadService to their own inner subcomponents,
 * which fill the target's fields through the enclosing instance's getters. No getter stores its
 * result, so every request calls the module methods again.
 */
package com.fennobex.player_module.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.fennobex.player_module.App;
import com.fennobex.player_module.App_MembersInjector;
import com.fennobex.player_module.common.analytics.PlayerAnalytics;
import com.fennobex.player_module.common.domain.api.ApiModule;
import com.fennobex.player_module.common.domain.api.ApiModule_PovideXB1APIFactory;
import com.fennobex.player_module.common.domain.api.ApiModule_ProvideGsonFactory;
import com.fennobex.player_module.common.domain.api.ApiModule_ProvideHttpCacheFactory;
import com.fennobex.player_module.common.domain.api.ApiModule_ProvideHttpLoggingInterceptorFactory;
import com.fennobex.player_module.common.domain.api.ApiModule_ProvideOkhttpClientFactory;
import com.fennobex.player_module.common.domain.api.XB1Api;
import com.fennobex.player_module.common.heartbeat.HeartBeatModule;
import com.fennobex.player_module.common.heartbeat.HeartBeatModule_ProvideDefaultHeartBeatModuleFactory;
import com.fennobex.player_module.common.heartbeat.HeartBeatService;
import com.fennobex.player_module.interactors.player.PlayerActivity;
import com.fennobex.player_module.interactors.player.PlayerActivity_MembersInjector;
import com.fennobex.player_module.interactors.player.PlayerDownloadActivity;
import com.fennobex.player_module.interactors.player.PlayerDownloadActivity_MembersInjector;
import com.fennobex.player_module.interactors.player.PlayerHelper;
import com.fennobex.player_module.interactors.player.TrackNameProvider;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadService;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadService_MembersInjector;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloader;
import com.fennobex.player_module.interactors.player.downloader.ENCSubtitleDownloader;
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader;
import com.fennobex.player_module.interactors.player.downloader.cache.WidevineLicenseCache;
import com.fennobex.player_module.interactors.player.downloader.monitor.ENCDownloadMonitor;
import com.fennobex.player_module.interactors.player.modules.CacheModule;
import com.fennobex.player_module.interactors.player.modules.CacheModule_GetDownloadCacheFactory;
import com.fennobex.player_module.interactors.player.modules.CacheModule_GetDownloadDirectoryFactory;
import com.fennobex.player_module.interactors.player.modules.DataSourceModule;
import com.fennobex.player_module.interactors.player.modules.DataSourceModule_BuildDataSourceFactoryFactory;
import com.fennobex.player_module.interactors.player.modules.DataSourceModule_BuildOfflineDataSourceFactoryFactory;
import com.fennobex.player_module.interactors.player.modules.DataSourceModule_ProvideBandwidthMeterFactory;
import com.fennobex.player_module.interactors.player.modules.DataSourceModule_ProvideHttpDataSourceFactoryFactory;
import com.fennobex.player_module.interactors.player.modules.DownloadModule;
import com.fennobex.player_module.interactors.player.modules.DownloadModule_BuildDownloadManagerFactory;
import com.fennobex.player_module.interactors.player.modules.DownloadModule_BuildDownloadMonitorFactory;
import com.fennobex.player_module.interactors.player.modules.DownloadModule_BuildDownloadTrackerFactory;
import com.fennobex.player_module.interactors.player.modules.DownloadModule_BuildDownloaderFactory;
import com.fennobex.player_module.interactors.player.modules.DownloadModule_BuildENCLicenseDownloaderFactory;
import com.fennobex.player_module.interactors.player.modules.DownloadModule_BuildSubtitleDownloaderFactory;
import com.fennobex.player_module.interactors.player.modules.DownloadModule_BuildWidevineLicenseCacheFactory;
import com.fennobex.player_module.interactors.player.modules.PlayerModule;
import com.fennobex.player_module.interactors.player.modules.PlayerModule_ProvideAdaptiveTrackSelectorFactory;
import com.fennobex.player_module.interactors.player.modules.PlayerModule_ProvideCaptionStyleCompatFactory;
import com.fennobex.player_module.interactors.player.modules.PlayerModule_ProvideEventLoggerFactory;
import com.fennobex.player_module.interactors.player.modules.PlayerModule_ProvideMediaRouterCallbackFactory;
import com.fennobex.player_module.interactors.player.modules.PlayerModule_ProvidePlayerEventListenerFactory;
import com.fennobex.player_module.interactors.player.modules.PlayerModule_ProvidePlayerHelperFactory;
import com.fennobex.player_module.interactors.player.modules.PlayerModule_ProvideTrackNameProvideFactory;
import com.fennobex.player_module.interactors.player.modules.PlayerModule_ProvideTrackSelectorParameterFactory;
import com.fennobex.player_module.interactors.player.modules.PlayerModule_ProvideUUIDFactory;
import com.fennobex.player_module.interactors.player.modules.RendererModule;
import com.fennobex.player_module.interactors.player.modules.RendererModule_BuildRenderersFactoryFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The suppressions cover the raw Provider casts in the injector map, where a provider of a
 * concrete subcomponent factory is stored under the wider AndroidInjector.Factory value type.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Each module is held from construction onward so that the getters and inner subcomponents can
  // call its provider methods on every request.
  private final PlayerModule playerModule;

  // The App instance from the builder, passed directly to the module methods that need it, such as
  // the data source, cache and download providers.
  private final App application;

  private final DataSourceModule dataSourceModule;

  private final AppModule appModule;

  private final CacheModule cacheModule;

  private final RendererModule rendererModule;

  private final ApiModule apiModule;

  private final HeartBeatModule heartBeatModule;

  private final DownloadModule downloadModule;

  // These three providers are not final because initialize assigns them after the constructor has
  // stored the modules; each backs one entry of the injector map.
  private Provider<BuildersModule_BindPlayerModule.PlayerActivitySubcomponent.Factory> playerActivitySubcomponentFactoryProvider;

  private Provider<BuildersModule_BindPlayerDownloadActivity.PlayerDownloadActivitySubcomponent.Factory> playerDownloadActivitySubcomponentFactoryProvider;

  private Provider<BuildersModule_BindDownloadService.ENCDownloadServiceSubcomponent.Factory> eNCDownloadServiceSubcomponentFactoryProvider;

  private DaggerAppComponent(AppModule appModuleParam, CacheModule cacheModuleParam,
      RendererModule rendererModuleParam, PlayerModule playerModuleParam,
      DownloadModule downloadModuleParam, HeartBeatModule heartBeatModuleParam,
      ApiModule apiModuleParam, DataSourceModule dataSourceModuleParam, App applicationParam) {
    this.playerModule = playerModuleParam;
    this.application = applicationParam;
    this.dataSourceModule = dataSourceModuleParam;
    this.appModule = appModuleParam;
    this.cacheModule = cacheModuleParam;
    this.rendererModule = rendererModuleParam;
    this.apiModule = apiModuleParam;
    this.heartBeatModule = heartBeatModuleParam;
    this.downloadModule = downloadModuleParam;
    // initialize runs last, so the module fields are already set before any subcomponent factory
    // can reach the getters.
    initialize(appModuleParam, cacheModuleParam, rendererModuleParam, playerModuleParam, downloadModuleParam, heartBeatModuleParam, apiModuleParam, dataSourceModuleParam, applicationParam);

  }

  // The builder is the only way to get a component, because the constructor is private.
  public static AppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  // The map has exactly three keys, one per injectable Android type. An object of any other class
  // has no factory here, because the string-keyed map passed alongside it is empty.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(3).put(PlayerActivity.class, (Provider) playerActivitySubcomponentFactoryProvider).put(PlayerDownloadActivity.class, (Provider) playerDownloadActivitySubcomponentFactoryProvider).put(ENCDownloadService.class, (Provider) eNCDownloadServiceSubcomponentFactoryProvider).build();
  }

  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject(
      ) {
    // A new DispatchingAndroidInjector and a new map are created on each call; injectApp is the
    // only caller.
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // This HTTP factory feeds the general data source factory, both license downloaders, the
  // subtitle downloaders and the player helper. Each of them gets its own call.
  private HttpDataSource.Factory getHttpDataSourceFactory() {
    return DataSourceModule_ProvideHttpDataSourceFactoryFactory.provideHttpDataSourceFactory(dataSourceModule, application);
  }

  private Context getContext() {
    return AppModule_ProvideContextFactory.provideContext(appModule, application);
  }

  private BandwidthMeter getBandwidthMeter() {
    return DataSourceModule_ProvideBandwidthMeterFactory.provideBandwidthMeter(dataSourceModule, application);
  }

  // Combining three inputs means one call also runs the context, bandwidth meter and HTTP factory
  // providers. Any getter that uses this one pays for all three.
  private DataSource.Factory getDataSourceFactory() {
    return DataSourceModule_BuildDataSourceFactoryFactory.buildDataSourceFactory(dataSourceModule, getContext(), getBandwidthMeter(), getHttpDataSourceFactory());
  }

  private Cache getCache() {
    return CacheModule_GetDownloadCacheFactory.getDownloadCache(cacheModule, application);
  }

  // The offline factory is built from the download cache and a freshly built online factory, so a
  // single call runs getDataSourceFactory's three providers plus getCache.
  private DataSource.Factory getOfflineDataSourceFactory() {
    return DataSourceModule_BuildOfflineDataSourceFactoryFactory.buildOfflineDataSourceFactory(dataSourceModule, getDataSourceFactory(), getCache());
  }

  private RenderersFactory getRenderersFactory() {
    return RendererModule_BuildRenderersFactoryFactory.buildRenderersFactory(rendererModule, getContext());
  }

  private okhttp3.Cache getOkHttpCache() {
    return ApiModule_ProvideHttpCacheFactory.provideHttpCache(apiModule, getContext());
  }

  // The client is assembled from an OkHttp disk cache, obtained through getContext, and a logging
  // interceptor made by the same module on every call.
  private OkHttpClient getOkHttpClient() {
    return ApiModule_ProvideOkhttpClientFactory.provideOkhttpClient(apiModule, getOkHttpCache(), ApiModule_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor(apiModule));
  }

  private XB1Api getXB1Api() {
    // Gson and the client are both requested anew each time, so one getXB1Api call runs the
    // context, cache, interceptor, client, Gson and API providers in that order.
    return ApiModule_PovideXB1APIFactory.povideXB1API(apiModule, ApiModule_ProvideGsonFactory.provideGson(apiModule), getOkHttpClient());
  }

  private HeartBeatService getHeartBeatService() {
    // The heartbeat service sits at the end of the API chain. Each request for it rebuilds the
    // whole XB1Api stack described above.
    return HeartBeatModule_ProvideDefaultHeartBeatModuleFactory.provideDefaultHeartBeatModule(heartBeatModule, getXB1Api());
  }

  private DownloadManager getDownloadManager() {
    return DownloadModule_BuildDownloadManagerFactory.buildDownloadManager(downloadModule, application);
  }

  private ENCDownloadTracker getENCDownloadTracker() {
    // The tracker needs both a data source factory and the download manager. Building it therefore
    // runs the context, bandwidth meter, HTTP factory and download manager providers.
    return DownloadModule_BuildDownloadTrackerFactory.buildDownloadTracker(downloadModule, getDataSourceFactory(), getDownloadManager());
  }

  private SharedPreferences getSharedPreferences() {
    return AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule, getContext());
  }

  private WidevineLicenseCache getWidevineLicenseCache() {
    // The license cache is backed by SharedPreferences obtained from the context provider.
    return DownloadModule_BuildWidevineLicenseCacheFactory.buildWidevineLicenseCache(downloadModule, getSharedPreferences());
  }

  private LicenseDownloader getLicenseDownloader() {
    // The license downloader takes the license cache together with both the HTTP-only factory and
    // the general data source factory, each requested separately.
    return DownloadModule_BuildENCLicenseDownloaderFactory.buildENCLicenseDownloader(downloadModule, getWidevineLicenseCache(), getHttpDataSourceFactory(), getDataSourceFactory());
  }

  private File getDownloadDirectory() {
    // The download directory comes from the cache module and the application, the same inputs the
    // download cache uses.
    return CacheModule_GetDownloadDirectoryFactory.getDownloadDirectory(cacheModule, application);
  }

  private ENCSubtitleDownloader getENCSubtitleDownloader() {
    // The subtitle downloader pairs the HTTP factory with the download directory.
    return DownloadModule_BuildSubtitleDownloaderFactory.buildSubtitleDownloader(downloadModule, getHttpDataSourceFactory(), getDownloadDirectory());
  }

  private FirebaseAnalytics getFirebaseAnalytics() {
    // Unlike the other providers, this one is called directly on the module instance rather than
    // through a static factory method.
    return appModule.provideFirebaseAnalytics(getContext());
  }

  private Resources getResources() {
    return AppModule_ProvideResourceFactory.provideResource(appModule, getContext());
  }

  private PlayerAnalytics getPlayerAnalytics() {
    // Player analytics combines the Firebase instance with the app Resources, and both come from
    // getContext.
    return AppModule_ProvidePlayerAnalyticsFactory.providePlayerAnalytics(appModule, getFirebaseAnalytics(), getResources());
  }

  // Each provider's get() returns a new factory on every call. The factories are inner classes, so
  // they can reach this component's modules and getters.
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final CacheModule cacheModuleParam,
      final RendererModule rendererModuleParam, final PlayerModule playerModuleParam,
      final DownloadModule downloadModuleParam, final HeartBeatModule heartBeatModuleParam,
      final ApiModule apiModuleParam, final DataSourceModule dataSourceModuleParam,
      final App applicationParam) {
    this.playerActivitySubcomponentFactoryProvider = new Provider<BuildersModule_BindPlayerModule.PlayerActivitySubcomponent.Factory>() {
      @Override
      public BuildersModule_BindPlayerModule.PlayerActivitySubcomponent.Factory get() {
        return new PlayerActivitySubcomponentFactory();
      }
    };
    this.playerDownloadActivitySubcomponentFactoryProvider = new Provider<BuildersModule_BindPlayerDownloadActivity.PlayerDownloadActivitySubcomponent.Factory>() {
      @Override
      public BuildersModule_BindPlayerDownloadActivity.PlayerDownloadActivitySubcomponent.Factory get(
          ) {
        return new PlayerDownloadActivitySubcomponentFactory();
      }
    };
    this.eNCDownloadServiceSubcomponentFactoryProvider = new Provider<BuildersModule_BindDownloadService.ENCDownloadServiceSubcomponent.Factory>() {
      @Override
      public BuildersModule_BindDownloadService.ENCDownloadServiceSubcomponent.Factory get() {
        return new ENCDownloadServiceSubcomponentFactory();
      }
    };
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  private App injectApp(App instance) {
    App_MembersInjector.injectMDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  // The builder has a single required input, the App; every module is created inside build.
  private static final class Builder implements AppComponent.Builder {
    private App application;

    @Override
    public DaggerAppComponent.Builder application(App application) {
      // A null App is rejected at once with a NullPointerException instead of failing later in
      // build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // If application() was never called, this check fails and no component is created.
      Preconditions.checkBuilderRequirement(application, App.class);
      // Each build creates new module instances, so two components built separately share no
      // module objects.
      return new DaggerAppComponent(new AppModule(), new CacheModule(), new RendererModule(), new PlayerModule(), new DownloadModule(), new HeartBeatModule(), new ApiModule(), new DataSourceModule(), application);
    }
  }

  // The factory rejects a null activity before creating the subcomponent.
  private final class PlayerActivitySubcomponentFactory implements BuildersModule_BindPlayerModule.PlayerActivitySubcomponent.Factory {
    @Override
    public BuildersModule_BindPlayerModule.PlayerActivitySubcomponent create(
        PlayerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PlayerActivitySubcomponentImpl(activity);
    }
  }

  // The activity passed in is not stored. All injected objects come from playerModule and the
  // enclosing component's getters.
  private final class PlayerActivitySubcomponentImpl implements BuildersModule_BindPlayerModule.PlayerActivitySubcomponent {
    private PlayerActivitySubcomponentImpl(PlayerActivity activity) {
    }

    private DefaultTrackSelector getDefaultTrackSelector() {
      // The adaptive track selector is built around the bandwidth meter from the data source
      // module.
      return PlayerModule_ProvideAdaptiveTrackSelectorFactory.provideAdaptiveTrackSelector(playerModule, getBandwidthMeter());
    }

    private TrackNameProvider getTrackNameProvider() {
      return PlayerModule_ProvideTrackNameProvideFactory.provideTrackNameProvide(playerModule, getContext());
    }

    private PlayerHelper getPlayerHelper() {
      // The helper takes 13 arguments: UUID, HTTP factory, offline factory, renderers factory,
      // track selector, selector parameters, track name provider, caption style, heartbeat
      // service, download tracker, license cache, license downloader and subtitle downloader. One
      // call therefore runs the API, download and data source chains all together.
      return PlayerModule_ProvidePlayerHelperFactory.providePlayerHelper(playerModule, PlayerModule_ProvideUUIDFactory.provideUUID(playerModule), getHttpDataSourceFactory(), getOfflineDataSourceFactory(), getRenderersFactory(), getDefaultTrackSelector(), PlayerModule_ProvideTrackSelectorParameterFactory.provideTrackSelectorParameter(playerModule), getTrackNameProvider(), PlayerModule_ProvideCaptionStyleCompatFactory.provideCaptionStyleCompat(playerModule), getHeartBeatService(), getENCDownloadTracker(), getWidevineLicenseCache(), getLicenseDownloader(), getENCSubtitleDownloader());
    }

    private EventLogger getEventLogger() {
      // getDefaultTrackSelector is called here independently of the call inside getPlayerHelper,
      // so the selector provider runs twice per activity injection.
      return PlayerModule_ProvideEventLoggerFactory.provideEventLogger(playerModule, getDefaultTrackSelector());
    }

    @Override
    public void inject(PlayerActivity activity) {
      injectPlayerActivity(activity);
    }

    private PlayerActivity injectPlayerActivity(PlayerActivity instance) {
      // Five fields are set. The event listener and media router callback come straight from
      // playerModule with no inputs, while the helper, logger and analytics go through the getters
      // above.
      PlayerActivity_MembersInjector.injectMPlayerHelper(instance, getPlayerHelper());
      PlayerActivity_MembersInjector.injectMEventLogger(instance, getEventLogger());
      PlayerActivity_MembersInjector.injectMEventListener(instance, PlayerModule_ProvidePlayerEventListenerFactory.providePlayerEventListener(playerModule));
      PlayerActivity_MembersInjector.injectMPlayerAnalytics(instance, getPlayerAnalytics());
      PlayerActivity_MembersInjector.injectMMediaRouterCallback(instance, PlayerModule_ProvideMediaRouterCallbackFactory.provideMediaRouterCallback(playerModule));
      return instance;
    }
  }

  // The factory rejects a null activity and returns a new subcomponent for each activity it is
  // given.
  private final class PlayerDownloadActivitySubcomponentFactory implements BuildersModule_BindPlayerDownloadActivity.PlayerDownloadActivitySubcomponent.Factory {
    @Override
    public BuildersModule_BindPlayerDownloadActivity.PlayerDownloadActivitySubcomponent create(
        PlayerDownloadActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PlayerDownloadActivitySubcomponentImpl(activity);
    }
  }

  // Like the player subcomponent, it keeps no reference to the activity it was created for.
  private final class PlayerDownloadActivitySubcomponentImpl implements BuildersModule_BindPlayerDownloadActivity.PlayerDownloadActivitySubcomponent {
    private PlayerDownloadActivitySubcomponentImpl(PlayerDownloadActivity activity) {
    }

    /**
     * These getters share their names and bodies with the enclosing component's getters, so
     * unqualified calls inside this class resolve to them. getDataSourceFactory,
     * getHttpDataSourceFactory, getDownloadDirectory and getRenderersFactory still resolve to the
     * outer ones.
     */
    private DownloadManager getDownloadManager() {
      return DownloadModule_BuildDownloadManagerFactory.buildDownloadManager(downloadModule, application);
    }

    private ENCDownloadTracker getENCDownloadTracker() {
      return DownloadModule_BuildDownloadTrackerFactory.buildDownloadTracker(downloadModule, getDataSourceFactory(), getDownloadManager());
    }

    private ENCSubtitleDownloader getENCSubtitleDownloader() {
      return DownloadModule_BuildSubtitleDownloaderFactory.buildSubtitleDownloader(downloadModule, getHttpDataSourceFactory(), getDownloadDirectory());
    }

    private WidevineLicenseCache getWidevineLicenseCache() {
      return DownloadModule_BuildWidevineLicenseCacheFactory.buildWidevineLicenseCache(downloadModule, getSharedPreferences());
    }

    private LicenseDownloader getLicenseDownloader() {
      return DownloadModule_BuildENCLicenseDownloaderFactory.buildENCLicenseDownloader(downloadModule, getWidevineLicenseCache(), getHttpDataSourceFactory(), getDataSourceFactory());
    }

    private ENCDownloader getENCDownloader() {
      // The downloader gets the download manager twice: directly, and inside
      // getENCDownloadTracker. Each is a separate call to the download module.
      return DownloadModule_BuildDownloaderFactory.buildDownloader(downloadModule, getENCDownloadTracker(), getENCSubtitleDownloader(), getLicenseDownloader(), getRenderersFactory(), getDownloadManager());
    }

    @Override
    public void inject(PlayerDownloadActivity activity) {
      injectPlayerDownloadActivity(activity);
    }

    private PlayerDownloadActivity injectPlayerDownloadActivity(
        PlayerDownloadActivity instance) {
      // The tracker is requested here and again inside getENCDownloader, and the license
      // downloader is requested here and inside getENCDownloader too. The module methods run once
      // for each request.
      PlayerDownloadActivity_MembersInjector.injectMENCDownloadTracker(instance, getENCDownloadTracker());
      PlayerDownloadActivity_MembersInjector.injectMENCDownloader(instance, getENCDownloader());
      PlayerDownloadActivity_MembersInjector.injectMENCLicenseDownloader(instance, getLicenseDownloader());
      return instance;
    }
  }

  // The factory rejects a null service and otherwise creates a new subcomponent for it.
  private final class ENCDownloadServiceSubcomponentFactory implements BuildersModule_BindDownloadService.ENCDownloadServiceSubcomponent.Factory {
    @Override
    public BuildersModule_BindDownloadService.ENCDownloadServiceSubcomponent create(
        ENCDownloadService service) {
      Preconditions.checkNotNull(service);
      return new ENCDownloadServiceSubcomponentImpl(service);
    }
  }

  private final class ENCDownloadServiceSubcomponentImpl implements BuildersModule_BindDownloadService.ENCDownloadServiceSubcomponent {
    /**
     * The service reference is not kept; only the download module and the outer getters supply its
     * fields.
     */
    private ENCDownloadServiceSubcomponentImpl(ENCDownloadService service) {
    }

    /**
     * These local getters shadow the enclosing ones of the same name, so the monitor and fields
     * below use them. The data source and shared preference getters still come from the outer
     * component.
     */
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

    private ENCDownloadMonitor getENCDownloadMonitor() {
      // The monitor links the download tracker with the license downloader. Building it runs the
      // download manager, data source, SharedPreferences and license cache providers.
      return DownloadModule_BuildDownloadMonitorFactory.buildDownloadMonitor(downloadModule, getENCDownloadTracker(), getLicenseDownloader());
    }

    @Override
    public void inject(ENCDownloadService service) {
      injectENCDownloadService(service);
    }

    private ENCDownloadService injectENCDownloadService(ENCDownloadService instance) {
      // Two fields are set. The download manager is requested here and again inside the tracker
      // the monitor uses, each through its own module call.
      ENCDownloadService_MembersInjector.injectMDownloadManager(instance, getDownloadManager());
      ENCDownloadService_MembersInjector.injectMENCDownloadMonitor(instance, getENCDownloadMonitor());
      return instance;
    }
  }
}
