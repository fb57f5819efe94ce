/*
 * Declares Dagger Android injectors for two details activities and two details fragments through
 * ContributesAndroidInjector. Each declaration gets its own subcomponent, and every one of them
 * installs LicenseModule, DownloadModule and OfflineModule. Adding this module to a component lets
 * those four screens receive members injection. The abstract methods have no bodies and only
 * declare these bindings.
 */
package br.com.fennobex.univer.newDetails.modules;

import br.com.fennobex.looke.download.OfflineModule;
import br.com.fennobex.univer.features.details.DetailActivity;
import br.com.fennobex.univer.features.details.UniverDetailFragment;
import br.com.fennobex.univer.newDetails.NewDetailsActivity;
import br.com.fennobex.univer.newDetails.NewDetailsFragment;

import com.fennobex.player_module.interactors.player.modules.DownloadModule;
import com.fennobex.player_module.interactors.player.modules.LicenseModule;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class DetailModule {

    /**
     * The module list is repeated in each of the four entries, so a module added here for one
     * screen must be added separately to any other screen that needs it.
     */
    @ContributesAndroidInjector(modules =
            {
                    LicenseModule.class,
                    DownloadModule.class,
                    OfflineModule.class
            })
    abstract NewDetailsActivity bindUniverMobileNewDetailActivity();

    @ContributesAndroidInjector(modules =
            {
                    LicenseModule.class,
                    DownloadModule.class,
                    OfflineModule.class
            })
    abstract DetailActivity bindUniverMobileDetailActivity();

    @ContributesAndroidInjector(modules =
            {
                    LicenseModule.class,
                    DownloadModule.class,
                    OfflineModule.class
            })
    abstract UniverDetailFragment bindUniverMobileDetailFragment();

    @ContributesAndroidInjector(modules =
            {
                    LicenseModule.class,
                    DownloadModule.class,
                    OfflineModule.class
            })
    abstract NewDetailsFragment bindUniverMobileNewFragment();


}
