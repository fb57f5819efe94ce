/*
 * Dagger members injector for PaymentFragment: each injectMembers call takes a
 * DeviceIndividualizer from the provider and writes it into the fragment's field.
 */
package br.com.fennobex.univer.ui;

import com.fennobex.player_module.common.util.DeviceIndividualizer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  private final Provider<DeviceIndividualizer> mDeviceIndividualizerProvider;

  public PaymentFragment_MembersInjector(Provider<DeviceIndividualizer> mDeviceIndividualizerProvider) {  
    this.mDeviceIndividualizerProvider = mDeviceIndividualizerProvider;
  }

  public static MembersInjector<PaymentFragment> create(Provider<DeviceIndividualizer> mDeviceIndividualizerProvider) {  
      return new PaymentFragment_MembersInjector(mDeviceIndividualizerProvider);
  }

  @Override
  public void injectMembers(PaymentFragment instance) {  
    injectMDeviceIndividualizer(instance, mDeviceIndividualizerProvider.get());
  }

  public static void injectMDeviceIndividualizer(PaymentFragment instance, DeviceIndividualizer mDeviceIndividualizer) {  
    // Assigns the field directly, which works because this class shares PaymentFragment's package
    // and the field is not private.
    instance.mDeviceIndividualizer = mDeviceIndividualizer;
  }
}
