/*
 * Registers LoginActivity in the injector map. The activity's class key points to the factory of a
 * subcomponent with LicenseModule, which is created anew whenever the activity is injected. Its
 * members come from LicenseModule and the parent graph.
 */
package br.com.fennobex.univer.di;

import br.com.fennobex.univer.ui.LoginActivity;

import com.fennobex.player_module.interactors.player.modules.LicenseModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = UniverMobileBuilderModule_BindUniverMobileLoginActivity.LoginActivitySubcomponent.class)
public abstract class UniverMobileBuilderModule_BindUniverMobileLoginActivity {
  private UniverMobileBuilderModule_BindUniverMobileLoginActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginActivitySubcomponent.Factory builder);

  /**
   * Only LicenseModule is added for this screen. Any other dependency of LoginActivity must come
   * from the parent graph.
   */
  @Subcomponent(modules = LicenseModule.class)
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {}
  }
}
