/*
 * Fills NewPaymentActivity's mDeviceIndividualizer field from a Provider. injectMembers fetches a
 * value and passes it to the static injectMDeviceIndividualizer, which writes the package-visible
 * field directly with no null check.
 */
package br.com.fennobex.univer.newPayment;

import com.fennobex.player_module.common.util.DeviceIndividualizer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPaymentActivity_MembersInjector implements MembersInjector<NewPaymentActivity> {
  private final Provider<DeviceIndividualizer> mDeviceIndividualizerProvider;

  public NewPaymentActivity_MembersInjector(
      Provider<DeviceIndividualizer> mDeviceIndividualizerProvider) {
    this.mDeviceIndividualizerProvider = mDeviceIndividualizerProvider;
  }

  public static MembersInjector<NewPaymentActivity> create(
      Provider<DeviceIndividualizer> mDeviceIndividualizerProvider) {
    return new NewPaymentActivity_MembersInjector(mDeviceIndividualizerProvider);
  }

  @Override
  public void injectMembers(NewPaymentActivity instance) {
    // Provider.get() runs once per injectMembers call, so whether two injections share one
    // DeviceIndividualizer depends on how the Provider is scoped.
    injectMDeviceIndividualizer(instance, mDeviceIndividualizerProvider.get());
  }

  public static void injectMDeviceIndividualizer(NewPaymentActivity instance,
      DeviceIndividualizer mDeviceIndividualizer) {
    instance.mDeviceIndividualizer = mDeviceIndividualizer;
  }
}
