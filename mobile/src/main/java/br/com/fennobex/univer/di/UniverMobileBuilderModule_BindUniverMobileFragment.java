/*
 * Registers NotificationsFragment in the injector map. Its factory sits under the fragment's class
 * key and builds a subcomponent with DetailLauncherModule. That subcomponent, together with the
 * parent graph, injects the fragment's members each time the fragment asks.
 */
package br.com.fennobex.univer.di;

import br.com.fennobex.looke.notifications.NotificationsFragment;
import br.com.fennobex.univer.newDetails.modules.DetailLauncherModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = UniverMobileBuilderModule_BindUniverMobileFragment.NotificationsFragmentSubcomponent.class)
public abstract class UniverMobileBuilderModule_BindUniverMobileFragment {
  private UniverMobileBuilderModule_BindUniverMobileFragment() {}

  /**
   * Lookup uses the fragment's exact runtime class, so a subclass of NotificationsFragment finds
   * no factory here, and its injection fails with an IllegalArgumentException.
   */
  @Binds
  @IntoMap
  @ClassKey(NotificationsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationsFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = DetailLauncherModule.class)
  public interface NotificationsFragmentSubcomponent
      extends AndroidInjector<NotificationsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationsFragment> {}
  }
}
