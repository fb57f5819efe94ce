/*
 * Backs the AbstractBaseActivity entry of LookeBuildersModule. It declares a subcomponent over the
 * offline, download and license modules and binds that subcomponent's factory into the class-keyed
 * map of AndroidInjector factories.
 */
package br.com.fennobex.looke.di;

import br.com.fennobex.looke.download.OfflineModule;
import br.com.fennobex.looke.ui.AbstractBaseActivity;

import com.fennobex.player_module.interactors.player.modules.DownloadModule;
import com.fennobex.player_module.interactors.player.modules.LicenseModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LookeBuildersModule_BindAbstractBaseActivity.AbstractBaseActivitySubcomponent.class)
public abstract class LookeBuildersModule_BindAbstractBaseActivity {
  /**
   * The private constructor blocks instantiation, since the module is used only for its abstract
   * declarations.
   */
  private LookeBuildersModule_BindAbstractBaseActivity() {}

  /**
   * Puts the factory in the map under the AbstractBaseActivity key; a second entry with that key
   * in the same component is a duplicate-binding error.
   */
  @Binds
  @IntoMap
  @ClassKey(AbstractBaseActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AbstractBaseActivitySubcomponent.Factory builder);

  @Subcomponent(modules = {
      OfflineModule.class,
      DownloadModule.class,
      LicenseModule.class
  })
  public interface AbstractBaseActivitySubcomponent extends AndroidInjector<AbstractBaseActivity> {
    // create(instance) on this factory builds a subcomponent bound to that one activity instance.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AbstractBaseActivity> {}
  }
}
