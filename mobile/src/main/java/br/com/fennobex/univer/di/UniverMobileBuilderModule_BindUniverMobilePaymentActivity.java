/*
 * Registers NewPaymentActivity in the injector map. The activity's class key points to the factory
 * of a subcomponent with LicenseModule. That subcomponent is created on each injection and
 * supplies the activity's members from LicenseModule and the parent graph.
 */
package br.com.fennobex.univer.di;

import br.com.fennobex.univer.newPayment.NewPaymentActivity;

import com.fennobex.player_module.interactors.player.modules.LicenseModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = UniverMobileBuilderModule_BindUniverMobilePaymentActivity.NewPaymentActivitySubcomponent.class)
public abstract class UniverMobileBuilderModule_BindUniverMobilePaymentActivity {
  private UniverMobileBuilderModule_BindUniverMobilePaymentActivity() {}

  @Binds
  @IntoMap
  @ClassKey(NewPaymentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewPaymentActivitySubcomponent.Factory builder);

  /**
   * Any dependency of NewPaymentActivity that is not in LicenseModule has to come from the parent
   * graph.
   */
  @Subcomponent(modules = LicenseModule.class)
  public interface NewPaymentActivitySubcomponent extends AndroidInjector<NewPaymentActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewPaymentActivity> {}
  }
}
