package br.com.fennobex.univer.di;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import br.com.fennobex.looke.di.LookeBuildersModule_BindJoinDomainService;
import br.com.fennobex.looke.di.LookeBuildersModule_BindPlayerModule;
import br.com.fennobex.looke.di.LookeBuildersModule_BindPlayerVodModule;
import br.com.fennobex.looke.player.PlayerVodActivity;
import br.com.fennobex.looke.player.PlayerVodActivity_MembersInjector;
import br.com.fennobex.looke.player.helper.PlayerHelper;
import br.com.fennobex.looke.services.JoinDomainService;
import br.com.fennobex.looke.services.JoinDomainService_MembersInjector;
import br.com.fennobex.univer.features.details.UniverDetailFragment;
import br.com.fennobex.univer.features.details.UniverDetailFragment_MembersInjector;
import br.com.fennobex.univer.newDetails.modules.DetailModule_BindUniverMobileDetailFragment;

import com.fennobex.player_module.App;
import com.fennobex.player_module.common.analytics.PlayerAnalytics;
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
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker;
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader;
import com.fennobex.player_module.interactors.player.downloader.cache.WidevineLicenseCache;
import com.fennobex.player_module.interactors.player.modules.DownloadModule;
import com.fennobex.player_module.interactors.player.modules.DownloadModule_BuildDownloadManagerFactory;
import com.fennobex.player_module.interactors.player.modules.DownloadModule_BuildDownloadTrackerFactory;
import com.fennobex.player_module.interactors.player.modules.DownloadModule_BuildENCLicenseDownloaderFactory;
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
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.Preconditions;

/**
 * Holds the application and the app, download and player modules that every subcomponent reaches
 * through the outer instance. Subcomponent getters cache nothing, so each call goes back to a
 * module method.
 */
public final class DaggerUniverMobileAppComponent implements UniverMobileAppComponent {

  private final App application;
  private final AppModule appModule;
  private final DownloadModule downloadModule;
  private final PlayerModule playerModule;

  private final class PlayerVodActivitySubcomponentImpl
      implements LookeBuildersModule_BindPlayerVodModule.PlayerVodActivitySubcomponent {
    /**
     * Only this subcomponent and the join-domain one carry a LicenseModule. A plain PlayerActivity
     * therefore gets no LicenseBuilder or DeviceIndividualizer.
     */
    private final LicenseModule licenseModule;

    private PlayerVodActivitySubcomponentImpl(
        LicenseModule licenseModuleParam, PlayerVodActivity playerVodActivity) {
      this.licenseModule = licenseModuleParam;
    }

    /**
     * Nothing here keeps the result. getPlayerHelper and getEventLogger each call this, so the
     * helper and the event logger get separate provider calls for their track selector.
     */
    private DefaultTrackSelector getDefaultTrackSelector() {
      return PlayerModule_ProvideAdaptiveTrackSelectorFactory.provideAdaptiveTrackSelector(
          DaggerUniverMobileAppComponent.this.playerModule,
          DaggerUniverMobileAppComponent.this.getBandwidthMeter());
    }

    /**
     * The context always comes from the application held by the outer component, never from the
     * activity given to create. Everything built from it is therefore tied to the application.
     */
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
      // Arguments must stay in the order of providePlayerHelper's parameters. This list is
      // repeated in PlayerActivitySubcomponentImpl, so a change to that provider has to be made in
      // both places.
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

    /**
     * Wifi manager, content resolver and shared preferences are each built from a new getContext
     * call. One call here makes four context lookups.
     */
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
     * getLicenseBuilder and this line each call getDeviceIndividualizer, so the provider runs
     * twice. The builder and the helper share one individualizer only if the LicenseModule method
     * hands back the same object each time.
     */
    private PlayerHelper getPlayerHelper2() {
      return new PlayerHelper(getLicenseBuilder(), getDeviceIndividualizer());
    }

    @Override
    public void inject(PlayerVodActivity instance) {
      // The instance returned by injectPlayerVodActivity is dropped. Callers rely only on the
      // fields being set.
      injectPlayerVodActivity(instance);
    }

    /**
     * Fields inherited from PlayerActivity are set first, then the VOD-only helper. All getters
     * run on every inject call, so re-injecting replaces every field with newly provided objects.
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

  private final class PlayerVodActivitySubcomponentFactory
      implements LookeBuildersModule_BindPlayerVodModule.PlayerVodActivitySubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindPlayerVodModule.PlayerVodActivitySubcomponent create(
        PlayerVodActivity playerVodActivity) {
      // A null activity throws NullPointerException here, before any subcomponent or module is
      // created.
      Preconditions.checkNotNull(playerVodActivity);
      // A new LicenseModule is made on every create call, so each VOD activity's license providers
      // run against their own module instance.
      return new PlayerVodActivitySubcomponentImpl(new LicenseModule(), playerVodActivity);
    }
  }

  private final class PlayerActivitySubcomponentImpl
      implements LookeBuildersModule_BindPlayerModule.PlayerActivitySubcomponent {
    private PlayerActivitySubcomponentImpl(PlayerActivity playerActivity) {}

    /**
     * Same as the VOD subcomponent: each caller makes its own provider call, so the helper and the
     * event logger do not share a stored selector.
     */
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
      // Mirrors the VOD subcomponent's getPlayerHelper argument for argument. Keep the two lists
      // in step.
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
     * Same five fields and order as the inherited part of PlayerVodActivity injection, with no
     * license-related field.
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

  private final class PlayerActivitySubcomponentFactory
      implements LookeBuildersModule_BindPlayerModule.PlayerActivitySubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindPlayerModule.PlayerActivitySubcomponent create(
        PlayerActivity playerActivity) {
      // A null activity fails here with NullPointerException.
      Preconditions.checkNotNull(playerActivity);
      return new PlayerActivitySubcomponentImpl(playerActivity);
    }
  }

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

