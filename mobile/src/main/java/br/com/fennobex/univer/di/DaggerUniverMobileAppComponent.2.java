package br.com.fennobex.univer.di;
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
import br.com.fennobex.univer.newDetails.modules.DetailModule_BindUniverMobileDetailActivity;
import br.com.fennobex.univer.newDetails.modules.DetailModule_BindUniverMobileDetailFragment;
import br.com.fennobex.univer.newDetails.modules.DetailModule_BindUniverMobileNewDetailActivity;
import br.com.fennobex.univer.newDetails.modules.DetailModule_BindUniverMobileNewFragment;

import com.fennobex.player_module.App;
import com.fennobex.player_module.App_MembersInjector;
import com.fennobex.player_module.common.domain.api.ApiModule;
import com.fennobex.player_module.common.heartbeat.HeartBeatModule;
import com.fennobex.player_module.di.AppModule;
import com.fennobex.player_module.interactors.player.modules.CacheModule;
import com.fennobex.player_module.interactors.player.modules.DataSourceModule;
import com.fennobex.player_module.interactors.player.modules.DownloadModule;
import com.fennobex.player_module.interactors.player.modules.PlayerModule;
import com.fennobex.player_module.interactors.player.modules.RendererModule;

import javax.inject.Provider;

/**
 * Component for the mobile app: it holds one provider per Android screen, service or fragment
 * subcomponent factory and injects the App instance. The class is final and is only reached
 * through the UniverMobileAppComponent interface.
 */
public final class DaggerUniverMobileAppComponent implements UniverMobileAppComponent {
  /**
   * Each provider field stays null until initialize assigns it, so initialize must run before any
   * injection that reads these providers.
   */
  private Provider<DetailModule_BindUniverMobileNewDetailActivity.NewDetailsActivitySubcomponent.Factory> newDetailsActivitySubcomponentFactoryProvider;

  private Provider<DetailModule_BindUniverMobileDetailActivity.DetailActivitySubcomponent.Factory> detailActivitySubcomponentFactoryProvider;

  private Provider<DetailModule_BindUniverMobileNewFragment.NewDetailsFragmentSubcomponent.Factory> newDetailsFragmentSubcomponentFactoryProvider;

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

  private Provider<LookeBuildersModule_BindDownloadBottomMenuFragment.DownloadBottomMenuFragmentSubcomponent.Factory> downloadBottomMenuFragmentSubcomponentFactoryProvider;

  /**
   * The UniverMobileBuilderModule_* types need no import because they live in this class's
   * package, br.com.fennobex.univer.di.
   */
  private Provider<UniverMobileBuilderModule_BindUniverMobileLiveEventActivity.LiveEventActivitySubcomponent.Factory> liveEventActivitySubcomponentFactoryProvider;

  private Provider<UniverMobileBuilderModule_BindUniverMobileHomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<UniverMobileBuilderModule_BindUniverMobileLoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<UniverMobileBuilderModule_BindUniverDrawnerFragment.NavigationDrawerFragmentSubcomponent.Factory> navigationDrawerFragmentSubcomponentFactoryProvider;

  private Provider<UniverMobileBuilderModule_BindUniverPaymentFragment.PaymentFragmentSubcomponent.Factory> paymentFragmentSubcomponentFactoryProvider;

  private Provider<UniverMobileBuilderModule_BindUniverMobilePaymentActivity.NewPaymentActivitySubcomponent.Factory> newPaymentActivitySubcomponentFactoryProvider;

  private Provider<UniverMobileBuilderModule_BindUniverMobileFragment.NotificationsFragmentSubcomponent.Factory> notificationsFragmentSubcomponentFactoryProvider;

  private Provider<UniverMobileBuilderModule_BindUniverMobileRecentsActivity.RecentsActivitySubcomponent.Factory> recentsActivitySubcomponentFactoryProvider;

  private Provider<UniverMobileBuilderModule_BindUniverMobileMyVideosActivity.MyVideosActivitySubcomponent.Factory> myVideosActivitySubcomponentFactoryProvider;

  private Provider<UniverMobileBuilderModule_BindUniverMobileMyVideosMainFragment.MyVideosMainFragmentSubcomponent.Factory> myVideosMainFragmentSubcomponentFactoryProvider;

  private Provider<UniverMobileBuilderModule_BindUniverMobileMyVideosFragment.MyVideosEpisodesFragmentSubcomponent.Factory> myVideosEpisodesFragmentSubcomponentFactoryProvider;

