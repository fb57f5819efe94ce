package br.com.fennobex.looke.di;

import br.com.fennobex.looke.player.PlayerVodTvActivity;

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
@Module(subcomponents = LookeBuildersModule_BindPlayerVodTvModule.PlayerVodTvActivitySubcomponent.class)
public abstract class LookeBuildersModule_BindPlayerVodTvModule {
    /**
     * Never instantiated; Dagger only reads the annotations. PlayerVodTvActivity is keyed by its
     * own class, separate from PlayerVodActivity, so each screen gets its own subcomponent even
     * though both use PlayerModule and LicenseModule. Injection looks up the exact runtime class,
     * so a subclass of this activity would need its own binding rather than reusing this one.
     */
    private LookeBuildersModule_BindPlayerVodTvModule() {
        // not called
    }

    /**
     * It's necessary for this subcomponent to have its own factory, which need an AndroidInjector Factory, passing the activity type
     * so it can create the correct component for inject the player vod tv activity.
     */
    @Binds
    @IntoMap
    @ClassKey(PlayerVodTvActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlayerVodTvActivitySubcomponent.Factory builder);

    /**
     * Describe this Subcomponent's properties. Should be an AndroidInjector type, passing the activity type.
     */
    @Subcomponent(modules = {PlayerModule.class, LicenseModule.class})
    public interface PlayerVodTvActivitySubcomponent extends AndroidInjector<PlayerVodTvActivity> {

        /**
         * This Factory provide injections for activities from the PlayerVodTvActivity type.
         * With this we won't need to construct the component just so we can inject our Activity,
         * We can just get the Factory injected on the Injector, and the factory will create the Subcomponent for us.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlayerVodTvActivity> {
        }
    }
}
