/*
 * Wires the app's object graph for Dagger's Android injection. Builder takes the App, creates the
 * app-wide modules and passes them to the private constructor, which stores them and fills 31
 * provider fields with per-screen subcomponent factories. inject(App) gives the App a
 * DispatchingAndroidInjector whose map sends each activity, fragment or service class to one of
 * those factories; the factory builds a subcomponent with fresh per-instance modules, and the
 * subcomponent's inject fills the target's fields. Nothing is cached here: each getter call runs
 * its provide method again, so whether fields share objects rests on the modules. Calls must run
 * build, then inject(App), then per-object injection.
 */
package br.com.fennobex.univer.di;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import br.com.fennobex.looke.di.ImageLoaderModule;
import br.com.fennobex.looke.di.ImageLoaderModule_ProvideOkHttpDownloaderFactory;
import br.com.fennobex.looke.di.ImageLoaderModule_ProvidePicassoWithCacheFactory;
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
import br.com.fennobex.looke.download.DownloadActivity_MembersInjector;
import br.com.fennobex.looke.download.DownloadBottomMenuFragment;
import br.com.fennobex.looke.download.DownloadBottomMenuFragment_MembersInjector;
import br.com.fennobex.looke.download.DownloadViewModelFactory_Factory;
import br.com.fennobex.looke.download.OfflineModule;
import br.com.fennobex.looke.download.OfflineModule_ProvideMediaEntityControllerFactory;
import br.com.fennobex.looke.download.OfflineModule_ProvideOfflineDatabaseFactory;
import br.com.fennobex.looke.helpers.DeviceTokenUtils;
import br.com.fennobex.looke.history.HistoryActivity_MembersInjector;
import br.com.fennobex.looke.history.HistoryEpisodeFragment_MembersInjector;
import br.com.fennobex.looke.history.HistoryMainFragment_MembersInjector;
import br.com.fennobex.looke.history.HistoryRepository;
import br.com.fennobex.looke.history.HistoryViewModelFactory;
import br.com.fennobex.looke.history.myvideos.MyVideosActivity;
import br.com.fennobex.looke.history.recents.MyVideosEpisodesFragment;
import br.com.fennobex.looke.history.recents.MyVideosMainFragment;
import br.com.fennobex.looke.history.recents.RecentsActivity;
import br.com.fennobex.looke.history.recents.RecentsEpisodesFragment;
import br.com.fennobex.looke.history.recents.RecentsMainFragment;
import br.com.fennobex.looke.notification.LookeFirebaseInstanceIdService;
import br.com.fennobex.looke.notification.LookeFirebaseInstanceIdService_MembersInjector;
import br.com.fennobex.looke.notifications.NotificationsFragment;
import br.com.fennobex.looke.notifications.NotificationsFragment_MembersInjector;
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
import br.com.fennobex.looke.user.module.UserModule;
import br.com.fennobex.looke.user.module.UserModule_ProvidesUserManagerFactory;
import br.com.fennobex.offlinemodule.controller.MediaEntityController;
import br.com.fennobex.offlinemodule.database.OfflineDatabase;
import br.com.fennobex.univer.features.details.DetailActivity;
import br.com.fennobex.univer.features.details.DetailActivity_MembersInjector;
import br.com.fennobex.univer.features.details.UniverDetailFragment;
import br.com.fennobex.univer.features.details.UniverDetailFragment_MembersInjector;
import br.com.fennobex.univer.history.modules.MyVideosModule;
import br.com.fennobex.univer.history.modules.MyVideosModule_MListHistoryAdapterFactory;
import br.com.fennobex.univer.history.modules.MyVideosModule_MListHistoryEpisodeAdapterFactory;
import br.com.fennobex.univer.history.modules.MyVideosModule_ProvideCustomMyVideosViewModelFactoryFactory;
import br.com.fennobex.univer.history.modules.MyVideosModule_ProvideMyVideosRepositoryFactory;
import br.com.fennobex.univer.history.modules.MyVideosModule_ProvideMyVideosViewModelFactoryFactory;
import br.com.fennobex.univer.history.modules.RecentsModule;
import br.com.fennobex.univer.history.modules.RecentsModule_MListHistoryAdapterFactory;
import br.com.fennobex.univer.history.modules.RecentsModule_MListHistoryEpisodeAdapterFactory;
import br.com.fennobex.univer.history.modules.RecentsModule_ProvideRecentsRepositoryFactory;
import br.com.fennobex.univer.history.modules.RecentsModule_ProvideRecentsViewModelFactoryFactory;
import br.com.fennobex.univer.history.ui.CustomMyVideosActivity;
import br.com.fennobex.univer.history.ui.CustomMyVideosActivity_MembersInjector;
import br.com.fennobex.univer.history.viewmodel.CustomMyVideosViewModelFactory;
import br.com.fennobex.univer.liveEvent.LiveEventActivity;
import br.com.fennobex.univer.liveEvent.LiveEventActivity_MembersInjector;
import br.com.fennobex.univer.newDetails.NewDetailsActivity;
import br.com.fennobex.univer.newDetails.NewDetailsActivity_MembersInjector;
import br.com.fennobex.univer.newDetails.NewDetailsFragment;
import br.com.fennobex.univer.newDetails.NewDetailsFragment_MembersInjector;
import br.com.fennobex.univer.newDetails.modules.DetailLauncherModule;
import br.com.fennobex.univer.newDetails.modules.DetailLauncherModule_ProvidesDetailViewLauncherFactory;
import br.com.fennobex.univer.newDetails.modules.DetailModule_BindUniverMobileDetailActivity;
import br.com.fennobex.univer.newDetails.modules.DetailModule_BindUniverMobileDetailFragment;
import br.com.fennobex.univer.newDetails.modules.DetailModule_BindUniverMobileNewDetailActivity;
import br.com.fennobex.univer.newDetails.modules.DetailModule_BindUniverMobileNewFragment;
import br.com.fennobex.univer.newPayment.NewPaymentActivity;
import br.com.fennobex.univer.newPayment.NewPaymentActivity_MembersInjector;
import br.com.fennobex.univer.ui.HomeActivity;
import br.com.fennobex.univer.ui.LoginActivity;
import br.com.fennobex.univer.ui.LoginActivity_MembersInjector;
import br.com.fennobex.univer.ui.NavigationDrawerFragment;
import br.com.fennobex.univer.ui.NavigationDrawerFragment_MembersInjector;
import br.com.fennobex.univer.ui.PaymentFragment;
import br.com.fennobex.univer.ui.PaymentFragment_MembersInjector;
import br.com.fennobex.univer.ui.SignUpActivity;
import br.com.fennobex.univer.ui.SignUpActivity_MembersInjector;
import br.com.fennobex.univer.ui.module.LauncherViewModule;
import br.com.fennobex.univer.ui.module.LauncherViewModule_ProvideInternalViewLauncherFactory;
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

