/*
 * Wires the app's dependency graph with Dagger. A root component injects App with two
 * DispatchingAndroidInjector providers, and those injectors map PlayerActivity,
 * PlayerDownloadActivity and DefaultDownloadService to builders of per-target subcomponents. Each
 * subcomponent builder fills in default module instances, requires its seed instance, and builds
 * an implementation. That implementation's initialize method chains factory providers from its own
 * modules plus the root's AppModule and application provider. The root Builder must receive an App
 * before build(), and inject then hands each target to a MembersInjector holding the wired
 * providers.
 */
package com.example.player_module.di;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.res.Resources;
import android.support.v7.media.MediaRouter;

import com.example.player_module.App;
import com.example.player_module.App_MembersInjector;
import com.example.player_module.common.analytics.PlayerAnalytics;
import com.example.player_module.common.domain.api.ApiModule;
import com.example.player_module.common.domain.api.ApiModule_PovideXB1APIFactory;
import com.example.player_module.common.domain.api.ApiModule_ProvideGsonFactory;
import com.example.player_module.common.domain.api.ApiModule_ProvideHttpCacheFactory;
import com.example.player_module.common.domain.api.ApiModule_ProvideHttpLoggingInterceptorFactory;
import com.example.player_module.common.domain.api.ApiModule_ProvideOkhttpClientFactory;
import com.example.player_module.common.domain.api.XB1Api;
import com.example.player_module.common.download.DefaultDownloadService;
import com.example.player_module.common.download.DefaultDownloadService_MembersInjector;
import com.example.player_module.common.download.DownloadModule;
import com.example.player_module.common.download.DownloadModule_DownloadDirectoryFactory;
import com.example.player_module.common.download.DownloadModule_ProvideDownloadCacheFactory;
import com.example.player_module.common.download.DownloadModule_ProvideDownloadDeserializersFactory;
import com.example.player_module.common.download.DownloadModule_ProvideDownloadManagerListenerFactory;
import com.example.player_module.common.download.DownloadModule_ProvideDownloaderConstructorHelperFactory;
import com.example.player_module.common.download.DownloadModule_ProvidesDownloadManagerFactory;
import com.example.player_module.common.download.DownloadTracker;
import com.example.player_module.common.download.view.PlayerDownloadActivity;
import com.example.player_module.common.download.view.PlayerDownloadActivity_MembersInjector;
import com.example.player_module.common.heartbeat.HeartBeatModule;
import com.example.player_module.common.heartbeat.HeartBeatModule_ProvideDefaultHeartBeatModuleFactory;
import com.example.player_module.common.heartbeat.HeartBeatService;
import com.example.player_module.interactors.player.PlayerActivity;
import com.example.player_module.interactors.player.PlayerActivity_MembersInjector;
import com.example.player_module.interactors.player.PlayerEventListener;
import com.example.player_module.interactors.player.PlayerHelper;
import com.example.player_module.interactors.player.TrackNameProvider;
import com.example.player_module.interactors.player.modules.DataSourceModule;
import com.example.player_module.interactors.player.modules.DataSourceModule_BuildDataSourceFactoryFactory;
import com.example.player_module.interactors.player.modules.DataSourceModule_ProvideBandwidthMeterFactory;
import com.example.player_module.interactors.player.modules.DataSourceModule_ProvideHttpDataSourceFactoryFactory;
import com.example.player_module.interactors.player.modules.PlayerModule;
import com.example.player_module.interactors.player.modules.PlayerModule_BuildRenderersFactoryFactory;
import com.example.player_module.interactors.player.modules.PlayerModule_ProvideAdaptiveTrackSelectorFactory;
import com.example.player_module.interactors.player.modules.PlayerModule_ProvideCaptionStyleCompatFactory;
import com.example.player_module.interactors.player.modules.PlayerModule_ProvideEventLoggerFactory;
import com.example.player_module.interactors.player.modules.PlayerModule_ProvideMediaRouterCallbackFactory;
import com.example.player_module.interactors.player.modules.PlayerModule_ProvidePlayerEventListenerFactory;
import com.example.player_module.interactors.player.modules.PlayerModule_ProvidePlayerHelperFactory;
import com.example.player_module.interactors.player.modules.PlayerModule_ProvideTrackNameProvideFactory;
import com.example.player_module.interactors.player.modules.PlayerModule_ProvideTrackSelectorParameterFactory;
import com.example.player_module.interactors.player.modules.PlayerModule_ProvideUUIDFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.offline.DownloadAction;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloaderConstructorHelper;
import com.google.android.exoplayer2.text.CaptionStyleCompat;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.Map;
import java.util.UUID;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Root component, reachable only through builder(), since the constructor is private and needs a
 * Builder whose application has been set.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the App given to the builder so that subcomponents can turn it into a Context through
   * AppModule_ProvideContextFactory.
   */
  private Provider<App> applicationProvider;

  /**
   * Fills in App's two dispatching injectors; it is built in initialize and used by inject(App).
   */
  private MembersInjector<App> appMembersInjector;

  /**
   * Final and assigned in the constructor after initialize; subcomponent implementations read it
   * through DaggerAppComponent.this only when they are built, which happens later.
   */
  private final AppModule appModule;

  /**
   * Hands out a fresh PlayerActivitySubcomponentBuilder on every get(), so each injected
   * PlayerActivity gets its own subcomponent and its own module instances.
   */
  private Provider<BuildersModule_BindPlayerModule.PlayerActivitySubcomponent.Builder> playerActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindDownloadActivity.PlayerDownloadActivitySubcomponent.Builder>
      playerDownloadActivitySubcomponentBuilderProvider;

  /**
   * The same provider object as playerActivitySubcomponentBuilderProvider, typed as a factory
   * provider so it fits the activity map.
   */
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider;

  /**
   * The same provider object as playerDownloadActivitySubcomponentBuilderProvider, typed for the
   * activity map.
   */
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider2;

  /**
   * Maps each concrete activity class to the provider of its injector factory; the dispatcher
   * looks an activity's class up here, so an activity absent from the map cannot be injected
   * through it.
   */
  private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>>
      mapOfClassOfAndProviderOfFactoryOfProvider;

  /**
   * Provider of the activity dispatcher, passed to App through appMembersInjector.
   */
  private Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  /**
   * Hands out a new DefaultDownloadServiceSubcomponentBuilder on every get().
   */
  private Provider<BuildersModule_BindDownloadService.DefaultDownloadServiceSubcomponent.Builder>
      defaultDownloadServiceSubcomponentBuilderProvider;

  /**
   * The service builder provider again, typed as a factory provider for the service map.
   */
  private Provider<AndroidInjector.Factory<? extends Service>> bindAndroidInjectorFactoryProvider3;

  /**
   * Single-entry map for services; DefaultDownloadService is the only class registered in it.
   */
  private Provider<Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>>
      mapOfClassOfAndProviderOfFactoryOfProvider2;

  /**
   * The service-side dispatcher, given to App_MembersInjector.create after the activity
   * dispatcher.
   */
  private Provider<DispatchingAndroidInjector<Service>> dispatchingAndroidInjectorProvider2;

  /**
   * initialize stores providers and reads builder.application but not appModule, so assigning
   * appModule afterwards is still in time for subcomponents, which read it only when they are
   * built.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
    this.appModule = builder.appModule;
  }

  /**
   * Entry point: callers set application(...) and then call build().
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked suppression covers the raw Provider casts below. Each step assigns a field
   * before a later step passes it on, because create receives the field's current value and would
   * capture null if the order were swapped.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Anonymous dagger.internal.Factory whose get() returns a new builder each time; nothing is
    // cached, so builders are never shared between activities.
    this.playerActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<BuildersModule_BindPlayerModule.PlayerActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindPlayerModule.PlayerActivitySubcomponent.Builder get() {
            return new PlayerActivitySubcomponentBuilder();
          }
        };

    // The builder serves as the AndroidInjector.Factory for PlayerActivity, but Provider<Builder>
    // is not a Provider<Factory<? extends Activity>> under Java's invariant generics, so a raw
    // cast reuses the same provider object.
    this.bindAndroidInjectorFactoryProvider =
        (Provider) playerActivitySubcomponentBuilderProvider;

    this.playerDownloadActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<BuildersModule_BindDownloadActivity.PlayerDownloadActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindDownloadActivity.PlayerDownloadActivitySubcomponent.Builder get() {
            return new PlayerDownloadActivitySubcomponentBuilder();
          }
        };

    this.bindAndroidInjectorFactoryProvider2 =
        (Provider) playerDownloadActivitySubcomponentBuilderProvider;

    // The capacity of 2 matches the two put calls; the keys are concrete classes, and the
    // dispatcher matches an instance by its exact runtime class.
    this.mapOfClassOfAndProviderOfFactoryOfProvider =
        MapProviderFactory
            .<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>builder(2)
            .put(PlayerActivity.class, bindAndroidInjectorFactoryProvider)
            .put(PlayerDownloadActivity.class, bindAndroidInjectorFactoryProvider2)
            .build();

    // For an activity, the dispatcher finds its class in this map, gets a builder, seeds it with
    // the activity, builds the subcomponent and calls its inject.
    this.dispatchingAndroidInjectorProvider =
        DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);

    // As for the activities, each get() yields a new service subcomponent builder.
    this.defaultDownloadServiceSubcomponentBuilderProvider =
        new dagger.internal.Factory<BuildersModule_BindDownloadService.DefaultDownloadServiceSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindDownloadService.DefaultDownloadServiceSubcomponent.Builder get() {
            return new DefaultDownloadServiceSubcomponentBuilder();
          }
        };

    // The same raw-cast reuse as for the activity builders, widened here to a factory for Service.
    this.bindAndroidInjectorFactoryProvider3 =
        (Provider) defaultDownloadServiceSubcomponentBuilderProvider;

    // The capacity of 1 matches the single DefaultDownloadService entry.
    this.mapOfClassOfAndProviderOfFactoryOfProvider2 =
        MapProviderFactory
            .<Class<? extends Service>, AndroidInjector.Factory<? extends Service>>builder(1)
            .put(DefaultDownloadService.class, bindAndroidInjectorFactoryProvider3)
            .build();

    this.dispatchingAndroidInjectorProvider2 =
        DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider2);

    // App receives both dispatchers here and nothing else from the root component.
    this.appMembersInjector =
        App_MembersInjector.create(
            dispatchingAndroidInjectorProvider, dispatchingAndroidInjectorProvider2);

    // Last step; builder.application is non-null because Builder.build checks it, and the
    // subcomponents' initialize methods read this provider later.
    this.applicationProvider = InstanceFactory.create(builder.application);
  }

  /**
   * Sets App's dispatcher members through appMembersInjector; activity and service injection goes
   * through those members.
   */
  @Override
  public void inject(App app) {
    appMembersInjector.injectMembers(app);
  }

  /**
   * Collects the App and builds the root component; application(...) must be called before
   * build().
   */
  private static final class Builder implements AppComponent.Builder {
    private App application;

    private AppModule appModule;

    /**
     * Checks its input and then constructs the component, so a missing application fails here with
     * IllegalStateException instead of later inside a subcomponent.
     */
    @Override
    public AppComponent build() {
      // This builder has no setter for appModule, so build supplies a new AppModule.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (application == null) {
        throw new IllegalStateException(
            App.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull and returns this for chaining.
     */
    @Override
    public Builder application(App application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Collects the seed activity and the module instances for one PlayerActivity subcomponent; none
   * of the module fields has a setter here, so build creates them.
   */
  private final class PlayerActivitySubcomponentBuilder
      extends BuildersModule_BindPlayerModule.PlayerActivitySubcomponent.Builder {
    private PlayerModule playerModule;

    private DataSourceModule dataSourceModule;

    private ApiModule apiModule;

    private HeartBeatModule heartBeatModule;

    private PlayerActivity seedInstance;

    public PlayerActivitySubcomponentBuilder() {}

    /**
     * Each absent module gets a default instance, but the seed is mandatory. For example, a
     * dispatcher that calls seedInstance(activity) and then build() gets an implementation wired
     * from four new modules.
     */
    @Override
    public BuildersModule_BindPlayerModule.PlayerActivitySubcomponent build() {
      if (playerModule == null) {
        this.playerModule = new PlayerModule();
      }
      if (dataSourceModule == null) {
        this.dataSourceModule = new DataSourceModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (heartBeatModule == null) {
        this.heartBeatModule = new HeartBeatModule();
      }
      // seedInstance rejects null, so this fires only when seedInstance was never called.
      if (seedInstance == null) {
        throw new IllegalStateException(PlayerActivity.class.getCanonicalName() + " must be set");
      }
      return new PlayerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PlayerActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Follows the same pattern for PlayerDownloadActivity, with only the data-source and download
   * modules.
   */
  private final class PlayerDownloadActivitySubcomponentBuilder
      extends BuildersModule_BindDownloadActivity.PlayerDownloadActivitySubcomponent.Builder {
    private DataSourceModule dataSourceModule;

    private DownloadModule downloadModule;

    private PlayerDownloadActivity seedInstance;

    public PlayerDownloadActivitySubcomponentBuilder() {}

    /**
     * Creates the two modules if absent and requires the seed before building the implementation.
     */
    @Override
    public BuildersModule_BindDownloadActivity.PlayerDownloadActivitySubcomponent build() {
      if (dataSourceModule == null) {
        this.dataSourceModule = new DataSourceModule();
      }
      if (downloadModule == null) {
        this.downloadModule = new DownloadModule();
      }
      // Fails when seedInstance was never called, since that setter rejects null.
      if (seedInstance == null) {
        throw new IllegalStateException(
            PlayerDownloadActivity.class.getCanonicalName() + " must be set");
      }
      return new PlayerDownloadActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PlayerDownloadActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the service subcomponent; it needs the same two modules as the download activity
   * but builds a separate implementation that also wires a DownloadManager.
   */
  private final class DefaultDownloadServiceSubcomponentBuilder
      extends BuildersModule_BindDownloadService.DefaultDownloadServiceSubcomponent.Builder {
    private DataSourceModule dataSourceModule;

    private DownloadModule downloadModule;

    private DefaultDownloadService seedInstance;

    public DefaultDownloadServiceSubcomponentBuilder() {}

    /**
     * Supplies default modules and insists on a seeded DefaultDownloadService.
     */
    @Override
    public BuildersModule_BindDownloadService.DefaultDownloadServiceSubcomponent build() {
      if (dataSourceModule == null) {
        this.dataSourceModule = new DataSourceModule();
      }
      if (downloadModule == null) {
        this.downloadModule = new DownloadModule();
      }
      // Fails when seedInstance was never called.
      if (seedInstance == null) {
        throw new IllegalStateException(DefaultDownloadService.class.getCanonicalName() + " must be set");
      }
      return new DefaultDownloadServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DefaultDownloadService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Object graph for one PlayerActivity: initialize builds the providers once, and
   * PlayerActivity_MembersInjector reads them during inject. None of them is wrapped for caching
   * in this class.
   */
  private final class PlayerActivitySubcomponentImpl
      implements BuildersModule_BindPlayerModule.PlayerActivitySubcomponent {
    private Provider<UUID> provideUUIDProvider;

    private Provider<Context> provideContextProvider;

    private Provider<BandwidthMeter> provideBandwidthMeterProvider;

    private Provider<HttpDataSource.Factory> provideHttpDataSourceFactoryProvider;

    private Provider<RenderersFactory> buildRenderersFactoryProvider;

    private Provider<DefaultTrackSelector> provideAdaptiveTrackSelectorProvider;

    private Provider<DefaultTrackSelector.Parameters> provideTrackSelectorParameterProvider;

    private Provider<TrackNameProvider> provideTrackNameProvideProvider;

    private Provider<CaptionStyleCompat> provideCaptionStyleCompatProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<Cache> provideHttpCacheProvider;

    private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

    private Provider<OkHttpClient> provideOkhttpClientProvider;

    private Provider<XB1Api> povideXB1APIProvider;

    private Provider<HeartBeatService> provideDefaultHeartBeatModuleProvider;

    private Provider<PlayerHelper> providePlayerHelperProvider;

    private Provider<EventLogger> provideEventLoggerProvider;

    private Provider<PlayerEventListener> providePlayerEventListenerProvider;

    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    private Provider<Resources> provideResourceProvider;

    private Provider<PlayerAnalytics> providePlayerAnalyticsProvider;

    private Provider<MediaRouter.Callback> provideMediaRouterCallbackProvider;

    /**
     * Receives five providers; every other provider here exists only to feed those five.
     */
    private MembersInjector<PlayerActivity> playerActivityMembersInjector;

    /**
     * Wires everything at construction, so inject can run as soon as build returns.
     */
    private PlayerActivitySubcomponentImpl(PlayerActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PlayerActivitySubcomponentBuilder builder) {
      // Module instances come from this subcomponent's builder, while AppModule and the
      // application provider come from the enclosing root component.
      this.provideUUIDProvider = PlayerModule_ProvideUUIDFactory.create(builder.playerModule);

      // The Context comes from the root's AppModule and the application provider; this chain is
      // rebuilt in each subcomponent rather than shared.
      this.provideContextProvider =
          AppModule_ProvideContextFactory.create(
              DaggerAppComponent.this.appModule, DaggerAppComponent.this.applicationProvider);

      this.provideBandwidthMeterProvider =
          DataSourceModule_ProvideBandwidthMeterFactory.create(builder.dataSourceModule);

      // The HTTP data source factory depends on the context and bandwidth meter providers assigned
      // just above.
      this.provideHttpDataSourceFactoryProvider =
          DataSourceModule_ProvideHttpDataSourceFactoryFactory.create(
              builder.dataSourceModule, provideContextProvider, provideBandwidthMeterProvider);

      this.buildRenderersFactoryProvider =
          PlayerModule_BuildRenderersFactoryFactory.create(
              builder.playerModule, provideContextProvider);

      // The adaptive track selector uses the same bandwidth meter provider as the HTTP data source
      // factory.
      this.provideAdaptiveTrackSelectorProvider =
          PlayerModule_ProvideAdaptiveTrackSelectorFactory.create(
              builder.playerModule, provideBandwidthMeterProvider);

      this.provideTrackSelectorParameterProvider =
          PlayerModule_ProvideTrackSelectorParameterFactory.create(builder.playerModule);

      this.provideTrackNameProvideProvider =
          PlayerModule_ProvideTrackNameProvideFactory.create(
              builder.playerModule, provideContextProvider);

      this.provideCaptionStyleCompatProvider =
          PlayerModule_ProvideCaptionStyleCompatFactory.create(builder.playerModule);

      // Start of the API chain: Gson, the HTTP cache and the logging interceptor lead to the
      // OkHttpClient, then XB1Api, then the heartbeat service.
      this.provideGsonProvider = ApiModule_ProvideGsonFactory.create(builder.apiModule);

      this.provideHttpCacheProvider =
          ApiModule_ProvideHttpCacheFactory.create(
              builder.apiModule, provideContextProvider);

      this.provideHttpLoggingInterceptorProvider =
          ApiModule_ProvideHttpLoggingInterceptorFactory.create(builder.apiModule);

      // The client takes both the cache and the interceptor providers, so both must be assigned
      // first.
      this.provideOkhttpClientProvider =
          ApiModule_ProvideOkhttpClientFactory.create(
              builder.apiModule, provideHttpCacheProvider, provideHttpLoggingInterceptorProvider);

      this.povideXB1APIProvider =
          ApiModule_PovideXB1APIFactory.create(
              builder.apiModule, provideGsonProvider, provideOkhttpClientProvider);

      // The heartbeat service depends only on the XB1Api provider and its module.
      this.provideDefaultHeartBeatModuleProvider =
          HeartBeatModule_ProvideDefaultHeartBeatModuleFactory.create(
              builder.heartBeatModule, povideXB1APIProvider);

      // PlayerHelper joins the player chain and the heartbeat chain; all eight providers it
      // receives must be assigned before this call.
      this.providePlayerHelperProvider =
          PlayerModule_ProvidePlayerHelperFactory.create(
              builder.playerModule,
              provideUUIDProvider,
              provideHttpDataSourceFactoryProvider,
              buildRenderersFactoryProvider,
              provideAdaptiveTrackSelectorProvider,
              provideTrackSelectorParameterProvider,
              provideTrackNameProvideProvider,
              provideCaptionStyleCompatProvider,
              provideDefaultHeartBeatModuleProvider);

      // EventLogger shares the adaptive track selector provider with PlayerHelper.
      this.provideEventLoggerProvider =
          PlayerModule_ProvideEventLoggerFactory.create(
              builder.playerModule, provideAdaptiveTrackSelectorProvider);

      this.providePlayerEventListenerProvider =
          PlayerModule_ProvidePlayerEventListenerFactory.create(builder.playerModule);

      this.provideFirebaseAnalyticsProvider =
          AppModule_ProvideFirebaseAnalyticsFactory.create(
              DaggerAppComponent.this.appModule, provideContextProvider);

      this.provideResourceProvider =
          AppModule_ProvideResourceFactory.create(
              DaggerAppComponent.this.appModule, provideContextProvider);

      // PlayerAnalytics combines AppModule's FirebaseAnalytics and Resources, both derived from
      // the same context provider.
      this.providePlayerAnalyticsProvider =
          AppModule_ProvidePlayerAnalyticsFactory.create(
              DaggerAppComponent.this.appModule, provideFirebaseAnalyticsProvider, provideResourceProvider);

      this.provideMediaRouterCallbackProvider =
          PlayerModule_ProvideMediaRouterCallbackFactory.create(builder.playerModule);

      // The provider order follows PlayerActivity_MembersInjector.create's parameters, and all
      // five are assigned by this point.
      this.playerActivityMembersInjector =
          PlayerActivity_MembersInjector.create(
              providePlayerHelperProvider,
              provideEventLoggerProvider,
              providePlayerEventListenerProvider,
              providePlayerAnalyticsProvider,
              provideMediaRouterCallbackProvider);
    }

    /**
     * Called by the activity dispatcher after build; each get on the injected providers goes
     * through the factories wired above.
     */
    @Override
    public void inject(PlayerActivity activity) {
      playerActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Graph for one PlayerDownloadActivity; its only injected value is a DownloadTracker, built from
   * the data-source chain, the download directory and the deserializers.
   */
  private final class PlayerDownloadActivitySubcomponentImpl
      implements BuildersModule_BindDownloadActivity.PlayerDownloadActivitySubcomponent {
    private Provider<Context> provideContextProvider;

    private Provider<BandwidthMeter> provideBandwidthMeterProvider;

    private Provider<HttpDataSource.Factory> provideHttpDataSourceFactoryProvider;

    private Provider<DefaultDataSourceFactory> buildDataSourceFactoryProvider;

    /**
     * The directory comes from the context through DownloadModule, and this same provider feeds
     * the tracker.
     */
    private Provider<File> DownloadDirectoryProvider;

    private Provider<DownloadAction.Deserializer[]> provideDownloadDeserializersProvider;

    private Provider<DownloadTracker> provideDownloadManagerListenerProvider;

    private MembersInjector<PlayerDownloadActivity> playerDownloadActivityMembersInjector;

    private PlayerDownloadActivitySubcomponentImpl(PlayerDownloadActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Builds the context and data-source chain first, then the download inputs, then the tracker
     * that depends on all of them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PlayerDownloadActivitySubcomponentBuilder builder) {
      this.provideContextProvider =
          AppModule_ProvideContextFactory.create(
              DaggerAppComponent.this.appModule, DaggerAppComponent.this.applicationProvider);

      this.provideBandwidthMeterProvider =
          DataSourceModule_ProvideBandwidthMeterFactory.create(builder.dataSourceModule);

      this.provideHttpDataSourceFactoryProvider =
          DataSourceModule_ProvideHttpDataSourceFactoryFactory.create(
              builder.dataSourceModule, provideContextProvider, provideBandwidthMeterProvider);

      // Combines the context, bandwidth meter and HTTP factory into a DefaultDataSourceFactory,
      // which only the tracker uses.
      this.buildDataSourceFactoryProvider =
          DataSourceModule_BuildDataSourceFactoryFactory.create(
              builder.dataSourceModule, provideContextProvider, provideBandwidthMeterProvider, provideHttpDataSourceFactoryProvider);

      this.DownloadDirectoryProvider =
          DownloadModule_DownloadDirectoryFactory.create(
              builder.downloadModule, provideContextProvider);

      this.provideDownloadDeserializersProvider =
          DownloadModule_ProvideDownloadDeserializersFactory.create(builder.downloadModule);

      // Yields a DownloadTracker; its four inputs are all assigned above.
      this.provideDownloadManagerListenerProvider =
          DownloadModule_ProvideDownloadManagerListenerFactory.create(
              builder.downloadModule,
              provideContextProvider,
              buildDataSourceFactoryProvider,
              DownloadDirectoryProvider,
              provideDownloadDeserializersProvider);

      // The activity's only injected member comes from the tracker provider.
      this.playerDownloadActivityMembersInjector =
          PlayerDownloadActivity_MembersInjector.create(provideDownloadManagerListenerProvider);
    }

    /**
     * Called by the activity dispatcher once the subcomponent is built.
     */
    @Override
    public void inject(PlayerDownloadActivity activity) {
      playerDownloadActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Graph for one DefaultDownloadService: like the download activity it builds a DownloadTracker,
   * and it also builds a download cache and a downloader helper that feed a DownloadManager.
   */
  private final class DefaultDownloadServiceSubcomponentImpl
      implements BuildersModule_BindDownloadService.DefaultDownloadServiceSubcomponent {
    private Provider<Context> provideContextProvider;

    private Provider<BandwidthMeter> provideBandwidthMeterProvider;

    private Provider<HttpDataSource.Factory> provideHttpDataSourceFactoryProvider;

    private Provider<DefaultDataSourceFactory> buildDataSourceFactoryProvider;

    private Provider<File> DownloadDirectoryProvider;

    private Provider<DownloadAction.Deserializer[]> provideDownloadDeserializersProvider;

    private Provider<DownloadTracker> provideDownloadManagerListenerProvider;

    /**
     * ExoPlayer's cache type, written out in full because okhttp3.Cache is imported under the
     * short name.
     */
    private Provider<com.google.android.exoplayer2.upstream.cache.Cache> provideDownloadCacheProvider;

    private Provider<DownloaderConstructorHelper> provideDownloaderConstructorHelperProvider;

    /**
     * The only provider passed to the service's members injector.
     */
    private Provider<DownloadManager> providesDownloadManagerProvider;

    private MembersInjector<DefaultDownloadService> defaultDownloadServiceMembersInjector;

    private DefaultDownloadServiceSubcomponentImpl(DefaultDownloadServiceSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The order differs from the download activity's, but each provider is still assigned before
     * any later create call receives it, and the manager comes last.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DefaultDownloadServiceSubcomponentBuilder builder) {
      this.provideContextProvider =
          AppModule_ProvideContextFactory.create(
              DaggerAppComponent.this.appModule, DaggerAppComponent.this.applicationProvider);

      this.provideBandwidthMeterProvider =
          DataSourceModule_ProvideBandwidthMeterFactory.create(builder.dataSourceModule);

      this.provideHttpDataSourceFactoryProvider =
          DataSourceModule_ProvideHttpDataSourceFactoryFactory.create(
              builder.dataSourceModule, provideContextProvider, provideBandwidthMeterProvider);

      this.provideDownloadDeserializersProvider =
          DownloadModule_ProvideDownloadDeserializersFactory.create(builder.downloadModule);

      this.DownloadDirectoryProvider =
          DownloadModule_DownloadDirectoryFactory.create(
              builder.downloadModule, provideContextProvider);

      // The download cache comes from the same directory provider that is later passed to the
      // tracker and the manager.
      this.provideDownloadCacheProvider =
          DownloadModule_ProvideDownloadCacheFactory.create(
              builder.downloadModule, DownloadDirectoryProvider);

      // The downloader helper needs the download cache, so it comes after the directory.
      this.provideDownloaderConstructorHelperProvider =
          DownloadModule_ProvideDownloaderConstructorHelperFactory.create(
              builder.downloadModule, provideDownloadCacheProvider, provideHttpDataSourceFactoryProvider);

      // Built after the helper because only the tracker uses it.
      this.buildDataSourceFactoryProvider =
          DataSourceModule_BuildDataSourceFactoryFactory.create(
              builder.dataSourceModule, provideContextProvider, provideBandwidthMeterProvider, provideHttpDataSourceFactoryProvider);

      // This tracker chain is separate from the download activity's; the two subcomponents share
      // no provider objects.
      this.provideDownloadManagerListenerProvider =
          DownloadModule_ProvideDownloadManagerListenerFactory.create(
              builder.downloadModule,
              provideContextProvider,
              buildDataSourceFactoryProvider,
              DownloadDirectoryProvider,
              provideDownloadDeserializersProvider);

      // The manager takes the helper, deserializers, directory and tracker providers, so it must
      // follow all four.
      this.providesDownloadManagerProvider =
          DownloadModule_ProvidesDownloadManagerFactory.create(
              builder.downloadModule,
              provideDownloaderConstructorHelperProvider,
              provideDownloadDeserializersProvider,
              DownloadDirectoryProvider,
              provideDownloadManagerListenerProvider);

      // The service's members come from the manager provider alone.
      this.defaultDownloadServiceMembersInjector =
          DefaultDownloadService_MembersInjector.create(providesDownloadManagerProvider);
    }

    /**
     * Called by the service dispatcher once the subcomponent is built.
     */
    @Override
    public void inject(DefaultDownloadService service) {
      defaultDownloadServiceMembersInjector.injectMembers(service);
    }
  }
}
