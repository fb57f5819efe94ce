/*
 * Registers CustomMyVideosActivity in the injector map. The @Binds method stores the
 * subcomponent's factory under the activity's class key. When the activity is injected, the
 * factory creates the nested subcomponent, whose MyVideosModule plus the parent graph supply its
 * members.
 */
package br.com.fennobex.univer.di;

import br.com.fennobex.univer.history.modules.MyVideosModule;
import br.com.fennobex.univer.history.ui.CustomMyVideosActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = UniverMobileBuilderModule_BindCustomMyVideosActivity.CustomMyVideosActivitySubcomponent.class)
public abstract class UniverMobileBuilderModule_BindCustomMyVideosActivity {
  /**
   * The private constructor blocks instantiation, because the class only carries module
   * declarations for Dagger to read.
   */
  private UniverMobileBuilderModule_BindCustomMyVideosActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CustomMyVideosActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CustomMyVideosActivitySubcomponent.Factory builder);

  @Subcomponent(modules = MyVideosModule.class)
  public interface CustomMyVideosActivitySubcomponent
      extends AndroidInjector<CustomMyVideosActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CustomMyVideosActivity> {}
  }
}
