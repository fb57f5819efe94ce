/*
 * Backs the ENCDownloadService entry of LookeBuildersModule. It declares a subcomponent that
 * installs DownloadModule and binds its factory into the class-keyed injector map, so each service
 * instance gets a subcomponent of its own.
 */
package br.com.fennobex.looke.di;

import com.fennobex.player_module.interactors.player.downloader.ENCDownloadService;
import com.fennobex.player_module.interactors.player.modules.DownloadModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LookeBuildersModule_BindDownloadService.ENCDownloadServiceSubcomponent.class)
public abstract class LookeBuildersModule_BindDownloadService {
  private LookeBuildersModule_BindDownloadService() {}

  /**
   * Registers the factory under ENCDownloadService.class; the map value type is the wildcard
   * factory used for every key.
   */
  @Binds
  @IntoMap
  @ClassKey(ENCDownloadService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ENCDownloadServiceSubcomponent.Factory builder);

  /**
   * Only DownloadModule is added on top of the bindings inherited from the parent component.
   */
  @Subcomponent(modules = DownloadModule.class)
  public interface ENCDownloadServiceSubcomponent extends AndroidInjector<ENCDownloadService> {
    /**
     * create(instance) on this factory builds a subcomponent bound to one service instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ENCDownloadService> {}
  }
}
