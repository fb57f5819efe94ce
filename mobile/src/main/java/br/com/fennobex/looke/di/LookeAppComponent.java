/*
 * Root singleton Dagger component for the app. It combines the Android support injection module,
 * the player-library modules and LookeBuildersModule, whose injectors serve the activities,
 * fragments and services declared there. The App instance goes in through the Builder and becomes
 * a binding that every installed module can use. inject(App) then fills the App's injected
 * members.
 */
package br.com.fennobex.looke.di;

import com.fennobex.player_module.App;
import com.fennobex.player_module.common.heartbeat.HeartBeatModule;
import com.fennobex.player_module.di.AppModule;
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
@Component(
        modules = {
                AndroidSupportInjectionModule.class,
                AppModule.class,
                DownloadModule.class,
                PlayerModule.class,
                CacheModule.class,
                RendererModule.class,
                HeartBeatModule.class,
                DataSourceModule.class,
                LookeBuildersModule.class
        }
)
public interface LookeAppComponent {

    @Component.Builder
    interface Builder{
        /**
         * Makes the passed App injectable; build throws IllegalStateException if this method was
         * not called first.
         */
        @BindsInstance
        Builder application(App app);

        LookeAppComponent build();
    }

    // Populates the App's @Inject fields and methods from this component's bindings.
    void inject(App app);
}
