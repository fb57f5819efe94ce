/*
 * Gives NewDetailsActivity its Dagger injector. A subcomponent that adds LicenseModule,
 * DownloadModule and OfflineModule to the parent's bindings is reached through the AndroidInjector
 * factory map, keyed by the activity class.
 */
package br.com.fennobex.univer.newDetails.modules;

import br.com.fennobex.looke.download.OfflineModule;
import br.com.fennobex.univer.newDetails.NewDetailsActivity;

import com.fennobex.player_module.interactors.player.modules.DownloadModule;
import com.fennobex.player_module.interactors.player.modules.LicenseModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DetailModule_BindUniverMobileNewDetailActivity.NewDetailsActivitySubcomponent.class)
public abstract class DetailModule_BindUniverMobileNewDetailActivity {
  private DetailModule_BindUniverMobileNewDetailActivity() {}

  @Binds
  @IntoMap
  @ClassKey(NewDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewDetailsActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          LicenseModule.class,
          DownloadModule.class,
          OfflineModule.class
      }
  )
  public interface NewDetailsActivitySubcomponent extends AndroidInjector<NewDetailsActivity> {
    // The factory's create receives the activity instance and returns the subcomponent, and
    // calling inject on that subcomponent fills the activity's fields from the three modules and
    // the parent component.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewDetailsActivity> {}
  }
}