  private Provider<UniverMobileBuilderModule_BindCustomMyVideosActivity.CustomMyVideosActivitySubcomponent.Factory> customMyVideosActivitySubcomponentFactoryProvider;

  /**
   * Wires every subcomponent factory provider in one pass. Each provider builds its factory only
   * when get() is called, so no factory exists until a screen or service is actually looked up.
   * Adding a new screen means declaring a field, assigning it here and pointing it at its own
   * factory class.
   */
  private void initialize(final DataSourceModule dataSourceModuleParam,
      final AppModule appModuleParam, final CacheModule cacheModuleParam,
      final RendererModule rendererModuleParam, final HeartBeatModule heartBeatModuleParam,
      final ApiModule apiModuleParam, final DownloadModule downloadModuleParam,
      final PlayerModule playerModuleParam, final App appParam) {
    // Each get() returns a new factory instance, with no caching. Two lookups give two distinct
    // factory objects, so callers must not rely on identity between them.
    this.newDetailsActivitySubcomponentFactoryProvider = new Provider<DetailModule_BindUniverMobileNewDetailActivity.NewDetailsActivitySubcomponent.Factory>() {
      @Override
      public DetailModule_BindUniverMobileNewDetailActivity.NewDetailsActivitySubcomponent.Factory get() {
        return new NewDetailsActivitySubcomponentFactory();
      }
    };
    this.detailActivitySubcomponentFactoryProvider = new Provider<DetailModule_BindUniverMobileDetailActivity.DetailActivitySubcomponent.Factory>() {
      @Override
      public DetailModule_BindUniverMobileDetailActivity.DetailActivitySubcomponent.Factory get() {
        return new DetailActivitySubcomponentFactory();
      }
    };
    this.newDetailsFragmentSubcomponentFactoryProvider = new Provider<DetailModule_BindUniverMobileNewFragment.NewDetailsFragmentSubcomponent.Factory>() {
      @Override
      public DetailModule_BindUniverMobileNewFragment.NewDetailsFragmentSubcomponent.Factory get() {
        return new NewDetailsFragmentSubcomponentFactory();
      }
    };
    // The older and newer detail screens each get their own activity and fragment factory (new
    // details versus detail). Keep each provider paired with the matching DetailModule binding, or
    // a screen receives the other screen's graph.
    this.univerDetailFragmentSubcomponentFactoryProvider = new Provider<DetailModule_BindUniverMobileDetailFragment.UniverDetailFragmentSubcomponent.Factory>() {
      @Override
      public DetailModule_BindUniverMobileDetailFragment.UniverDetailFragmentSubcomponent.Factory get() {
        return new UniverDetailFragmentSubcomponentFactory();
      }
    };
    this.joinDomainServiceSubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindJoinDomainService.JoinDomainServiceSubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindJoinDomainService.JoinDomainServiceSubcomponent.Factory get() {
        return new JoinDomainServiceSubcomponentFactory();
      }
    };
    this.playerActivitySubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindPlayerModule.PlayerActivitySubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindPlayerModule.PlayerActivitySubcomponent.Factory get() {
        return new PlayerActivitySubcomponentFactory();
      }
    };
    this.playerVodActivitySubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindPlayerVodModule.PlayerVodActivitySubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindPlayerVodModule.PlayerVodActivitySubcomponent.Factory get() {
        return new PlayerVodActivitySubcomponentFactory();
      }
    };
    this.playerVodTvActivitySubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindPlayerVodTvModule.PlayerVodTvActivitySubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindPlayerVodTvModule.PlayerVodTvActivitySubcomponent.Factory get() {
        return new PlayerVodTvActivitySubcomponentFactory();
      }
    };
    this.livePlayerTvActivitySubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindLivePlayerTvModule.LivePlayerTvActivitySubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindLivePlayerTvModule.LivePlayerTvActivitySubcomponent.Factory get() {
        return new LivePlayerTvActivitySubcomponentFactory();
      }
    };
    this.livePlayerActivitySubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindLivePlayerActivity.LivePlayerActivitySubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindLivePlayerActivity.LivePlayerActivitySubcomponent.Factory get() {
        return new LivePlayerActivitySubcomponentFactory();
      }
    };
    this.downloadActivitySubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindDownloadActivity.DownloadActivitySubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindDownloadActivity.DownloadActivitySubcomponent.Factory get() {
        return new DownloadActivitySubcomponentFactory();
      }
    };
    this.eNCDownloadServiceSubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindDownloadService.ENCDownloadServiceSubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindDownloadService.ENCDownloadServiceSubcomponent.Factory get() {
        return new ENCDownloadServiceSubcomponentFactory();
      }
    };
    this.lookeFirebaseInstanceIdServiceSubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindFirebaseIdService.LookeFirebaseInstanceIdServiceSubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindFirebaseIdService.LookeFirebaseInstanceIdServiceSubcomponent.Factory get() {
        return new LookeFirebaseInstanceIdServiceSubcomponentFactory();
      }
    };
    this.abstractBaseActivitySubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindAbstractBaseActivity.AbstractBaseActivitySubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindAbstractBaseActivity.AbstractBaseActivitySubcomponent.Factory get() {
        return new AbstractBaseActivitySubcomponentFactory();
      }
    };
    // Sign-up is bound twice: once here for LookeBuildersModule_BindSignupActivity and again below
    // for UniverMobileBuilderModule_BindUniverSignupActivity. Both nested types share the simple
    // name SignUpActivitySubcomponent, so the two fields and their factory classes carry different
    // names. Swapping them would build sign-up from the other module's bindings.
    this.signUpActivitySubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindSignupActivity.SignUpActivitySubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindSignupActivity.SignUpActivitySubcomponent.Factory get() {
        return new LBM_BSA_SignUpActivitySubcomponentFactory();
      }
    };
    // The download bottom-menu fragment belongs to the LookeBuildersModule group, alongside the
    // download activity and the ENC download service above.
    this.downloadBottomMenuFragmentSubcomponentFactoryProvider = new Provider<LookeBuildersModule_BindDownloadBottomMenuFragment.DownloadBottomMenuFragmentSubcomponent.Factory>() {
      @Override
      public LookeBuildersModule_BindDownloadBottomMenuFragment.DownloadBottomMenuFragmentSubcomponent.Factory get() {
        return new DownloadBottomMenuFragmentSubcomponentFactory();
      }
    };
    // From here on, the factories come from UniverMobileBuilderModule and cover the mobile app's
    // own screens.
    this.liveEventActivitySubcomponentFactoryProvider = new Provider<UniverMobileBuilderModule_BindUniverMobileLiveEventActivity.LiveEventActivitySubcomponent.Factory>() {
      @Override
      public UniverMobileBuilderModule_BindUniverMobileLiveEventActivity.LiveEventActivitySubcomponent.Factory get() {
        return new LiveEventActivitySubcomponentFactory();
      }
    };
    this.homeActivitySubcomponentFactoryProvider = new Provider<UniverMobileBuilderModule_BindUniverMobileHomeActivity.HomeActivitySubcomponent.Factory>() {
      @Override
      public UniverMobileBuilderModule_BindUniverMobileHomeActivity.HomeActivitySubcomponent.Factory get() {
        return new HomeActivitySubcomponentFactory();
      }
    };
    this.loginActivitySubcomponentFactoryProvider = new Provider<UniverMobileBuilderModule_BindUniverMobileLoginActivity.LoginActivitySubcomponent.Factory>() {
      @Override
      public UniverMobileBuilderModule_BindUniverMobileLoginActivity.LoginActivitySubcomponent.Factory get() {
        return new LoginActivitySubcomponentFactory();
      }
    };
    this.navigationDrawerFragmentSubcomponentFactoryProvider = new Provider<UniverMobileBuilderModule_BindUniverDrawnerFragment.NavigationDrawerFragmentSubcomponent.Factory>() {
      @Override
      public UniverMobileBuilderModule_BindUniverDrawnerFragment.NavigationDrawerFragmentSubcomponent.Factory get() {
        return new NavigationDrawerFragmentSubcomponentFactory();
      }
    };
    // The fully qualified type is needed because the Looke sign-up subcomponent uses the same
    // simple name. A short name here would be ambiguous with that import in scope.
    this.signUpActivitySubcomponentFactoryProvider2 = new Provider<br.com.fennobex.univer.di.UniverMobileBuilderModule_BindUniverSignupActivity.SignUpActivitySubcomponent.Factory>() {
      @Override
      public br.com.fennobex.univer.di.UniverMobileBuilderModule_BindUniverSignupActivity.SignUpActivitySubcomponent.Factory get() {
        return new UMBM_BUSA_SignUpActivitySubcomponentFactory();
      }
    };
    this.paymentFragmentSubcomponentFactoryProvider = new Provider<UniverMobileBuilderModule_BindUniverPaymentFragment.PaymentFragmentSubcomponent.Factory>() {
      @Override
      public UniverMobileBuilderModule_BindUniverPaymentFragment.PaymentFragmentSubcomponent.Factory get() {
        return new PaymentFragmentSubcomponentFactory();
      }
    };
    this.newPaymentActivitySubcomponentFactoryProvider = new Provider<UniverMobileBuilderModule_BindUniverMobilePaymentActivity.NewPaymentActivitySubcomponent.Factory>() {
      @Override
      public UniverMobileBuilderModule_BindUniverMobilePaymentActivity.NewPaymentActivitySubcomponent.Factory get() {
        return new NewPaymentActivitySubcomponentFactory();
      }
    };
    this.notificationsFragmentSubcomponentFactoryProvider = new Provider<UniverMobileBuilderModule_BindUniverMobileFragment.NotificationsFragmentSubcomponent.Factory>() {
      @Override
      public UniverMobileBuilderModule_BindUniverMobileFragment.NotificationsFragmentSubcomponent.Factory get() {
        return new NotificationsFragmentSubcomponentFactory();
      }
    };
    this.recentsActivitySubcomponentFactoryProvider = new Provider<UniverMobileBuilderModule_BindUniverMobileRecentsActivity.RecentsActivitySubcomponent.Factory>() {
      @Override
      public UniverMobileBuilderModule_BindUniverMobileRecentsActivity.RecentsActivitySubcomponent.Factory get() {
        return new RecentsActivitySubcomponentFactory();
      }
    };
    // The recents and my-videos screens each split into an activity, a main fragment and an
    // episodes fragment. Each part needs its own provider because each is injected separately.
    this.recentsMainFragmentSubcomponentFactoryProvider = new Provider<UniverMobileBuilderModule_BindUniverMobileRecentsMainFragment.RecentsMainFragmentSubcomponent.Factory>() {
      @Override
      public UniverMobileBuilderModule_BindUniverMobileRecentsMainFragment.RecentsMainFragmentSubcomponent.Factory get() {
        return new RecentsMainFragmentSubcomponentFactory();
      }
    };
    this.recentsEpisodesFragmentSubcomponentFactoryProvider = new Provider<UniverMobileBuilderModule_BindUniverMobileRecentsFragment.RecentsEpisodesFragmentSubcomponent.Factory>() {
      @Override
      public UniverMobileBuilderModule_BindUniverMobileRecentsFragment.RecentsEpisodesFragmentSubcomponent.Factory get() {
        return new RecentsEpisodesFragmentSubcomponentFactory();
      }
    };
    this.myVideosActivitySubcomponentFactoryProvider = new Provider<UniverMobileBuilderModule_BindUniverMobileMyVideosActivity.MyVideosActivitySubcomponent.Factory>() {
      @Override
      public UniverMobileBuilderModule_BindUniverMobileMyVideosActivity.MyVideosActivitySubcomponent.Factory get() {
        return new MyVideosActivitySubcomponentFactory();
      }
    };
    this.myVideosMainFragmentSubcomponentFactoryProvider = new Provider<UniverMobileBuilderModule_BindUniverMobileMyVideosMainFragment.MyVideosMainFragmentSubcomponent.Factory>() {
      @Override
      public UniverMobileBuilderModule_BindUniverMobileMyVideosMainFragment.MyVideosMainFragmentSubcomponent.Factory get() {
        return new MyVideosMainFragmentSubcomponentFactory();
      }
    };
    this.myVideosEpisodesFragmentSubcomponentFactoryProvider = new Provider<UniverMobileBuilderModule_BindUniverMobileMyVideosFragment.MyVideosEpisodesFragmentSubcomponent.Factory>() {
      @Override
      public UniverMobileBuilderModule_BindUniverMobileMyVideosFragment.MyVideosEpisodesFragmentSubcomponent.Factory get() {
        return new MyVideosEpisodesFragmentSubcomponentFactory();
      }
    };
    this.customMyVideosActivitySubcomponentFactoryProvider = new Provider<UniverMobileBuilderModule_BindCustomMyVideosActivity.CustomMyVideosActivitySubcomponent.Factory>() {
      @Override
      public UniverMobileBuilderModule_BindCustomMyVideosActivity.CustomMyVideosActivitySubcomponent.Factory get() {
        return new CustomMyVideosActivitySubcomponentFactory();
      }
    };
  }

  /**
   * Entry point that the App calls on itself to receive its dependencies. It delegates to
   * injectApp and discards the returned instance.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Returns the same instance it was given, so the call can be chained where a value is expected.
   */
  private App injectApp(App instance) {
    // getDispatchingAndroidInjectorOfObject is called again on every injection, and its result is
    // handed to the App through App_MembersInjector.
    App_MembersInjector.injectMDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

}
