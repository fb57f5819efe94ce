/*
 * Backs the LivePlayerActivity entry of LookeBuildersModule. It declares a subcomponent over
 * PlayerModule and LicenseModule and binds its factory into the class-keyed injector map, so each
 * live player activity gets its own player and license bindings.
 */
package br.com.fennobex.looke.di;

import br.com.fennobex.looke.player.LivePlayerActivity;

import com.fennobex.player_module.interactors.player.modules.LicenseModule;
import com.fennobex.player_module.interactors.player.modules.PlayerModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LookeBuildersModule_BindLivePlayerActivity.LivePlayerActivitySubcomponent.class)
public abstract class LookeBuildersModule_BindLivePlayerActivity {
  private LookeBuildersModule_BindLivePlayerActivity() {}

  /**
   * Registers the factory under LivePlayerActivity.class, the key looked up when that activity is
   * injected.
   */
  @Binds
  @IntoMap
  @ClassKey(LivePlayerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LivePlayerActivitySubcomponent.Factory builder);

  /**
   * These are the same two modules the VOD and TV player screens receive.
   */
  @Subcomponent(modules = {
      PlayerModule.class,
      LicenseModule.class
  })
  public interface LivePlayerActivitySubcomponent extends AndroidInjector<LivePlayerActivity> {
    // create(instance) on this factory builds a subcomponent bound to one activity instance.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LivePlayerActivity> {}
  }
}
