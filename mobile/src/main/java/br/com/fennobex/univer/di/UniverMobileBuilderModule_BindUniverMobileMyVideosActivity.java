/*
 * Registers MyVideosActivity in the injector map. The activity's class maps to the factory of a
 * subcomponent built with MyVideosModule. Injecting the activity creates that subcomponent, which
 * fills its members from MyVideosModule and the parent graph.
 */
package br.com.fennobex.univer.di;

import br.com.fennobex.looke.history.myvideos.MyVideosActivity;
import br.com.fennobex.univer.history.modules.MyVideosModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = UniverMobileBuilderModule_BindUniverMobileMyVideosActivity.MyVideosActivitySubcomponent.class)
public abstract class UniverMobileBuilderModule_BindUniverMobileMyVideosActivity {
  private UniverMobileBuilderModule_BindUniverMobileMyVideosActivity() {}

  /**
   * The key is MyVideosActivity itself, separate from the CustomMyVideosActivity entry, so each
   * class resolves to its own factory.
   */
  @Binds
  @IntoMap
  @ClassKey(MyVideosActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyVideosActivitySubcomponent.Factory builder);

  @Subcomponent(modules = MyVideosModule.class)
  public interface MyVideosActivitySubcomponent extends AndroidInjector<MyVideosActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyVideosActivity> {}
  }
}
