/*
 * Registers LiveEventActivity in the injector map. The activity's class key points to the factory
 * of a subcomponent built with license, download and offline modules. That subcomponent is created
 * on each injection and resolves the activity's members from those modules plus the parent graph.
 */
package br.com.fennobex.univer.di;

import br.com.fennobex.looke.download.OfflineModule;
import br.com.fennobex.univer.liveEvent.LiveEventActivity;

import com.fennobex.player_module.interactors.player.modules.DownloadModule;
import com.fennobex.player_module.interactors.player.modules.LicenseModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = UniverMobileBuilderModule_BindUniverMobileLiveEventActivity.LiveEventActivitySubcomponent.class)
public abstract class UniverMobileBuilderModule_BindUniverMobileLiveEventActivity {
  private UniverMobileBuilderModule_BindUniverMobileLiveEventActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LiveEventActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LiveEventActivitySubcomponent.Factory builder);

  @Subcomponent(modules = {LicenseModule.class, DownloadModule.class, OfflineModule.class})
  public interface LiveEventActivitySubcomponent extends AndroidInjector<LiveEventActivity> {
    // The factory's create method receives the activity instance and binds it inside the new
    // subcomponent, so these modules can depend on it.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LiveEventActivity> {}
  }
}
