package br.com.fennobex.univer.di;

import br.com.fennobex.univer.ui.SignUpActivity;

import com.fennobex.player_module.interactors.player.modules.LicenseModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to pass in the {@link
 * SignUpActivity} dependency to the {@link
 * AndroidInjector AndroidInjector&lt;SignUpActivity&gt;}.
 */
@dagger.Module(subcomponents = UniverMobileBuilderModule_BindUniverSignupActivity.SignUpActivitySubcomponent.class)
public abstract class UniverMobileBuilderModule_BindUniverSignupActivity {
  private UniverMobileBuilderModule_BindUniverSignupActivity() {}

  /**
   * Puts the subcomponent factory into the injector map under SignUpActivity's class key; a second
   * binding for that key would be a duplicate map key, which Dagger rejects.
   */
  @Binds
  @IntoMap
  
  @ClassKey(SignUpActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    SignUpActivitySubcomponent.Factory builder);

  /**
   * This is the Subcomponent for {@link SignUpActivity SignUpActivity}.
   */
  @Subcomponent(modules = LicenseModule.class)
  public interface SignUpActivitySubcomponent extends AndroidInjector<SignUpActivity> {
    /**
     * Each injected SignUpActivity gets its own subcomponent from this factory, with
     * LicenseModule's bindings installed in it.
     */
    @Subcomponent.Factory
    
    interface Factory extends AndroidInjector.Factory<SignUpActivity> {
    }
  }
}
