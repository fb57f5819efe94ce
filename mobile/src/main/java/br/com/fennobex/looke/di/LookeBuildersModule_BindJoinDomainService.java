/*
 * Backs the JoinDomainService entry of LookeBuildersModule. It declares a subcomponent over
 * LicenseModule and binds its factory into the class-keyed injector map, so the service can be
 * injected through it.
 */
package br.com.fennobex.looke.di;

import br.com.fennobex.looke.services.JoinDomainService;

import com.fennobex.player_module.interactors.player.modules.LicenseModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LookeBuildersModule_BindJoinDomainService.JoinDomainServiceSubcomponent.class)
public abstract class LookeBuildersModule_BindJoinDomainService {
  private LookeBuildersModule_BindJoinDomainService() {}

  /**
   * Registers the factory under JoinDomainService.class in the injector map.
   */
  @Binds
  @IntoMap
  @ClassKey(JoinDomainService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      JoinDomainServiceSubcomponent.Factory builder);

  /**
   * As with the Firebase id service, LicenseModule is the only added module.
   */
  @Subcomponent(modules = LicenseModule.class)
  public interface JoinDomainServiceSubcomponent extends AndroidInjector<JoinDomainService> {
    /**
     * create(instance) on this factory builds a subcomponent for one JoinDomainService.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<JoinDomainService> {}
  }
}
