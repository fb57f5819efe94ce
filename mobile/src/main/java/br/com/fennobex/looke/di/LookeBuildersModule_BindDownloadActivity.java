/*
 * Backs the DownloadActivity entry of LookeBuildersModule. It binds the factory of a per-activity
 * subcomponent into the class-keyed injector map, so each DownloadActivity instance gets its own
 * subcomponent built by that factory.
 */
package br.com.fennobex.looke.di;

import br.com.fennobex.looke.download.DownloadActivity;
import br.com.fennobex.looke.download.OfflineModule;

import com.fennobex.player_module.interactors.player.modules.DownloadModule;
import com.fennobex.player_module.interactors.player.modules.LicenseModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LookeBuildersModule_BindDownloadActivity.DownloadActivitySubcomponent.class)
public abstract class LookeBuildersModule_BindDownloadActivity {
  private LookeBuildersModule_BindDownloadActivity() {}

  /**
   * The lookup key is DownloadActivity.class, matched against the class of the instance being
   * injected.
   */
  @Binds
  @IntoMap
  @ClassKey(DownloadActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DownloadActivitySubcomponent.Factory builder);

  /**
   * Along with the offline, download and license modules, ImageLoaderModule lets this subcomponent
   * supply Picasso and its downloader.
   */
  @Subcomponent(modules = {
      OfflineModule.class,
      DownloadModule.class,
      LicenseModule.class,
      ImageLoaderModule.class
  })
  public interface DownloadActivitySubcomponent extends AndroidInjector<DownloadActivity> {
    // create(instance) on this factory builds a subcomponent holding that activity as a binding.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DownloadActivity> {}
  }
}
