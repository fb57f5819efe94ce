/*
 * Registers RecentsMainFragment in the injector map. Its class key maps to the factory of a
 * subcomponent with RecentsModule. Each injection creates that subcomponent, which fills the
 * fragment's members from RecentsModule and the parent graph.
 */
package br.com.fennobex.univer.di;

import br.com.fennobex.looke.history.recents.RecentsMainFragment;
import br.com.fennobex.univer.history.modules.RecentsModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = UniverMobileBuilderModule_BindUniverMobileRecentsMainFragment.RecentsMainFragmentSubcomponent.class)
public abstract class UniverMobileBuilderModule_BindUniverMobileRecentsMainFragment {
  private UniverMobileBuilderModule_BindUniverMobileRecentsMainFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RecentsMainFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RecentsMainFragmentSubcomponent.Factory builder);

  /**
   * This is a separate subcomponent from the recents activity's, so the two do not share objects
   * built by RecentsModule.
   */
  @Subcomponent(modules = RecentsModule.class)
  public interface RecentsMainFragmentSubcomponent extends AndroidInjector<RecentsMainFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecentsMainFragment> {}
  }
}
