/*
 * Registers RecentsActivity in the injector map. The activity's class key maps to the factory of a
 * subcomponent with RecentsModule. Injecting the activity builds that subcomponent, which resolves
 * the activity's members from RecentsModule and the parent graph.
 */
package br.com.fennobex.univer.di;

import br.com.fennobex.looke.history.recents.RecentsActivity;
import br.com.fennobex.univer.history.modules.RecentsModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = UniverMobileBuilderModule_BindUniverMobileRecentsActivity.RecentsActivitySubcomponent.class)
public abstract class UniverMobileBuilderModule_BindUniverMobileRecentsActivity {
  private UniverMobileBuilderModule_BindUniverMobileRecentsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(RecentsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RecentsActivitySubcomponent.Factory builder);

  /**
   * The create method on this factory receives the activity instance and binds it, so
   * RecentsModule can inject the activity itself.
   */
  @Subcomponent(modules = RecentsModule.class)
  public interface RecentsActivitySubcomponent extends AndroidInjector<RecentsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecentsActivity> {}
  }
}
