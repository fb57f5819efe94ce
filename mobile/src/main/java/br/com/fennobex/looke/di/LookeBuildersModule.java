/*
 * Declares through @ContributesAndroidInjector which activities, fragments and services can be
 * injected, and which modules each one's subcomponent installs. Dagger expands each abstract
 * method into a subcomponent plus a map entry keyed by the target class. At runtime the Android
 * injection support uses that entry to find the injector for an instance. The player screens share
 * PlayerModule and LicenseModule, and the download screens add offline, download and image-loading
 * modules.
 */
package br.com.fennobex.looke.di;

import br.com.fennobex.looke.download.DownloadActivity;
import br.com.fennobex.looke.download.DownloadBottomMenuFragment;
import br.com.fennobex.looke.download.OfflineModule;
import br.com.fennobex.looke.newSignUp.SignUpActivity;
import br.com.fennobex.looke.notification.LookeFirebaseInstanceIdService;
import br.com.fennobex.looke.player.LivePlayerActivity;
import br.com.fennobex.looke.player.LivePlayerTvActivity;
import br.com.fennobex.looke.player.PlayerVodActivity;
import br.com.fennobex.looke.player.PlayerVodTvActivity;
import br.com.fennobex.looke.services.JoinDomainService;
import br.com.fennobex.looke.ui.AbstractBaseActivity;

import com.fennobex.player_module.interactors.player.PlayerActivity;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadService;
import com.fennobex.player_module.interactors.player.modules.DownloadModule;
import com.fennobex.player_module.interactors.player.modules.LicenseModule;
import com.fennobex.player_module.interactors.player.modules.PlayerModule;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module()
public abstract class LookeBuildersModule{

    /**
     * PlayerActivity comes from the player library, and it gets the same two modules as the app's
     * own player screens.
     */
    @ContributesAndroidInjector(modules = {PlayerModule.class, LicenseModule.class})
    abstract PlayerActivity bindPlayerModule();

    @ContributesAndroidInjector(
            modules = {
                    PlayerModule.class,
                    LicenseModule.class
            }
    )
    abstract PlayerVodActivity bindPlayerVodModule();

    @ContributesAndroidInjector(
            modules = {
                    PlayerModule.class,
                    LicenseModule.class
            }
    )
    abstract LivePlayerActivity bindLivePlayerActivity();

    @ContributesAndroidInjector(modules = {
            PlayerModule.class,
            LicenseModule.class
    })
    abstract LivePlayerTvActivity bindLivePlayerTvModule();

    @ContributesAndroidInjector(
            modules = {
                    PlayerModule.class,
                    LicenseModule.class
            }
    )
    abstract PlayerVodTvActivity bindPlayerVodTvModule();

    /**
     * Of the activities here, only this one also receives ImageLoaderModule, so it is the only
     * activity that can inject Picasso.
     */
    @ContributesAndroidInjector(modules = {
            OfflineModule.class,
            DownloadModule.class,
            LicenseModule.class,
            ImageLoaderModule.class
    })
    abstract DownloadActivity bindDownloadActivity();

    /**
     * The fragment's subcomponent is a child of the root component, so it sees root bindings plus
     * ImageLoaderModule and nothing from the download activity's subcomponent.
     */
    @ContributesAndroidInjector(modules = ImageLoaderModule.class)
    abstract DownloadBottomMenuFragment bindDownloadBottomMenuFragment();

    /**
     * The Firebase instance-id service needs only the license bindings.
     */
    @ContributesAndroidInjector(modules = LicenseModule.class)
    abstract LookeFirebaseInstanceIdService bindFirebaseIdService();

    @ContributesAndroidInjector(modules = LicenseModule.class)
    abstract JoinDomainService bindJoinDomainService();

    /**
     * ENCDownloadService is a library service, and DownloadModule is the only module installed for
     * it.
     */
    @ContributesAndroidInjector(modules = DownloadModule.class)
    abstract ENCDownloadService bindDownloadService();

    @ContributesAndroidInjector(modules = LicenseModule.class)
    abstract SignUpActivity bindSignupActivity();

    /**
     * Gives this activity the offline, download and license modules, but not PlayerModule.
     */
    @ContributesAndroidInjector(modules = {
            OfflineModule.class,
            DownloadModule.class,
            LicenseModule.class
    })
    abstract AbstractBaseActivity bindAbstractBaseActivity();
}
