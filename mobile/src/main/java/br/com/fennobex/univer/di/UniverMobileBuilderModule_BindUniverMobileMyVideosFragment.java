/*
 * Registers MyVideosEpisodesFragment in the injector map. The fragment's class key points to the
 * factory of a subcomponent with MyVideosModule. A new subcomponent is built at each injection and
 * supplies the fragment's members from that module and the parent graph.
 */
package br.com.fennobex.univer.di;

import br.com.fennobex.looke.history.recents.MyVideosEpisodesFragment;
import br.com.fennobex.univer.history.modules.MyVideosModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = UniverMobileBuilderModule_BindUniverMobileMyVideosFragment.MyVideosEpisodesFragmentSubcomponent.class)
public abstract class UniverMobileBuilderModule_BindUniverMobileMyVideosFragment {
  private UniverMobileBuilderModule_BindUniverMobileMyVideosFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MyVideosEpisodesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyVideosEpisodesFragmentSubcomponent.Factory builder);

  /**
   * The fragment gets the same module as the my-videos activities, but in a separate subcomponent,
   * so it does not share that subcomponent's objects with them.
   */
  @Subcomponent(modules = MyVideosModule.class)
  public interface MyVideosEpisodesFragmentSubcomponent
      extends AndroidInjector<MyVideosEpisodesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyVideosEpisodesFragment> {}
  }
}