/**
 * The map builder casts each typed provider field to a raw Provider so that all 31 fit one value
 * type, and those casts need both unchecked and rawtypes warnings silenced.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerUniverMobileAppComponent implements UniverMobileAppComponent {
  // The App passed to Builder.application. It is the source of every Context here, through
  // AppModule, and it also goes straight to the bandwidth, HTTP, cache, download-directory and
  // download-manager provide methods. It is non-null once the constructor runs, because the
  // Builder checks it twice before construction.
  private final App application;

  // The eight app-wide modules below are each created once in Builder.build and shared by the
  // top-level getters and every subcomponent. Per-screen modules such as LicenseModule,
  // OfflineModule, UserModule or ImageLoaderModule are not kept here; each subcomponent factory
  // creates them anew.
  private final AppModule appModule;

  // Supplies the bandwidth meter, the HTTP factory, the upstream data source and the offline data
  // source; player subcomponents reach it only through the outer getters.
  private final DataSourceModule dataSourceModule;

  // Supplies both the download directory and the ExoPlayer download Cache, each from the App.
  private final CacheModule cacheModule;

  // Read only by getRenderersFactory, which both the ENC downloaders and the player-module helpers
  // use.
  private final RendererModule rendererModule;

  // Shared by every player subcomponent for track selectors, event loggers, listeners, media
  // router callbacks, UUIDs and the player-module helper.
  private final PlayerModule playerModule;

  // Backs the OkHttp cache, client, Gson and XB1Api chain that ends in the heartbeat service.
  private final ApiModule apiModule;

  // Read only by getHeartBeatService.
  private final HeartBeatModule heartBeatModule;

  // Every download getter in this class and in the subcomponents uses this single DownloadModule
  // through the enclosing instance; no subcomponent gets its own copy.
  private final DownloadModule downloadModule;

  // Each of the 31 provider fields below is assigned exactly once in initialize and read only
  // while the injector map is built. They stay null until initialize returns, so the map must not
  // be built during construction.
  private Provider<DetailModule_BindUniverMobileNewDetailActivity.NewDetailsActivitySubcomponent.Factory> newDetailsActivitySubcomponentFactoryProvider;

  private Provider<DetailModule_BindUniverMobileDetailActivity.DetailActivitySubcomponent.Factory> detailActivitySubcomponentFactoryProvider;

  private Provider<DetailModule_BindUniverMobileNewFragment.NewDetailsFragmentSubcomponent.Factory> newDetailsFragmentSubcomponentFactoryProvider;

  private Provider<DetailModule_BindUniverMobileDetailFragment.UniverDetailFragmentSubcomponent.Factory> univerDetailFragmentSubcomponentFactoryProvider;

  private Provider<LookeBuildersModule_BindJoinDomainService.JoinDomainServiceSubcomponent.Factory> joinDomainServiceSubcomponentFactoryProvider;

  // The player entries that follow each have their own field and map key; a subclass of
  // PlayerActivity does not inherit PlayerActivity's entry.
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

  // From here on the providers serve the Univer screens: live event, home, login, drawer, sign-up,
  // payment, notifications, recents and my-videos.
  private Provider<UniverMobileBuilderModule_BindUniverMobileLiveEventActivity.LiveEventActivitySubcomponent.Factory> liveEventActivitySubcomponentFactoryProvider;

  private Provider<UniverMobileBuilderModule_BindUniverMobileHomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<UniverMobileBuilderModule_BindUniverMobileLoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<UniverMobileBuilderModule_BindUniverDrawnerFragment.NavigationDrawerFragmentSubcomponent.Factory> navigationDrawerFragmentSubcomponentFactoryProvider;

  // The suffix 2 keeps this field apart from signUpActivitySubcomponentFactoryProvider. Two
  // different SignUpActivity classes exist, one in the Looke newSignUp package and one in Univer's
  // ui package, and each gets its own map entry and subcomponent.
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

  // Takes the nine constructor arguments in the same order Builder.build passes them. The
  // assignment order below differs from the parameter order; this has no effect, because each
  // field is independent and none is read until initialize or a later inject call.
  private DaggerUniverMobileAppComponent(DataSourceModule dataSourceModuleParam,
      AppModule appModuleParam, CacheModule cacheModuleParam, RendererModule rendererModuleParam,
      HeartBeatModule heartBeatModuleParam, ApiModule apiModuleParam,
      DownloadModule downloadModuleParam, PlayerModule playerModuleParam, App applicationParam) {
    this.application = applicationParam;
    this.appModule = appModuleParam;
    this.dataSourceModule = dataSourceModuleParam;
    this.downloadModule = downloadModuleParam;
    this.cacheModule = cacheModuleParam;
    this.rendererModule = rendererModuleParam;
    this.playerModule = playerModuleParam;
    this.apiModule = apiModuleParam;
    this.heartBeatModule = heartBeatModuleParam;
    // Runs after every field assignment. The anonymous providers it creates capture this instance,
    // and the factories they return later read appModule, downloadModule and application through
    // it, so those fields must already be set.
    initialize(dataSourceModuleParam, appModuleParam, cacheModuleParam, rendererModuleParam, heartBeatModuleParam, apiModuleParam, downloadModuleParam, playerModuleParam, applicationParam);

  }

  // The returned Builder must receive an App through application before build is called. Without
  // that call build fails its requirement check.
  public static UniverMobileAppComponent.Builder builder() {
    return new Builder();
  }

  // Builds a new DispatchingAndroidInjector on each call, from a freshly built class-keyed map and
  // an empty string-keyed map, so every target has to be registered by Class. Only injectApp calls
  // this, once per inject(App).
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  // Returns an immutable map from each injectable class to the provider of its subcomponent
  // factory. The dispatcher looks up the exact runtime class, so HomeActivity, DetailActivity and
  // the other AbstractBaseActivity subclasses each need their own entry; the AbstractBaseActivity
  // entry does not cover them.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // The expected size, 31, equals the number of put calls, so the builder does not have to grow.
    // Guava's build throws IllegalArgumentException if any class is put twice, so a newly added
    // screen must use a class not yet listed. Both SignUpActivity keys are written fully qualified
    // because their simple names clash.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(31).put(NewDetailsActivity.class, (Provider) newDetailsActivitySubcomponentFactoryProvider).put(DetailActivity.class, (Provider) detailActivitySubcomponentFactoryProvider).put(NewDetailsFragment.class, (Provider) newDetailsFragmentSubcomponentFactoryProvider).put(UniverDetailFragment.class, (Provider) univerDetailFragmentSubcomponentFactoryProvider).put(JoinDomainService.class, (Provider) joinDomainServiceSubcomponentFactoryProvider).put(PlayerActivity.class, (Provider) playerActivitySubcomponentFactoryProvider).put(PlayerVodActivity.class, (Provider) playerVodActivitySubcomponentFactoryProvider).put(PlayerVodTvActivity.class, (Provider) playerVodTvActivitySubcomponentFactoryProvider).put(LivePlayerTvActivity.class, (Provider) livePlayerTvActivitySubcomponentFactoryProvider).put(LivePlayerActivity.class, (Provider) livePlayerActivitySubcomponentFactoryProvider).put(DownloadActivity.class, (Provider) downloadActivitySubcomponentFactoryProvider).put(ENCDownloadService.class, (Provider) eNCDownloadServiceSubcomponentFactoryProvider).put(LookeFirebaseInstanceIdService.class, (Provider) lookeFirebaseInstanceIdServiceSubcomponentFactoryProvider).put(AbstractBaseActivity.class, (Provider) abstractBaseActivitySubcomponentFactoryProvider).put(br.com.fennobex.looke.newSignUp.SignUpActivity.class, (Provider) signUpActivitySubcomponentFactoryProvider).put(DownloadBottomMenuFragment.class, (Provider) downloadBottomMenuFragmentSubcomponentFactoryProvider).put(LiveEventActivity.class, (Provider) liveEventActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(NavigationDrawerFragment.class, (Provider) navigationDrawerFragmentSubcomponentFactoryProvider).put(br.com.fennobex.univer.ui.SignUpActivity.class, (Provider) signUpActivitySubcomponentFactoryProvider2).put(PaymentFragment.class, (Provider) paymentFragmentSubcomponentFactoryProvider).put(NewPaymentActivity.class, (Provider) newPaymentActivitySubcomponentFactoryProvider).put(NotificationsFragment.class, (Provider) notificationsFragmentSubcomponentFactoryProvider).put(RecentsActivity.class, (Provider) recentsActivitySubcomponentFactoryProvider).put(RecentsMainFragment.class, (Provider) recentsMainFragmentSubcomponentFactoryProvider).put(RecentsEpisodesFragment.class, (Provider) recentsEpisodesFragmentSubcomponentFactoryProvider).put(MyVideosActivity.class, (Provider) myVideosActivitySubcomponentFactoryProvider).put(MyVideosMainFragment.class, (Provider) myVideosMainFragmentSubcomponentFactoryProvider).put(MyVideosEpisodesFragment.class, (Provider) myVideosEpisodesFragmentSubcomponentFactoryProvider).put(CustomMyVideosActivity.class, (Provider) customMyVideosActivitySubcomponentFactoryProvider).build();
  }

  // This method and the same-named one in each subcomponent call AppModule with the App on every
  // call; the result is never held in a field.
  private Context getContext() {
    return AppModule_ProvideContextFactory.provideContext(appModule, application);
  }

  // Bandwidth meter built from the App. It is read by getDataSourceFactory here and by each player
  // subcomponent's getDefaultTrackSelector.
  private BandwidthMeter getBandwidthMeter() {
    return DataSourceModule_ProvideBandwidthMeterFactory.provideBandwidthMeter(dataSourceModule, application);
  }

  // HTTP data source factory. The upstream data source, the license downloader, the subtitle
  // downloader and the player-module helpers all take it, each through a separate call.
  private HttpDataSource.Factory getHttpDataSourceFactory() {
    return DataSourceModule_ProvideHttpDataSourceFactoryFactory.provideHttpDataSourceFactory(dataSourceModule, application);
  }

  // Combines the Context, the bandwidth meter and the HTTP factory into the upstream data source
  // used by trackers, license downloaders and the offline factory. Each call runs getContext,
  // getBandwidthMeter and getHttpDataSourceFactory once, so two calls mean two runs of each of
  // those provide methods.
  private DataSource.Factory getDataSourceFactory() {
    return DataSourceModule_BuildDataSourceFactoryFactory.buildDataSourceFactory(dataSourceModule, getContext(), getBandwidthMeter(), getHttpDataSourceFactory());
  }

  // Download directory from CacheModule and the App. Its only reader is buildSubtitleDownloader,
  // reached from this class and from several subcomponents.
  private File getNamedFile() {
    return CacheModule_GetDownloadDirectoryFactory.getDownloadDirectory(cacheModule, application);
  }

  // Renderers factory from RendererModule. The ENC downloaders in the subcomponents and the
  // player-module helpers both take it, so download and playback both depend on this one provide
  // method.
  private RenderersFactory getRenderersFactory() {
    return RendererModule_BuildRenderersFactoryFactory.buildRenderersFactory(rendererModule, getContext());
  }

  // ExoPlayer download Cache, not the OkHttp cache returned by getCache2. Only
  // getNamedDataSourceFactory reads it.
  private Cache getCache() {
    return CacheModule_GetDownloadCacheFactory.getDownloadCache(cacheModule, application);
  }

  // Offline data source factory: buildOfflineDataSourceFactory pairs the upstream factory from
  // getDataSourceFactory with the download Cache. Each player-module helper receives it right
  // after the HTTP factory.
  private DataSource.Factory getNamedDataSourceFactory() {
    return DataSourceModule_BuildOfflineDataSourceFactoryFactory.buildOfflineDataSourceFactory(dataSourceModule, getDataSourceFactory(), getCache());
  }

  // OkHttp response cache built from the Context. The suffix 2 separates it from getCache, which
  // returns the ExoPlayer Cache type.
  private okhttp3.Cache getCache2() {
    return ApiModule_ProvideHttpCacheFactory.provideHttpCache(apiModule, getContext());
  }

  // OkHttp client built on the response cache and a logging interceptor from ApiModule. The XB1Api
  // below is its only consumer.
  private OkHttpClient getOkHttpClient() {
    return ApiModule_ProvideOkhttpClientFactory.provideOkhttpClient(apiModule, getCache2(), ApiModule_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor(apiModule));
  }

  // Builds the XB1Api from ApiModule's Gson and the OkHttp client above. The heartbeat service is
  // its only consumer here.
  private XB1Api getXB1Api() {
    return ApiModule_PovideXB1APIFactory.povideXB1API(apiModule, ApiModule_ProvideGsonFactory.provideGson(apiModule), getOkHttpClient());
  }

  // Heartbeat service built on the XB1Api. One call runs seven provide methods: Context, HTTP
  // cache, logging interceptor, OkHttp client, Gson, XB1Api and the service itself. Every
  // player-module helper built in the subcomponents pays this cost again.
  private HeartBeatService getHeartBeatService() {
    return HeartBeatModule_ProvideDefaultHeartBeatModuleFactory.provideDefaultHeartBeatModule(heartBeatModule, getXB1Api());
  }

  // ExoPlayer DownloadManager from the App. The tracker builders take one too, so any method that
  // needs both a tracker and a downloader calls this more than once.
  private DownloadManager getDownloadManager() {
    return DownloadModule_BuildDownloadManagerFactory.buildDownloadManager(downloadModule, application);
  }

  // Download tracker built on the upstream data source and a DownloadManager. The player
  // subcomponents declare no tracker getter of their own, so their unqualified or
  // enclosing-instance calls reach this one.
  private ENCDownloadTracker getENCDownloadTracker() {
    return DownloadModule_BuildDownloadTrackerFactory.buildDownloadTracker(downloadModule, getDataSourceFactory(), getDownloadManager());
  }

  // SharedPreferences obtained through the Context. The license cache below is built on it, and
  // ENCDownloadService's subcomponent also lands here by name lookup.
  private SharedPreferences getSharedPreferences() {
    return AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule, getContext());
  }

  // License cache built on SharedPreferences. The license downloader takes it as its first
  // dependency.
  private WidevineLicenseCache getWidevineLicenseCache() {
    return DownloadModule_BuildWidevineLicenseCacheFactory.buildWidevineLicenseCache(downloadModule, getSharedPreferences());
  }

  // License downloader built on the license cache, the HTTP factory and the upstream data source.
  // One call reaches getSharedPreferences, getContext twice (once for preferences, once inside
  // getDataSourceFactory), the bandwidth meter and the HTTP factory twice.
  private LicenseDownloader getLicenseDownloader() {
    return DownloadModule_BuildENCLicenseDownloaderFactory.buildENCLicenseDownloader(downloadModule, getWidevineLicenseCache(), getHttpDataSourceFactory(), getDataSourceFactory());
  }

  // Subtitle downloader built on the HTTP factory and the download directory from getNamedFile.
  // Each player-module helper and each ENC downloader needs one.
  private ENCSubtitleDownloader getENCSubtitleDownloader() {
    return DownloadModule_BuildSubtitleDownloaderFactory.buildSubtitleDownloader(downloadModule, getHttpDataSourceFactory(), getNamedFile());
  }

  // It holds only the App; all app-wide modules are created inside build, so callers cannot supply
  // module instances of their own.
  private static final class Builder implements UniverMobileAppComponent.Builder {
    private App application;

    @Override
    public Builder application(App application) {
      // A null App fails here with a NullPointerException, at the point where it is passed rather
      // than later at build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public UniverMobileAppComponent build() {
      // Fails with an IllegalStateException if application was never called, because the field is
      // then still null.
      Preconditions.checkBuilderRequirement(application, App.class);
      // Creates one instance of each of the eight app-wide modules. Every build call therefore
      // yields a component with its own modules, and two components built from the same Builder
      // share only the App.
      return new DaggerUniverMobileAppComponent(new DataSourceModule(), new AppModule(), new CacheModule(), new RendererModule(), new HeartBeatModule(), new ApiModule(), new DownloadModule(), new PlayerModule(), application);
    }
  }

  // Fills the 31 provider fields with anonymous Providers. Each get() returns a new factory, and
  // the factories are inner classes bound to this component, so their subcomponents can read its
  // modules and getters.
  private void initialize(final DataSourceModule dataSourceModuleParam,
      final AppModule appModuleParam, final CacheModule cacheModuleParam,
      final RendererModule rendererModuleParam, final HeartBeatModule heartBeatModuleParam,
      final ApiModule apiModuleParam, final DownloadModule downloadModuleParam,
      final PlayerModule playerModuleParam, final App appParam) {
    // NewDetailsActivity entry; create gives its subcomponent a fresh LicenseModule and
    // OfflineModule.
    this.newDetailsActivitySubcomponentFactoryProvider = new Provider<DetailModule_BindUniverMobileNewDetailActivity.NewDetailsActivitySubcomponent.Factory>() {
      @Override
      public DetailModule_BindUniverMobileNewDetailActivity.NewDetailsActivitySubcomponent.Factory get() {
        return new NewDetailsActivitySubcomponentFactory();
      }
    };
    // DetailActivity entry, built the same way, with a fresh LicenseModule and OfflineModule for
    // each activity.
    this.detailActivitySubcomponentFactoryProvider = new Provider<DetailModule_BindUniverMobileDetailActivity.DetailActivitySubcomponent.Factory>() {
      @Override
      public DetailModule_BindUniverMobileDetailActivity.DetailActivitySubcomponent.Factory get() {
        return new DetailActivitySubcomponentFactory();
      }
    };
    // NewDetailsFragment entry. Its subcomponent takes no module of its own and reads the shared
    // DownloadModule.
    this.newDetailsFragmentSubcomponentFactoryProvider = new Provider<DetailModule_BindUniverMobileNewFragment.NewDetailsFragmentSubcomponent.Factory>() {
      @Override
      public DetailModule_BindUniverMobileNewFragment.NewDetailsFragmentSubcomponent.Factory get() {
        return new NewDetailsFragmentSubcomponentFactory();
      }
    };
    // UniverDetailFragment entry. Like the NewDetailsFragment one, it creates no per-fragment
    // module.
    this.univerDetailFragmentSubcomponentFactoryProvider = new Provider<DetailModule_BindUniverMobileDetailFragment.UniverDetailFragmentSubcomponent.Factory>() {
      @Override
      public DetailModule_BindUniverMobileDetailFragment.UniverDetailFragmentSubcomponent.Factory get() {
        return new UniverDetailFragmentSubcomponentFactory();
      }
    };
    // JoinDomainService entry. The service gets a fresh LicenseModule for its device
    // individualizer.
    this.joinDomainServiceSubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindJoinDomainService.JoinDomainServiceSubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindJoinDomainService.JoinDomainServiceSubcomponent.Factory get() {
        return new JoinDomainServiceSubcomponentFactory();
      }
    };
    // PlayerActivity entry. The map also lists PlayerVodActivity, PlayerVodTvActivity,
    // LivePlayerTvActivity and LivePlayerActivity separately, because lookup is by exact class.
    this.playerActivitySubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindPlayerModule.PlayerActivitySubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindPlayerModule.PlayerActivitySubcomponent.Factory get() {
        return new PlayerActivitySubcomponentFactory();
      }
    };
    // PlayerVodActivity entry. Unlike PlayerActivity's, its subcomponent also carries a
    // LicenseModule for the activity's second helper.
    this.playerVodActivitySubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindPlayerVodModule.PlayerVodActivitySubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindPlayerVodModule.PlayerVodActivitySubcomponent.Factory get() {
        return new PlayerVodActivitySubcomponentFactory();
      }
    };
    // PlayerVodTvActivity entry. No module is created for the TV variants; their subcomponents use
    // only the shared PlayerModule, AppModule and outer getters.
    this.playerVodTvActivitySubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindPlayerVodTvModule.PlayerVodTvActivitySubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindPlayerVodTvModule.PlayerVodTvActivitySubcomponent.Factory get() {
        return new PlayerVodTvActivitySubcomponentFactory();
      }
    };
    // LivePlayerTvActivity entry, built with no module of its own, like the VOD TV one.
    this.livePlayerTvActivitySubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindLivePlayerTvModule.LivePlayerTvActivitySubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindLivePlayerTvModule.LivePlayerTvActivitySubcomponent.Factory get() {
        return new LivePlayerTvActivitySubcomponentFactory();
      }
    };
    // LivePlayerActivity entry. Like PlayerVodActivity's, its subcomponent carries a
    // LicenseModule.
    this.livePlayerActivitySubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindLivePlayerActivity.LivePlayerActivitySubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindLivePlayerActivity.LivePlayerActivitySubcomponent.Factory get() {
        return new LivePlayerActivitySubcomponentFactory();
      }
    };
    // DownloadActivity entry. Its subcomponent receives an OfflineModule, a LicenseModule and an
    // ImageLoaderModule.
    this.downloadActivitySubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindDownloadActivity.DownloadActivitySubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindDownloadActivity.DownloadActivitySubcomponent.Factory get() {
        return new DownloadActivitySubcomponentFactory();
      }
    };
    // ENCDownloadService entry. The service subcomponent has no modules of its own.
    this.eNCDownloadServiceSubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindDownloadService.ENCDownloadServiceSubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindDownloadService.ENCDownloadServiceSubcomponent.Factory get() {
        return new ENCDownloadServiceSubcomponentFactory();
      }
    };
    // Firebase instance-id service entry. Its subcomponent gets a LicenseModule to build
    // DeviceTokenUtils.
    this.lookeFirebaseInstanceIdServiceSubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindFirebaseIdService.LookeFirebaseInstanceIdServiceSubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindFirebaseIdService.LookeFirebaseInstanceIdServiceSubcomponent.Factory get() {
        return new LookeFirebaseInstanceIdServiceSubcomponentFactory();
      }
    };
    // AbstractBaseActivity entry, matched only when the runtime class is exactly that class.
    this.abstractBaseActivitySubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindAbstractBaseActivity.AbstractBaseActivitySubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindAbstractBaseActivity.AbstractBaseActivitySubcomponent.Factory get() {
        return new AbstractBaseActivitySubcomponentFactory();
      }
    };
    // Looke sign-up entry, keyed by br.com.fennobex.looke.newSignUp.SignUpActivity. The factory
    // class name carries the LBM_BSA prefix, which keeps it apart from the Univer sign-up factory.
    this.signUpActivitySubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindSignupActivity.SignUpActivitySubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindSignupActivity.SignUpActivitySubcomponent.Factory get() {
        return new LBM_BSA_SignUpActivitySubcomponentFactory();
      }
    };
    // Download bottom-menu fragment entry. Its subcomponent only supplies Picasso.
    this.downloadBottomMenuFragmentSubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindDownloadBottomMenuFragment.DownloadBottomMenuFragmentSubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindDownloadBottomMenuFragment.DownloadBottomMenuFragmentSubcomponent.Factory get() {
        return new DownloadBottomMenuFragmentSubcomponentFactory();
      }
    };
    // LiveEventActivity entry, the first of the Univer builder group; it gets a LicenseModule and
    // an OfflineModule.
    this.liveEventActivitySubcomponentFactoryProvider = new Provider<UniverMobileBuilderModule_BindUniverMobileLiveEventActivity.LiveEventActivitySubcomponent.Factory>() {
      @Override
      public UniverMobileBuilderModule_BindUniverMobileLiveEventActivity.LiveEventActivitySubcomponent.Factory get() {
        return new LiveEventActivitySubcomponentFactory();
      }
    };
    // HomeActivity entry. Its factory passes an OfflineModule and a LicenseModule.
    this.homeActivitySubcomponentFactoryProvider = new Provider<UniverMobileBuilderModule_BindUniverMobileHomeActivity.HomeActivitySubcomponent.Factory>() {
      @Override
      public UniverMobileBuilderModule_BindUniverMobileHomeActivity.HomeActivitySubcomponent.Factory get() {
        return new HomeActivitySubcomponentFactory();
      }
    };
    // LoginActivity entry. A LicenseModule is all it needs to build DeviceTokenUtils.
    this.loginActivitySubcomponentFactoryProvider = new Provider<UniverMobileBuilderModule_BindUniverMobileLoginActivity.LoginActivitySubcomponent.Factory>() {
      @Override
      public UniverMobileBuilderModule_BindUniverMobileLoginActivity.LoginActivitySubcomponent.Factory get() {
        return new LoginActivitySubcomponentFactory();
      }
    };
    // NavigationDrawerFragment entry, also built with only a LicenseModule.
    this.navigationDrawerFragmentSubcomponentFactoryProvider = new Provider<UniverMobileBuilderModule_BindUniverDrawnerFragment.NavigationDrawerFragmentSubcomponent.Factory>() {
      @Override
      public UniverMobileBuilderModule_BindUniverDrawnerFragment.NavigationDrawerFragmentSubcomponent.Factory get() {
        return new NavigationDrawerFragmentSubcomponentFactory();
      }
    };
    // Univer sign-up entry, keyed by br.com.fennobex.univer.ui.SignUpActivity. The fully qualified
    // type marks this as the Univer builder's SignUpActivitySubcomponent, not the Looke one
    // assigned earlier.
    this.signUpActivitySubcomponentFactoryProvider2 = new Provider<br.com.fennobex.univer.di.UniverMobileBuilderModule_BindUniverSignupActivity.SignUpActivitySubcomponent.Factory>() {
      @Override
      public br.com.fennobex.univer.di.UniverMobileBuilderModule_BindUniverSignupActivity.SignUpActivitySubcomponent.Factory get() {
        return new UMBM_BUSA_SignUpActivitySubcomponentFactory();
      }
    };
    // PaymentFragment entry; it needs only a LicenseModule.
    this.paymentFragmentSubcomponentFactoryProvider = new Provider<UniverMobileBuilderModule_BindUniverPaymentFragment.PaymentFragmentSubcomponent.Factory>() {
      @Override
      public UniverMobileBuilderModule_BindUniverPaymentFragment.PaymentFragmentSubcomponent.Factory get() {
        return new PaymentFragmentSubcomponentFactory();
      }
    };
    // NewPaymentActivity entry; it needs only a LicenseModule.
    this.newPaymentActivitySubcomponentFactoryProvider = new Provider<UniverMobileBuilderModule_BindUniverMobilePaymentActivity.NewPaymentActivitySubcomponent.Factory>() {
      @Override
      public UniverMobileBuilderModule_BindUniverMobilePaymentActivity.NewPaymentActivitySubcomponent.Factory get() {
        return new NewPaymentActivitySubcomponentFactory();
      }
    };
    // NotificationsFragment entry. Its factory passes a DetailLauncherModule instead of a
    // LicenseModule.
    this.notificationsFragmentSubcomponentFactoryProvider = new Provider<UniverMobileBuilderModule_BindUniverMobileFragment.NotificationsFragmentSubcomponent.Factory>() {
      @Override
      public UniverMobileBuilderModule_BindUniverMobileFragment.NotificationsFragmentSubcomponent.Factory get() {
        return new NotificationsFragmentSubcomponentFactory();
      }
    };
    // RecentsActivity entry. Each activity gets five modules: RecentsModule, UserModule,
    // OfflineModule, LicenseModule and LauncherViewModule.
    this.recentsActivitySubcomponentFactoryProvider = new Provider<UniverMobileBuilderModule_BindUniverMobileRecentsActivity.RecentsActivitySubcomponent.Factory>() {
      @Override
      public UniverMobileBuilderModule_BindUniverMobileRecentsActivity.RecentsActivitySubcomponent.Factory get() {
        return new RecentsActivitySubcomponentFactory();
      }
    };
    // RecentsMainFragment entry; it gets a RecentsModule, a UserModule and a LicenseModule.
    this.recentsMainFragmentSubcomponentFactoryProvider = new Provider<UniverMobileBuilderModule_BindUniverMobileRecentsMainFragment.RecentsMainFragmentSubcomponent.Factory>() {
      @Override
      public UniverMobileBuilderModule_BindUniverMobileRecentsMainFragment.RecentsMainFragmentSubcomponent.Factory get() {
        return new RecentsMainFragmentSubcomponentFactory();
      }
    };
    // RecentsEpisodesFragment entry, with the same three modules as the main fragment.
    this.recentsEpisodesFragmentSubcomponentFactoryProvider = new Provider<UniverMobileBuilderModule_BindUniverMobileRecentsFragment.RecentsEpisodesFragmentSubcomponent.Factory>() {
      @Override
      public UniverMobileBuilderModule_BindUniverMobileRecentsFragment.RecentsEpisodesFragmentSubcomponent.Factory get() {
        return new RecentsEpisodesFragmentSubcomponentFactory();
      }
    };
    // MyVideosActivity entry. It gets the same five-module set as RecentsActivity, with
    // MyVideosModule in place of RecentsModule.
    this.myVideosActivitySubcomponentFactoryProvider = new Provider<UniverMobileBuilderModule_BindUniverMobileMyVideosActivity.MyVideosActivitySubcomponent.Factory>() {
      @Override
      public UniverMobileBuilderModule_BindUniverMobileMyVideosActivity.MyVideosActivitySubcomponent.Factory get() {
        return new MyVideosActivitySubcomponentFactory();
      }
    };
    // MyVideosMainFragment entry; it gets a MyVideosModule, a UserModule and a LicenseModule.
    this.myVideosMainFragmentSubcomponentFactoryProvider = new Provider<UniverMobileBuilderModule_BindUniverMobileMyVideosMainFragment.MyVideosMainFragmentSubcomponent.Factory>() {
      @Override
      public UniverMobileBuilderModule_BindUniverMobileMyVideosMainFragment.MyVideosMainFragmentSubcomponent.Factory get() {
        return new MyVideosMainFragmentSubcomponentFactory();
      }
    };
    // MyVideosEpisodesFragment entry, with the same three modules as the main fragment.
    this.myVideosEpisodesFragmentSubcomponentFactoryProvider = new Provider<UniverMobileBuilderModule_BindUniverMobileMyVideosFragment.MyVideosEpisodesFragmentSubcomponent.Factory>() {
      @Override
      public UniverMobileBuilderModule_BindUniverMobileMyVideosFragment.MyVideosEpisodesFragmentSubcomponent.Factory get() {
        return new MyVideosEpisodesFragmentSubcomponentFactory();
      }
    };
    // CustomMyVideosActivity entry, the 31st. It matches the builderWithExpectedSize(31) count in
    // the map method.
    this.customMyVideosActivitySubcomponentFactoryProvider = new Provider<UniverMobileBuilderModule_BindCustomMyVideosActivity.CustomMyVideosActivitySubcomponent.Factory>() {
      @Override
      public UniverMobileBuilderModule_BindCustomMyVideosActivity.CustomMyVideosActivitySubcomponent.Factory get() {
        return new CustomMyVideosActivitySubcomponentFactory();
      }
    };
  }

  // Must run before any activity, fragment or service requests injection through the App, since
  // this is the only place the App's dispatcher is set.
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  // Sets the App's dispatching injector field through App_MembersInjector. Each call builds a new
  // dispatcher with a new map and assigns it over the earlier one.
  private App injectApp(App instance) {
    App_MembersInjector.injectMDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  // After the null check, create builds five fresh modules, so module state never carries over
  // between two activity instances.
  private final class CustomMyVideosActivitySubcomponentFactory implements UniverMobileBuilderModule_BindCustomMyVideosActivity.CustomMyVideosActivitySubcomponent.Factory {
    @Override
    public UniverMobileBuilderModule_BindCustomMyVideosActivity.CustomMyVideosActivitySubcomponent create(
        CustomMyVideosActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CustomMyVideosActivitySubcomponentImpl(new MyVideosModule(), new UserModule(), new OfflineModule(), new LicenseModule(), new LauncherViewModule(), activity);
    }
  }

  // Fragments get three modules and no OfflineModule or LauncherViewModule, because they only need
  // the history view-model factory and an adapter.
  private final class MyVideosEpisodesFragmentSubcomponentFactory implements UniverMobileBuilderModule_BindUniverMobileMyVideosFragment.MyVideosEpisodesFragmentSubcomponent.Factory {
    @Override
    public UniverMobileBuilderModule_BindUniverMobileMyVideosFragment.MyVideosEpisodesFragmentSubcomponent create(
        MyVideosEpisodesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MyVideosEpisodesFragmentSubcomponentImpl(new MyVideosModule(), new UserModule(), new LicenseModule(), fragment);
    }
  }

  // Mirrors the episodes factory; only the subcomponent type it builds differs.
  private final class MyVideosMainFragmentSubcomponentFactory implements UniverMobileBuilderModule_BindUniverMobileMyVideosMainFragment.MyVideosMainFragmentSubcomponent.Factory {
    @Override
    public UniverMobileBuilderModule_BindUniverMobileMyVideosMainFragment.MyVideosMainFragmentSubcomponent create(
        MyVideosMainFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MyVideosMainFragmentSubcomponentImpl(new MyVideosModule(), new UserModule(), new LicenseModule(), fragment);
    }
  }

  // Stores its five modules. On each inject it builds the AbstractBaseActivity fields, the
  // HistoryActivity launcher and view-model factory, and the custom view-model factory.
  private final class CustomMyVideosActivitySubcomponentImpl implements UniverMobileBuilderModule_BindCustomMyVideosActivity.CustomMyVideosActivitySubcomponent {
    private final LauncherViewModule launcherViewModule;

    private final LicenseModule licenseModule;

    private final MyVideosModule myVideosModule;

    private final OfflineModule offlineModule;

    private final UserModule userModule;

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
     * Goes the same way as the component's getContext. Because this inner declaration shadows the
     * outer one, unqualified calls inside this class land here.
     */
    private Context getContext() {
      return AppModule_ProvideContextFactory.provideContext(appModule, application);
    }

    /**
     * WifiManager, ContentResolver and SharedPreferences each call getContext once, and all three
     * feed getDeviceIndividualizer.
     */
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
     * Device individualizer from this subcomponent's LicenseModule; one call costs three
     * getContext calls. injectCustomMyVideosActivity reaches it five times: directly, twice
     * through getPlayerHelper, once through getHistoryRepository and once through
     * getCustomMyVideosViewModelFactory. That makes fifteen Context calls for individualizers
     * alone.
     */
    private DeviceIndividualizer getDeviceIndividualizer() {
      return LicenseModule_ProvideDeviceIndividualizerFactory.provideDeviceIndividualizer(licenseModule, getWifiManager(), getContentResolver(), getSharedPreferences());
    }

    /**
     * Uses the outer component's downloadModule and application, because this subcomponent owns no
     * DownloadModule.
     */
    private DownloadManager getDownloadManager() {
      return DownloadModule_BuildDownloadManagerFactory.buildDownloadManager(downloadModule, application);
    }

    /**
     * Tracker built on the outer upstream data source, named with the enclosing instance. Each
     * inject makes three tracker calls: one direct, one inside getENCDownloader and one inside
     * getHistoryRepository.
     */
    private ENCDownloadTracker getENCDownloadTracker() {
      return DownloadModule_BuildDownloadTrackerFactory.buildDownloadTracker(downloadModule, DaggerUniverMobileAppComponent.this.getDataSourceFactory(), getDownloadManager());
    }

    /**
     * Subtitle downloader built on the outer HTTP factory and download directory; only
     * getENCDownloader uses it here.
     */
    private ENCSubtitleDownloader getENCSubtitleDownloader() {
      return DownloadModule_BuildSubtitleDownloaderFactory.buildSubtitleDownloader(downloadModule, DaggerUniverMobileAppComponent.this.getHttpDataSourceFactory(), DaggerUniverMobileAppComponent.this.getNamedFile());
    }

    /**
     * License cache built on this subcomponent's SharedPreferences, which come from the same
     * AppModule provide method as the outer getter.
     */
    private WidevineLicenseCache getWidevineLicenseCache() {
      return DownloadModule_BuildWidevineLicenseCacheFactory.buildWidevineLicenseCache(downloadModule, getSharedPreferences());
    }

    /**
     * License downloader; like the tracker, it is reached three times per inject: directly, inside
     * getENCDownloader and inside getHistoryRepository.
     */
    private LicenseDownloader getLicenseDownloader() {
      return DownloadModule_BuildENCLicenseDownloaderFactory.buildENCLicenseDownloader(downloadModule, getWidevineLicenseCache(), DaggerUniverMobileAppComponent.this.getHttpDataSourceFactory(), DaggerUniverMobileAppComponent.this.getDataSourceFactory());
    }

    /**
     * Combines a tracker, a subtitle downloader, a license downloader, the outer renderers factory
     * and a DownloadManager. getDownloadManager runs twice here: once inside getENCDownloadTracker
     * and once as the last argument.
     */
    private ENCDownloader getENCDownloader() {
      return DownloadModule_BuildDownloaderFactory.buildDownloader(downloadModule, getENCDownloadTracker(), getENCSubtitleDownloader(), getLicenseDownloader(), DaggerUniverMobileAppComponent.this.getRenderersFactory(), getDownloadManager());
    }

    /**
     * Offline database from OfflineModule and the Context; only the media entity controller
     * consumes it.
     */
    private OfflineDatabase getOfflineDatabase() {
      return OfflineModule_ProvideOfflineDatabaseFactory.provideOfflineDatabase(offlineModule, getContext());
    }

    private MediaEntityController getMediaEntityController() {
      return OfflineModule_ProvideMediaEntityControllerFactory.provideMediaEntityController(offlineModule, getOfflineDatabase());
    }

    /**
     * License builder made from LicenseModule's encryption provider and a device individualizer.
     * getPlayerHelper calls this before its own second individualizer call.
     */
    private LicenseBuilder getLicenseBuilder() {
      return LicenseModule_ProvideLicenseBuilderFactory.provideLicenseBuilder(licenseModule, LicenseModule_ProvideEncryptionFactory.provideEncryption(licenseModule), getDeviceIndividualizer());
    }

    /**
     * Constructs the Looke PlayerHelper directly with new rather than through a module. This is
     * br.com.fennobex.looke.player.helper.PlayerHelper, a different type from the player-module
     * helper that the player subcomponents inject.
     */
    private PlayerHelper getPlayerHelper() {
      return new PlayerHelper(getLicenseBuilder(), getDeviceIndividualizer());
    }

    /**
     * History repository from MyVideosModule, given a device individualizer, UserModule's user
     * manager, a tracker and a license downloader. The user manager comes from a static provide
     * call on this subcomponent's UserModule.
     */
    private HistoryRepository getHistoryRepository() {
      return MyVideosModule_ProvideMyVideosRepositoryFactory.provideMyVideosRepository(myVideosModule, getDeviceIndividualizer(), UserModule_ProvidesUserManagerFactory.providesUserManager(userModule), getENCDownloadTracker(), getLicenseDownloader());
    }

    /**
     * Wraps the repository in the HistoryViewModelFactory type that
     * HistoryActivity_MembersInjector expects; that same injector also serves the Recents activity
     * with a RecentsModule-built factory.
     */
    private HistoryViewModelFactory getHistoryViewModelFactory() {
      return MyVideosModule_ProvideMyVideosViewModelFactoryFactory.provideMyVideosViewModelFactory(myVideosModule, getHistoryRepository());
    }

    /**
     * Custom view-model factory from MyVideosModule. It receives the outer App directly rather
     * than a Context, plus its own device individualizer.
     */
    private CustomMyVideosViewModelFactory getCustomMyVideosViewModelFactory() {
      return MyVideosModule_ProvideCustomMyVideosViewModelFactoryFactory.provideCustomMyVideosViewModelFactory(myVideosModule, DaggerUniverMobileAppComponent.this.application, getDeviceIndividualizer());
    }

    /**
     * Fills fields from the superclass down: seven AbstractBaseActivity fields, then two
     * HistoryActivity fields, then the CustomMyVideosActivity field. Each getter runs anew, so
     * mENCDownloadTracker and the tracker inside mENCDownloader come from separate calls.
     */
    private CustomMyVideosActivity injectCustomMyVideosActivity(
        CustomMyVideosActivity instance) {
      AbstractBaseActivity_MembersInjector.injectMDefaultDeviceIndividualizer(instance, getDeviceIndividualizer());
      AbstractBaseActivity_MembersInjector.injectMENCDownloader(instance, getENCDownloader());
      AbstractBaseActivity_MembersInjector.injectMENCDownloadTracker(instance, getENCDownloadTracker());
      AbstractBaseActivity_MembersInjector.injectMENCLicenseDownloader(instance, getLicenseDownloader());
      AbstractBaseActivity_MembersInjector.injectMMediaEntityController(instance, getMediaEntityController());
      AbstractBaseActivity_MembersInjector.injectMWidevineLicenseCache(instance, getWidevineLicenseCache());
      AbstractBaseActivity_MembersInjector.injectMPlayerHelper(instance, getPlayerHelper());
      // The view launcher comes from LauncherViewModule's internal launcher provider, which has no
      // other input.
      HistoryActivity_MembersInjector.injectViewLauncher(instance, LauncherViewModule_ProvideInternalViewLauncherFactory.provideInternalViewLauncher(launcherViewModule));
      HistoryActivity_MembersInjector.injectViewModelFactory(instance, getHistoryViewModelFactory());
      CustomMyVideosActivity_MembersInjector.injectCustomMyVideosViewModelFactory(instance, getCustomMyVideosViewModelFactory());
      return instance;
    }
  }

  // Needs only the history view-model factory and a list adapter, yet it runs the full repository
  // chain on each inject.
  private final class MyVideosMainFragmentSubcomponentImpl implements UniverMobileBuilderModule_BindUniverMobileMyVideosMainFragment.MyVideosMainFragmentSubcomponent {
    private final LicenseModule licenseModule;

    private final MyVideosModule myVideosModule;

    private final UserModule userModule;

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

    /**
     * Reached once per inject, through getHistoryRepository, at a cost of three Context lookups.
     */
    private DeviceIndividualizer getDeviceIndividualizer() {
      return LicenseModule_ProvideDeviceIndividualizerFactory.provideDeviceIndividualizer(licenseModule, getWifiManager(), getContentResolver(), getSharedPreferences());
    }

    private DownloadManager getDownloadManager() {
      return DownloadModule_BuildDownloadManagerFactory.buildDownloadManager(downloadModule, application);
    }

    private ENCDownloadTracker getENCDownloadTracker() {
      // Built on the outer upstream data source. This fragment gets no ENC downloader, so the
      // tracker is built once per inject.
      return DownloadModule_BuildDownloadTrackerFactory.buildDownloadTracker(downloadModule, DaggerUniverMobileAppComponent.this.getDataSourceFactory(), getDownloadManager());
    }

    private WidevineLicenseCache getWidevineLicenseCache() {
      return DownloadModule_BuildWidevineLicenseCacheFactory.buildWidevineLicenseCache(downloadModule, getSharedPreferences());
    }

    /**
     * License downloader for the repository; its HTTP and upstream arguments come from the
     * enclosing component.
     */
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
     * Sets the view-model factory before the adapter. Both are HistoryMainFragment fields, so the
     * same injector also serves the Recents main fragment with RecentsModule values.
     */
    private MyVideosMainFragment injectMyVideosMainFragment(MyVideosMainFragment instance) {
      HistoryMainFragment_MembersInjector.injectViewModelFactory(instance, getHistoryViewModelFactory());
      // The adapter comes from MyVideosModule's mListHistoryAdapter, a plain call with no other
      // inputs.
      HistoryMainFragment_MembersInjector.injectAdapter(instance, MyVideosModule_MListHistoryAdapterFactory.mListHistoryAdapter(myVideosModule));
      return instance;
    }
  }

  // Same dependency chain as the main fragment, except for the episode adapter and the
  // HistoryEpisodeFragment injector.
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

    private MyVideosEpisodesFragment injectMyVideosEpisodesFragment(
        MyVideosEpisodesFragment instance) {
      HistoryEpisodeFragment_MembersInjector.injectViewModelFactory(instance, getHistoryViewModelFactory());
      // Episode adapter from MyVideosModule; the Recents episodes fragment gets its adapter from
      // RecentsModule instead.
      HistoryEpisodeFragment_MembersInjector.injectAdapter(instance, MyVideosModule_MListHistoryEpisodeAdapterFactory.mListHistoryEpisodeAdapter(myVideosModule));
      return instance;
    }
  }

  // After the null check it creates five fresh modules, the same set CustomMyVideosActivity gets.
  private final class MyVideosActivitySubcomponentFactory implements UniverMobileBuilderModule_BindUniverMobileMyVideosActivity.MyVideosActivitySubcomponent.Factory {
    @Override
    public UniverMobileBuilderModule_BindUniverMobileMyVideosActivity.MyVideosActivitySubcomponent create(MyVideosActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MyVideosActivitySubcomponentImpl(new MyVideosModule(), new UserModule(), new OfflineModule(), new LicenseModule(), new LauncherViewModule(), activity);
    }
  }

  // Builds a RecentsModule rather than a MyVideosModule, which switches the repository, view-model
  // factory and adapter providers.
  private final class RecentsEpisodesFragmentSubcomponentFactory implements UniverMobileBuilderModule_BindUniverMobileRecentsFragment.RecentsEpisodesFragmentSubcomponent.Factory {
    @Override
    public UniverMobileBuilderModule_BindUniverMobileRecentsFragment.RecentsEpisodesFragmentSubcomponent create(RecentsEpisodesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RecentsEpisodesFragmentSubcomponentImpl(new RecentsModule(), new UserModule(), new LicenseModule(), fragment);
    }
  }

  // The main-list counterpart of the Recents episodes factory, with the same three modules.
  private final class RecentsMainFragmentSubcomponentFactory implements UniverMobileBuilderModule_BindUniverMobileRecentsMainFragment.RecentsMainFragmentSubcomponent.Factory {
    @Override
    public UniverMobileBuilderModule_BindUniverMobileRecentsMainFragment.RecentsMainFragmentSubcomponent create(RecentsMainFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RecentsMainFragmentSubcomponentImpl(new RecentsModule(), new UserModule(), new LicenseModule(), fragment);
    }
  }

  // Same shape as the custom variant, without the third, custom view-model factory.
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
     * Calls getContext declared just below; where a method is declared inside a class makes no
     * difference in Java.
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
      return LicenseModule_ProvideDeviceIndividualizerFactory.provideDeviceIndividualizer(licenseModule, getWifiManager(), getContentResolver(), getSharedPreferences());
    }

    private DownloadManager getDownloadManager() {
      return DownloadModule_BuildDownloadManagerFactory.buildDownloadManager(downloadModule, application);
    }

    private ENCDownloadTracker getENCDownloadTracker() {
      // getDataSourceFactory is unqualified and resolves to the enclosing component, because this
      // class declares none. The same holds for getHttpDataSourceFactory, getNamedFile and
      // getRenderersFactory below.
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

    private HistoryRepository getHistoryRepository() {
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
     * Seven AbstractBaseActivity fields, then two HistoryActivity fields. Per inject,
     * getDeviceIndividualizer runs four times (direct, two via getPlayerHelper, one via
     * getHistoryRepository) and getENCDownloadTracker three times. getDownloadManager runs four
     * times: two inside getENCDownloader, one under the direct tracker and one under the
     * repository's tracker.
     */
    private MyVideosActivity injectMyVideosActivity(MyVideosActivity instance) {
      AbstractBaseActivity_MembersInjector.injectMDefaultDeviceIndividualizer(instance, getDeviceIndividualizer());
      AbstractBaseActivity_MembersInjector.injectMENCDownloader(instance, getENCDownloader());
      AbstractBaseActivity_MembersInjector.injectMENCDownloadTracker(instance, getENCDownloadTracker());
      AbstractBaseActivity_MembersInjector.injectMENCLicenseDownloader(instance, getLicenseDownloader());
      AbstractBaseActivity_MembersInjector.injectMMediaEntityController(instance, getMediaEntityController());
      AbstractBaseActivity_MembersInjector.injectMWidevineLicenseCache(instance, getWidevineLicenseCache());
      AbstractBaseActivity_MembersInjector.injectMPlayerHelper(instance, getPlayerHelper());
      HistoryActivity_MembersInjector.injectViewLauncher(instance, LauncherViewModule_ProvideInternalViewLauncherFactory.provideInternalViewLauncher(launcherViewModule));
      HistoryActivity_MembersInjector.injectViewModelFactory(instance, getHistoryViewModelFactory());
      return instance;
    }
  }

  // RecentsModule supplies the repository, the view-model factory and the episode adapter.
  private final class RecentsEpisodesFragmentSubcomponentImpl implements UniverMobileBuilderModule_BindUniverMobileRecentsFragment.RecentsEpisodesFragmentSubcomponent {
    private final RecentsModule recentsModule;

    private final UserModule userModule;

    private final LicenseModule licenseModule;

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
      // Takes the same four inputs as the MyVideos repository; only the provide method on
      // RecentsModule differs.
      return RecentsModule_ProvideRecentsRepositoryFactory.provideRecentsRepository(recentsModule, getDeviceIndividualizer(), UserModule_ProvidesUserManagerFactory.providesUserManager(userModule), getENCDownloadTracker(), getLicenseDownloader());
    }

    private HistoryViewModelFactory getHistoryViewModelFactory() {
      // Returns HistoryViewModelFactory, the type HistoryEpisodeFragment expects, so the Recents
      // and MyVideos episode fragments use one injector.
      return RecentsModule_ProvideRecentsViewModelFactoryFactory.provideRecentsViewModelFactory(recentsModule, getHistoryRepository());
    }

    @Override
    public void inject(RecentsEpisodesFragment fragment) {
      injectRecentsEpisodesFragment(fragment);
    }

    /**
     * Two fields only. The repository chain runs once, giving one tracker, one license downloader
     * and one individualizer per inject.
     */
    private RecentsEpisodesFragment injectRecentsEpisodesFragment(RecentsEpisodesFragment instance) {
      HistoryEpisodeFragment_MembersInjector.injectViewModelFactory(instance, getHistoryViewModelFactory());
      HistoryEpisodeFragment_MembersInjector.injectAdapter(instance, RecentsModule_MListHistoryEpisodeAdapterFactory.mListHistoryEpisodeAdapter(recentsModule));
      return instance;
    }
  }

  // Main-list counterpart of the Recents episodes subcomponent, with the same three modules.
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

    /**
     * Sets the view-model factory, then the main adapter, both built from RecentsModule.
     */
    private RecentsMainFragment injectRecentsMainFragment(RecentsMainFragment instance) {
      HistoryMainFragment_MembersInjector.injectViewModelFactory(instance, getHistoryViewModelFactory());
      HistoryMainFragment_MembersInjector.injectAdapter(instance, RecentsModule_MListHistoryAdapterFactory.mListHistoryAdapter(recentsModule));
      return instance;
    }
  }

  // Injects only a device individualizer, built from a per-activity LicenseModule and the shared
  // AppModule.
  private final class NewPaymentActivitySubcomponentImpl
      implements UniverMobileBuilderModule_BindUniverMobilePaymentActivity.NewPaymentActivitySubcomponent {
    private final LicenseModule licenseModule;

    /**
     * The activity argument is not kept; only the module is stored.
     */
    private NewPaymentActivitySubcomponentImpl(LicenseModule licenseModule,
        NewPaymentActivity activity) {
      this.licenseModule = licenseModule;
    }

    private Context getContext() {
      // Reaches appModule and application through the enclosing instance explicitly; the
      // unqualified form used in other subcomponents reaches the same fields.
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

    @Override
    public void inject(NewPaymentActivity activity) {
      injectNewPaymentActivity(activity);
    }

    /**
     * One field, one individualizer and three Context lookups per inject.
     */
    private NewPaymentActivity injectNewPaymentActivity(NewPaymentActivity instance) {
      NewPaymentActivity_MembersInjector.injectMDeviceIndividualizer(instance, getDeviceIndividualizer());
      return instance;
    }
  }

  // Creates a fresh LicenseModule for each NewPaymentActivity after the null check.
  private final class NewPaymentActivitySubcomponentFactory
      implements UniverMobileBuilderModule_BindUniverMobilePaymentActivity.NewPaymentActivitySubcomponent.Factory {
    @Override
    public UniverMobileBuilderModule_BindUniverMobilePaymentActivity.NewPaymentActivitySubcomponent create(NewPaymentActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NewPaymentActivitySubcomponentImpl(new LicenseModule(), activity);
    }
  }

  // Same single-field shape as the NewPaymentActivity subcomponent.
  private final class PaymentFragmentSubcomponentImpl
      implements UniverMobileBuilderModule_BindUniverPaymentFragment.PaymentFragmentSubcomponent {
    private final LicenseModule licenseModule;

    private PaymentFragmentSubcomponentImpl(LicenseModule licenseModule, PaymentFragment fragment) {
      this.licenseModule = licenseModule;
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

    @Override
    public void inject(PaymentFragment fragment) {
      injectPaymentFragment(fragment);
    }

    /**
     * The fragment's mDeviceIndividualizer is its only injected field.
     */
    private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
      PaymentFragment_MembersInjector.injectMDeviceIndividualizer(instance, getDeviceIndividualizer());
      return instance;
    }
  }

  // Creates a fresh LicenseModule for each PaymentFragment.
  private final class PaymentFragmentSubcomponentFactory
      implements UniverMobileBuilderModule_BindUniverPaymentFragment.PaymentFragmentSubcomponent.Factory {
    @Override
    public UniverMobileBuilderModule_BindUniverPaymentFragment.PaymentFragmentSubcomponent create(PaymentFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PaymentFragmentSubcomponentImpl(new LicenseModule(), fragment);
    }
  }

  // The single field is a detail view launcher from DetailLauncherModule; no Context or AppModule
  // is involved.
  private final class NotificationsFragmentSubcomponentImpl
      implements UniverMobileBuilderModule_BindUniverMobileFragment.NotificationsFragmentSubcomponent {
    private final DetailLauncherModule detailLauncherModule;

    private NotificationsFragmentSubcomponentImpl(DetailLauncherModule detailLauncherModule,
        NotificationsFragment fragment) {
      this.detailLauncherModule = detailLauncherModule;
    }

    @Override
    public void inject(NotificationsFragment fragment) {
      injectNotificationsFragment(fragment);
    }

    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      // The launcher provider takes no argument besides the module.
      NotificationsFragment_MembersInjector.injectMDetailViewStarter(instance, DetailLauncherModule_ProvidesDetailViewLauncherFactory.providesDetailViewLauncher(detailLauncherModule));
      return instance;
    }
  }

  // Creates a fresh DetailLauncherModule for each NotificationsFragment.
  private final class NotificationsFragmentSubcomponentFactory
      implements UniverMobileBuilderModule_BindUniverMobileFragment.NotificationsFragmentSubcomponent.Factory {
    @Override
    public UniverMobileBuilderModule_BindUniverMobileFragment.NotificationsFragmentSubcomponent create(NotificationsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NotificationsFragmentSubcomponentImpl(new DetailLauncherModule(), fragment);
    }
  }

  // For Univer's ui.SignUpActivity; it injects DeviceTokenUtils and a device individualizer.
  private final class UMBM_BUSA_SignUpActivitySubcomponentImpl
      implements UniverMobileBuilderModule_BindUniverSignupActivity.SignUpActivitySubcomponent {
    private final LicenseModule licenseModule;

    private UMBM_BUSA_SignUpActivitySubcomponentImpl(LicenseModule licenseModule, SignUpActivity activity) {
      this.licenseModule = licenseModule;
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
     * Constructs DeviceTokenUtils directly with new, around a freshly built individualizer; no
     * module provides it.
     */
    private DeviceTokenUtils getDeviceTokenUtils() {
      return new DeviceTokenUtils(getDeviceIndividualizer());
    }

    @Override
    public void inject(SignUpActivity activity) {
      injectSignUpActivity(activity);
    }

    /**
     * Token utils come before the individualizer, and each makes its own getDeviceIndividualizer
     * call. The activity's mDeviceIndividualizer and the one inside mDeviceTokenUtils therefore
     * come from two separate calls, six Context lookups in all.
     */
    private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
      SignUpActivity_MembersInjector.injectMDeviceTokenUtils(instance, getDeviceTokenUtils());
      SignUpActivity_MembersInjector.injectMDeviceIndividualizer(instance, getDeviceIndividualizer());
      return instance;
    }
  }

  // Creates a fresh LicenseModule for each Univer sign-up activity.
  private final class UMBM_BUSA_SignUpActivitySubcomponentFactory
      implements UniverMobileBuilderModule_BindUniverSignupActivity.SignUpActivitySubcomponent.Factory {
    @Override
    public UniverMobileBuilderModule_BindUniverSignupActivity.SignUpActivitySubcomponent create(SignUpActivity activity) {
      Preconditions.checkNotNull(activity);
      return new UMBM_BUSA_SignUpActivitySubcomponentImpl(new LicenseModule(), activity);
    }
  }

  // DeviceTokenUtils is the only injected field.
  private final class NavigationDrawerFragmentSubcomponentImpl
      implements UniverMobileBuilderModule_BindUniverDrawnerFragment.NavigationDrawerFragmentSubcomponent {
    private final LicenseModule licenseModule;

    private NavigationDrawerFragmentSubcomponentImpl(LicenseModule licenseModule,
        NavigationDrawerFragment fragment) {
      this.licenseModule = licenseModule;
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

    private DeviceTokenUtils getDeviceTokenUtils() {
      return new DeviceTokenUtils(getDeviceIndividualizer());
    }

    @Override
    public void inject(NavigationDrawerFragment fragment) {
      injectNavigationDrawerFragment(fragment);
    }

    /**
     * One DeviceTokenUtils, one individualizer and three Context lookups per inject.
     */
    private NavigationDrawerFragment injectNavigationDrawerFragment(
        NavigationDrawerFragment instance) {
      NavigationDrawerFragment_MembersInjector.injectMDeviceTokenUtils(instance, getDeviceTokenUtils());
      return instance;
    }
  }

  // Creates a fresh LicenseModule for each drawer fragment.
  private final class NavigationDrawerFragmentSubcomponentFactory
      implements UniverMobileBuilderModule_BindUniverDrawnerFragment.NavigationDrawerFragmentSubcomponent.Factory {
    @Override
    public UniverMobileBuilderModule_BindUniverDrawnerFragment.NavigationDrawerFragmentSubcomponent create(NavigationDrawerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NavigationDrawerFragmentSubcomponentImpl(new LicenseModule(), fragment);
    }
  }

  // Same shape as the MyVideos activity subcomponent, with RecentsModule and every outer access
  // written through the enclosing instance.
  private final class RecentsActivitySubcomponentImpl
      implements UniverMobileBuilderModule_BindUniverMobileRecentsActivity.RecentsActivitySubcomponent {
    private final LicenseModule licenseModule;

    private final UserModule userModule;

    private final OfflineModule offlineModule;

    private final LauncherViewModule launcherViewModule;

    private final RecentsModule recentsModule;

    /**
     * The parameters reuse the field names, so each assignment needs the this prefix.
     */
    private RecentsActivitySubcomponentImpl(RecentsModule recentsModule, UserModule userModule,
        OfflineModule offlineModule, LicenseModule licenseModule,
        LauncherViewModule launcherViewModule, RecentsActivity activity) {
      this.licenseModule = licenseModule;
      this.offlineModule = offlineModule;
      this.launcherViewModule = launcherViewModule;
      this.userModule = userModule;
      this.recentsModule = recentsModule;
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
      return DownloadModule_BuildDownloadTrackerFactory.buildDownloadTracker(DaggerUniverMobileAppComponent.this.downloadModule, DaggerUniverMobileAppComponent.this.getDataSourceFactory(), getDownloadManager());
    }

    private ENCSubtitleDownloader getENCSubtitleDownloader() {
      return DownloadModule_BuildSubtitleDownloaderFactory.buildSubtitleDownloader(DaggerUniverMobileAppComponent.this.downloadModule, DaggerUniverMobileAppComponent.this.getHttpDataSourceFactory(), DaggerUniverMobileAppComponent.this.getNamedFile());
    }

    private WidevineLicenseCache getWidevineLicenseCache() {
      return DownloadModule_BuildWidevineLicenseCacheFactory.buildWidevineLicenseCache(DaggerUniverMobileAppComponent.this.downloadModule, getSharedPreferences());
    }

    private LicenseDownloader getLicenseDownloader() {
      return DownloadModule_BuildENCLicenseDownloaderFactory.buildENCLicenseDownloader(DaggerUniverMobileAppComponent.this.downloadModule, getWidevineLicenseCache(), DaggerUniverMobileAppComponent.this.getHttpDataSourceFactory(), DaggerUniverMobileAppComponent.this.getDataSourceFactory());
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
      // Copies the field into a local before passing it twice; the result is the same as reading
      // this.licenseModule each time.
      LicenseModule licenseModule = this.licenseModule;
      return LicenseModule_ProvideLicenseBuilderFactory.provideLicenseBuilder(licenseModule, LicenseModule_ProvideEncryptionFactory.provideEncryption(licenseModule), getDeviceIndividualizer());
    }

    private PlayerHelper getPlayerHelper() {
      return new PlayerHelper(getLicenseBuilder(), getDeviceIndividualizer());
    }

    private HistoryRepository getHistoryRepository() {
      // Reached once per inject, through getHistoryViewModelFactory.
      return RecentsModule_ProvideRecentsRepositoryFactory.provideRecentsRepository(recentsModule, getDeviceIndividualizer(), UserModule_ProvidesUserManagerFactory.providesUserManager(userModule), getENCDownloadTracker(), getLicenseDownloader());
    }

    private HistoryViewModelFactory getHistoryViewModelFactory() {
      return RecentsModule_ProvideRecentsViewModelFactoryFactory.provideRecentsViewModelFactory(recentsModule, getHistoryRepository());
    }

    @Override
    public void inject(RecentsActivity activity) {
      injectRecentsActivity(activity);
    }

    /**
     * Same nine-field sequence as MyVideosActivity, with RecentsModule behind the view-model
     * factory.
     */
    private RecentsActivity injectRecentsActivity(RecentsActivity instance) {
      AbstractBaseActivity_MembersInjector.injectMDefaultDeviceIndividualizer(instance, getDeviceIndividualizer());
      AbstractBaseActivity_MembersInjector.injectMENCDownloader(instance, getENCDownloader());
      AbstractBaseActivity_MembersInjector.injectMENCDownloadTracker(instance, getENCDownloadTracker());
      AbstractBaseActivity_MembersInjector.injectMENCLicenseDownloader(instance, getLicenseDownloader());
      AbstractBaseActivity_MembersInjector.injectMMediaEntityController(instance, getMediaEntityController());
      AbstractBaseActivity_MembersInjector.injectMWidevineLicenseCache(instance, getWidevineLicenseCache());
      AbstractBaseActivity_MembersInjector.injectMPlayerHelper(instance, getPlayerHelper());
      HistoryActivity_MembersInjector.injectViewLauncher(instance, LauncherViewModule_ProvideInternalViewLauncherFactory.provideInternalViewLauncher(launcherViewModule));
      HistoryActivity_MembersInjector.injectViewModelFactory(instance, getHistoryViewModelFactory());
      return instance;
    }
  }

  // Creates five fresh modules for each RecentsActivity.
  private final class RecentsActivitySubcomponentFactory
      implements UniverMobileBuilderModule_BindUniverMobileRecentsActivity.RecentsActivitySubcomponent.Factory {
    @Override
    public UniverMobileBuilderModule_BindUniverMobileRecentsActivity.RecentsActivitySubcomponent create(RecentsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RecentsActivitySubcomponentImpl(new RecentsModule(), new UserModule(), new OfflineModule(), new LicenseModule(), new LauncherViewModule(), activity);
    }
  }

  // Creates a fresh LicenseModule for each LoginActivity.
  private final class LoginActivitySubcomponentFactory
      implements UniverMobileBuilderModule_BindUniverMobileLoginActivity.LoginActivitySubcomponent
          .Factory {
    @Override
    public UniverMobileBuilderModule_BindUniverMobileLoginActivity
            .LoginActivitySubcomponent
        create(LoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(new LicenseModule(), activity);
    }
  }

  // DeviceTokenUtils is the only injected field.
  private final class LoginActivitySubcomponentImpl
      implements UniverMobileBuilderModule_BindUniverMobileLoginActivity.LoginActivitySubcomponent {
    private final LicenseModule licenseModule;

    private LoginActivitySubcomponentImpl(LicenseModule licenseModule, LoginActivity activity) {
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
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * One field; its DeviceTokenUtils wraps a newly built individualizer.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectMDeviceTokenUtils(instance, getDeviceTokenUtils());
      return instance;
    }
  }

  // The OfflineModule comes first in the constructor arguments, unlike LiveEvent's factory, which
  // puts the LicenseModule first.
  private final class HomeActivitySubcomponentFactory
      implements UniverMobileBuilderModule_BindUniverMobileHomeActivity.HomeActivitySubcomponent
          .Factory {
    @Override
    public UniverMobileBuilderModule_BindUniverMobileHomeActivity
            .HomeActivitySubcomponent
        create(HomeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HomeActivitySubcomponentImpl(new OfflineModule(), new LicenseModule(), activity);
    }
  }

  // Injects only the seven AbstractBaseActivity fields, with no history or detail extras.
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

    private DownloadManager getDownloadManager() {
      return DownloadModule_BuildDownloadManagerFactory.buildDownloadManager(DaggerUniverMobileAppComponent.this.downloadModule, DaggerUniverMobileAppComponent.this.application);
    }

    private ENCDownloadTracker getENCDownloadTracker() {
      // getDataSourceFactory, getHttpDataSourceFactory, getNamedFile and getRenderersFactory are
      // unqualified and resolve to the enclosing component.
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
      return LicenseModule_ProvideLicenseBuilderFactory.provideLicenseBuilder(licenseModule, LicenseModule_ProvideEncryptionFactory.provideEncryption(licenseModule), getDeviceIndividualizer());
    }

    private PlayerHelper getPlayerHelper() {
      return new PlayerHelper(getLicenseBuilder(), getDeviceIndividualizer());
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    /**
     * Per inject: three individualizer calls (direct plus two in getPlayerHelper), two trackers
     * and two license downloaders. There are three DownloadManager calls: two inside
     * getENCDownloader and one under the direct tracker.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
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

  // Passes the LicenseModule first, then the OfflineModule, matching the constructor below.
  private final class LiveEventActivitySubcomponentFactory
      implements UniverMobileBuilderModule_BindUniverMobileLiveEventActivity.LiveEventActivitySubcomponent
          .Factory {
    @Override
    public UniverMobileBuilderModule_BindUniverMobileLiveEventActivity
            .LiveEventActivitySubcomponent
        create(LiveEventActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LiveEventActivitySubcomponentImpl(new LicenseModule(), new OfflineModule(), activity);
    }
  }

  // Injects the AbstractBaseActivity fields plus LiveEventActivity's own mPlayerHelper.
  private final class LiveEventActivitySubcomponentImpl
      implements UniverMobileBuilderModule_BindUniverMobileLiveEventActivity.LiveEventActivitySubcomponent {
    private final LicenseModule licenseModule;
    private final OfflineModule offlineModule;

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
      // Mixes unqualified and enclosing-instance calls. Both reach the outer component's methods,
      // because this class declares neither getHttpDataSourceFactory nor getNamedFile.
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
     * getPlayerHelper runs twice, once for the base field and once for LiveEventActivity's field,
     * so the two fields get helpers from separate calls, each with its own license builder. With
     * the direct call, that makes five individualizer calls per inject.
     */
    private LiveEventActivity injectLiveEventActivity(LiveEventActivity instance) {
      AbstractBaseActivity_MembersInjector.injectMDefaultDeviceIndividualizer(instance, getDeviceIndividualizer());
      AbstractBaseActivity_MembersInjector.injectMENCDownloader(instance, getENCDownloader());
      AbstractBaseActivity_MembersInjector.injectMENCDownloadTracker(instance, getENCDownloadTracker());
      AbstractBaseActivity_MembersInjector.injectMENCLicenseDownloader(instance, getLicenseDownloader());
      AbstractBaseActivity_MembersInjector.injectMMediaEntityController(instance, getMediaEntityController());
      AbstractBaseActivity_MembersInjector.injectMWidevineLicenseCache(instance, getWidevineLicenseCache());
      AbstractBaseActivity_MembersInjector.injectMPlayerHelper(instance, getPlayerHelper());
      LiveEventActivity_MembersInjector.injectMPlayerHelper(instance, getPlayerHelper());
      return instance;
    }
  }

  // Creates a fresh ImageLoaderModule for each bottom-menu fragment.
  private final class DownloadBottomMenuFragmentSubcomponentFactory
      implements LookeBuildersModule_BindDownloadBottomMenuFragment.DownloadBottomMenuFragmentSubcomponent
          .Factory {
    @Override
    public LookeBuildersModule_BindDownloadBottomMenuFragment
            .DownloadBottomMenuFragmentSubcomponent
        create(DownloadBottomMenuFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DownloadBottomMenuFragmentSubcomponentImpl(new ImageLoaderModule(), fragment);
    }
  }

  // Its only product is a Picasso instance for the fragment.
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
     * Picasso with cache from ImageLoaderModule, given the Context and an OkHttp3 downloader.
     * getContext runs twice: once here and once inside getOkHttp3Downloader.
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
      DownloadBottomMenuFragment_MembersInjector.injectMPicasso(instance, getPicasso());
      return instance;
    }
  }

  // For the Looke newSignUp SignUpActivity. Unlike the Univer sign-up subcomponent, it injects
  // only DeviceTokenUtils.
  private final class LBM_BSA_SignUpActivitySubcomponentImpl
      implements LookeBuildersModule_BindSignupActivity.SignUpActivitySubcomponent {
    private final LicenseModule licenseModule;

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

    private br.com.fennobex.looke.newSignUp.SignUpActivity injectSignUpActivity(
        br.com.fennobex.looke.newSignUp.SignUpActivity instance) {
      // Uses the fully qualified members injector, because the imported
      // SignUpActivity_MembersInjector belongs to Univer's SignUpActivity.
      br.com.fennobex.looke.newSignUp.SignUpActivity_MembersInjector.injectMDeviceTokenUtils(instance, getDeviceTokenUtils());
      return instance;
    }
  }

  // Creates a fresh LicenseModule for each Looke sign-up activity.
  private final class LBM_BSA_SignUpActivitySubcomponentFactory implements LookeBuildersModule_BindSignupActivity.SignUpActivitySubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindSignupActivity.SignUpActivitySubcomponent create(br.com.fennobex.looke.newSignUp.SignUpActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LBM_BSA_SignUpActivitySubcomponentImpl(new LicenseModule(), instance);
    }
  }

  // Creates an OfflineModule and a LicenseModule for each instance.
  private final class AbstractBaseActivitySubcomponentFactory implements LookeBuildersModule_BindAbstractBaseActivity.AbstractBaseActivitySubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindAbstractBaseActivity.AbstractBaseActivitySubcomponent create(AbstractBaseActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AbstractBaseActivitySubcomponentImpl(new OfflineModule(), new LicenseModule(), instance);
    }
  }

  // Injects the seven base fields that the subclasses' subcomponents also set for their own
  // activities.
  private final class AbstractBaseActivitySubcomponentImpl implements LookeBuildersModule_BindAbstractBaseActivity.AbstractBaseActivitySubcomponent {
    private final LicenseModule licenseModule;

    private final OfflineModule offlineModule;

    private AbstractBaseActivitySubcomponentImpl(OfflineModule offlineModuleParam, LicenseModule licenseModuleParam, AbstractBaseActivity instance) {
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
      return LicenseModule_ProvideDeviceIndividualizerFactory.provideDeviceIndividualizer(
          licenseModule, getWifiManager(), getContentResolver(), getSharedPreferences());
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

    private LicenseBuilder getLicenseBuilder() {
      return LicenseModule_ProvideLicenseBuilderFactory.provideLicenseBuilder(licenseModule, LicenseModule_ProvideEncryptionFactory.provideEncryption(licenseModule), getDeviceIndividualizer());
    }

    private PlayerHelper getPlayerHelper() {
      return new PlayerHelper(getLicenseBuilder(),getDeviceIndividualizer());
    }

    @Override
    public void inject(AbstractBaseActivity activity) {
      injectAbstractBaseActivity(activity);
    }

    /**
     * The same seven calls open the inject methods of Home, LiveEvent, Detail, NewDetails and the
     * history activities.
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

  // Creates a fresh LicenseModule for each service instance.
  private final class LookeFirebaseInstanceIdServiceSubcomponentFactory implements LookeBuildersModule_BindFirebaseIdService.LookeFirebaseInstanceIdServiceSubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindFirebaseIdService.LookeFirebaseInstanceIdServiceSubcomponent create(LookeFirebaseInstanceIdService instance) {
      Preconditions.checkNotNull(instance);
      return new LookeFirebaseInstanceIdServiceSubcomponentImpl(new LicenseModule(), instance);
    }
  }

  // DeviceTokenUtils is the only injected field.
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

    private DeviceTokenUtils getDeviceTokenUtils() {
      return new DeviceTokenUtils(getDeviceIndividualizer());
    }

    @Override
    public void inject(LookeFirebaseInstanceIdService firebaseInstanceIdService){
      injectLookeFirebaseInstanceIdService(firebaseInstanceIdService);
    }

    /**
     * One field; its individualizer costs three Context lookups.
     */
    private LookeFirebaseInstanceIdService injectLookeFirebaseInstanceIdService(LookeFirebaseInstanceIdService instance){
      LookeFirebaseInstanceIdService_MembersInjector.injectMDeviceTokenUtils(instance,getDeviceTokenUtils());
      return instance;
    }
  }

  // No module is created; the service subcomponent relies entirely on the enclosing component.
  private final class ENCDownloadServiceSubcomponentFactory implements LookeBuildersModule_BindDownloadService.ENCDownloadServiceSubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindDownloadService.ENCDownloadServiceSubcomponent create(ENCDownloadService instance) {
      Preconditions.checkNotNull(instance);
      return new ENCDownloadServiceSubcomponentImpl(instance);
    }
  }

  // Has no module fields, so it reads downloadModule, application and getSharedPreferences from
  // the enclosing component.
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
      // getSharedPreferences resolves to the outer component's method, because this class does not
      // declare one.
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
     * The download monitor is built from a tracker and a license downloader; it does not take a
     * DownloadManager directly.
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
     * DownloadManager first, then the monitor, so getDownloadManager runs twice per inject: once
     * directly and once inside the monitor's tracker.
     */
    private ENCDownloadService injectENCDownloadService(ENCDownloadService instance) {
      ENCDownloadService_MembersInjector.injectMDownloadManager(instance, getDownloadManager());
      ENCDownloadService_MembersInjector.injectMENCDownloadMonitor(instance, getENCDownloadMonitor());
      return instance;
    }
  }

  // Injects nine fields covering downloads, licenses, the media database, the Looke player helper,
  // image loading and a view-model factory.
  private final class DownloadActivitySubcomponentImpl implements LookeBuildersModule_BindDownloadActivity.DownloadActivitySubcomponent {
    private final ImageLoaderModule imageLoaderModule;
    private final LicenseModule licenseModule;

    private final OfflineModule offlineModule;

    /**
     * The ImageLoaderModule parameter keeps its field's name, so only that assignment needs the
     * this prefix to tell them apart.
     */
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

    /**
     * Used both as the mLicenseBuilder field and inside getPlayerHelper, through separate calls.
     */
    private LicenseBuilder getLicenseBuilder() {
      return LicenseModule_ProvideLicenseBuilderFactory.provideLicenseBuilder(licenseModule,
              LicenseModule_ProvideEncryptionFactory.provideEncryption(licenseModule),
              getDeviceIndividualizer());
    }

    private PlayerHelper getPlayerHelper() {
      return new PlayerHelper(getLicenseBuilder(),getDeviceIndividualizer());
    }

    /**
     * OkHttp3 downloader for Picasso, built from the Context and this subcomponent's
     * ImageLoaderModule.
     */
    private OkHttp3Downloader getOkHttp3Downloader() {
      return ImageLoaderModule_ProvideOkHttpDownloaderFactory.provideOkHttpDownloader(imageLoaderModule, getContext());
    }

    private Picasso getPicasso() {
      return ImageLoaderModule_ProvidePicassoWithCacheFactory.providePicassoWithCache(imageLoaderModule, getContext(), getOkHttp3Downloader());
    }

    /**
     * Declared to return Object; the value goes straight to injectMDownloadViewModelFactory. Its
     * seven inputs are fetched anew, including a full getENCDownloader, so this one call runs the
     * whole downloader chain again.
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
     * Per inject, getENCDownloadTracker runs four times: directly, inside the injected downloader,
     * directly in the view-model factory and inside that factory's downloader.
     * getLicenseDownloader also runs four times.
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

  // Passes an OfflineModule, a LicenseModule and an ImageLoaderModule, in the constructor's order.
  private final class DownloadActivitySubcomponentFactory
      implements LookeBuildersModule_BindDownloadActivity.DownloadActivitySubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindDownloadActivity.DownloadActivitySubcomponent create(
        DownloadActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DownloadActivitySubcomponentImpl(new OfflineModule(), new LicenseModule(), new ImageLoaderModule(), activity);
    }
  }

  // Creates a fresh LicenseModule for each LivePlayerActivity.
  private final class LivePlayerActivitySubcomponentFactory
      implements LookeBuildersModule_BindLivePlayerActivity.LivePlayerActivitySubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindLivePlayerActivity.LivePlayerActivitySubcomponent create(
        LivePlayerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LivePlayerActivitySubcomponentImpl(new LicenseModule(), activity);
    }
  }

  // Injects the five PlayerActivity fields plus LivePlayerActivity's own Looke PlayerHelper, which
  // needs the LicenseModule.
  private final class LivePlayerActivitySubcomponentImpl
      implements LookeBuildersModule_BindLivePlayerActivity.LivePlayerActivitySubcomponent {
    private final LicenseModule licenseModule;

    private LivePlayerActivitySubcomponentImpl(LicenseModule licenseModuleParam, LivePlayerActivity activity) {
      this.licenseModule = licenseModuleParam;

    }

    private DefaultTrackSelector getDefaultTrackSelector() {
      // Adaptive track selector from PlayerModule and the outer bandwidth meter. getPlayerHelper
      // and getEventLogger each call this, so nothing here makes them share one selector.
      return PlayerModule_ProvideAdaptiveTrackSelectorFactory.provideAdaptiveTrackSelector(playerModule, getBandwidthMeter());
    }

    private Context getContext() {
      return AppModule_ProvideContextFactory.provideContext(appModule, application);
    }

    private TrackNameProvider getTrackNameProvider() {
      return PlayerModule_ProvideTrackNameProvideFactory.provideTrackNameProvide(playerModule, getContext());
    }

    /**
     * Returns the player-module PlayerHelper, written fully qualified to keep it apart from the
     * imported Looke PlayerHelper. Besides the module it receives thirteen values: UUID, HTTP and
     * offline sources, renderers, track selector, selector parameters, track names, caption style,
     * heartbeat, tracker, license cache, license downloader and subtitle downloader. Values
     * without a getter here come from the enclosing component.
     */
    private com.fennobex.player_module.interactors.player.PlayerHelper getPlayerHelper() {
      return PlayerModule_ProvidePlayerHelperFactory.providePlayerHelper(
          playerModule,
          PlayerModule_ProvideUUIDFactory.provideUUID(playerModule),
          getHttpDataSourceFactory(),
          getNamedDataSourceFactory(),
          getRenderersFactory(),
          getDefaultTrackSelector(),
          PlayerModule_ProvideTrackSelectorParameterFactory.provideTrackSelectorParameter(playerModule),
          getTrackNameProvider(),
          PlayerModule_ProvideCaptionStyleCompatFactory.provideCaptionStyleCompat(playerModule),
          getHeartBeatService(),
          getENCDownloadTracker(), getWidevineLicenseCache(), getLicenseDownloader(), getENCSubtitleDownloader());
    }

    /**
     * The event logger gets its own getDefaultTrackSelector call.
     */
    private EventLogger getEventLogger() {
      return PlayerModule_ProvideEventLoggerFactory.provideEventLogger(playerModule, getDefaultTrackSelector());
    }

    private FirebaseAnalytics getFirebaseAnalytics() {
      return AppModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(appModule, getContext());
    }

    private Resources getResources() {
      return AppModule_ProvideResourceFactory.provideResource(appModule, getContext());
    }

    /**
     * Player analytics from FirebaseAnalytics and Resources, each obtained through its own
     * getContext call.
     */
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
      return LicenseModule_ProvideDeviceIndividualizerFactory.provideDeviceIndividualizer(
          licenseModule,
          getWifiManager(),
          getContentResolver(),
          getSharedPreferences());
    }

    private LicenseBuilder getLicenseBuilder() {
      return LicenseModule_ProvideLicenseBuilderFactory.provideLicenseBuilder(
          licenseModule,
          LicenseModule_ProvideEncryptionFactory.provideEncryption(licenseModule),
          getDeviceIndividualizer());
    }

    /**
     * Looke PlayerHelper for LivePlayerActivity's own field; the suffix 2 separates it from the
     * player-module getPlayerHelper above.
     */
    private PlayerHelper getPlayerHelper2() {
      return new PlayerHelper(getLicenseBuilder(), getDeviceIndividualizer());
    }

    @Override
    public void inject(LivePlayerActivity activity) {
      injectLivePlayerActivity(activity);
    }

    /**
     * PlayerActivity fields first, then the subclass field. The event listener and media router
     * callback come straight from PlayerModule with no other input.
     */
    private LivePlayerActivity injectLivePlayerActivity(LivePlayerActivity instance) {
      PlayerActivity_MembersInjector.injectMPlayerHelper(instance, getPlayerHelper());
      PlayerActivity_MembersInjector.injectMEventLogger(instance, getEventLogger());
      PlayerActivity_MembersInjector.injectMEventListener(instance, PlayerModule_ProvidePlayerEventListenerFactory.providePlayerEventListener(playerModule));
      PlayerActivity_MembersInjector.injectMPlayerAnalytics(instance, getPlayerAnalytics());
      PlayerActivity_MembersInjector.injectMMediaRouterCallback(instance, PlayerModule_ProvideMediaRouterCallbackFactory.provideMediaRouterCallback(playerModule));
      LivePlayerActivity_MembersInjector.injectMPlayerHelper(instance, getPlayerHelper2());
      return instance;
    }
  }

  // No module is created; the subcomponent uses only the enclosing component's modules.
  private final class PlayerVodTvActivitySubcomponentFactory
      implements LookeBuildersModule_BindPlayerVodTvModule.PlayerVodTvActivitySubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindPlayerVodTvModule.PlayerVodTvActivitySubcomponent create(
        PlayerVodTvActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PlayerVodTvActivitySubcomponentImpl(activity);
    }
  }

  // Injects only the five PlayerActivity fields, with no license-based helper.
  private final class PlayerVodTvActivitySubcomponentImpl
      implements LookeBuildersModule_BindPlayerVodTvModule.PlayerVodTvActivitySubcomponent {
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
      return PlayerModule_ProvidePlayerHelperFactory.providePlayerHelper(
          playerModule,
          PlayerModule_ProvideUUIDFactory.provideUUID(playerModule),
          getHttpDataSourceFactory(),
          getNamedDataSourceFactory(),
          getRenderersFactory(),
          getDefaultTrackSelector(),
          PlayerModule_ProvideTrackSelectorParameterFactory.provideTrackSelectorParameter(playerModule),
          getTrackNameProvider(),
          PlayerModule_ProvideCaptionStyleCompatFactory.provideCaptionStyleCompat(playerModule),
          getHeartBeatService(),
          getENCDownloadTracker(), getWidevineLicenseCache(), getLicenseDownloader(), getENCSubtitleDownloader());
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

    /**
     * Five fields; each inject builds two track selectors, one for the helper and one for the
     * event logger.
     */
    private PlayerVodTvActivity injectPlayerVodTvActivity(PlayerVodTvActivity instance) {
      PlayerActivity_MembersInjector.injectMPlayerHelper(instance, getPlayerHelper());
      PlayerActivity_MembersInjector.injectMEventLogger(instance, getEventLogger());
      PlayerActivity_MembersInjector.injectMEventListener(instance, PlayerModule_ProvidePlayerEventListenerFactory.providePlayerEventListener(playerModule));
      PlayerActivity_MembersInjector.injectMPlayerAnalytics(instance, getPlayerAnalytics());
      PlayerActivity_MembersInjector.injectMMediaRouterCallback(instance, PlayerModule_ProvideMediaRouterCallbackFactory.provideMediaRouterCallback(playerModule));
      return instance;
    }
  }

  // No module is created for the live TV variant either.
  private final class LivePlayerTvActivitySubcomponentFactory
      implements LookeBuildersModule_BindLivePlayerTvModule.LivePlayerTvActivitySubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindLivePlayerTvModule.LivePlayerTvActivitySubcomponent create(
        LivePlayerTvActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LivePlayerTvActivitySubcomponentImpl(activity);
    }
  }

  // Same five-field shape as the VOD TV subcomponent.
  private final class LivePlayerTvActivitySubcomponentImpl
      implements LookeBuildersModule_BindLivePlayerTvModule.LivePlayerTvActivitySubcomponent {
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
      return PlayerModule_ProvidePlayerHelperFactory.providePlayerHelper(
          playerModule,
          PlayerModule_ProvideUUIDFactory.provideUUID(playerModule),
          getHttpDataSourceFactory(),
          getNamedDataSourceFactory(),
          getRenderersFactory(),
          getDefaultTrackSelector(),
          PlayerModule_ProvideTrackSelectorParameterFactory.provideTrackSelectorParameter(playerModule),
          getTrackNameProvider(),
          PlayerModule_ProvideCaptionStyleCompatFactory.provideCaptionStyleCompat(playerModule),
          getHeartBeatService(),
          getENCDownloadTracker(), getWidevineLicenseCache(), getLicenseDownloader(), getENCSubtitleDownloader());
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

    /**
     * Same five calls in the same order as the VOD TV inject method.
     */
    private LivePlayerTvActivity injectLivePlayerTvActivity(LivePlayerTvActivity instance) {
      PlayerActivity_MembersInjector.injectMPlayerHelper(instance, getPlayerHelper());
      PlayerActivity_MembersInjector.injectMEventLogger(instance, getEventLogger());
      PlayerActivity_MembersInjector.injectMEventListener(instance, PlayerModule_ProvidePlayerEventListenerFactory.providePlayerEventListener(playerModule));
      PlayerActivity_MembersInjector.injectMPlayerAnalytics(instance, getPlayerAnalytics());
      PlayerActivity_MembersInjector.injectMMediaRouterCallback(instance, PlayerModule_ProvideMediaRouterCallbackFactory.provideMediaRouterCallback(playerModule));
      return instance;
    }
  }

  // Injects the PlayerActivity fields plus PlayerVodActivity's own Looke PlayerHelper; every outer
  // access is written through the enclosing instance.
  private final class PlayerVodActivitySubcomponentImpl
      implements LookeBuildersModule_BindPlayerVodModule.PlayerVodActivitySubcomponent {
    private final LicenseModule licenseModule;

    private PlayerVodActivitySubcomponentImpl(
        LicenseModule licenseModuleParam, PlayerVodActivity playerVodActivity) {
      this.licenseModule = licenseModuleParam;
    }

    private DefaultTrackSelector getDefaultTrackSelector() {
      return PlayerModule_ProvideAdaptiveTrackSelectorFactory.provideAdaptiveTrackSelector(
          DaggerUniverMobileAppComponent.this.playerModule,
          DaggerUniverMobileAppComponent.this.getBandwidthMeter());
    }

    private Context getContext() {
      return AppModule_ProvideContextFactory.provideContext(
          DaggerUniverMobileAppComponent.this.appModule,
          DaggerUniverMobileAppComponent.this.application);
    }

    private TrackNameProvider getTrackNameProvider() {
      return PlayerModule_ProvideTrackNameProvideFactory.provideTrackNameProvide(
          DaggerUniverMobileAppComponent.this.playerModule, getContext());
    }

    /**
     * Same thirteen-value assembly as the live player's helper, with each outer getter named
     * explicitly.
     */
    private com.fennobex.player_module.interactors.player.PlayerHelper getPlayerHelper() {
      return PlayerModule_ProvidePlayerHelperFactory.providePlayerHelper(
          DaggerUniverMobileAppComponent.this.playerModule,
          PlayerModule_ProvideUUIDFactory.provideUUID(
              DaggerUniverMobileAppComponent.this.playerModule),
          DaggerUniverMobileAppComponent.this.getHttpDataSourceFactory(),
          DaggerUniverMobileAppComponent.this.getNamedDataSourceFactory(),
          DaggerUniverMobileAppComponent.this.getRenderersFactory(),
          getDefaultTrackSelector(),
          PlayerModule_ProvideTrackSelectorParameterFactory.provideTrackSelectorParameter(
              DaggerUniverMobileAppComponent.this.playerModule),
          getTrackNameProvider(),
          PlayerModule_ProvideCaptionStyleCompatFactory.provideCaptionStyleCompat(
              DaggerUniverMobileAppComponent.this.playerModule),
          DaggerUniverMobileAppComponent.this.getHeartBeatService(),
          DaggerUniverMobileAppComponent.this.getENCDownloadTracker(),
          DaggerUniverMobileAppComponent.this.getWidevineLicenseCache(),
          DaggerUniverMobileAppComponent.this.getLicenseDownloader(),
          DaggerUniverMobileAppComponent.this.getENCSubtitleDownloader());
    }

    private EventLogger getEventLogger() {
      return PlayerModule_ProvideEventLoggerFactory.provideEventLogger(
          DaggerUniverMobileAppComponent.this.playerModule, getDefaultTrackSelector());
    }

    private FirebaseAnalytics getFirebaseAnalytics() {
      return AppModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(
          DaggerUniverMobileAppComponent.this.appModule, getContext());
    }

    private Resources getResources() {
      return AppModule_ProvideResourceFactory.provideResource(
          DaggerUniverMobileAppComponent.this.appModule, getContext());
    }

    private PlayerAnalytics getPlayerAnalytics() {
      return AppModule_ProvidePlayerAnalyticsFactory.providePlayerAnalytics(
          DaggerUniverMobileAppComponent.this.appModule,
          getFirebaseAnalytics(),
          getResources());
    }

    private WifiManager getWifiManager() {
      return AppModule_ProvideWifiManagerFactory.provideWifiManager(
          DaggerUniverMobileAppComponent.this.appModule, getContext());
    }

    private ContentResolver getContentResolver() {
      return AppModule_ProvideContentResolverFactory.provideContentResolver(
          DaggerUniverMobileAppComponent.this.appModule, getContext());
    }

    private SharedPreferences getSharedPreferences() {
      return AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(
          DaggerUniverMobileAppComponent.this.appModule, getContext());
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

    /**
     * Looke helper for PlayerVodActivity's mPlayerHelper, built from this subcomponent's
     * LicenseModule.
     */
    private PlayerHelper getPlayerHelper2() {
      return new PlayerHelper(getLicenseBuilder(), getDeviceIndividualizer());
    }

    @Override
    public void inject(PlayerVodActivity instance) {
      injectPlayerVodActivity(instance);
    }

    /**
     * Base fields, then the subclass field. Per inject the individualizer runs twice, both times
     * inside getPlayerHelper2.
     */
    private PlayerVodActivity injectPlayerVodActivity(PlayerVodActivity instance) {
      PlayerActivity_MembersInjector.injectMPlayerHelper(instance, getPlayerHelper());
      PlayerActivity_MembersInjector.injectMEventLogger(instance, getEventLogger());
      PlayerActivity_MembersInjector.injectMEventListener(instance,
          PlayerModule_ProvidePlayerEventListenerFactory.providePlayerEventListener(
              DaggerUniverMobileAppComponent.this.playerModule));
      PlayerActivity_MembersInjector.injectMPlayerAnalytics(instance, getPlayerAnalytics());
      PlayerActivity_MembersInjector.injectMMediaRouterCallback(instance,
          PlayerModule_ProvideMediaRouterCallbackFactory.provideMediaRouterCallback(
              DaggerUniverMobileAppComponent.this.playerModule));
      PlayerVodActivity_MembersInjector.injectMPlayerHelper(instance, getPlayerHelper2());
      return instance;
    }
  }

  // Creates a fresh LicenseModule for each PlayerVodActivity.
  private final class PlayerVodActivitySubcomponentFactory
      implements LookeBuildersModule_BindPlayerVodModule.PlayerVodActivitySubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindPlayerVodModule.PlayerVodActivitySubcomponent create(
        PlayerVodActivity playerVodActivity) {
      Preconditions.checkNotNull(playerVodActivity);
      return new PlayerVodActivitySubcomponentImpl(new LicenseModule(), playerVodActivity);
    }
  }

  // Has no modules of its own and injects only the five base fields.
  private final class PlayerActivitySubcomponentImpl
      implements LookeBuildersModule_BindPlayerModule.PlayerActivitySubcomponent {
    private PlayerActivitySubcomponentImpl(PlayerActivity playerActivity) {}

    private DefaultTrackSelector getDefaultTrackSelector() {
      return PlayerModule_ProvideAdaptiveTrackSelectorFactory.provideAdaptiveTrackSelector(
          DaggerUniverMobileAppComponent.this.playerModule,
          DaggerUniverMobileAppComponent.this.getBandwidthMeter());
    }

    private Context getContext() {
      return AppModule_ProvideContextFactory.provideContext(
          DaggerUniverMobileAppComponent.this.appModule,
          DaggerUniverMobileAppComponent.this.application);
    }

    private TrackNameProvider getTrackNameProvider() {
      return PlayerModule_ProvideTrackNameProvideFactory.provideTrackNameProvide(
          DaggerUniverMobileAppComponent.this.playerModule, getContext());
    }

    private com.fennobex.player_module.interactors.player.PlayerHelper getPlayerHelper() {
      return PlayerModule_ProvidePlayerHelperFactory.providePlayerHelper(
          DaggerUniverMobileAppComponent.this.playerModule,
          PlayerModule_ProvideUUIDFactory.provideUUID(
              DaggerUniverMobileAppComponent.this.playerModule),
          DaggerUniverMobileAppComponent.this.getHttpDataSourceFactory(),
          DaggerUniverMobileAppComponent.this.getNamedDataSourceFactory(),
          DaggerUniverMobileAppComponent.this.getRenderersFactory(),
          getDefaultTrackSelector(),
          PlayerModule_ProvideTrackSelectorParameterFactory.provideTrackSelectorParameter(
              DaggerUniverMobileAppComponent.this.playerModule),
          getTrackNameProvider(),
          PlayerModule_ProvideCaptionStyleCompatFactory.provideCaptionStyleCompat(
              DaggerUniverMobileAppComponent.this.playerModule),
          DaggerUniverMobileAppComponent.this.getHeartBeatService(),
          DaggerUniverMobileAppComponent.this.getENCDownloadTracker(),
          DaggerUniverMobileAppComponent.this.getWidevineLicenseCache(),
          DaggerUniverMobileAppComponent.this.getLicenseDownloader(),
          DaggerUniverMobileAppComponent.this.getENCSubtitleDownloader());
    }

    private EventLogger getEventLogger() {
      return PlayerModule_ProvideEventLoggerFactory.provideEventLogger(
          DaggerUniverMobileAppComponent.this.playerModule, getDefaultTrackSelector());
    }

    private FirebaseAnalytics getFirebaseAnalytics() {
      return AppModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(
          DaggerUniverMobileAppComponent.this.appModule, getContext());
    }

    private Resources getResources() {
      return AppModule_ProvideResourceFactory.provideResource(
          DaggerUniverMobileAppComponent.this.appModule, getContext());
    }

    private PlayerAnalytics getPlayerAnalytics() {
      return AppModule_ProvidePlayerAnalyticsFactory.providePlayerAnalytics(
          DaggerUniverMobileAppComponent.this.appModule,
          getFirebaseAnalytics(),
          getResources());
    }

    @Override
    public void inject(PlayerActivity instance) {
      injectPlayerActivity(instance);
    }

    /**
     * The same five calls, in the same order, open the other player inject methods.
     */
    private PlayerActivity injectPlayerActivity(PlayerActivity instance) {
      PlayerActivity_MembersInjector.injectMPlayerHelper(instance, getPlayerHelper());
      PlayerActivity_MembersInjector.injectMEventLogger(instance, getEventLogger());
      PlayerActivity_MembersInjector.injectMEventListener(instance,
          PlayerModule_ProvidePlayerEventListenerFactory.providePlayerEventListener(
              DaggerUniverMobileAppComponent.this.playerModule));
      PlayerActivity_MembersInjector.injectMPlayerAnalytics(instance, getPlayerAnalytics());
      PlayerActivity_MembersInjector.injectMMediaRouterCallback(instance,
          PlayerModule_ProvideMediaRouterCallbackFactory.provideMediaRouterCallback(
              DaggerUniverMobileAppComponent.this.playerModule));
      return instance;
    }
  }

  // No module is created; the argument is only null-checked and passed on.
  private final class PlayerActivitySubcomponentFactory
      implements LookeBuildersModule_BindPlayerModule.PlayerActivitySubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindPlayerModule.PlayerActivitySubcomponent create(
        PlayerActivity playerActivity) {
      Preconditions.checkNotNull(playerActivity);
      return new PlayerActivitySubcomponentImpl(playerActivity);
    }
  }

  // A device individualizer is the only injected field.
  private final class JoinDomainServiceSubcomponentImpl
      implements LookeBuildersModule_BindJoinDomainService.JoinDomainServiceSubcomponent {
    private final LicenseModule licenseModule;

    private JoinDomainServiceSubcomponentImpl(
        LicenseModule licenseModuleParam, JoinDomainService joinDomainService) {
      this.licenseModule = licenseModuleParam;
    }

    private Context getContext() {
      return AppModule_ProvideContextFactory.provideContext(
          DaggerUniverMobileAppComponent.this.appModule,
          DaggerUniverMobileAppComponent.this.application);
    }

    private WifiManager getWifiManager() {
      return AppModule_ProvideWifiManagerFactory.provideWifiManager(
          DaggerUniverMobileAppComponent.this.appModule, getContext());
    }

    private ContentResolver getContentResolver() {
      return AppModule_ProvideContentResolverFactory.provideContentResolver(
          DaggerUniverMobileAppComponent.this.appModule, getContext());
    }

    private SharedPreferences getSharedPreferences() {
      return AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(
          DaggerUniverMobileAppComponent.this.appModule, getContext());
    }

    private DeviceIndividualizer getDeviceIndividualizer() {
      return LicenseModule_ProvideDeviceIndividualizerFactory.provideDeviceIndividualizer(
          licenseModule, getWifiManager(), getContentResolver(), getSharedPreferences());
    }

    @Override
    public void inject(JoinDomainService instance) {
      injectJoinDomainService(instance);
    }

    /**
     * One individualizer and three Context lookups per inject.
     */
    private JoinDomainService injectJoinDomainService(JoinDomainService instance) {
      JoinDomainService_MembersInjector.injectMDeviceIndividualizer(instance,
          getDeviceIndividualizer());
      return instance;
    }
  }

  // Creates a fresh LicenseModule for each JoinDomainService instance.
  private final class JoinDomainServiceSubcomponentFactory
      implements LookeBuildersModule_BindJoinDomainService.JoinDomainServiceSubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindJoinDomainService.JoinDomainServiceSubcomponent create(
        JoinDomainService joinDomainService) {
      Preconditions.checkNotNull(joinDomainService);
      return new JoinDomainServiceSubcomponentImpl(new LicenseModule(), joinDomainService);
    }
  }

  // Injects a tracker and a license downloader and has no module of its own.
  private final class UniverDetailFragmentSubcomponentImpl
      implements DetailModule_BindUniverMobileDetailFragment.UniverDetailFragmentSubcomponent {
    private UniverDetailFragmentSubcomponentImpl(UniverDetailFragment univerDetailFragment) {}

    private DownloadManager getDownloadManager() {
      return DownloadModule_BuildDownloadManagerFactory.buildDownloadManager(
          DaggerUniverMobileAppComponent.this.downloadModule,
          DaggerUniverMobileAppComponent.this.application);
    }

    private ENCDownloadTracker getENCDownloadTracker() {
      return DownloadModule_BuildDownloadTrackerFactory.buildDownloadTracker(
          DaggerUniverMobileAppComponent.this.downloadModule,
          DaggerUniverMobileAppComponent.this.getDataSourceFactory(),
          getDownloadManager());
    }

    private Context getContext() {
      return AppModule_ProvideContextFactory.provideContext(
          DaggerUniverMobileAppComponent.this.appModule,
          DaggerUniverMobileAppComponent.this.application);
    }

    private SharedPreferences getSharedPreferences() {
      return AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(
          DaggerUniverMobileAppComponent.this.appModule, getContext());
    }

    private WidevineLicenseCache getWidevineLicenseCache() {
      return DownloadModule_BuildWidevineLicenseCacheFactory.buildWidevineLicenseCache(
          DaggerUniverMobileAppComponent.this.downloadModule, getSharedPreferences());
    }

    private LicenseDownloader getLicenseDownloader() {
      return DownloadModule_BuildENCLicenseDownloaderFactory.buildENCLicenseDownloader(
          DaggerUniverMobileAppComponent.this.downloadModule,
          getWidevineLicenseCache(),
          DaggerUniverMobileAppComponent.this.getHttpDataSourceFactory(),
          DaggerUniverMobileAppComponent.this.getDataSourceFactory());
    }

    @Override
    public void inject(UniverDetailFragment instance) {
      injectUniverDetailFragment(instance);
    }

    /**
     * Tracker, then license downloader. Each inject makes three Context lookups: one for the
     * license cache's SharedPreferences and one inside each of the two getDataSourceFactory calls.
     */
    private UniverDetailFragment injectUniverDetailFragment(UniverDetailFragment instance) {
      UniverDetailFragment_MembersInjector.injectDownloadTracker(instance,
          getENCDownloadTracker());
      UniverDetailFragment_MembersInjector.injectLicenseDownloader(instance,
          getLicenseDownloader());
      return instance;
    }
  }

  // No module is created; the fragment is null-checked and passed on.
  private final class UniverDetailFragmentSubcomponentFactory
      implements DetailModule_BindUniverMobileDetailFragment.UniverDetailFragmentSubcomponent
          .Factory {
    @Override
    public DetailModule_BindUniverMobileDetailFragment.UniverDetailFragmentSubcomponent create(
        UniverDetailFragment universeDetailFragment) {
      Preconditions.checkNotNull(universeDetailFragment);
      return new UniverDetailFragmentSubcomponentImpl(universeDetailFragment);
    }
  }

  // Creates a LicenseModule and an OfflineModule for each DetailActivity.
  private final class DetailActivitySubcomponentFactory implements DetailModule_BindUniverMobileDetailActivity.DetailActivitySubcomponent.Factory {
    @Override
    public DetailModule_BindUniverMobileDetailActivity.DetailActivitySubcomponent create(
        DetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DetailActivitySubcomponentImpl(new LicenseModule(), new OfflineModule(), activity);
    }
  }

  // Creates a LicenseModule and an OfflineModule for each NewDetailsActivity.
  private final class NewDetailsActivitySubcomponentFactory implements DetailModule_BindUniverMobileNewDetailActivity.NewDetailsActivitySubcomponent.Factory {
    @Override
    public DetailModule_BindUniverMobileNewDetailActivity.NewDetailsActivitySubcomponent create(
        NewDetailsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NewDetailsActivitySubcomponentImpl(new LicenseModule(), new OfflineModule(), activity);
    }
  }

  // No module is created for NewDetailsFragment.
  private final class NewDetailsFragmentSubcomponentFactory implements DetailModule_BindUniverMobileNewFragment.NewDetailsFragmentSubcomponent.Factory {
    @Override
    public DetailModule_BindUniverMobileNewFragment.NewDetailsFragmentSubcomponent create(
        NewDetailsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NewDetailsFragmentSubcomponentImpl(fragment);
    }
  }

  // Injects the seven base fields plus DetailActivity's own individualizer, tracker and license
  // downloader.
  private final class DetailActivitySubcomponentImpl implements DetailModule_BindUniverMobileDetailActivity.DetailActivitySubcomponent {
    private final LicenseModule licenseModule;

    private final OfflineModule offlineModule;

    private DetailActivitySubcomponentImpl(LicenseModule licenseModuleParam,
        OfflineModule offlineModuleParam, DetailActivity activity) {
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
    public void inject(DetailActivity activity) {
      injectDetailActivity(activity);
    }

    /**
     * Ten fields in all. getDeviceIndividualizer runs four times per inject, and
     * getENCDownloadTracker and getLicenseDownloader three times each, because the subclass fields
     * make their own calls rather than reusing the base ones.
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

  // Same ten-field shape as the DetailActivity subcomponent.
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
     * Same ten calls, in the same order, as DetailActivity's inject method, ending with
     * NewDetailsActivity's own three fields.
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

  // A download monitor is the only injected field.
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

    /**
     * Built from a tracker and a license downloader; the unqualified getDataSourceFactory and
     * getHttpDataSourceFactory calls inside them reach the enclosing component.
     */
    private ENCDownloadMonitor getENCDownloadMonitor() {
      return DownloadModule_BuildDownloadMonitorFactory.buildDownloadMonitor(downloadModule, getENCDownloadTracker(), getLicenseDownloader());
    }

    @Override
    public void inject(NewDetailsFragment fragment) {
      injectNewDetailsFragment(fragment);
    }

    /**
     * One field; per inject the monitor's chain makes two getDownloadManager-free data source
     * calls and one DownloadManager call.
     */
    private NewDetailsFragment injectNewDetailsFragment(NewDetailsFragment instance) {
      NewDetailsFragment_MembersInjector.injectMENCDownloadMonitor(instance, getENCDownloadMonitor());
      return instance;
    }
  }
}
