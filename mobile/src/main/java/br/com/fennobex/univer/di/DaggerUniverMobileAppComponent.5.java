package br.com.fennobex.univer.di;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import br.com.fennobex.looke.download.OfflineModule;
import br.com.fennobex.looke.download.OfflineModule_ProvideMediaEntityControllerFactory;
import br.com.fennobex.looke.download.OfflineModule_ProvideOfflineDatabaseFactory;
import br.com.fennobex.looke.helpers.DeviceTokenUtils;
import br.com.fennobex.looke.history.HistoryActivity_MembersInjector;
import br.com.fennobex.looke.history.HistoryRepository;
import br.com.fennobex.looke.history.HistoryViewModelFactory;
import br.com.fennobex.looke.history.recents.RecentsActivity;
import br.com.fennobex.looke.notifications.NotificationsFragment;
import br.com.fennobex.looke.notifications.NotificationsFragment_MembersInjector;
import br.com.fennobex.looke.player.helper.PlayerHelper;
import br.com.fennobex.looke.ui.AbstractBaseActivity_MembersInjector;
import br.com.fennobex.looke.user.module.UserModule;
import br.com.fennobex.looke.user.module.UserModule_ProvidesUserManagerFactory;
import br.com.fennobex.offlinemodule.controller.MediaEntityController;
import br.com.fennobex.offlinemodule.database.OfflineDatabase;
import br.com.fennobex.univer.history.modules.RecentsModule;
import br.com.fennobex.univer.history.modules.RecentsModule_ProvideRecentsRepositoryFactory;
import br.com.fennobex.univer.history.modules.RecentsModule_ProvideRecentsViewModelFactoryFactory;
import br.com.fennobex.univer.newDetails.modules.DetailLauncherModule;
import br.com.fennobex.univer.newDetails.modules.DetailLauncherModule_ProvidesDetailViewLauncherFactory;
import br.com.fennobex.univer.newPayment.NewPaymentActivity;
import br.com.fennobex.univer.newPayment.NewPaymentActivity_MembersInjector;
import br.com.fennobex.univer.ui.NavigationDrawerFragment;
import br.com.fennobex.univer.ui.NavigationDrawerFragment_MembersInjector;
import br.com.fennobex.univer.ui.PaymentFragment;
import br.com.fennobex.univer.ui.PaymentFragment_MembersInjector;
import br.com.fennobex.univer.ui.SignUpActivity;
import br.com.fennobex.univer.ui.SignUpActivity_MembersInjector;
import br.com.fennobex.univer.ui.module.LauncherViewModule;
import br.com.fennobex.univer.ui.module.LauncherViewModule_ProvideInternalViewLauncherFactory;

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
import dagger.internal.Preconditions;

/**
 * Root component for the app. It holds the application instance and the app-wide AppModule and
 * DownloadModule, which every subcomponent below reads through the outer instance. Nothing built
 * here is cached, so each getter runs its provider again on every call.
 */
public final class DaggerUniverMobileAppComponent implements UniverMobileAppComponent {
  private final App application;

  private final AppModule appModule;

  private final DownloadModule downloadModule;

  /**
   * Injects NewPaymentActivity with a DeviceIndividualizer. Its LicenseModule is created per
   * subcomponent, while Context and the system services come from the outer AppModule.
   */
  private final class NewPaymentActivitySubcomponentImpl
      implements UniverMobileBuilderModule_BindUniverMobilePaymentActivity.NewPaymentActivitySubcomponent {
    private final LicenseModule licenseModule;

    private NewPaymentActivitySubcomponentImpl(LicenseModule licenseModule,
        NewPaymentActivity activity) {
      this.licenseModule = licenseModule;
    }

    /**
     * Builds Context from the outer AppModule and the application on every call. The WifiManager,
     * ContentResolver and SharedPreferences getters below each call this again, so one
     * individualizer lookup produces four Context provisions.
     */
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

    /**
     * The argument order (WifiManager, ContentResolver, SharedPreferences) must match the
     * LicenseModule provider's signature. The same getter chain is repeated in every subcomponent
     * that needs an individualizer.
     */
    private DeviceIndividualizer getDeviceIndividualizer() {
      return LicenseModule_ProvideDeviceIndividualizerFactory.provideDeviceIndividualizer(licenseModule, getWifiManager(), getContentResolver(), getSharedPreferences());
    }

    @Override
    public void inject(NewPaymentActivity activity) {
      injectNewPaymentActivity(activity);
    }

    private NewPaymentActivity injectNewPaymentActivity(NewPaymentActivity instance) {
      NewPaymentActivity_MembersInjector.injectMDeviceIndividualizer(instance, getDeviceIndividualizer());
      return instance;
    }
  }

