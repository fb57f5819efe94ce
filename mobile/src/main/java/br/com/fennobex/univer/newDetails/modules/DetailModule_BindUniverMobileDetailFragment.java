/*
 * Registers UniverDetailFragment in Dagger's AndroidInjector map. The fragment's class key maps to
 * the factory of a subcomponent that installs LicenseModule, DownloadModule and OfflineModule, and
 * that subcomponent injects the fragment's fields.
 */
package br.com.fennobex.univer.newDetails.modules;

import br.com.fennobex.looke.download.OfflineModule;
import br.com.fennobex.univer.features.details.UniverDetailFragment;

import com.fennobex.player_module.interactors.player.modules.DownloadModule;
import com.fennobex.player_module.interactors.player.modules.LicenseModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DetailModule_BindUniverMobileDetailFragment.UniverDetailFragmentSubcomponent.class)
public abstract class DetailModule_BindUniverMobileDetailFragment {
  private DetailModule_BindUniverMobileDetailFragment() {}

  @Binds
  @IntoMap
  @ClassKey(UniverDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DetailModule_BindUniverMobileDetailFragment.UniverDetailFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          LicenseModule.class,
          DownloadModule.class,
          OfflineModule.class
      }
  )
  public interface UniverDetailFragmentSubcomponent extends AndroidInjector<UniverDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UniverDetailFragment> {}
  }
}
