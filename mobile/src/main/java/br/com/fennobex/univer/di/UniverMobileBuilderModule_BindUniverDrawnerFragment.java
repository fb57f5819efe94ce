/*
 * Registers NavigationDrawerFragment in the injector map. The @Binds method maps the fragment's
 * class to the factory of a subcomponent built with LicenseModule. Each injection creates a fresh
 * subcomponent that fills the fragment's members from LicenseModule and the parent graph.
 */
package br.com.fennobex.univer.di;

import br.com.fennobex.univer.ui.NavigationDrawerFragment;

import com.fennobex.player_module.interactors.player.modules.LicenseModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = UniverMobileBuilderModule_BindUniverDrawnerFragment.NavigationDrawerFragmentSubcomponent.class)
public abstract class UniverMobileBuilderModule_BindUniverDrawnerFragment {
  private UniverMobileBuilderModule_BindUniverDrawnerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NavigationDrawerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NavigationDrawerFragmentSubcomponent.Factory builder);

  /**
   * Adding a module to this list widens only what NavigationDrawerFragment can inject. Other
   * screens keep their own module lists.
   */
  @Subcomponent(modules = LicenseModule.class)
  public interface NavigationDrawerFragmentSubcomponent
      extends AndroidInjector<NavigationDrawerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NavigationDrawerFragment> {}
  }
}
