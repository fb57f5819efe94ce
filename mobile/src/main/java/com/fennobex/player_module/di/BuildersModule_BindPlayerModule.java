/*
 * Wires PlayerActivity into the dispatching injector. Its subcomponent factory is stored in the
 * class-keyed map. Injecting an activity creates a subcomponent with PlayerModule, whose bindings
 * are scoped to that activity instance rather than to the root graph.
 */
package com.fennobex.player_module.di;

import com.fennobex.player_module.interactors.player.PlayerActivity;
import com.fennobex.player_module.interactors.player.modules.PlayerModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents =
        BuildersModule_BindPlayerModule.PlayerActivitySubcomponent.class)
public abstract class BuildersModule_BindPlayerModule
{

    private BuildersModule_BindPlayerModule()
    {

    }


    /**
     * Without this map entry, injecting a PlayerActivity finds no factory for its class.
     */
    @Binds
    @IntoMap
    @ClassKey(PlayerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlayerActivitySubcomponent.Factory factory);


    @Subcomponent(modules = PlayerModule.class)
    public interface PlayerActivitySubcomponent
            extends AndroidInjector<PlayerActivity>
    {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlayerActivity>
        {
        }
    }
}
