/*
 * Wires PlayerDownloadActivity into the dispatching injector. Its subcomponent factory is placed
 * in the class-keyed map. When an activity instance is injected, a fresh subcomponent is built
 * from DownloadModule and fills that activity's fields, so bindings live as long as that
 * subcomponent.
 */
package com.fennobex.player_module.di;

import com.fennobex.player_module.interactors.player.PlayerDownloadActivity;
import com.fennobex.player_module.interactors.player.modules.DownloadModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindPlayerDownloadActivity
        .PlayerDownloadActivitySubcomponent.class)
public abstract class BuildersModule_BindPlayerDownloadActivity
{

    /**
     * Private so the holder is never instantiated; only its annotations are read.
     */
    private BuildersModule_BindPlayerDownloadActivity()
    {

    }


    /**
     * Binds the subcomponent factory into the multibound map under PlayerDownloadActivity's class.
     */
    @Binds
    @IntoMap
    @ClassKey(PlayerDownloadActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlayerDownloadActivitySubcomponent.Factory factory);


    @Subcomponent(modules = DownloadModule.class)
    public interface PlayerDownloadActivitySubcomponent
            extends AndroidInjector<PlayerDownloadActivity>
    {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlayerDownloadActivity>
        {
        }
    }
}
