/*
 * Backs the LivePlayerTvActivity entry of LookeBuildersModule. It declares a subcomponent over
 * PlayerModule and LicenseModule and binds its factory into the class-keyed injector map. The TV
 * live player is therefore injected separately from the phone live player, though with the same
 * modules.
 */
package br.com.fennobex.looke.di;

import br.com.fennobex.looke.player.LivePlayerTvActivity;

import com.fennobex.player_module.interactors.player.modules.LicenseModule;
import com.fennobex.player_module.interactors.player.modules.PlayerModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LookeBuildersModule_BindLivePlayerTvModule.LivePlayerTvActivitySubcomponent.class)
public abstract class LookeBuildersModule_BindLivePlayerTvModule {
  private LookeBuildersModule_BindLivePlayerTvModule() {}

  /**
   * Registers the factory under LivePlayerTvActivity.class, which is a separate key from
   * LivePlayerActivity.class.
   */
  @Binds
  @IntoMap
  @ClassKey(LivePlayerTvActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LivePlayerTvActivitySubcomponent.Factory builder);

  /**
   * These are the same player and license modules used by the other player activities.
   */
  @Subcomponent(modules = {
      PlayerModule.class,
      LicenseModule.class
  })
  public interface LivePlayerTvActivitySubcomponent extends AndroidInjector<LivePlayerTvActivity> {
    // create(instance) on this factory builds a subcomponent for one TV activity instance.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LivePlayerTvActivity> {}
  }
}
