package br.com.fennobex.univer.di;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.wifi.WifiManager;

import br.com.fennobex.looke.di.ImageLoaderModule;
import br.com.fennobex.looke.di.LookeBuildersModule_BindDownloadActivity;
import br.com.fennobex.looke.di.LookeBuildersModule_BindLivePlayerActivity;
import br.com.fennobex.looke.di.LookeBuildersModule_BindLivePlayerTvModule;
import br.com.fennobex.looke.di.LookeBuildersModule_BindPlayerVodTvModule;
import br.com.fennobex.looke.download.DownloadActivity;
import br.com.fennobex.looke.download.OfflineModule;
import br.com.fennobex.looke.player.LivePlayerActivity;
import br.com.fennobex.looke.player.LivePlayerActivity_MembersInjector;
import br.com.fennobex.looke.player.LivePlayerTvActivity;
import br.com.fennobex.looke.player.PlayerVodTvActivity;
import br.com.fennobex.looke.player.helper.PlayerHelper;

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
import com.fennobex.player_module.interactors.player.PlayerActivity_MembersInjector;
import com.fennobex.player_module.interactors.player.TrackNameProvider;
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
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.Preconditions;

/**
 * Object graph for the app. Every nested subcomponent reads the three fields below, so they must
 * be set before any activity is injected.
 */
public final class DaggerUniverMobileAppComponent implements UniverMobileAppComponent {
  private final App application;

  private final AppModule appModule;

  private final PlayerModule playerModule;