  /**
   * Called once per NewPaymentActivity injection. Each call creates a new LicenseModule, so no
   * module state is shared between two activity instances.
   */
  private final class NewPaymentActivitySubcomponentFactory
      implements UniverMobileBuilderModule_BindUniverMobilePaymentActivity.NewPaymentActivitySubcomponent.Factory {
    @Override
    public UniverMobileBuilderModule_BindUniverMobilePaymentActivity.NewPaymentActivitySubcomponent create(NewPaymentActivity activity) {
      // A null activity fails here with NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new NewPaymentActivitySubcomponentImpl(new LicenseModule(), activity);
    }
  }

  /**
   * Same dependency chain as the payment activity, but for PaymentFragment. Its LicenseModule is
   * likewise per subcomponent.
   */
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

    private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
      PaymentFragment_MembersInjector.injectMDeviceIndividualizer(instance, getDeviceIndividualizer());
      return instance;
    }
  }

  private final class PaymentFragmentSubcomponentFactory
      implements UniverMobileBuilderModule_BindUniverPaymentFragment.PaymentFragmentSubcomponent.Factory {
    @Override
    public UniverMobileBuilderModule_BindUniverPaymentFragment.PaymentFragmentSubcomponent create(PaymentFragment fragment) {
      // Rejects a null fragment before a subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new PaymentFragmentSubcomponentImpl(new LicenseModule(), fragment);
    }
  }

  /**
   * This subcomponent needs no app-level dependencies, only the DetailLauncherModule created in
   * its factory.
   */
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
      // The detail launcher is provided fresh for each injection.
      NotificationsFragment_MembersInjector.injectMDetailViewStarter(instance, DetailLauncherModule_ProvidesDetailViewLauncherFactory.providesDetailViewLauncher(detailLauncherModule));
      return instance;
    }
  }

  private final class NotificationsFragmentSubcomponentFactory
      implements UniverMobileBuilderModule_BindUniverMobileFragment.NotificationsFragmentSubcomponent.Factory {
    @Override
    public UniverMobileBuilderModule_BindUniverMobileFragment.NotificationsFragmentSubcomponent create(NotificationsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NotificationsFragmentSubcomponentImpl(new DetailLauncherModule(), fragment);
    }
  }

  /**
   * SignUpActivity receives both DeviceTokenUtils and a DeviceIndividualizer. The utils wrap their
   * own individualizer from a separate provider call.
   */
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
     * Constructed directly rather than through a module, so adding a constructor parameter to
     * DeviceTokenUtils must be matched here and in the drawer subcomponent.
     */
    private DeviceTokenUtils getDeviceTokenUtils() {
      return new DeviceTokenUtils(getDeviceIndividualizer());
    }

    @Override
    public void inject(SignUpActivity activity) {
      injectSignUpActivity(activity);
    }

    /**
     * getDeviceIndividualizer runs twice during this injection: once inside getDeviceTokenUtils
     * and once for the direct field. Unless the LicenseModule provider itself returns a shared
     * object, the two fields hold different individualizers.
     */
    private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
      SignUpActivity_MembersInjector.injectMDeviceTokenUtils(instance, getDeviceTokenUtils());
      SignUpActivity_MembersInjector.injectMDeviceIndividualizer(instance, getDeviceIndividualizer());
      return instance;
    }
  }

  private final class UMBM_BUSA_SignUpActivitySubcomponentFactory
      implements UniverMobileBuilderModule_BindUniverSignupActivity.SignUpActivitySubcomponent.Factory {
    @Override
    public UniverMobileBuilderModule_BindUniverSignupActivity.SignUpActivitySubcomponent create(SignUpActivity activity) {
      // Rejects a null activity before a subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new UMBM_BUSA_SignUpActivitySubcomponentImpl(new LicenseModule(), activity);
    }
  }

  /**
   * The navigation drawer only gets DeviceTokenUtils. The individualizer reaches it only wrapped
   * inside those utils.
   */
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

    private NavigationDrawerFragment injectNavigationDrawerFragment(
        NavigationDrawerFragment instance) {
      NavigationDrawerFragment_MembersInjector.injectMDeviceTokenUtils(instance, getDeviceTokenUtils());
      return instance;
    }
  }

  private final class NavigationDrawerFragmentSubcomponentFactory
      implements UniverMobileBuilderModule_BindUniverDrawnerFragment.NavigationDrawerFragmentSubcomponent.Factory {
    @Override
    public UniverMobileBuilderModule_BindUniverDrawnerFragment.NavigationDrawerFragmentSubcomponent create(NavigationDrawerFragment fragment) {
      // Rejects a null fragment before a subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new NavigationDrawerFragmentSubcomponentImpl(new LicenseModule(), fragment);
    }
  }

  /**
   * Largest graph here: RecentsActivity gets the base-activity download, license and player
   * members plus the history launcher and view-model factory. It uses five per-subcomponent
   * modules and the outer DownloadModule.
   */
  private final class RecentsActivitySubcomponentImpl
      implements UniverMobileBuilderModule_BindUniverMobileRecentsActivity.RecentsActivitySubcomponent {
    private final LicenseModule licenseModule;

    private final UserModule userModule;

    private final OfflineModule offlineModule;

    private final LauncherViewModule launcherViewModule;

    private final RecentsModule recentsModule;

    /**
     * Parameter order is recents, user, offline, license, launcher, and the factory below passes
     * them in that order. Field assignment order does not matter.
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

    /**
     * Uses the outer application rather than getContext, so it does not depend on AppModule.
     */
    private DownloadManager getDownloadManager() {
      return DownloadModule_BuildDownloadManagerFactory.buildDownloadManager(DaggerUniverMobileAppComponent.this.downloadModule, DaggerUniverMobileAppComponent.this.application);
    }

    /**
     * Calls getDownloadManager itself. getENCDownloader calls it again, so any sharing of one
     * DownloadManager between tracker and downloader depends on DownloadModule, not on this class.
     */
    private ENCDownloadTracker getENCDownloadTracker() {
      return DownloadModule_BuildDownloadTrackerFactory.buildDownloadTracker(DaggerUniverMobileAppComponent.this.downloadModule, DaggerUniverMobileAppComponent.this.getDataSourceFactory(), getDownloadManager());
    }

    private ENCSubtitleDownloader getENCSubtitleDownloader() {
      return DownloadModule_BuildSubtitleDownloaderFactory.buildSubtitleDownloader(DaggerUniverMobileAppComponent.this.downloadModule, DaggerUniverMobileAppComponent.this.getHttpDataSourceFactory(), DaggerUniverMobileAppComponent.this.getNamedFile());
    }

    /**
     * Backed by the same SharedPreferences provider the individualizer uses.
     */
    private WidevineLicenseCache getWidevineLicenseCache() {
      return DownloadModule_BuildWidevineLicenseCacheFactory.buildWidevineLicenseCache(DaggerUniverMobileAppComponent.this.downloadModule, getSharedPreferences());
    }

    /**
     * The argument order (cache, HTTP source factory, general source factory) must match the
     * DownloadModule builder.
     */
    private LicenseDownloader getLicenseDownloader() {
      return DownloadModule_BuildENCLicenseDownloaderFactory.buildENCLicenseDownloader(DaggerUniverMobileAppComponent.this.downloadModule, getWidevineLicenseCache(), DaggerUniverMobileAppComponent.this.getHttpDataSourceFactory(), DaggerUniverMobileAppComponent.this.getDataSourceFactory());
    }

    /**
     * Each call builds a new tracker, subtitle downloader and license downloader, plus two
     * DownloadManager provisions. The tracker and license downloader it holds are separate calls
     * from the ones injected directly into the activity.
     */
    private ENCDownloader getENCDownloader() {
      return DownloadModule_BuildDownloaderFactory.buildDownloader(DaggerUniverMobileAppComponent.this.downloadModule, getENCDownloadTracker(), getENCSubtitleDownloader(), getLicenseDownloader(), DaggerUniverMobileAppComponent.this.getRenderersFactory(), getDownloadManager());
    }

    /**
     * Built from getContext on each call. Every getMediaEntityController call asks the
     * OfflineModule for the database again.
     */
    private OfflineDatabase getOfflineDatabase() {
      return OfflineModule_ProvideOfflineDatabaseFactory.provideOfflineDatabase(offlineModule, getContext());
    }

    private MediaEntityController getMediaEntityController() {
      return OfflineModule_ProvideMediaEntityControllerFactory.provideMediaEntityController(offlineModule, getOfflineDatabase());
    }

    /**
     * The one module instance supplies both the encryption argument and the builder itself, so
     * both come from the same LicenseModule.
     */
    private LicenseBuilder getLicenseBuilder() {
      LicenseModule licenseModule = this.licenseModule;
      return LicenseModule_ProvideLicenseBuilderFactory.provideLicenseBuilder(licenseModule, LicenseModule_ProvideEncryptionFactory.provideEncryption(licenseModule), getDeviceIndividualizer());
    }

    /**
     * PlayerHelper is built directly, and its individualizer comes from a separate provider call
     * from the one inside the LicenseBuilder.
     */
    private PlayerHelper getPlayerHelper() {
      return new PlayerHelper(getLicenseBuilder(), getDeviceIndividualizer());
    }

    /**
     * The user manager is provided inline from UserModule. The tracker and license downloader here
     * are again separate calls from those injected into the activity.
     */
    private HistoryRepository getHistoryRepository() {
      return RecentsModule_ProvideRecentsRepositoryFactory.provideRecentsRepository(recentsModule, getDeviceIndividualizer(), UserModule_ProvidesUserManagerFactory.providesUserManager(userModule), getENCDownloadTracker(), getLicenseDownloader());
    }

    /**
     * The repository is built fresh for each factory.
     */
    private HistoryViewModelFactory getHistoryViewModelFactory() {
      return RecentsModule_ProvideRecentsViewModelFactoryFactory.provideRecentsViewModelFactory(recentsModule, getHistoryRepository());
    }

    @Override
    public void inject(RecentsActivity activity) {
      injectRecentsActivity(activity);
    }

    /**
     * Base-activity members are set first, then the HistoryActivity members. Each value comes from
     * its own getter, so no call here depends on an earlier one. In one pass the individualizer is
     * provided several times (base field, license builder, player helper, repository) and the
     * tracker three times.
     */
    private RecentsActivity injectRecentsActivity(RecentsActivity instance) {
      AbstractBaseActivity_MembersInjector.injectMDefaultDeviceIndividualizer(instance, getDeviceIndividualizer());
      AbstractBaseActivity_MembersInjector.injectMENCDownloader(instance, getENCDownloader());
      AbstractBaseActivity_MembersInjector.injectMENCDownloadTracker(instance, getENCDownloadTracker());
      AbstractBaseActivity_MembersInjector.injectMENCLicenseDownloader(instance, getLicenseDownloader());
      AbstractBaseActivity_MembersInjector.injectMMediaEntityController(instance, getMediaEntityController());
      AbstractBaseActivity_MembersInjector.injectMWidevineLicenseCache(instance, getWidevineLicenseCache());
      AbstractBaseActivity_MembersInjector.injectMPlayerHelper(instance, getPlayerHelper());
      // The launcher comes from LauncherViewModule, unlike the notifications subcomponent, which
      // uses DetailLauncherModule.
      HistoryActivity_MembersInjector.injectViewLauncher(instance, LauncherViewModule_ProvideInternalViewLauncherFactory.provideInternalViewLauncher(launcherViewModule));
      HistoryActivity_MembersInjector.injectViewModelFactory(instance, getHistoryViewModelFactory());
      return instance;
    }
  }

  /**
   * Each created subcomponent gets new instances of all five modules.
   */
  private final class RecentsActivitySubcomponentFactory
      implements UniverMobileBuilderModule_BindUniverMobileRecentsActivity.RecentsActivitySubcomponent.Factory {
    @Override
    public UniverMobileBuilderModule_BindUniverMobileRecentsActivity.RecentsActivitySubcomponent create(RecentsActivity activity) {
      // Rejects a null activity before any module is created.
      Preconditions.checkNotNull(activity);
      return new RecentsActivitySubcomponentImpl(new RecentsModule(), new UserModule(), new OfflineModule(), new LicenseModule(), new LauncherViewModule(), activity);
    }
  }
}
