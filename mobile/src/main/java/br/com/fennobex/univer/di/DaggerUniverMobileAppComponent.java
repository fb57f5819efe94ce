package br.com.fennobex.univer.di;
import android.content.Context;
import android.content.SharedPreferences;
import br.com.fennobex.looke.di.LookeBuildersModule_BindAbstractBaseActivity;
import br.com.fennobex.looke.di.LookeBuildersModule_BindDownloadActivity;
import br.com.fennobex.looke.di.LookeBuildersModule_BindDownloadBottomMenuFragment;
import br.com.fennobex.looke.di.LookeBuildersModule_BindDownloadService;
import br.com.fennobex.looke.di.LookeBuildersModule_BindFirebaseIdService;
import br.com.fennobex.looke.di.LookeBuildersModule_BindJoinDomainService;
import br.com.fennobex.looke.di.LookeBuildersModule_BindLivePlayerActivity;
import br.com.fennobex.looke.di.LookeBuildersModule_BindLivePlayerTvModule;
import br.com.fennobex.looke.di.LookeBuildersModule_BindPlayerModule;
import br.com.fennobex.looke.di.LookeBuildersModule_BindPlayerVodModule;
import br.com.fennobex.looke.di.LookeBuildersModule_BindPlayerVodTvModule;
import br.com.fennobex.looke.di.LookeBuildersModule_BindSignupActivity;
import br.com.fennobex.looke.download.DownloadActivity;
import br.com.fennobex.looke.download.DownloadBottomMenuFragment;
import br.com.fennobex.looke.history.myvideos.MyVideosActivity;
import br.com.fennobex.looke.history.recents.MyVideosEpisodesFragment;
import br.com.fennobex.looke.history.recents.MyVideosMainFragment;
import br.com.fennobex.looke.history.recents.RecentsActivity;
import br.com.fennobex.looke.history.recents.RecentsEpisodesFragment;
import br.com.fennobex.looke.history.recents.RecentsMainFragment;
import br.com.fennobex.looke.notification.LookeFirebaseInstanceIdService;
import br.com.fennobex.looke.notifications.NotificationsFragment;
import br.com.fennobex.looke.player.LivePlayerActivity;
import br.com.fennobex.looke.player.LivePlayerTvActivity;
import br.com.fennobex.looke.player.PlayerVodActivity;
import br.com.fennobex.looke.player.PlayerVodTvActivity;
import br.com.fennobex.looke.services.JoinDomainService;
import br.com.fennobex.looke.ui.AbstractBaseActivity;
import br.com.fennobex.univer.features.details.DetailActivity;
import br.com.fennobex.univer.features.details.UniverDetailFragment;
import br.com.fennobex.univer.history.ui.CustomMyVideosActivity;
import br.com.fennobex.univer.liveEvent.LiveEventActivity;
import br.com.fennobex.univer.newDetails.NewDetailsActivity;
import br.com.fennobex.univer.newDetails.NewDetailsFragment;
import br.com.fennobex.univer.newDetails.modules.DetailModule_BindUniverMobileDetailActivity;
import br.com.fennobex.univer.newDetails.modules.DetailModule_BindUniverMobileDetailFragment;
import br.com.fennobex.univer.newDetails.modules.DetailModule_BindUniverMobileNewDetailActivity;
import br.com.fennobex.univer.newDetails.modules.DetailModule_BindUniverMobileNewFragment;
import br.com.fennobex.univer.newPayment.NewPaymentActivity;
import br.com.fennobex.univer.ui.HomeActivity;
import br.com.fennobex.univer.ui.LoginActivity;
import br.com.fennobex.univer.ui.NavigationDrawerFragment;
import br.com.fennobex.univer.ui.PaymentFragment;
import br.com.fennobex.univer.ui.SignUpActivity;