  /**
   * Builds the download activity's graph with new module instances on every call, so no module
   * state carries over from one activity to the next.
   */
  private final class DownloadActivitySubcomponentFactory
      implements LookeBuildersModule_BindDownloadActivity.DownloadActivitySubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindDownloadActivity.DownloadActivitySubcomponent create(
        DownloadActivity activity) {
      // A null activity fails here, when the subcomponent is created, rather than later during
      // injection.
      Preconditions.checkNotNull(activity);
      return new DownloadActivitySubcomponentImpl(new OfflineModule(), new LicenseModule(), new ImageLoaderModule(), activity);
    }
  }

  /**
   * Each live player activity gets its own LicenseModule, which is held by the subcomponent it
   * creates.
   */
  private final class LivePlayerActivitySubcomponentFactory
      implements LookeBuildersModule_BindLivePlayerActivity.LivePlayerActivitySubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindLivePlayerActivity.LivePlayerActivitySubcomponent create(
        LivePlayerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LivePlayerActivitySubcomponentImpl(new LicenseModule(), activity);
    }
  }

  /**
   * Graph for the phone live player. Unlike the TV subcomponents, it also builds the license chain
   * used by its second helper.
   */
  private final class LivePlayerActivitySubcomponentImpl
      implements LookeBuildersModule_BindLivePlayerActivity.LivePlayerActivitySubcomponent {
    private final LicenseModule licenseModule;

    /**
     * The activity is not stored. It is only checked for null by the factory before this
     * constructor runs.
     */
    private LivePlayerActivitySubcomponentImpl(LicenseModule licenseModuleParam, LivePlayerActivity activity) {
      this.licenseModule = licenseModuleParam;

    }

    /**
     * Nothing here caches the result. The player helper and the event logger each trigger their
     * own call, so each gets whatever a separate provider call returns.
     */
    private DefaultTrackSelector getDefaultTrackSelector() {
      return PlayerModule_ProvideAdaptiveTrackSelectorFactory.provideAdaptiveTrackSelector(playerModule, getBandwidthMeter());
    }

    private Context getContext() {
      // The context always comes from the application object, never from the activity. Everything
      // derived from it here (resources, Wi-Fi, content resolver, preferences, analytics) is tied
      // to the application.
      return AppModule_ProvideContextFactory.provideContext(appModule, application);
    }

    private TrackNameProvider getTrackNameProvider() {
      return PlayerModule_ProvideTrackNameProvideFactory.provideTrackNameProvide(playerModule, getContext());
    }

    /**
     * Fully qualified because the imported PlayerHelper is the looke type that getPlayerHelper2
     * builds. The two are different classes injected into different fields.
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
     * Called twice per getPlayerHelper2, once through getLicenseBuilder and once directly. Nothing
     * here reuses the first result.
     */
    private DeviceIndividualizer getDeviceIndividualizer() {
      return LicenseModule_ProvideDeviceIndividualizerFactory.provideDeviceIndividualizer(
          licenseModule,
          getWifiManager(),
          getContentResolver(),
          getSharedPreferences());
    }

    /**
     * The encryption argument comes from the same per-activity LicenseModule as the
     * individualizer.
     */
    private LicenseBuilder getLicenseBuilder() {
      return LicenseModule_ProvideLicenseBuilderFactory.provideLicenseBuilder(
          licenseModule,
          LicenseModule_ProvideEncryptionFactory.provideEncryption(licenseModule),
          getDeviceIndividualizer());
    }

    /**
     * Builds the looke helper directly with its constructor rather than through a module provider.
     */
    private PlayerHelper getPlayerHelper2() {
      return new PlayerHelper(getLicenseBuilder(), getDeviceIndividualizer());
    }

    @Override
    public void inject(LivePlayerActivity activity) {
      injectLivePlayerActivity(activity);
    }

    /**
     * Fields declared on the shared player base are set first, and the live-player helper field
     * last. The activity therefore ends up holding both helper types.
     */
    private LivePlayerActivity injectLivePlayerActivity(LivePlayerActivity instance) {
      PlayerActivity_MembersInjector.injectMPlayerHelper(instance, getPlayerHelper());
      PlayerActivity_MembersInjector.injectMEventLogger(instance, getEventLogger());
      // The listener and the media router callback come straight from the module with no other
      // dependencies.
      PlayerActivity_MembersInjector.injectMEventListener(instance, PlayerModule_ProvidePlayerEventListenerFactory.providePlayerEventListener(playerModule));
      PlayerActivity_MembersInjector.injectMPlayerAnalytics(instance, getPlayerAnalytics());
      PlayerActivity_MembersInjector.injectMMediaRouterCallback(instance, PlayerModule_ProvideMediaRouterCallbackFactory.provideMediaRouterCallback(playerModule));
      // This second helper is set only for the phone live player. The TV subcomponents never set
      // it.
      LivePlayerActivity_MembersInjector.injectMPlayerHelper(instance, getPlayerHelper2());
      return instance;
    }
  }

  /**
   * Creates the VOD TV graph. It takes no modules of its own and uses only the outer AppModule and
   * PlayerModule.
   */
  private final class PlayerVodTvActivitySubcomponentFactory
      implements LookeBuildersModule_BindPlayerVodTvModule.PlayerVodTvActivitySubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindPlayerVodTvModule.PlayerVodTvActivitySubcomponent create(
        PlayerVodTvActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PlayerVodTvActivitySubcomponentImpl(activity);
    }
  }

  private final class PlayerVodTvActivitySubcomponentImpl
      implements LookeBuildersModule_BindPlayerVodTvModule.PlayerVodTvActivitySubcomponent {
    /**
     * The activity is accepted only to satisfy the factory contract and is not kept.
     */
    private PlayerVodTvActivitySubcomponentImpl(PlayerVodTvActivity activity) {

    }

    /**
     * Each call goes back to the provider, as in the live player subcomponent.
     */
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
     * Same base-field sequence as the live player, but without a second helper or any license
     * chain.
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

  /**
   * Creates the live TV graph. Like the VOD TV graph, it needs no per-activity modules.
   */
  private final class LivePlayerTvActivitySubcomponentFactory
      implements LookeBuildersModule_BindLivePlayerTvModule.LivePlayerTvActivitySubcomponent.Factory {
    @Override
    public LookeBuildersModule_BindLivePlayerTvModule.LivePlayerTvActivitySubcomponent create(
        LivePlayerTvActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LivePlayerTvActivitySubcomponentImpl(activity);
    }
  }

  private final class LivePlayerTvActivitySubcomponentImpl
      implements LookeBuildersModule_BindLivePlayerTvModule.LivePlayerTvActivitySubcomponent {
    /**
     * The activity is not kept. The factory's null check is the only use of it.
     */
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
     * Sets only the shared base fields. Nothing here sets the live-player helper that the phone
     * live player receives.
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
}
