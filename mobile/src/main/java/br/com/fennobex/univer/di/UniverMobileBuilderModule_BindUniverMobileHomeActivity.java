/*
 * Registers HomeActivity in the injector map. The activity's class key points to the factory of a
 * subcomponent that installs offline, download, license and catalog modules. Injecting the
 * activity creates that subcomponent, and it resolves every member from those four modules or the
 * parent graph.
 */
package br.com.fennobex.univer.di;

import br.com.fennobex.looke.di.CatalogModule;
import br.com.fennobex.looke.download.OfflineModule;
import br.com.fennobex.univer.ui.HomeActivity;

import com.fennobex.player_module.interactors.player.modules.DownloadModule;
import com.fennobex.player_module.interactors.player.modules.LicenseModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = UniverMobileBuilderModule_BindUniverMobileHomeActivity.HomeActivitySubcomponent.class)
public abstract class UniverMobileBuilderModule_BindUniverMobileHomeActivity {
  private UniverMobileBuilderModule_BindUniverMobileHomeActivity() {}

  /**
   * A second factory under the same class key anywhere in the graph fails the Dagger build, so
   * HomeActivity can be registered only once.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeActivitySubcomponent.Factory builder);

  /**
   * A dependency of HomeActivity that neither these four modules nor the parent graph provides is
   * reported when Dagger builds the graph, not at runtime.
   */
  @Subcomponent(
    modules = {
      OfflineModule.class,
      DownloadModule.class,
      LicenseModule.class,
      CatalogModule.class
    }
  )
  public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeActivity> {}
  }
}
