/*
 * Binds DetailActivity's injector for Dagger by putting the factory of DetailActivitySubcomponent
 * into the multibound map of AndroidInjector factories, under the DetailActivity class key. When
 * the activity asks for injection, this map lookup builds the subcomponent, which adds
 * LicenseModule, DownloadModule and OfflineModule to its parent's bindings and then injects the
 * activity's fields.
 */
package br.com.fennobex.univer.newDetails.modules;

import br.com.fennobex.looke.download.OfflineModule;
import br.com.fennobex.univer.features.details.DetailActivity;

import com.fennobex.player_module.interactors.player.modules.DownloadModule;
import com.fennobex.player_module.interactors.player.modules.LicenseModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DetailModule_BindUniverMobileDetailActivity.DetailActivitySubcomponent.class)
public abstract class DetailModule_BindUniverMobileDetailActivity {
  /**
   * The constructor is private, so this class is never instantiated; it serves only as a holder
   * for its annotations.
   */
  private DetailModule_BindUniverMobileDetailActivity() {}

  @Binds
  @IntoMap
  @ClassKey(DetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DetailModule_BindUniverMobileDetailActivity.DetailActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          LicenseModule.class,
          DownloadModule.class,
          OfflineModule.class
      }
  )
  public interface DetailActivitySubcomponent extends AndroidInjector<DetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DetailActivity> {}
  }
}
