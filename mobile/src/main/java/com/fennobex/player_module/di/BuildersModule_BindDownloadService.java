/*
 * Registers a per-instance injector for ENCDownloadService. Its subcomponent factory goes into the
 * map keyed by the service class, so injecting a service instance looks up this entry. A new
 * subcomponent with DownloadModule is then created and its members are filled.
 */
package com.fennobex.player_module.di;

import com.fennobex.player_module.interactors.player.downloader.ENCDownloadService;
import com.fennobex.player_module.interactors.player.modules.DownloadModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindDownloadService.ENCDownloadServiceSubcomponent.class)
public abstract class BuildersModule_BindDownloadService
{
    private BuildersModule_BindDownloadService()
    {
    }


    /**
     * The ClassKey must match the runtime class of the object being injected, or the lookup finds
     * no factory.
     */
    @Binds
    @IntoMap
    @ClassKey(ENCDownloadService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ENCDownloadServiceSubcomponent.Factory factory);


    @Subcomponent(modules = DownloadModule.class)
    public interface ENCDownloadServiceSubcomponent extends AndroidInjector<ENCDownloadService>
    {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ENCDownloadService>
        {
        }
    }
}
