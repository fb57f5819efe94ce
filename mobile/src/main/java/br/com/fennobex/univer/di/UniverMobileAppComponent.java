/*
 * Declares the singleton-scoped root Dagger component, which joins the player, cache, renderer,
 * heartbeat, detail and download modules with the screen-binding modules into one graph. The App
 * instance is handed to the builder before build(). inject(App) then fills App's injected members
 * from the finished graph.
 */
package br.com.fennobex.univer.di;

import br.com.fennobex.looke.di.LookeBuildersModule;
import br.com.fennobex.univer.newDetails.modules.DetailModule;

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
@Component(modules = {
        AndroidSupportInjectionModule.class,
        DataSourceModule.class,
        CacheModule.class,
        RendererModule.class,
        HeartBeatModule.class,
        DetailModule.class,
        DownloadModule.class,
        PlayerModule.class,
        LookeBuildersModule.class,
        UniverMobileBuilderModule.class
})

public interface UniverMobileAppComponent {
    void inject(App app);

    // @BindsInstance makes the App passed to application() injectable anywhere in the graph.
    // Dagger rejects build() with an IllegalStateException if application() was never called.
    @Component.Builder
    interface  Builder{
        UniverMobileAppComponent build();

        @BindsInstance
        Builder application(App app);
    }
}
