/*
 * Registers MyVideosMainFragment in the injector map. Its class key maps to the factory of a
 * subcomponent with MyVideosModule. Each injection creates a new subcomponent, which fills the
 * fragment's members from that module and the parent graph.
 */
package br.com.fennobex.univer.di;

import br.com.fennobex.looke.history.recents.MyVideosMainFragment;
import br.com.fennobex.univer.history.modules.MyVideosModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = UniverMobileBuilderModule_BindUniverMobileMyVideosMainFragment.MyVideosMainFragmentSubcomponent.class)
public abstract class UniverMobileBuilderModule_BindUniverMobileMyVideosMainFragment {
  private UniverMobileBuilderModule_BindUniverMobileMyVideosMainFragment() {}

  /**
   * Registering a second factory under MyVideosMainFragment.class anywhere in the graph fails the
   * Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(MyVideosMainFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyVideosMainFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = MyVideosModule.class)
  public interface MyVideosMainFragmentSubcomponent extends AndroidInjector<MyVideosMainFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyVideosMainFragment> {}
  }
}
