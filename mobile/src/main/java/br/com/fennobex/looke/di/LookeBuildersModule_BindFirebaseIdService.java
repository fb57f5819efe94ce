/*
 * Backs the LookeFirebaseInstanceIdService entry of LookeBuildersModule. It declares a
 * subcomponent over LicenseModule and binds that subcomponent's factory into the class-keyed
 * injector map, from which the service's injector is found at runtime.
 */
package br.com.fennobex.looke.di;

import br.com.fennobex.looke.notification.LookeFirebaseInstanceIdService;

import com.fennobex.player_module.interactors.player.modules.LicenseModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LookeBuildersModule_BindFirebaseIdService.LookeFirebaseInstanceIdServiceSubcomponent.class)
public abstract class LookeBuildersModule_BindFirebaseIdService {
  private LookeBuildersModule_BindFirebaseIdService() {}

  /**
   * The key is LookeFirebaseInstanceIdService.class, so this entry serves instances of exactly
   * that class.
   */
  @Binds
  @IntoMap
  @ClassKey(LookeFirebaseInstanceIdService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LookeFirebaseInstanceIdServiceSubcomponent.Factory builder);

  /**
   * The service's subcomponent adds only LicenseModule to the bindings it inherits from the
   * parent.
   */
  @Subcomponent(modules = LicenseModule.class)
  public interface LookeFirebaseInstanceIdServiceSubcomponent
      extends AndroidInjector<LookeFirebaseInstanceIdService> {
    /**
     * create(instance) on this factory builds a subcomponent bound to that service instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LookeFirebaseInstanceIdService> {}
  }
}
