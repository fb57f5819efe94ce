package br.com.fennobex.looke.di;

import br.com.fennobex.looke.player.PlayerVodActivity;

import com.fennobex.player_module.interactors.player.modules.LicenseModule;
import com.fennobex.player_module.interactors.player.modules.PlayerModule;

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
@Module(subcomponents = LookeBuildersModule_BindPlayerVodModule.PlayerVodActivitySubcomponent.class)
public abstract class LookeBuildersModule_BindPlayerVodModule {
    /**
     * Never instantiated; Dagger only reads the annotations. Injection of PlayerVodActivity is
     * found by its class key, so this module must stay listed in the component that injects it.
     * The subcomponent uses the same PlayerModule and LicenseModule as the other player screens.
     * Binding PlayerVodActivity's key in a second module would make Dagger report a duplicate map
     * key at build time.
     */
    private LookeBuildersModule_BindPlayerVodModule() {
        // not called
    }

    /**
     * It's necessary for this subcomponent to have its own factory, which need an AndroidInjector Factory, passing the activity type
     * so it can create the correct component for inject the player vod activity.
     */
    @Binds
    @IntoMap
    @ClassKey(PlayerVodActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlayerVodActivitySubcomponent.Factory builder);

    /**
     * Describe this Subcomponent's properties. Should be an AndroidInjector type, passing the activity type.
     */
    @Subcomponent(modules = {PlayerModule.class, LicenseModule.class})
    public interface PlayerVodActivitySubcomponent extends AndroidInjector<PlayerVodActivity> {

        /**
         * This Factory provide injections for activities from the PlayerVodActivity type.
         * With this we won't need to construct the component just so we can inject our Activity,
         * We can just get the Factory injected on the Injector, and the factory will create the Subcomponent for us.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlayerVodActivity> {
        }
    }
}
