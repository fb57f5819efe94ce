package br.com.fennobex.univer.di;

import br.com.fennobex.univer.ui.PaymentFragment;

import com.fennobex.player_module.interactors.player.modules.LicenseModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to pass in the {@link
 * PaymentFragment} dependency to the {@link
 * AndroidInjector AndroidInjector&lt;PaymentFragment&gt;}.
 */
@dagger.Module(subcomponents = UniverMobileBuilderModule_BindUniverPaymentFragment.PaymentFragmentSubcomponent.class)
public abstract class UniverMobileBuilderModule_BindUniverPaymentFragment {
  private UniverMobileBuilderModule_BindUniverPaymentFragment() {}

  /**
   * Puts the subcomponent factory into the injector map under PaymentFragment's class key; a
   * second binding for that key would be a duplicate map key, which Dagger rejects.
   */
  @Binds
  @IntoMap
  @ClassKey(PaymentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentFragmentSubcomponent.Factory builder);

  /**
   * This is the Subcomponent for {@link PaymentFragment PaymentFragment}.
   */
  @Subcomponent(modules = LicenseModule.class)
  public interface PaymentFragmentSubcomponent extends AndroidInjector<PaymentFragment> {
    /**
     * Each injected PaymentFragment gets its own subcomponent from this factory, with
     * LicenseModule's bindings installed in it.
     */
    @Subcomponent.Factory
    
    interface Factory extends AndroidInjector.Factory<PaymentFragment> {
    }
  }
}
