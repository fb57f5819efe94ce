/*
 * Builds the singleton-scoped root dependency graph from the app-wide, cache, renderer, player,
 * download, heartbeat and data-source modules, plus the per-screen injector bindings in
 * BuildersModule. The builder takes the App instance, which AppModule turns into a Context for
 * everything else, and inject(App) fills the application's own fields.
 */
package com.fennobex.player_module.di;

import com.fennobex.player_module.App;
import com.fennobex.player_module.common.heartbeat.HeartBeatModule;
import com.fennobex.player_module.interactors.player.modules.CacheModule;
import com.fennobex.player_module.interactors.player.modules.DataSourceModule;
import com.fennobex.player_module.interactors.player.modules.DownloadModule;
import com.fennobex.player_module.interactors.player.modules.PlayerModule;
import com.fennobex.player_module.interactors.player.modules.RendererModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, AppModule.class, CacheModule.class,
                      RendererModule.class, PlayerModule.class, DownloadModule.class,
                      HeartBeatModule.class, DataSourceModule.class, BuildersModule.class})
public interface AppComponent
{
    @Component.Builder
    interface Builder
    {
        /**
         * Binding App here makes it injectable, which AppModule.provideContext relies on; this
         * must be called before build().
         */
        @BindsInstance
        Builder application(App application);


        AppComponent build();
    }


    void inject(App app);
}
