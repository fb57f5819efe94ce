package br.com.fennobex.looke.di;

import br.com.fennobex.looke.newSignUp.SignUpActivity;

import com.fennobex.player_module.interactors.player.modules.LicenseModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module helps Dagger to create all components that depends on this module.
 * Since Module cannot be instantiated, we should make the constructor private and declare Subcomponents abstract,
 * don't forget to add all subcomponent classes to module's property "subcomponents"
 */
@Module(subcomponents = LookeBuildersModule_BindSignupActivity.SignUpActivitySubcomponent.class)
public abstract class LookeBuildersModule_BindSignupActivity {
    /**
     * Never instantiated; Dagger only reads the annotations. Unlike the player screens, this
     * subcomponent installs only LicenseModule. Anything SignUpActivity injects must therefore
     * come from LicenseModule or from the parent component, and PlayerModule bindings are not
     * reachable here. Adding such a dependency requires adding the module to the subcomponent
     * list.
     */
    private LookeBuildersModule_BindSignupActivity() {
        // not called
    }

    /**
     * It's necessary for this subcomponent to have its own factory, which need an AndroidInjector Factory, passing the activity type
     * so it can create the correct component for inject the signup activity.
     */
    @Binds
    @IntoMap
    @ClassKey(SignUpActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignUpActivitySubcomponent.Factory builder);

    /**
     * Describe this Subcomponent's properties. Should be an AndroidInjector type, passing the activity type.
     */
    @Subcomponent(modules = {LicenseModule.class})
    public interface SignUpActivitySubcomponent extends AndroidInjector<SignUpActivity> {

        /**
         * This Factory provide injections for activities from the SignUpActivity type.
         * With this we won't need to construct the component just so we can inject our Activity,
         * We can just get the Factory injected on the Injector, and the factory will create the Subcomponent for us.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SignUpActivity> {
        }
    }
}
