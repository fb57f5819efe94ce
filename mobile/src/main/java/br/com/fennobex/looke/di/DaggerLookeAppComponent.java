/*
 * Builds the app's object graph with Dagger. Builder.build creates one instance of each module and
 * hands them, with the App, to the constructor. inject(App) then gives the App a
 * DispatchingAndroidInjector whose class-keyed map routes each of twelve Android classes
 * (services, activities and one fragment) to its own subcomponent factory. Each factory rejects a
 * null target and creates a subcomponent impl whose inject method fills the target's fields
 * through static module provider calls. No getter here stores its result, so every request walks
 * its dependency chain again. The inner subcomponents reuse this class's private getters through
 * Java inner-class access.
 */
package br.com.fennobex.looke.di;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.wifi.WifiManager;

import br.com.fennobex.looke.download.DownloadActivity;
import br.com.fennobex.looke.download.DownloadActivity_MembersInjector;
import br.com.fennobex.looke.download.DownloadBottomMenuFragment;
import br.com.fennobex.looke.download.DownloadBottomMenuFragment_MembersInjector;
import br.com.fennobex.looke.download.DownloadViewModelFactory_Factory;
import br.com.fennobex.looke.download.OfflineModule;
import br.com.fennobex.looke.download.OfflineModule_ProvideMediaEntityControllerFactory;
import br.com.fennobex.looke.download.OfflineModule_ProvideOfflineDatabaseFactory;
import br.com.fennobex.looke.helpers.DeviceTokenUtils;
import br.com.fennobex.looke.newSignUp.SignUpActivity;
import br.com.fennobex.looke.newSignUp.SignUpActivity_MembersInjector;
import br.com.fennobex.looke.notification.LookeFirebaseInstanceIdService;
import br.com.fennobex.looke.notification.LookeFirebaseInstanceIdService_MembersInjector;
import br.com.fennobex.looke.player.LivePlayerActivity;
import br.com.fennobex.looke.player.LivePlayerActivity_MembersInjector;
import br.com.fennobex.looke.player.LivePlayerTvActivity;
import br.com.fennobex.looke.player.PlayerVodActivity;
import br.com.fennobex.looke.player.PlayerVodActivity_MembersInjector;
import br.com.fennobex.looke.player.PlayerVodTvActivity;
import br.com.fennobex.looke.player.helper.PlayerHelper;
import br.com.fennobex.looke.services.JoinDomainService;
import br.com.fennobex.looke.services.JoinDomainService_MembersInjector;
import br.com.fennobex.looke.ui.AbstractBaseActivity;
import br.com.fennobex.looke.ui.AbstractBaseActivity_MembersInjector;
import br.com.fennobex.offlinemodule.controller.MediaEntityController;
import br.com.fennobex.offlinemodule.database.OfflineDatabase;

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
import com.fennobex.player_module.common.license.LicenseBuilder;
import com.fennobex.player_module.common.util.DeviceIndividualizer;
import com.fennobex.player_module.di.AppModule;
import com.fennobex.player_module.di.AppModule_ProvideContentResolverFactory;
import com.fennobex.player_module.di.AppModule_ProvideContextFactory;
import com.fennobex.player_module.di.AppModule_ProvideFirebaseAnalyticsFactory;
import com.fennobex.player_module.di.AppModule_ProvidePlayerAnalyticsFactory;
import com.fennobex.player_module.di.AppModule_ProvideResourceFactory;
import com.fennobex.player_module.di.AppModule_ProvideSharedPreferencesFactory;
import com.fennobex.player_module.di.AppModule_ProvideWifiManagerFactory;
import com.fennobex.player_module.interactors.player.PlayerActivity;
import com.fennobex.player_module.interactors.player.PlayerActivity_MembersInjector;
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
import com.fennobex.player_module.interactors.player.modules.LicenseModule;
import com.fennobex.player_module.interactors.player.modules.LicenseModule_ProvideDeviceIndividualizerFactory;
import com.fennobex.player_module.interactors.player.modules.LicenseModule_ProvideEncryptionFactory;
import com.fennobex.player_module.interactors.player.modules.LicenseModule_ProvideLicenseBuilderFactory;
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
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerLookeAppComponent implements LookeAppComponent {
  /**
   * Set once in the constructor from Builder.build and never replaced. Every getter below passes
   * this field into a static provider call, so it must stay non-null for the component's whole
   * life.
   */
  private final AppModule appModule;

  /**
   * The App given to Builder.application. It serves as the source for the Context and as the
   * direct argument wherever a module needs it: the HTTP data source factory, the bandwidth meter,
   * the download cache and directory, and the download manager.
   */
  private final App application;

  /**
   * CacheModule supplies both the download Cache and the download directory. The offline data
   * source factory and the subtitle downloader depend on these.
   */
  private final CacheModule cacheModule;

  /**
   * DownloadModule builds the download manager, tracker, Widevine license cache, license
   * downloader, subtitle downloader, downloader and monitor. The outer getters and several
   * subcomponents all pass this same module instance.
   */
  private final DownloadModule downloadModule;

  /**
   * PlayerModule provides the track selector, track names, caption style, UUID, event logger,
   * event listener, media router callback and the player-module PlayerHelper. All five player
   * subcomponents use it.
   */
  private final PlayerModule playerModule;

  private final RendererModule rendererModule;

  /**
   * ApiModule builds the HTTP cache, logging interceptor, OkHttp client, Gson and XB1Api. In this
   * class its output is consumed only by getHeartBeatService.
   */
  private final ApiModule apiModule;

  private final HeartBeatModule heartBeatModule;

  /**
   * DataSourceModule supplies the HTTP data source factory, bandwidth meter, combined data source
   * factory and offline data source factory. Many getters call these repeatedly.
   */
  private final DataSourceModule dataSourceModule;

  /**
   * These twelve providers, one per injectable Android class, are assigned in initialize. They
   * become the values of the class-keyed map in
   * getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf, so a class that needs injection must
   * have both a field here and an entry in that map.
   */
  private Provider<LookeBuildersModule_BindJoinDomainService.JoinDomainServiceSubcomponent.Factory> joinDomainServiceSubcomponentFactoryProvider;

  private Provider<LookeBuildersModule_BindPlayerModule.PlayerActivitySubcomponent.Factory> playerActivitySubcomponentFactoryProvider;

  private Provider<LookeBuildersModule_BindPlayerVodModule.PlayerVodActivitySubcomponent.Factory> playerVodActivitySubcomponentFactoryProvider;

  private Provider<LookeBuildersModule_BindPlayerVodTvModule.PlayerVodTvActivitySubcomponent.Factory> playerVodTvActivitySubcomponentFactoryProvider;

  private Provider<LookeBuildersModule_BindLivePlayerTvModule.LivePlayerTvActivitySubcomponent.Factory> livePlayerTvActivitySubcomponentFactoryProvider;

  private Provider<LookeBuildersModule_BindLivePlayerActivity.LivePlayerActivitySubcomponent.Factory> livePlayerActivitySubcomponentFactoryProvider;

  private Provider<LookeBuildersModule_BindDownloadActivity.DownloadActivitySubcomponent.Factory> downloadActivitySubcomponentFactoryProvider;

  private Provider<LookeBuildersModule_BindDownloadService.ENCDownloadServiceSubcomponent.Factory> eNCDownloadServiceSubcomponentFactoryProvider;

  private Provider<LookeBuildersModule_BindFirebaseIdService.LookeFirebaseInstanceIdServiceSubcomponent.Factory> lookeFirebaseInstanceIdServiceSubcomponentFactoryProvider;

  private Provider<LookeBuildersModule_BindAbstractBaseActivity.AbstractBaseActivitySubcomponent.Factory> abstractBaseActivitySubcomponentFactoryProvider;

  private Provider<LookeBuildersModule_BindSignupActivity.SignUpActivitySubcomponent.Factory> signUpActivitySubcomponentFactoryProvider;

  private Provider<LookeBuildersModule_BindDownloadBottomMenuFragment.DownloadBottomMenuFragmentSubcomponent.Factory> downloadBottomMenuFragmentSubcomponentFactoryProvider;

  /**
   * Assigns the App and every module before calling initialize. The factories and subcomponent
   * impls read appModule, downloadModule and the rest through the enclosing instance, and these
   * fields are final and set first, so none of them can be null when a subcomponent later uses it.
   */
  private DaggerLookeAppComponent(AppModule appModuleParam,
      DownloadModule downloadModuleParam, PlayerModule playerModuleParam,
      CacheModule cacheModuleParam, RendererModule rendererModuleParam,
      HeartBeatModule heartBeatModuleParam, ApiModule apiModuleParam,
      DataSourceModule dataSourceModuleParam, App applicationParam) {
    this.application = applicationParam;
    this.appModule = appModuleParam;
    this.playerModule = playerModuleParam;
    this.dataSourceModule = dataSourceModuleParam;
    this.cacheModule = cacheModuleParam;
    this.rendererModule = rendererModuleParam;
    this.apiModule = apiModuleParam;
    this.heartBeatModule = heartBeatModuleParam;
    this.downloadModule = downloadModuleParam;
    initialize(appModuleParam, downloadModuleParam, playerModuleParam, cacheModuleParam, rendererModuleParam, heartBeatModuleParam, apiModuleParam, dataSourceModuleParam, applicationParam);

  }

  /**
   * Entry point for building the component. The caller must pass the App through
   * Builder.application before calling build, or build throws.
   */
  public static LookeAppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Maps each injectable class to its subcomponent factory provider. The raw (Provider) casts are
   * needed because each field has a different Factory type argument and Java generics will not
   * widen Provider<X> to Provider<AndroidInjector.Factory<?>>. Guava's builderWithExpectedSize(12)
   * presizes for exactly the twelve entries. build() throws IllegalArgumentException if the same
   * class is put twice, so a duplicate binding fails at injection time. A new map is created on
   * every call.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(12).put(JoinDomainService.class, (Provider) joinDomainServiceSubcomponentFactoryProvider).put(PlayerActivity.class, (Provider) playerActivitySubcomponentFactoryProvider).put(PlayerVodActivity.class, (Provider) playerVodActivitySubcomponentFactoryProvider).put(PlayerVodTvActivity.class, (Provider) playerVodTvActivitySubcomponentFactoryProvider).put(LivePlayerTvActivity.class, (Provider) livePlayerTvActivitySubcomponentFactoryProvider).put(LivePlayerActivity.class, (Provider) livePlayerActivitySubcomponentFactoryProvider).put(DownloadActivity.class, (Provider) downloadActivitySubcomponentFactoryProvider).put(ENCDownloadService.class, (Provider) eNCDownloadServiceSubcomponentFactoryProvider).put(LookeFirebaseInstanceIdService.class, (Provider) lookeFirebaseInstanceIdServiceSubcomponentFactoryProvider).put(AbstractBaseActivity.class, (Provider) abstractBaseActivitySubcomponentFactoryProvider).put(SignUpActivity.class, (Provider) signUpActivitySubcomponentFactoryProvider).put(DownloadBottomMenuFragment.class, (Provider) downloadBottomMenuFragmentSubcomponentFactoryProvider).build();
  }

  /**
   * Passes the class-keyed map and an empty second map to DispatchingAndroidInjector. With the
   * second map empty, the twelve class entries are the only bindings the injector can dispatch to.
   * Each call builds a new map and a new injector.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  /**
   * DataSourceModule is asked again on every call, with nothing cached here. Many chains reach
   * this method: a single getPlayerHelper build triggers it six times, once directly, three times
   * through getDataSourceFactory, once in getLicenseDownloader and once in
   * getENCSubtitleDownloader.
   */
  private HttpDataSource.Factory getHttpDataSourceFactory() {
    return DataSourceModule_ProvideHttpDataSourceFactoryFactory.provideHttpDataSourceFactory(dataSourceModule, application);
  }

  /**
   * Context comes from AppModule applied to the App. Each subcomponent defines its own identical
   * getContext. A call written inside a subcomponent resolves to that copy, while a call inside
   * this outer class resolves here. Both copies read the same appModule and application fields.
   */
  private Context getContext() {
    return AppModule_ProvideContextFactory.provideContext(appModule, application);
  }

  /**
   * Called once per getDataSourceFactory and once per getDefaultTrackSelector. For one
   * player-helper build this adds up to four module calls: one through the track selector and
   * three through getDataSourceFactory.
   */
  private BandwidthMeter getBandwidthMeter() {
    return DataSourceModule_ProvideBandwidthMeterFactory.provideBandwidthMeter(dataSourceModule, application);
  }

  /**
   * Each call makes three fresh lookups (context, bandwidth meter and HTTP data source factory)
   * and passes them to DataSourceModule. The offline data source factory, the download tracker and
   * the license downloader each call this separately, so their data source factories come from
   * separate module calls.
   */
  private DataSource.Factory getDataSourceFactory() {
    return DataSourceModule_BuildDataSourceFactoryFactory.buildDataSourceFactory(dataSourceModule, getContext(), getBandwidthMeter(), getHttpDataSourceFactory());
  }

  /**
   * Comes from the App through CacheModule. This is the Cache that getOfflineDataSourceFactory
   * pairs with the ordinary data source factory.
   */
  private Cache getCache() {
    return CacheModule_GetDownloadCacheFactory.getDownloadCache(cacheModule, application);
  }

  /**
   * Combines the result of getDataSourceFactory with the download Cache from getCache.
   * DataSourceModule decides how the two are combined. Only the player subcomponents'
   * getPlayerHelper consumes this factory.
   */
  private DataSource.Factory getOfflineDataSourceFactory() {
    return DataSourceModule_BuildOfflineDataSourceFactoryFactory.buildOfflineDataSourceFactory(dataSourceModule, getDataSourceFactory(), getCache());
  }

  /**
   * RenderersFactory comes from RendererModule using the Context. It is used by the player-module
   * PlayerHelper and by the ENCDownloader built in the download and base-activity subcomponents.
   */
  private RenderersFactory getRenderersFactory() {
    return RendererModule_BuildRenderersFactoryFactory.buildRenderersFactory(rendererModule, getContext());
  }

  /**
   * The okhttp3 Cache is derived from the Context. getOkHttpClient wraps it into the client, so
   * each client request path creates a new Cache call as well.
   */
  private okhttp3.Cache getHttpCache() {
    return ApiModule_ProvideHttpCacheFactory.provideHttpCache(apiModule, getContext());
  }

  /**
   * Builds the client from a fresh HTTP cache and a fresh logging interceptor, both provided by
   * ApiModule. getXB1Api is the only caller.
   */
  private OkHttpClient getOkHttpClient() {
    return ApiModule_ProvideOkhttpClientFactory.provideOkhttpClient(apiModule, getHttpCache(), ApiModule_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor(apiModule));
  }

  /**
   * The networking chain runs bottom-up: Context, then the okhttp3 Cache, then OkHttpClient
   * together with a Gson instance, then XB1Api. Each call repeats the whole chain, so separate
   * callers get separately requested clients.
   */
  private XB1Api getXB1Api() {
    return ApiModule_PovideXB1APIFactory.povideXB1API(apiModule, ApiModule_ProvideGsonFactory.provideGson(apiModule), getOkHttpClient());
  }

  /**
   * The heartbeat service is built from the XB1Api of getXB1Api. The player subcomponents pass it
   * into the player-module PlayerHelper, so every player injection requests a new API chain.
   */
  private HeartBeatService getHeartBeatService() {
    return HeartBeatModule_ProvideDefaultHeartBeatModuleFactory.provideDefaultHeartBeatModule(heartBeatModule, getXB1Api());
  }

  /**
   * The DownloadManager is built from the App by DownloadModule. It is called directly by
   * getENCDownloadTracker here and by several subcomponents. Whether repeated calls give one
   * shared manager depends on the module method, not on this class.
   */
  private DownloadManager getDownloadManager() {
    return DownloadModule_BuildDownloadManagerFactory.buildDownloadManager(downloadModule, application);
  }

  /**
   * The tracker needs both the data source factory and the download manager, so each tracker
   * request also makes one getDataSourceFactory call and one getDownloadManager call.
   */
  private ENCDownloadTracker getENCDownloadTracker() {
    return DownloadModule_BuildDownloadTrackerFactory.buildDownloadTracker(downloadModule, getDataSourceFactory(), getDownloadManager());
  }

  /**
   * SharedPreferences come from AppModule with the Context. In this outer class they feed the
   * Widevine license cache. Subcomponents that do not define their own copy, such as
   * ENCDownloadServiceSubcomponentImpl, resolve to this one.
   */
  private SharedPreferences getSharedPreferences() {
    return AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule, getContext());
  }

  /**
   * Stores Widevine license data through SharedPreferences. The license downloader and the player
   * helpers both receive a cache built this way, each from its own call.
   */
  private WidevineLicenseCache getWidevineLicenseCache() {
    return DownloadModule_BuildWidevineLicenseCacheFactory.buildWidevineLicenseCache(downloadModule, getSharedPreferences());
  }

  /**
   * Needs three inputs: the Widevine cache, the HTTP data source factory and the combined data
   * source factory. One call therefore reaches getHttpDataSourceFactory twice, once directly and
   * once inside getDataSourceFactory.
   */
  private LicenseDownloader getLicenseDownloader() {
    return DownloadModule_BuildENCLicenseDownloaderFactory.buildENCLicenseDownloader(downloadModule, getWidevineLicenseCache(), getHttpDataSourceFactory(), getDataSourceFactory());
  }

  /**
   * The download directory is a File taken from the App by CacheModule. getENCSubtitleDownloader
   * uses it here, and the subtitle getters in the download and base-activity subcomponents resolve
   * to it.
   */
  private File getDownloadDirectory() {
    return CacheModule_GetDownloadDirectoryFactory.getDownloadDirectory(cacheModule, application);
  }

  /**
   * The subtitle downloader fetches through the HTTP data source factory and writes into the
   * download directory. Each call requests both again.
   */
  private ENCSubtitleDownloader getENCSubtitleDownloader() {
    return DownloadModule_BuildSubtitleDownloaderFactory.buildSubtitleDownloader(downloadModule, getHttpDataSourceFactory(), getDownloadDirectory());
  }

  /**
   * Assigns one anonymous Provider per injectable class. Each get() returns a new factory object.
   * The factory classes hold no fields apart from their link to this component, so any two of them
   * behave the same. Nothing is built for a class until its factory's create is called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final DownloadModule downloadModuleParam, final PlayerModule playerModuleParam,
      final CacheModule cacheModuleParam, final RendererModule rendererModuleParam,
      final HeartBeatModule heartBeatModuleParam, final ApiModule apiModuleParam,
      final DataSourceModule dataSourceModuleParam, final App applicationParam) {
    this.joinDomainServiceSubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindJoinDomainService.JoinDomainServiceSubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindJoinDomainService.JoinDomainServiceSubcomponent.Factory get() {
        return new JoinDomainServiceSubcomponentFactory();
      }};
    this.playerActivitySubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindPlayerModule.PlayerActivitySubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindPlayerModule.PlayerActivitySubcomponent.Factory get() {
        return new PlayerActivitySubcomponentFactory();
      }};
    this.playerVodActivitySubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindPlayerVodModule.PlayerVodActivitySubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindPlayerVodModule.PlayerVodActivitySubcomponent.Factory get() {
        return new PlayerVodActivitySubcomponentFactory();
      }};
    this.playerVodTvActivitySubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindPlayerVodTvModule.PlayerVodTvActivitySubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindPlayerVodTvModule.PlayerVodTvActivitySubcomponent.Factory get() {
        return new PlayerVodTvActivitySubcomponentFactory();
      }};
    this.livePlayerTvActivitySubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindLivePlayerTvModule.LivePlayerTvActivitySubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindLivePlayerTvModule.LivePlayerTvActivitySubcomponent.Factory get() {
        return new LivePlayerTvActivitySubcomponentFactory();
      }};
    this.livePlayerActivitySubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindLivePlayerActivity.LivePlayerActivitySubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindLivePlayerActivity.LivePlayerActivitySubcomponent.Factory get() {
        return new LivePlayerActivitySubcomponentFactory();
      }};
    this.downloadActivitySubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindDownloadActivity.DownloadActivitySubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindDownloadActivity.DownloadActivitySubcomponent.Factory get() {
        return new DownloadActivitySubcomponentFactory();
      }};
    this.eNCDownloadServiceSubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindDownloadService.ENCDownloadServiceSubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindDownloadService.ENCDownloadServiceSubcomponent.Factory get() {
        return new ENCDownloadServiceSubcomponentFactory();
      }};
    this.lookeFirebaseInstanceIdServiceSubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindFirebaseIdService.LookeFirebaseInstanceIdServiceSubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindFirebaseIdService.LookeFirebaseInstanceIdServiceSubcomponent.Factory get() {
        return new LookeFirebaseInstanceIdServiceSubcomponentFactory();
      }};
    this.abstractBaseActivitySubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindAbstractBaseActivity.AbstractBaseActivitySubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindAbstractBaseActivity.AbstractBaseActivitySubcomponent.Factory get() {
        return new AbstractBaseActivitySubcomponentFactory();
      }};
    this.signUpActivitySubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindSignupActivity.SignUpActivitySubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindSignupActivity.SignUpActivitySubcomponent.Factory get() {
        return new SignUpActivitySubcomponentFactory();
      }};
    this.downloadBottomMenuFragmentSubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindDownloadBottomMenuFragment.DownloadBottomMenuFragmentSubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindDownloadBottomMenuFragment.DownloadBottomMenuFragmentSubcomponent.Factory get() {
        return new DownloadBottomMenuFragmentSubcomponentFactory();
      }};
  }

  /**
   * Sets the App's dispatching injector. This field is the App's only route to the twelve
   * subcomponent factories in this class.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  @CanIgnoreReturnValue
  private App injectApp(App instance) {
    App_MembersInjector.injectMDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * checkNotNull throws NullPointerException for a null service before any subcomponent is
   * allocated. Each create gets its own new LicenseModule, so license-related state in that module
   * is never shared with other subcomponents. The sibling factories below follow the same null
   * check.
   */
  private final class JoinDomainServiceSubcomponentFactory implements LookeBuildersModule_BindJoinDomainService.JoinDomainServiceSubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindJoinDomainService.JoinDomainServiceSubcomponent create(
        JoinDomainService service) {
      Preconditions.checkNotNull(service);
      return new JoinDomainServiceSubcomponentImpl(new LicenseModule(), service);
    }
  }

  /**
   * No per-target module is needed because everything this subcomponent provides comes from the
   * outer playerModule, appModule and the outer getters.
   */
  private final class PlayerActivitySubcomponentFactory implements LookeBuildersModule_BindPlayerModule.PlayerActivitySubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindPlayerModule.PlayerActivitySubcomponent create(
        PlayerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PlayerActivitySubcomponentImpl(activity);
    }
  }

  /**
   * A new LicenseModule is passed in because this subcomponent also builds the looke PlayerHelper
   * from a LicenseBuilder and a DeviceIndividualizer.
   */
  private final class PlayerVodActivitySubcomponentFactory implements LookeBuildersModule_BindPlayerVodModule.PlayerVodActivitySubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindPlayerVodModule.PlayerVodActivitySubcomponent create(
        PlayerVodActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PlayerVodActivitySubcomponentImpl(new LicenseModule(), activity);
    }
  }

  /**
   * Like the plain player factory, this passes no extra module. The TV VOD activity gets only the
   * five player-module fields.
   */
  private final class PlayerVodTvActivitySubcomponentFactory implements LookeBuildersModule_BindPlayerVodTvModule.PlayerVodTvActivitySubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindPlayerVodTvModule.PlayerVodTvActivitySubcomponent create(
        PlayerVodTvActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PlayerVodTvActivitySubcomponentImpl(activity);
    }
  }

  private final class LivePlayerTvActivitySubcomponentFactory implements LookeBuildersModule_BindLivePlayerTvModule.LivePlayerTvActivitySubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindLivePlayerTvModule.LivePlayerTvActivitySubcomponent create(
        LivePlayerTvActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LivePlayerTvActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Takes a LicenseModule for the same reason as the VOD factory: the live activity also receives
   * the looke PlayerHelper.
   */
  private final class LivePlayerActivitySubcomponentFactory implements LookeBuildersModule_BindLivePlayerActivity.LivePlayerActivitySubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindLivePlayerActivity.LivePlayerActivitySubcomponent create(
        LivePlayerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LivePlayerActivitySubcomponentImpl(new LicenseModule(), activity);
    }
  }

  /**
   * This factory creates three new modules per activity instance. OfflineModule serves the offline
   * database and media controller, LicenseModule the device and license objects, and
   * ImageLoaderModule the Picasso instance.
   */
  private final class DownloadActivitySubcomponentFactory implements LookeBuildersModule_BindDownloadActivity.DownloadActivitySubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindDownloadActivity.DownloadActivitySubcomponent create(
        DownloadActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DownloadActivitySubcomponentImpl(new OfflineModule(), new LicenseModule(), new ImageLoaderModule(), activity);
    }
  }

  /**
   * No extra module is passed. Everything the download service receives comes from the outer
   * downloadModule and the outer getters.
   */
  private final class ENCDownloadServiceSubcomponentFactory implements LookeBuildersModule_BindDownloadService.ENCDownloadServiceSubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindDownloadService.ENCDownloadServiceSubcomponent create(
        ENCDownloadService service) {
      Preconditions.checkNotNull(service);
      return new ENCDownloadServiceSubcomponentImpl(service);
    }
  }

  /**
   * LicenseModule is needed only to produce the DeviceIndividualizer that DeviceTokenUtils wraps.
   */
  private final class LookeFirebaseInstanceIdServiceSubcomponentFactory implements LookeBuildersModule_BindFirebaseIdService.LookeFirebaseInstanceIdServiceSubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindFirebaseIdService.LookeFirebaseInstanceIdServiceSubcomponent create(
        LookeFirebaseInstanceIdService service) {
      Preconditions.checkNotNull(service);
      return new LookeFirebaseInstanceIdServiceSubcomponentImpl(new LicenseModule(), service);
    }
  }

  /**
   * OfflineModule and LicenseModule are passed because the base activity receives the media entity
   * controller as well as device and license objects.
   */
  private final class AbstractBaseActivitySubcomponentFactory implements LookeBuildersModule_BindAbstractBaseActivity.AbstractBaseActivitySubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindAbstractBaseActivity.AbstractBaseActivitySubcomponent create(
        AbstractBaseActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AbstractBaseActivitySubcomponentImpl(new OfflineModule(), new LicenseModule(), activity);
    }
  }

  /**
   * As with the Firebase service, a LicenseModule is needed only for the DeviceIndividualizer
   * behind DeviceTokenUtils.
   */
  private final class SignUpActivitySubcomponentFactory implements LookeBuildersModule_BindSignupActivity.SignUpActivitySubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindSignupActivity.SignUpActivitySubcomponent create(
        SignUpActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SignUpActivitySubcomponentImpl(new LicenseModule(), activity);
    }
  }

  /**
   * Only ImageLoaderModule is needed, because the fragment receives only a Picasso instance.
   */
  private final class DownloadBottomMenuFragmentSubcomponentFactory implements LookeBuildersModule_BindDownloadBottomMenuFragment.DownloadBottomMenuFragmentSubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindDownloadBottomMenuFragment.DownloadBottomMenuFragmentSubcomponent create(
        DownloadBottomMenuFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DownloadBottomMenuFragmentSubcomponentImpl(new ImageLoaderModule(), fragment);
    }
  }

  /**
   * Holds only the LicenseModule. The Context chain reads the outer appModule and application, so
   * one outer component can serve many such subcomponents.
   */
  private final class JoinDomainServiceSubcomponentImpl implements LookeBuildersModule_BindJoinDomainService.JoinDomainServiceSubcomponent {
    private final LicenseModule licenseModule;

    private JoinDomainServiceSubcomponentImpl(LicenseModule licenseModuleParam,
        JoinDomainService service) {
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

    /**
     * Traced for one call: getWifiManager, getContentResolver and getSharedPreferences each call
     * getContext, so a single individualizer request makes three provideContext calls. These three
     * are followed by one LicenseModule call that combines them.
     */
    private DeviceIndividualizer getDeviceIndividualizer() {
      return LicenseModule_ProvideDeviceIndividualizerFactory.provideDeviceIndividualizer(licenseModule, getWifiManager(), getContentResolver(), getSharedPreferences());
    }

    @Override
    public void inject(JoinDomainService service) {
      injectJoinDomainService(service);
    }

    @CanIgnoreReturnValue
    private JoinDomainService injectJoinDomainService(JoinDomainService instance) {
      // The service's only injected field. A new individualizer is requested on every inject call.
      JoinDomainService_MembersInjector.injectMDeviceIndividualizer(instance, getDeviceIndividualizer());
      return instance;
    }
  }

  /**
   * Keeps no state of its own. Each getter either reads the outer module fields or falls through
   * to the outer component's getters, such as getBandwidthMeter, getHeartBeatService and
   * getENCDownloadTracker, because this class does not define them.
   */
  private final class PlayerActivitySubcomponentImpl implements LookeBuildersModule_BindPlayerModule.PlayerActivitySubcomponent {
    private PlayerActivitySubcomponentImpl(PlayerActivity activity) {
    }

    /**
     * Each call asks PlayerModule for a new selector. In injectPlayerActivity the player helper
     * and the EventLogger each trigger their own call, so the two receive the result of two
     * separate module calls.
     */
    private DefaultTrackSelector getDefaultTrackSelector() {
      return PlayerModule_ProvideAdaptiveTrackSelectorFactory.provideAdaptiveTrackSelector(playerModule, getBandwidthMeter());
    }

    private Context getContext() {
      return AppModule_ProvideContextFactory.provideContext(appModule, application);
    }

    /**
     * Track names are derived from the Context, which here comes from this subcomponent's own
     * getContext copy.
     */
    private TrackNameProvider getTrackNameProvider() {
      return PlayerModule_ProvideTrackNameProvideFactory.provideTrackNameProvide(playerModule, getContext());
    }

    private com.fennobex.player_module.interactors.player.PlayerHelper getPlayerHelper() {
      // Fourteen arguments, evaluated left to right before the module call. Traced for one call:
      // getHttpDataSourceFactory runs six times, getDataSourceFactory three times,
      // getBandwidthMeter four times, and getDownloadManager once (inside the tracker). The
      // tracker, Widevine cache, license downloader and subtitle downloader all resolve to the
      // outer component's versions.
      return PlayerModule_ProvidePlayerHelperFactory.providePlayerHelper(playerModule, PlayerModule_ProvideUUIDFactory.provideUUID(playerModule), getHttpDataSourceFactory(), getOfflineDataSourceFactory(), getRenderersFactory(), getDefaultTrackSelector(), PlayerModule_ProvideTrackSelectorParameterFactory.provideTrackSelectorParameter(playerModule), getTrackNameProvider(), PlayerModule_ProvideCaptionStyleCompatFactory.provideCaptionStyleCompat(playerModule), getHeartBeatService(), getENCDownloadTracker(), getWidevineLicenseCache(), getLicenseDownloader(), getENCSubtitleDownloader());
    }

    private EventLogger getEventLogger() {
      // The logger is tied to a track selector from its own getDefaultTrackSelector call, not the
      // one inside the player helper.
      return PlayerModule_ProvideEventLoggerFactory.provideEventLogger(playerModule, getDefaultTrackSelector());
    }

    private FirebaseAnalytics getFirebaseAnalytics() {
      return AppModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(appModule, getContext());
    }

    private Resources getResources() {
      return AppModule_ProvideResourceFactory.provideResource(appModule, getContext());
    }

    private PlayerAnalytics getPlayerAnalytics() {
      // The analytics object combines FirebaseAnalytics and Resources, each from its own
      // getContext call, so one request makes two provideContext calls.
      return AppModule_ProvidePlayerAnalyticsFactory.providePlayerAnalytics(appModule, getFirebaseAnalytics(), getResources());
    }

    @Override
    public void inject(PlayerActivity activity) {
      injectPlayerActivity(activity);
    }

    @CanIgnoreReturnValue
    private PlayerActivity injectPlayerActivity(PlayerActivity instance) {
      // The five fields are set in this order. Each argument is built just before its setter runs,
      // so if a provider throws partway through, the fields already set keep their values and the
      // later ones are left untouched.
      PlayerActivity_MembersInjector.injectMPlayerHelper(instance, getPlayerHelper());
      PlayerActivity_MembersInjector.injectMEventLogger(instance, getEventLogger());
      // The event listener and media router callback below need only playerModule, so they are
      // built inline rather than through a getter.
      PlayerActivity_MembersInjector.injectMEventListener(instance, PlayerModule_ProvidePlayerEventListenerFactory.providePlayerEventListener(playerModule));
      PlayerActivity_MembersInjector.injectMPlayerAnalytics(instance, getPlayerAnalytics());
      PlayerActivity_MembersInjector.injectMMediaRouterCallback(instance, PlayerModule_ProvideMediaRouterCallbackFactory.provideMediaRouterCallback(playerModule));
      return instance;
    }
  }

  /**
   * Mirrors the plain player subcomponent and adds the LicenseModule-backed getters needed for the
   * looke PlayerHelper injected last.
   */
  private final class PlayerVodActivitySubcomponentImpl implements LookeBuildersModule_BindPlayerVodModule.PlayerVodActivitySubcomponent {
    private final LicenseModule licenseModule;

    private PlayerVodActivitySubcomponentImpl(LicenseModule licenseModuleParam,
        PlayerVodActivity activity) {
      this.licenseModule = licenseModuleParam;
    }

    private DefaultTrackSelector getDefaultTrackSelector() {
      return PlayerModule_ProvideAdaptiveTrackSelectorFactory.provideAdaptiveTrackSelector(playerModule, getBandwidthMeter());
    }

    private Context getContext() {
      return AppModule_ProvideContextFactory.provideContext(appModule, application);
    }

    private TrackNameProvider getTrackNameProvider() {
      return PlayerModule_ProvideTrackNameProvideFactory.provideTrackNameProvide(playerModule, getContext());
    }

    private com.fennobex.player_module.interactors.player.PlayerHelper getPlayerHelper() {
      return PlayerModule_ProvidePlayerHelperFactory.providePlayerHelper(playerModule, PlayerModule_ProvideUUIDFactory.provideUUID(playerModule), getHttpDataSourceFactory(), getOfflineDataSourceFactory(), getRenderersFactory(), getDefaultTrackSelector(), PlayerModule_ProvideTrackSelectorParameterFactory.provideTrackSelectorParameter(playerModule), getTrackNameProvider(), PlayerModule_ProvideCaptionStyleCompatFactory.provideCaptionStyleCompat(playerModule), getHeartBeatService(), getENCDownloadTracker(), getWidevineLicenseCache(), getLicenseDownloader(), getENCSubtitleDownloader());
    }

    private EventLogger getEventLogger() {
      return PlayerModule_ProvideEventLoggerFactory.provideEventLogger(playerModule, getDefaultTrackSelector());
    }

    private FirebaseAnalytics getFirebaseAnalytics() {
      return AppModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(appModule, getContext());
    }

    private Resources getResources() {
      return AppModule_ProvideResourceFactory.provideResource(appModule, getContext());
    }

    private PlayerAnalytics getPlayerAnalytics() {
      return AppModule_ProvidePlayerAnalyticsFactory.providePlayerAnalytics(appModule, getFirebaseAnalytics(), getResources());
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
     * Same three-lookup trace as in the other subcomponents, but feeding this subcomponent's own
     * LicenseModule, so the individualizer is never drawn from another target's module.
     */
    private DeviceIndividualizer getDeviceIndividualizer() {
      return LicenseModule_ProvideDeviceIndividualizerFactory.provideDeviceIndividualizer(licenseModule, getWifiManager(), getContentResolver(), getSharedPreferences());
    }

    private LicenseBuilder getLicenseBuilder() {
      // The LicenseBuilder takes an encryption object from LicenseModule plus a new device
      // individualizer. Its result is used only by getLicensedPlayerHelper in this subcomponent.
      return LicenseModule_ProvideLicenseBuilderFactory.provideLicenseBuilder(licenseModule, LicenseModule_ProvideEncryptionFactory.provideEncryption(licenseModule), getDeviceIndividualizer());
    }

    /**
     * Here PlayerHelper is the imported br.com.fennobex.looke.player.helper type, not the
     * player-module one from getPlayerHelper.
     */
    private PlayerHelper getLicensedPlayerHelper() {
      // getDeviceIndividualizer runs twice here, once inside getLicenseBuilder and once directly.
      // The builder and the helper therefore each get their own module call, which adds up to six
      // provideContext calls for one helper.
      return new PlayerHelper(getLicenseBuilder(), getDeviceIndividualizer());
    }

    @Override
    public void inject(PlayerVodActivity activity) {
      injectPlayerVodActivity(activity);
    }

    @CanIgnoreReturnValue
    private PlayerVodActivity injectPlayerVodActivity(PlayerVodActivity instance) {
      // The same five player-module injections as the plain player run first.
      PlayerActivity_MembersInjector.injectMPlayerHelper(instance, getPlayerHelper());
      PlayerActivity_MembersInjector.injectMEventLogger(instance, getEventLogger());
      PlayerActivity_MembersInjector.injectMEventListener(instance, PlayerModule_ProvidePlayerEventListenerFactory.providePlayerEventListener(playerModule));
      PlayerActivity_MembersInjector.injectMPlayerAnalytics(instance, getPlayerAnalytics());
      PlayerActivity_MembersInjector.injectMMediaRouterCallback(instance, PlayerModule_ProvideMediaRouterCallbackFactory.provideMediaRouterCallback(playerModule));
      // The looke-typed helper is set last, through the VOD activity's own injector. It goes into
      // a different field from the player-module helper set at the start of this method.
      PlayerVodActivity_MembersInjector.injectMPlayerHelper(instance, getLicensedPlayerHelper());
      return instance;
    }
  }

  /**
   * Identical wiring to PlayerActivitySubcomponentImpl. The TV VOD activity receives the five
   * player-module fields and no looke helper, so it needs no LicenseModule.
   */
  private final class PlayerVodTvActivitySubcomponentImpl implements LookeBuildersModule_BindPlayerVodTvModule.PlayerVodTvActivitySubcomponent {
    private PlayerVodTvActivitySubcomponentImpl(PlayerVodTvActivity activity) {
    }

    private DefaultTrackSelector getDefaultTrackSelector() {
      return PlayerModule_ProvideAdaptiveTrackSelectorFactory.provideAdaptiveTrackSelector(playerModule, getBandwidthMeter());
    }

    private Context getContext() {
      return AppModule_ProvideContextFactory.provideContext(appModule, application);
    }

    private TrackNameProvider getTrackNameProvider() {
      return PlayerModule_ProvideTrackNameProvideFactory.provideTrackNameProvide(playerModule, getContext());
    }

    private com.fennobex.player_module.interactors.player.PlayerHelper getPlayerHelper() {
      // Same fourteen-argument chain and the same call counts as the plain player's
      // getPlayerHelper: six HTTP data source factory lookups and four bandwidth meter lookups per
      // call.
      return PlayerModule_ProvidePlayerHelperFactory.providePlayerHelper(playerModule, PlayerModule_ProvideUUIDFactory.provideUUID(playerModule), getHttpDataSourceFactory(), getOfflineDataSourceFactory(), getRenderersFactory(), getDefaultTrackSelector(), PlayerModule_ProvideTrackSelectorParameterFactory.provideTrackSelectorParameter(playerModule), getTrackNameProvider(), PlayerModule_ProvideCaptionStyleCompatFactory.provideCaptionStyleCompat(playerModule), getHeartBeatService(), getENCDownloadTracker(), getWidevineLicenseCache(), getLicenseDownloader(), getENCSubtitleDownloader());
    }

    private EventLogger getEventLogger() {
      return PlayerModule_ProvideEventLoggerFactory.provideEventLogger(playerModule, getDefaultTrackSelector());
    }

    private FirebaseAnalytics getFirebaseAnalytics() {
      return AppModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(appModule, getContext());
    }

    private Resources getResources() {
      return AppModule_ProvideResourceFactory.provideResource(appModule, getContext());
    }

    private PlayerAnalytics getPlayerAnalytics() {
      return AppModule_ProvidePlayerAnalyticsFactory.providePlayerAnalytics(appModule, getFirebaseAnalytics(), getResources());
    }

    @Override
    public void inject(PlayerVodTvActivity activity) {
      injectPlayerVodTvActivity(activity);
    }

    @CanIgnoreReturnValue
    private PlayerVodTvActivity injectPlayerVodTvActivity(PlayerVodTvActivity instance) {
      // Only the five PlayerActivity-injector fields are set for this activity. No class-specific
      // injector call follows.
      PlayerActivity_MembersInjector.injectMPlayerHelper(instance, getPlayerHelper());
      PlayerActivity_MembersInjector.injectMEventLogger(instance, getEventLogger());
      PlayerActivity_MembersInjector.injectMEventListener(instance, PlayerModule_ProvidePlayerEventListenerFactory.providePlayerEventListener(playerModule));
      PlayerActivity_MembersInjector.injectMPlayerAnalytics(instance, getPlayerAnalytics());
      PlayerActivity_MembersInjector.injectMMediaRouterCallback(instance, PlayerModule_ProvideMediaRouterCallbackFactory.provideMediaRouterCallback(playerModule));
      return instance;
    }
  }

  /**
   * The live TV activity is wired exactly like the TV VOD one. It receives only the five
   * player-module fields and keeps no module of its own.
   */
  private final class LivePlayerTvActivitySubcomponentImpl implements LookeBuildersModule_BindLivePlayerTvModule.LivePlayerTvActivitySubcomponent {
    private LivePlayerTvActivitySubcomponentImpl(LivePlayerTvActivity activity) {
    }

    private DefaultTrackSelector getDefaultTrackSelector() {
      return PlayerModule_ProvideAdaptiveTrackSelectorFactory.provideAdaptiveTrackSelector(playerModule, getBandwidthMeter());
    }

    private Context getContext() {
      return AppModule_ProvideContextFactory.provideContext(appModule, application);
    }

    private TrackNameProvider getTrackNameProvider() {
      return PlayerModule_ProvideTrackNameProvideFactory.provideTrackNameProvide(playerModule, getContext());
    }

    private com.fennobex.player_module.interactors.player.PlayerHelper getPlayerHelper() {
      // Builds the same chain and performs the same work per call as the other player
      // subcomponents' getPlayerHelper.
      return PlayerModule_ProvidePlayerHelperFactory.providePlayerHelper(playerModule, PlayerModule_ProvideUUIDFactory.provideUUID(playerModule), getHttpDataSourceFactory(), getOfflineDataSourceFactory(), getRenderersFactory(), getDefaultTrackSelector(), PlayerModule_ProvideTrackSelectorParameterFactory.provideTrackSelectorParameter(playerModule), getTrackNameProvider(), PlayerModule_ProvideCaptionStyleCompatFactory.provideCaptionStyleCompat(playerModule), getHeartBeatService(), getENCDownloadTracker(), getWidevineLicenseCache(), getLicenseDownloader(), getENCSubtitleDownloader());
    }

    private EventLogger getEventLogger() {
      return PlayerModule_ProvideEventLoggerFactory.provideEventLogger(playerModule, getDefaultTrackSelector());
    }

    private FirebaseAnalytics getFirebaseAnalytics() {
      return AppModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(appModule, getContext());
    }

    private Resources getResources() {
      return AppModule_ProvideResourceFactory.provideResource(appModule, getContext());
    }

    private PlayerAnalytics getPlayerAnalytics() {
      return AppModule_ProvidePlayerAnalyticsFactory.providePlayerAnalytics(appModule, getFirebaseAnalytics(), getResources());
    }

    @Override
    public void inject(LivePlayerTvActivity activity) {
      injectLivePlayerTvActivity(activity);
    }

    @CanIgnoreReturnValue
    private LivePlayerTvActivity injectLivePlayerTvActivity(LivePlayerTvActivity instance) {
      // Same order as the other player subcomponents. A failure in getPlayerHelper stops the
      // method before any field is set.
      PlayerActivity_MembersInjector.injectMPlayerHelper(instance, getPlayerHelper());
      PlayerActivity_MembersInjector.injectMEventLogger(instance, getEventLogger());
      PlayerActivity_MembersInjector.injectMEventListener(instance, PlayerModule_ProvidePlayerEventListenerFactory.providePlayerEventListener(playerModule));
      PlayerActivity_MembersInjector.injectMPlayerAnalytics(instance, getPlayerAnalytics());
      PlayerActivity_MembersInjector.injectMMediaRouterCallback(instance, PlayerModule_ProvideMediaRouterCallbackFactory.provideMediaRouterCallback(playerModule));
      return instance;
    }
  }

  /**
   * Matches PlayerVodActivitySubcomponentImpl: the player-module wiring plus a LicenseModule for
   * the looke helper set by LivePlayerActivity's own injector.
   */
  private final class LivePlayerActivitySubcomponentImpl implements LookeBuildersModule_BindLivePlayerActivity.LivePlayerActivitySubcomponent {
    private final LicenseModule licenseModule;

    private LivePlayerActivitySubcomponentImpl(LicenseModule licenseModuleParam,
        LivePlayerActivity activity) {
      this.licenseModule = licenseModuleParam;
    }

    private DefaultTrackSelector getDefaultTrackSelector() {
      return PlayerModule_ProvideAdaptiveTrackSelectorFactory.provideAdaptiveTrackSelector(playerModule, getBandwidthMeter());
    }

    private Context getContext() {
      return AppModule_ProvideContextFactory.provideContext(appModule, application);
    }

    private TrackNameProvider getTrackNameProvider() {
      return PlayerModule_ProvideTrackNameProvideFactory.provideTrackNameProvide(playerModule, getContext());
    }

    private com.fennobex.player_module.interactors.player.PlayerHelper getPlayerHelper() {
      return PlayerModule_ProvidePlayerHelperFactory.providePlayerHelper(playerModule, PlayerModule_ProvideUUIDFactory.provideUUID(playerModule), getHttpDataSourceFactory(), getOfflineDataSourceFactory(), getRenderersFactory(), getDefaultTrackSelector(), PlayerModule_ProvideTrackSelectorParameterFactory.provideTrackSelectorParameter(playerModule), getTrackNameProvider(), PlayerModule_ProvideCaptionStyleCompatFactory.provideCaptionStyleCompat(playerModule), getHeartBeatService(), getENCDownloadTracker(), getWidevineLicenseCache(), getLicenseDownloader(), getENCSubtitleDownloader());
    }

    private EventLogger getEventLogger() {
      return PlayerModule_ProvideEventLoggerFactory.provideEventLogger(playerModule, getDefaultTrackSelector());
    }

    private FirebaseAnalytics getFirebaseAnalytics() {
      return AppModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(appModule, getContext());
    }

    private Resources getResources() {
      return AppModule_ProvideResourceFactory.provideResource(appModule, getContext());
    }

    private PlayerAnalytics getPlayerAnalytics() {
      return AppModule_ProvidePlayerAnalyticsFactory.providePlayerAnalytics(appModule, getFirebaseAnalytics(), getResources());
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

    private LicenseBuilder getLicenseBuilder() {
      return LicenseModule_ProvideLicenseBuilderFactory.provideLicenseBuilder(licenseModule, LicenseModule_ProvideEncryptionFactory.provideEncryption(licenseModule), getDeviceIndividualizer());
    }

    private PlayerHelper getLicensedPlayerHelper() {
      // Same double individualizer request as in the VOD subcomponent: one call inside
      // getLicenseBuilder and one direct.
      return new PlayerHelper(getLicenseBuilder(), getDeviceIndividualizer());
    }

    @Override
    public void inject(LivePlayerActivity activity) {
      injectLivePlayerActivity(activity);
    }

    @CanIgnoreReturnValue
    private LivePlayerActivity injectLivePlayerActivity(LivePlayerActivity instance) {
      // The five player-module fields are set first, and the looke helper is set last through the
      // live activity's own injector.
      PlayerActivity_MembersInjector.injectMPlayerHelper(instance, getPlayerHelper());
      PlayerActivity_MembersInjector.injectMEventLogger(instance, getEventLogger());
      PlayerActivity_MembersInjector.injectMEventListener(instance, PlayerModule_ProvidePlayerEventListenerFactory.providePlayerEventListener(playerModule));
      PlayerActivity_MembersInjector.injectMPlayerAnalytics(instance, getPlayerAnalytics());
      PlayerActivity_MembersInjector.injectMMediaRouterCallback(instance, PlayerModule_ProvideMediaRouterCallbackFactory.provideMediaRouterCallback(playerModule));
      LivePlayerActivity_MembersInjector.injectMPlayerHelper(instance, getLicensedPlayerHelper());
      return instance;
    }
  }

  /**
   * Keeps the three per-activity modules passed by its factory. The download directory, data
   * source factories and renderers factory still come from the outer component's getters.
   */
  private final class DownloadActivitySubcomponentImpl implements LookeBuildersModule_BindDownloadActivity.DownloadActivitySubcomponent {
    private final LicenseModule licenseModule;

    private final OfflineModule offlineModule;

    private final ImageLoaderModule imageLoaderModule;

    private DownloadActivitySubcomponentImpl(OfflineModule offlineModuleParam,
        LicenseModule licenseModuleParam, ImageLoaderModule imageLoaderModuleParam,
        DownloadActivity activity) {
      this.offlineModule = offlineModuleParam;
      this.licenseModule = licenseModuleParam;
      this.imageLoaderModule = imageLoaderModuleParam;
    }

    /**
     * This local copy and the outer getDownloadManager make the same DownloadModule call with the
     * same arguments. Calls inside this class resolve here.
     */
    private DownloadManager getDownloadManager() {
      return DownloadModule_BuildDownloadManagerFactory.buildDownloadManager(downloadModule, application);
    }

    /**
     * Uses the outer getDataSourceFactory, which has no local copy, and this class's
     * getDownloadManager.
     */
    private ENCDownloadTracker getENCDownloadTracker() {
      return DownloadModule_BuildDownloadTrackerFactory.buildDownloadTracker(downloadModule, getDataSourceFactory(), getDownloadManager());
    }

    private ENCSubtitleDownloader getENCSubtitleDownloader() {
      // getDownloadDirectory is not defined here, so it resolves to the outer CacheModule-backed
      // getter.
      return DownloadModule_BuildSubtitleDownloaderFactory.buildSubtitleDownloader(downloadModule, getHttpDataSourceFactory(), getDownloadDirectory());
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
      // Traced: one call reaches getHttpDataSourceFactory twice, once directly and once inside the
      // outer getDataSourceFactory, and getSharedPreferences once through the Widevine cache.
      return DownloadModule_BuildENCLicenseDownloaderFactory.buildENCLicenseDownloader(downloadModule, getWidevineLicenseCache(), getHttpDataSourceFactory(), getDataSourceFactory());
    }

    private ENCDownloader getENCDownloader() {
      // The downloader combines the tracker, subtitle downloader, license downloader, renderers
      // factory and download manager. getDownloadManager runs twice per call, once inside the
      // tracker and once directly.
      return DownloadModule_BuildDownloaderFactory.buildDownloader(downloadModule, getENCDownloadTracker(), getENCSubtitleDownloader(), getLicenseDownloader(), getRenderersFactory(), getDownloadManager());
    }

    private OfflineDatabase getOfflineDatabase() {
      // The offline database is opened through OfflineModule from the Context. The media entity
      // controller below is built over it.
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
      // Unlike the player subcomponents, this class shares one getSharedPreferences between the
      // Widevine cache and the individualizer, but each use is still a separate call.
      return LicenseModule_ProvideDeviceIndividualizerFactory.provideDeviceIndividualizer(licenseModule, getWifiManager(), getContentResolver(), getSharedPreferences());
    }

    private LicenseBuilder getLicenseBuilder() {
      return LicenseModule_ProvideLicenseBuilderFactory.provideLicenseBuilder(licenseModule, LicenseModule_ProvideEncryptionFactory.provideEncryption(licenseModule), getDeviceIndividualizer());
    }

    private PlayerHelper getPlayerHelper() {
      // Builds the looke PlayerHelper from a new LicenseBuilder and a second individualizer
      // request, as in the player subcomponents.
      return new PlayerHelper(getLicenseBuilder(), getDeviceIndividualizer());
    }

    private OkHttp3Downloader getOkHttp3Downloader() {
      // Picasso's OkHttp downloader is derived from the Context through ImageLoaderModule.
      // getPicasso is its only caller.
      return ImageLoaderModule_ProvideOkHttpDownloaderFactory.provideOkHttpDownloader(imageLoaderModule, getContext());
    }

    private Picasso getPicasso() {
      // The Picasso instance needs the Context twice: once passed directly and once inside
      // getOkHttp3Downloader.
      return ImageLoaderModule_ProvidePicassoWithCacheFactory.providePicassoWithCache(imageLoaderModule, getContext(), getOkHttp3Downloader());
    }

    private Object getDownloadViewModelFactory() {
      // The declared return type is Object, and the seven arguments are each built anew, including
      // a full getENCDownloader chain. injectMDownloadViewModelFactory receives it as is.
      return DownloadViewModelFactory_Factory.newInstance(getENCDownloadTracker(), getMediaEntityController(), getWidevineLicenseCache(), getLicenseDownloader(), getENCDownloader(), getPlayerHelper(), getDeviceIndividualizer());
    }

    @Override
    public void inject(DownloadActivity activity) {
      injectDownloadActivity(activity);
    }

    @CanIgnoreReturnValue
    private DownloadActivity injectDownloadActivity(DownloadActivity instance) {
      // Nine fields are set in this order. Traced for getENCDownloadTracker across this method:
      // one call here, one inside getENCDownloader, and two more inside the view-model factory
      // (direct and through its own getENCDownloader), giving four in total. Whether these are one
      // object depends only on DownloadModule.
      DownloadActivity_MembersInjector.injectMDownloadTracker(instance, getENCDownloadTracker());
      DownloadActivity_MembersInjector.injectMENCDownloader(instance, getENCDownloader());
      DownloadActivity_MembersInjector.injectMMediaController(instance, getMediaEntityController());
      DownloadActivity_MembersInjector.injectMWidevineLicenseCache(instance, getWidevineLicenseCache());
      DownloadActivity_MembersInjector.injectMENCLicenseDownloader(instance, getLicenseDownloader());
      // This LicenseBuilder and the one inside the PlayerHelper on the next line come from two
      // separate getLicenseBuilder calls.
      DownloadActivity_MembersInjector.injectMLicenseBuilder(instance, getLicenseBuilder());
      DownloadActivity_MembersInjector.injectMPlayerHelper(instance, getPlayerHelper());
      DownloadActivity_MembersInjector.injectMPicasso(instance, getPicasso());
      // Set last. By this point every other field already holds its own separately requested
      // instance of the same kinds of dependencies.
      DownloadActivity_MembersInjector.injectMDownloadViewModelFactory(instance, getDownloadViewModelFactory());
      return instance;
    }
  }

  /**
   * Defines only the download getters. getDataSourceFactory, getHttpDataSourceFactory and
   * getSharedPreferences resolve to the outer component.
   */
  private final class ENCDownloadServiceSubcomponentImpl implements LookeBuildersModule_BindDownloadService.ENCDownloadServiceSubcomponent {
    private ENCDownloadServiceSubcomponentImpl(ENCDownloadService service) {
    }

    private DownloadManager getDownloadManager() {
      return DownloadModule_BuildDownloadManagerFactory.buildDownloadManager(downloadModule, application);
    }

    private ENCDownloadTracker getENCDownloadTracker() {
      return DownloadModule_BuildDownloadTrackerFactory.buildDownloadTracker(downloadModule, getDataSourceFactory(), getDownloadManager());
    }

    private WidevineLicenseCache getWidevineLicenseCache() {
      // getSharedPreferences is not defined in this class, so it resolves to the outer component's
      // copy backed by the same appModule.
      return DownloadModule_BuildWidevineLicenseCacheFactory.buildWidevineLicenseCache(downloadModule, getSharedPreferences());
    }

    private LicenseDownloader getLicenseDownloader() {
      return DownloadModule_BuildENCLicenseDownloaderFactory.buildENCLicenseDownloader(downloadModule, getWidevineLicenseCache(), getHttpDataSourceFactory(), getDataSourceFactory());
    }

    private ENCDownloadMonitor getENCDownloadMonitor() {
      // The monitor is given a tracker and a license downloader. Each of those makes its own
      // getDataSourceFactory call, so one monitor request reaches getDataSourceFactory twice.
      return DownloadModule_BuildDownloadMonitorFactory.buildDownloadMonitor(downloadModule, getENCDownloadTracker(), getLicenseDownloader());
    }

    @Override
    public void inject(ENCDownloadService service) {
      injectENCDownloadService(service);
    }

    @CanIgnoreReturnValue
    private ENCDownloadService injectENCDownloadService(ENCDownloadService instance) {
      // The service's download manager and the one inside the monitor's tracker come from two
      // separate buildDownloadManager calls.
      ENCDownloadService_MembersInjector.injectMDownloadManager(instance, getDownloadManager());
      ENCDownloadService_MembersInjector.injectMENCDownloadMonitor(instance, getENCDownloadMonitor());
      return instance;
    }
  }

  /**
   * Holds only the LicenseModule, which is needed to produce the DeviceIndividualizer wrapped by
   * DeviceTokenUtils.
   */
  private final class LookeFirebaseInstanceIdServiceSubcomponentImpl implements LookeBuildersModule_BindFirebaseIdService.LookeFirebaseInstanceIdServiceSubcomponent {
    private final LicenseModule licenseModule;

    private LookeFirebaseInstanceIdServiceSubcomponentImpl(LicenseModule licenseModuleParam,
        LookeFirebaseInstanceIdService service) {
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
      return LicenseModule_ProvideDeviceIndividualizerFactory.provideDeviceIndividualizer(licenseModule, getWifiManager(), getContentResolver(), getSharedPreferences());
    }

    private DeviceTokenUtils getDeviceTokenUtils() {
      // DeviceTokenUtils is built directly from one individualizer request, with no module call of
      // its own.
      return new DeviceTokenUtils(getDeviceIndividualizer());
    }

    @Override
    public void inject(LookeFirebaseInstanceIdService service) {
      injectLookeFirebaseInstanceIdService(service);
    }

    @CanIgnoreReturnValue
    private LookeFirebaseInstanceIdService injectLookeFirebaseInstanceIdService(
        LookeFirebaseInstanceIdService instance) {
      // The service's only field. A new DeviceTokenUtils is built on each inject call.
      LookeFirebaseInstanceIdService_MembersInjector.injectMDeviceTokenUtils(instance, getDeviceTokenUtils());
      return instance;
    }
  }

  /**
   * Combines the device, download and offline wiring in one class. The renderers factory, data
   * source factories and download directory still come from the outer getters.
   */
  private final class AbstractBaseActivitySubcomponentImpl implements LookeBuildersModule_BindAbstractBaseActivity.AbstractBaseActivitySubcomponent {
    private final LicenseModule licenseModule;

    private final OfflineModule offlineModule;

    private AbstractBaseActivitySubcomponentImpl(OfflineModule offlineModuleParam,
        LicenseModule licenseModuleParam, AbstractBaseActivity activity) {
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
      // Uses the outer getDataSourceFactory and this class's getDownloadManager. One tracker
      // request makes one download manager call.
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
      // Five dependencies. getDownloadManager runs twice per call, once inside the tracker and
      // once directly, and getHttpDataSourceFactory runs four times.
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
      // Two individualizer requests per helper, one inside getLicenseBuilder and one direct, as in
      // the other subcomponents.
      return new PlayerHelper(getLicenseBuilder(), getDeviceIndividualizer());
    }

    @Override
    public void inject(AbstractBaseActivity activity) {
      injectAbstractBaseActivity(activity);
    }

    @CanIgnoreReturnValue
    private AbstractBaseActivity injectAbstractBaseActivity(AbstractBaseActivity instance) {
      // Seven fields in this order. The individualizer set first and the one inside the
      // PlayerHelper set last come from separate calls, and getENCDownloadTracker runs twice: once
      // inside getENCDownloader and once directly.
      AbstractBaseActivity_MembersInjector.injectMDefaultDeviceIndividualizer(instance, getDeviceIndividualizer());
      AbstractBaseActivity_MembersInjector.injectMENCDownloader(instance, getENCDownloader());
      AbstractBaseActivity_MembersInjector.injectMENCDownloadTracker(instance, getENCDownloadTracker());
      AbstractBaseActivity_MembersInjector.injectMENCLicenseDownloader(instance, getLicenseDownloader());
      AbstractBaseActivity_MembersInjector.injectMMediaEntityController(instance, getMediaEntityController());
      AbstractBaseActivity_MembersInjector.injectMWidevineLicenseCache(instance, getWidevineLicenseCache());
      AbstractBaseActivity_MembersInjector.injectMPlayerHelper(instance, getPlayerHelper());
      return instance;
    }
  }

  /**
   * Same wiring as the Firebase service subcomponent: a LicenseModule for the individualizer
   * wrapped in DeviceTokenUtils.
   */
  private final class SignUpActivitySubcomponentImpl implements LookeBuildersModule_BindSignupActivity.SignUpActivitySubcomponent {
    private final LicenseModule licenseModule;

    private SignUpActivitySubcomponentImpl(LicenseModule licenseModuleParam, SignUpActivity activity) {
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
      return LicenseModule_ProvideDeviceIndividualizerFactory.provideDeviceIndividualizer(licenseModule, getWifiManager(), getContentResolver(), getSharedPreferences());
    }

    private DeviceTokenUtils getDeviceTokenUtils() {
      return new DeviceTokenUtils(getDeviceIndividualizer());
    }

    @Override
    public void inject(SignUpActivity activity) {
      injectSignUpActivity(activity);
    }

    @CanIgnoreReturnValue
    private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
      // The activity's only field, built anew on each inject call from one individualizer request.
      SignUpActivity_MembersInjector.injectMDeviceTokenUtils(instance, getDeviceTokenUtils());
      return instance;
    }
  }

  /**
   * Keeps only the ImageLoaderModule. The Context still comes from the outer appModule and
   * application.
   */
  private final class DownloadBottomMenuFragmentSubcomponentImpl implements LookeBuildersModule_BindDownloadBottomMenuFragment.DownloadBottomMenuFragmentSubcomponent {
    private final ImageLoaderModule imageLoaderModule;

    private DownloadBottomMenuFragmentSubcomponentImpl(
        ImageLoaderModule imageLoaderModuleParam, DownloadBottomMenuFragment fragment) {
      this.imageLoaderModule = imageLoaderModuleParam;
    }

    private Context getContext() {
      return AppModule_ProvideContextFactory.provideContext(appModule, application);
    }

    private OkHttp3Downloader getOkHttp3Downloader() {
      return ImageLoaderModule_ProvideOkHttpDownloaderFactory.provideOkHttpDownloader(imageLoaderModule, getContext());
    }

    private Picasso getPicasso() {
      // One Picasso request makes two getContext calls: one passed directly and one inside
      // getOkHttp3Downloader.
      return ImageLoaderModule_ProvidePicassoWithCacheFactory.providePicassoWithCache(imageLoaderModule, getContext(), getOkHttp3Downloader());
    }

    @Override
    public void inject(DownloadBottomMenuFragment fragment) {
      injectDownloadBottomMenuFragment(fragment);
    }

    @CanIgnoreReturnValue
    private DownloadBottomMenuFragment injectDownloadBottomMenuFragment(
        DownloadBottomMenuFragment instance) {
      // The fragment's only field. A new Picasso request is made per inject call, and whether it
      // yields a shared instance depends on ImageLoaderModule.
      DownloadBottomMenuFragment_MembersInjector.injectMPicasso(instance, getPicasso());
      return instance;
    }
  }

  /**
   * Collects the one required input, the App, then creates every module at build time. Modules
   * cannot be supplied from outside this class.
   */
  private static final class Builder implements LookeAppComponent.Builder {
    private App application;

    @Override
    public Builder application(App application) {
      // checkNotNull throws NullPointerException for a null App at this call, so a null can never
      // reach build. A second call replaces the stored App.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public LookeAppComponent build() {
      // Throws IllegalStateException if application was never called, so no component is created
      // without an App.
      Preconditions.checkBuilderRequirement(application, App.class);
      // Each build creates eight new modules and a new component. Two components built from the
      // same App share nothing from this class, only what the modules themselves share.
      return new DaggerLookeAppComponent(new AppModule(), new DownloadModule(), new PlayerModule(), new CacheModule(), new RendererModule(), new HeartBeatModule(), new ApiModule(), new DataSourceModule(), application);
    }
  }
}
