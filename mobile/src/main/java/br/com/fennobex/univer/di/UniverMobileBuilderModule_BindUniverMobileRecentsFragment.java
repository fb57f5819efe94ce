/*
 * Registers RecentsEpisodesFragment in the injector map. The fragment's class key points to the
 * factory of a subcomponent with RecentsModule. A new subcomponent is built at each injection and
 * supplies the fragment's members from that module and the parent graph.
 */
package br.com.fennobex.univer.di;

import br.com.fennobex.looke.history.recents.RecentsEpisodesFragment;
import br.com.fennobex.univer.history.modules.RecentsModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = UniverMobileBuilderModule_BindUniverMobileRecentsFragment.RecentsEpisodesFragmentSubcomponent.class)
public abstract class UniverMobileBuilderModule_BindUniverMobileRecentsFragment {
  private UniverMobileBuilderModule_BindUniverMobileRecentsFragment() {}

  /**
   * The lookup matches only the exact class RecentsEpisodesFragment. A subclass would need its own
   * map entry.
   */
  @Binds
  @IntoMap
  @ClassKey(RecentsEpisodesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RecentsEpisodesFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = RecentsModule.class)
  public interface RecentsEpisodesFragmentSubcomponent
      extends AndroidInjector<RecentsEpisodesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecentsEpisodesFragment> {}
  }
}
