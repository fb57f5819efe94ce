/*
 * Lists which activities and fragments get their own injection subcomponent, and which extra
 * modules each one adds on top of the root graph. Dagger never calls these abstract methods. It
 * reads each annotation, creates a subcomponent for the returned type, and registers that
 * subcomponent's factory in the injector map under the type's class. When a screen asks to be
 * injected, a fresh subcomponent is created, and it can draw on both the root graph and the
 * modules listed for that screen.
 */
package br.com.fennobex.univer.di;

import br.com.fennobex.looke.di.CatalogModule;
import br.com.fennobex.looke.download.OfflineModule;
import br.com.fennobex.looke.history.myvideos.MyVideosActivity;
import br.com.fennobex.looke.history.recents.MyVideosEpisodesFragment;
import br.com.fennobex.looke.history.recents.MyVideosMainFragment;
import br.com.fennobex.looke.history.recents.RecentsActivity;
import br.com.fennobex.looke.history.recents.RecentsEpisodesFragment;
import br.com.fennobex.looke.history.recents.RecentsMainFragment;
import br.com.fennobex.looke.notifications.NotificationsFragment;
import br.com.fennobex.univer.history.modules.MyVideosModule;
import br.com.fennobex.univer.history.modules.RecentsModule;
import br.com.fennobex.univer.history.ui.CustomMyVideosActivity;
import br.com.fennobex.univer.liveEvent.LiveEventActivity;
import br.com.fennobex.univer.newDetails.modules.DetailLauncherModule;
import br.com.fennobex.univer.newPayment.NewPaymentActivity;
import br.com.fennobex.univer.ui.HomeActivity;
import br.com.fennobex.univer.ui.LoginActivity;
import br.com.fennobex.univer.ui.NavigationDrawerFragment;
import br.com.fennobex.univer.ui.PaymentFragment;
import br.com.fennobex.univer.ui.SignUpActivity;

import com.fennobex.player_module.interactors.player.modules.DownloadModule;
import com.fennobex.player_module.interactors.player.modules.LicenseModule;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class UniverMobileBuilderModule {

    /**
     * LicenseModule is listed per screen, so its bindings reach only the screens whose entry names
     * it, besides whatever the root graph itself provides.
     */
    @ContributesAndroidInjector(modules = {LicenseModule.class})
    abstract PaymentFragment bindUniverPaymentFragment();

    @ContributesAndroidInjector(modules = {LicenseModule.class})
    abstract NavigationDrawerFragment bindUniverDrawnerFragment();

    /**
     * NotificationsFragment lists DetailLauncherModule rather than LicenseModule, so it draws on
     * the detail-launching bindings plus the root graph.
     */
    @ContributesAndroidInjector(modules = {DetailLauncherModule.class})
    abstract NotificationsFragment bindUniverMobileFragment();

    @ContributesAndroidInjector(modules = {LicenseModule.class})
    abstract SignUpActivity bindUniverSignupActivity();

    /**
     * HomeActivity has the widest list here: offline, download, license and catalog bindings
     * together. Removing any of these fails the build if HomeActivity still injects something only
     * that module provides.
     */
    @ContributesAndroidInjector(modules = {
            OfflineModule.class,
            DownloadModule.class,
            LicenseModule.class,
            CatalogModule.class
    })
    abstract HomeActivity bindUniverMobileHomeActivity();

    @ContributesAndroidInjector(modules = {
            LicenseModule.class
    })
    abstract NewPaymentActivity bindUniverMobilePaymentActivity();

    @ContributesAndroidInjector(modules = {
            LicenseModule.class
    })
    abstract LoginActivity bindUniverMobileLoginActivity();

    /**
     * CustomMyVideosActivity and MyVideosActivity each list MyVideosModule, but each is registered
     * under its own class key. The injector looks entries up by the exact runtime class, so a
     * subclass needs its own entry.
     */
    @ContributesAndroidInjector(modules = {
            MyVideosModule.class
    })
    abstract CustomMyVideosActivity bindCustomMyVideosActivity();

    @ContributesAndroidInjector(modules = {
            MyVideosModule.class
    })
    abstract MyVideosEpisodesFragment bindUniverMobileMyVideosFragment();

    @ContributesAndroidInjector(modules = {
            MyVideosModule.class
    })
    abstract MyVideosMainFragment bindUniverMobileMyVideosMainFragment();

    @ContributesAndroidInjector(modules = {
            MyVideosModule.class
    })
    abstract MyVideosActivity bindUniverMobileMyVideosActivity();

    /**
     * The three recents screens share only the module definition. Each screen gets a new
     * subcomponent whenever it is injected, so objects built by RecentsModule are not handed from
     * one screen to another through these entries.
     */
    @ContributesAndroidInjector(modules = {
            RecentsModule.class
    })
    abstract RecentsEpisodesFragment bindUniverMobileRecentsFragment();

    @ContributesAndroidInjector(modules = {
            RecentsModule.class
    })
    abstract RecentsMainFragment bindUniverMobileRecentsMainFragment();

    @ContributesAndroidInjector(modules = {
            RecentsModule.class
    })
    abstract RecentsActivity bindUniverMobileRecentsActivity();

    /**
     * LiveEventActivity gets the same license, download and offline bindings as HomeActivity but
     * not CatalogModule, so catalog-only dependencies are unavailable to it.
     */
    @ContributesAndroidInjector(modules = {
            LicenseModule.class,
            DownloadModule.class,
            OfflineModule.class
    })
    abstract LiveEventActivity bindUniverMobileLiveEventActivity();
}
