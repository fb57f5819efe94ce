/*
 * Connects NewDetailsFragment to Dagger's fragment injection. Its class key maps to the factory of
 * NewDetailsFragmentSubcomponent, which installs LicenseModule, DownloadModule and OfflineModule
 * and injects the fragment's fields.
 */
package br.com.fennobex.univer.newDetails.modules;

import br.com.fennobex.looke.download.OfflineModule;
import br.com.fennobex.univer.newDetails.NewDetailsFragment;

import com.fennobex.player_module.interactors.player.modules.DownloadModule;
import com.fennobex.player_module.interactors.player.modules.LicenseModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DetailModule_BindUniverMobileNewFragment.NewDetailsFragmentSubcomponent.class)
public abstract class DetailModule_BindUniverMobileNewFragment {
  private DetailModule_BindUniverMobileNewFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NewDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewDetailsFragmentSubcomponent.Factory builder);

  /**
   * Every binding the fragment needs must come from these three modules or from the parent
   * component that includes this module; otherwise the dependency graph fails to build.
   */
  @Subcomponent(
      modules = {
          LicenseModule.class,
          DownloadModule.class,
          OfflineModule.class
      }
  )
  public interface NewDetailsFragmentSubcomponent extends AndroidInjector<NewDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewDetailsFragment> {}
  }
}