    /**
     * Builds the same dependency chain as the VOD subcomponent, but against this service's own
     * LicenseModule.
     */
    private DeviceIndividualizer getDeviceIndividualizer() {
      return LicenseModule_ProvideDeviceIndividualizerFactory.provideDeviceIndividualizer(
          licenseModule, getWifiManager(), getContentResolver(), getSharedPreferences());
    }

    @Override
    public void inject(JoinDomainService instance) {
      injectJoinDomainService(instance);
    }

    private JoinDomainService injectJoinDomainService(JoinDomainService instance) {
      JoinDomainService_MembersInjector.injectMDeviceIndividualizer(instance,
          getDeviceIndividualizer());
      return instance;
    }
  }

  private final class JoinDomainServiceSubcomponentFactory
      implements LookeBuildersModule_BindJoinDomainService.JoinDomainServiceSubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindJoinDomainService.JoinDomainServiceSubcomponent create(
        JoinDomainService joinDomainService) {
      // A null service fails here with NullPointerException, before its LicenseModule is made.
      Preconditions.checkNotNull(joinDomainService);
      // Each service injection gets its own LicenseModule, apart from the ones made for VOD
      // activities.
      return new JoinDomainServiceSubcomponentImpl(new LicenseModule(), joinDomainService);
    }
  }

  private final class UniverDetailFragmentSubcomponentImpl
      implements DetailModule_BindUniverMobileDetailFragment.UniverDetailFragmentSubcomponent {
    private UniverDetailFragmentSubcomponentImpl(UniverDetailFragment univerDetailFragment) {}

    private DownloadManager getDownloadManager() {
      return DownloadModule_BuildDownloadManagerFactory.buildDownloadManager(
          DaggerUniverMobileAppComponent.this.downloadModule,
          DaggerUniverMobileAppComponent.this.application);
    }

    /**
     * The tracker is built from this subcomponent's own getters, not from the outer
     * getENCDownloadTracker used by the player helpers. Each injection also asks the download
     * module for a DownloadManager again.
     */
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

    /**
     * The Widevine cache is made by its own provider call inside this method. The fragment reaches
     * that cache only through the downloader.
     */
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
     * Sets the tracker and then the license downloader. Each comes from an independent chain of
     * provider calls with no shared intermediate objects.
     */
    private UniverDetailFragment injectUniverDetailFragment(UniverDetailFragment instance) {
      UniverDetailFragment_MembersInjector.injectDownloadTracker(instance,
          getENCDownloadTracker());
      UniverDetailFragment_MembersInjector.injectLicenseDownloader(instance,
          getLicenseDownloader());
      return instance;
    }
  }

  private final class UniverDetailFragmentSubcomponentFactory
      implements DetailModule_BindUniverMobileDetailFragment.UniverDetailFragmentSubcomponent
          .Factory {
    @Override
    public DetailModule_BindUniverMobileDetailFragment.UniverDetailFragmentSubcomponent create(
        UniverDetailFragment universeDetailFragment) {
      // A null fragment fails here with NullPointerException.
      Preconditions.checkNotNull(universeDetailFragment);
      return new UniverDetailFragmentSubcomponentImpl(universeDetailFragment);
    }
  }
}