import com.fennobex.player_module.App;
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
import com.fennobex.player_module.di.AppModule;
import com.fennobex.player_module.di.AppModule_ProvideContextFactory;
import com.fennobex.player_module.di.AppModule_ProvideSharedPreferencesFactory;
import com.fennobex.player_module.interactors.player.PlayerActivity;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadService;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker;
import com.fennobex.player_module.interactors.player.downloader.ENCSubtitleDownloader;
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader;
import com.fennobex.player_module.interactors.player.downloader.cache.WidevineLicenseCache;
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
import com.fennobex.player_module.interactors.player.modules.DownloadModule_BuildDownloadTrackerFactory;
import com.fennobex.player_module.interactors.player.modules.DownloadModule_BuildENCLicenseDownloaderFactory;
import com.fennobex.player_module.interactors.player.modules.DownloadModule_BuildSubtitleDownloaderFactory;
import com.fennobex.player_module.interactors.player.modules.DownloadModule_BuildWidevineLicenseCacheFactory;
import com.fennobex.player_module.interactors.player.modules.PlayerModule;
import com.fennobex.player_module.interactors.player.modules.RendererModule;
import com.fennobex.player_module.interactors.player.modules.RendererModule_BuildRenderersFactoryFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Raw types are needed because each provider field is typed with its own subcomponent factory, and
 * a Provider of that subtype is not a Provider of AndroidInjector.Factory under Java's invariant
 * generics.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerUniverMobileAppComponent implements UniverMobileAppComponent {
  // The App passed to the builder. Several module methods take it as their context source, so it
  // is set once and never replaced.
  private final App application;

  private final AppModule appModule;

  private final DataSourceModule dataSourceModule;

  private final CacheModule cacheModule;

  private final RendererModule rendererModule;

  private final PlayerModule playerModule;

  private final ApiModule apiModule;

  private final HeartBeatModule heartBeatModule;

  private final DownloadModule downloadModule;

  // Each field below feeds one entry of the injector map. A field still null when the map is built
  // would make ImmutableMap reject the null value.
  private Provider<DetailModule_BindUniverMobileNewDetailActivity.NewDetailsActivitySubcomponent.Factory> newDetailsActivitySubcomponentFactoryProvider;

  private Provider<DetailModule_BindUniverMobileDetailActivity.DetailActivitySubcomponent.Factory> detailActivitySubcomponentFactoryProvider;

  private Provider<DetailModule_BindUniverMobileNewFragment.NewDetailsFragmentSubcomponent.Factory> newDetailsFragmentSubcomponentFactoryProvider;

  private Provider<DetailModule_BindUniverMobileDetailFragment.UniverDetailFragmentSubcomponent.Factory> univerDetailFragmentSubcomponentFactoryProvider;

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

  private Provider<UniverMobileBuilderModule_BindUniverMobileLiveEventActivity.LiveEventActivitySubcomponent.Factory> liveEventActivitySubcomponentFactoryProvider;

  private Provider<UniverMobileBuilderModule_BindUniverMobileHomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<UniverMobileBuilderModule_BindUniverMobileLoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<UniverMobileBuilderModule_BindUniverDrawnerFragment.NavigationDrawerFragmentSubcomponent.Factory> navigationDrawerFragmentSubcomponentFactoryProvider;

  // The "2" suffix keeps this field apart from signUpActivitySubcomponentFactoryProvider. The two
  // bind different SignUpActivity classes in different packages, so both map keys stay distinct.
  private Provider<UniverMobileBuilderModule_BindUniverSignupActivity.SignUpActivitySubcomponent.Factory> signUpActivitySubcomponentFactoryProvider2;

  private Provider<UniverMobileBuilderModule_BindUniverPaymentFragment.PaymentFragmentSubcomponent.Factory> paymentFragmentSubcomponentFactoryProvider;

  private Provider<UniverMobileBuilderModule_BindUniverMobilePaymentActivity.NewPaymentActivitySubcomponent.Factory> newPaymentActivitySubcomponentFactoryProvider;

  private Provider<UniverMobileBuilderModule_BindUniverMobileFragment.NotificationsFragmentSubcomponent.Factory> notificationsFragmentSubcomponentFactoryProvider;

  private Provider<UniverMobileBuilderModule_BindUniverMobileRecentsActivity.RecentsActivitySubcomponent.Factory> recentsActivitySubcomponentFactoryProvider;

  private Provider<UniverMobileBuilderModule_BindUniverMobileRecentsMainFragment.RecentsMainFragmentSubcomponent.Factory> recentsMainFragmentSubcomponentFactoryProvider;

  private Provider<UniverMobileBuilderModule_BindUniverMobileRecentsFragment.RecentsEpisodesFragmentSubcomponent.Factory> recentsEpisodesFragmentSubcomponentFactoryProvider;

  private Provider<UniverMobileBuilderModule_BindUniverMobileMyVideosActivity.MyVideosActivitySubcomponent.Factory> myVideosActivitySubcomponentFactoryProvider;

  private Provider<UniverMobileBuilderModule_BindUniverMobileMyVideosMainFragment.MyVideosMainFragmentSubcomponent.Factory> myVideosMainFragmentSubcomponentFactoryProvider;

  private Provider<UniverMobileBuilderModule_BindUniverMobileMyVideosFragment.MyVideosEpisodesFragmentSubcomponent.Factory> myVideosEpisodesFragmentSubcomponentFactoryProvider;

  private Provider<UniverMobileBuilderModule_BindCustomMyVideosActivity.CustomMyVideosActivitySubcomponent.Factory> customMyVideosActivitySubcomponentFactoryProvider;

  private DaggerUniverMobileAppComponent(DataSourceModule dataSourceModuleParam,
      AppModule appModuleParam, CacheModule cacheModuleParam, RendererModule rendererModuleParam,
      HeartBeatModule heartBeatModuleParam, ApiModule apiModuleParam,
      DownloadModule downloadModuleParam, PlayerModule playerModuleParam, App applicationParam) {
    // Modules and the application are stored before initialize runs, because the getters read
    // these fields and would see null otherwise.
    this.application = applicationParam;
    this.appModule = appModuleParam;
    this.dataSourceModule = dataSourceModuleParam;
    this.downloadModule = downloadModuleParam;
    this.cacheModule = cacheModuleParam;
    this.rendererModule = rendererModuleParam;
    this.playerModule = playerModuleParam;
    this.apiModule = apiModuleParam;
    this.heartBeatModule = heartBeatModuleParam;
    initialize(dataSourceModuleParam, appModuleParam, cacheModuleParam, rendererModuleParam, heartBeatModuleParam, apiModuleParam, downloadModuleParam, playerModuleParam, applicationParam);

  }

  // Only entry point. The constructor is private, so every instance goes through Builder and its
  // application check.
  public static UniverMobileAppComponent.Builder builder() {
    return new Builder();
  }

  // The second map, keyed by class name strings, is empty. Lookup therefore depends only on the
  // class-keyed map built below.
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of());
  }

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // The expected size of 31 matches the number of put calls and only presizes the builder.
    // Guava's build() throws IllegalArgumentException on a repeated key. Both SignUpActivity keys
    // are written fully qualified so they stay different classes. Adding a binding means adding a
    // field here and a put here.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(31).put(NewDetailsActivity.class, (Provider) newDetailsActivitySubcomponentFactoryProvider).put(DetailActivity.class, (Provider) detailActivitySubcomponentFactoryProvider).put(NewDetailsFragment.class, (Provider) newDetailsFragmentSubcomponentFactoryProvider).put(UniverDetailFragment.class, (Provider) univerDetailFragmentSubcomponentFactoryProvider).put(JoinDomainService.class, (Provider) joinDomainServiceSubcomponentFactoryProvider).put(PlayerActivity.class, (Provider) playerActivitySubcomponentFactoryProvider).put(PlayerVodActivity.class, (Provider) playerVodActivitySubcomponentFactoryProvider).put(PlayerVodTvActivity.class, (Provider) playerVodTvActivitySubcomponentFactoryProvider).put(LivePlayerTvActivity.class, (Provider) livePlayerTvActivitySubcomponentFactoryProvider).put(LivePlayerActivity.class, (Provider) livePlayerActivitySubcomponentFactoryProvider).put(DownloadActivity.class, (Provider) downloadActivitySubcomponentFactoryProvider).put(ENCDownloadService.class, (Provider) eNCDownloadServiceSubcomponentFactoryProvider).put(LookeFirebaseInstanceIdService.class, (Provider) lookeFirebaseInstanceIdServiceSubcomponentFactoryProvider).put(AbstractBaseActivity.class, (Provider) abstractBaseActivitySubcomponentFactoryProvider).put(br.com.fennobex.looke.newSignUp.SignUpActivity.class, (Provider) signUpActivitySubcomponentFactoryProvider).put(DownloadBottomMenuFragment.class, (Provider) downloadBottomMenuFragmentSubcomponentFactoryProvider).put(LiveEventActivity.class, (Provider) liveEventActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(NavigationDrawerFragment.class, (Provider) navigationDrawerFragmentSubcomponentFactoryProvider).put(br.com.fennobex.univer.ui.SignUpActivity.class, (Provider) signUpActivitySubcomponentFactoryProvider2).put(PaymentFragment.class, (Provider) paymentFragmentSubcomponentFactoryProvider).put(NewPaymentActivity.class, (Provider) newPaymentActivitySubcomponentFactoryProvider).put(NotificationsFragment.class, (Provider) notificationsFragmentSubcomponentFactoryProvider).put(RecentsActivity.class, (Provider) recentsActivitySubcomponentFactoryProvider).put(RecentsMainFragment.class, (Provider) recentsMainFragmentSubcomponentFactoryProvider).put(RecentsEpisodesFragment.class, (Provider) recentsEpisodesFragmentSubcomponentFactoryProvider).put(MyVideosActivity.class, (Provider) myVideosActivitySubcomponentFactoryProvider).put(MyVideosMainFragment.class, (Provider) myVideosMainFragmentSubcomponentFactoryProvider).put(MyVideosEpisodesFragment.class, (Provider) myVideosEpisodesFragmentSubcomponentFactoryProvider).put(CustomMyVideosActivity.class, (Provider) customMyVideosActivitySubcomponentFactoryProvider).build();
  }

  // Context comes from AppModule rather than using the application directly, so the module decides
  // which context is handed out.
  private Context getContext() {
    return AppModule_ProvideContextFactory.provideContext(appModule, application);
  }

  private BandwidthMeter getBandwidthMeter() {
    return DataSourceModule_ProvideBandwidthMeterFactory.provideBandwidthMeter(dataSourceModule, application);
  }

  private HttpDataSource.Factory getHttpDataSourceFactory() {
    return DataSourceModule_ProvideHttpDataSourceFactoryFactory.provideHttpDataSourceFactory(dataSourceModule, application);
  }

  private DataSource.Factory getDataSourceFactory() {
    // Combines context, bandwidth meter and HTTP factory. Each call builds a new meter and HTTP
    // factory first, since none are held here.
    return DataSourceModule_BuildDataSourceFactoryFactory.buildDataSourceFactory(dataSourceModule, getContext(), getBandwidthMeter(), getHttpDataSourceFactory());
  }

  // The File from the cache module's download directory method. Subtitle downloads receive this
  // same directory.
  private File getNamedFile() {
    return CacheModule_GetDownloadDirectoryFactory.getDownloadDirectory(cacheModule, application);
  }

  private RenderersFactory getRenderersFactory() {
    return RendererModule_BuildRenderersFactoryFactory.buildRenderersFactory(rendererModule, getContext());
  }

  // ExoPlayer's download cache, distinct from the okhttp3.Cache in getCache2.
  private Cache getCache() {
    return CacheModule_GetDownloadCacheFactory.getDownloadCache(cacheModule, application);
  }

  private DataSource.Factory getNamedDataSourceFactory() {
    // The offline factory wraps a fresh online DataSource.Factory together with the download
    // cache. Media found in the cache and media still fetched over the network share one factory.
    return DataSourceModule_BuildOfflineDataSourceFactoryFactory.buildOfflineDataSourceFactory(dataSourceModule, getDataSourceFactory(), getCache());
  }

  // The "2" suffix only avoids the name clash with the ExoPlayer Cache getter above. This is the
  // HTTP response cache for API calls, built from the context.
  private okhttp3.Cache getCache2() {
    return ApiModule_ProvideHttpCacheFactory.provideHttpCache(apiModule, getContext());
  }

  private OkHttpClient getOkHttpClient() {
    // A new logging interceptor and a new HTTP cache object are obtained on every call, so two
    // calls never share them through this class.
    return ApiModule_ProvideOkhttpClientFactory.provideOkhttpClient(apiModule, getCache2(), ApiModule_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor(apiModule));
  }

  private XB1Api getXB1Api() {
    // Full chain per call: Gson, then HTTP cache, then OkHttpClient, then XB1Api. Each call
    // repeats every step.
    return ApiModule_PovideXB1APIFactory.povideXB1API(apiModule, ApiModule_ProvideGsonFactory.provideGson(apiModule), getOkHttpClient());
  }

  private HeartBeatService getHeartBeatService() {
    // The heartbeat service depends on XB1Api, so it pulls the whole HTTP stack on each call.
    return HeartBeatModule_ProvideDefaultHeartBeatModuleFactory.provideDefaultHeartBeatModule(heartBeatModule, getXB1Api());
  }

  private DownloadManager getDownloadManager() {
    // Built from the application alone. Callers needing a tracker get their own DownloadManager
    // through getENCDownloadTracker.
    return DownloadModule_BuildDownloadManagerFactory.buildDownloadManager(downloadModule, application);
  }

  private ENCDownloadTracker getENCDownloadTracker() {
    // The tracker receives the online DataSource.Factory, not the offline one from
    // getNamedDataSourceFactory.
    return DownloadModule_BuildDownloadTrackerFactory.buildDownloadTracker(downloadModule, getDataSourceFactory(), getDownloadManager());
  }

  private SharedPreferences getSharedPreferences() {
    // Preferences are resolved from the module-provided context, not from the application field.
    return AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule, getContext());
  }

  private WidevineLicenseCache getWidevineLicenseCache() {
    // The license cache is backed by SharedPreferences, so it shares storage with anything else
    // reading the same preferences.
    return DownloadModule_BuildWidevineLicenseCacheFactory.buildWidevineLicenseCache(downloadModule, getSharedPreferences());
  }

  private LicenseDownloader getLicenseDownloader() {
    // Each argument is built independently. The HTTP factory passed here and the one inside the
    // DataSource.Factory come from separate calls to getHttpDataSourceFactory.
    return DownloadModule_BuildENCLicenseDownloaderFactory.buildENCLicenseDownloader(downloadModule, getWidevineLicenseCache(), getHttpDataSourceFactory(), getDataSourceFactory());
  }

  private ENCSubtitleDownloader getENCSubtitleDownloader() {
    // Subtitles are fetched over HTTP and written under the download directory from getNamedFile.
    return DownloadModule_BuildSubtitleDownloaderFactory.buildSubtitleDownloader(downloadModule, getHttpDataSourceFactory(), getNamedFile());
  }

  // Only the application can be supplied. Every module is created with its no-argument constructor
  // in build(), so modules cannot be swapped through this builder.
  private static final class Builder implements UniverMobileAppComponent.Builder {
    private App application;

    @Override
    public Builder application(App application) {
      // A null application fails here with NullPointerException, at the call site rather than
      // later in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public UniverMobileAppComponent build() {
      // Throws IllegalStateException if application(...) was never called, so no component exists
      // without an App.
      Preconditions.checkBuilderRequirement(application, App.class);
      // Module order here follows the constructor's parameter list, not the order of the fields.
      // Reordering either side requires matching the other.
      return new DaggerUniverMobileAppComponent(new DataSourceModule(), new AppModule(), new CacheModule(), new RendererModule(), new HeartBeatModule(), new ApiModule(), new DownloadModule(), new PlayerModule(), application);
    }
  }
}
