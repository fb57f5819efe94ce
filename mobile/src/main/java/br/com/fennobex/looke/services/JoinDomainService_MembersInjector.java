/*
 * Sets JoinDomainService's injected field from a Provider. injectMembers fetches a fresh value
 * from the provider on each call and delegates to the static setter, which writes the field
 * directly.
 */
package br.com.fennobex.looke.services;

import com.fennobex.player_module.common.util.DeviceIndividualizer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinDomainService_MembersInjector implements MembersInjector<JoinDomainService> {
  private final Provider<DeviceIndividualizer> mDeviceIndividualizerProvider;

  public JoinDomainService_MembersInjector(
      Provider<DeviceIndividualizer> mDeviceIndividualizerProvider) {
    this.mDeviceIndividualizerProvider = mDeviceIndividualizerProvider;
  }

  public static MembersInjector<JoinDomainService> create(
      Provider<DeviceIndividualizer> mDeviceIndividualizerProvider) {
    return new JoinDomainService_MembersInjector(mDeviceIndividualizerProvider);
  }

  @Override
  public void injectMembers(JoinDomainService instance) {
    // get() is called on every injection, so whether instances share one individualizer depends on
    // how the provider is scoped.
    injectMDeviceIndividualizer(instance, mDeviceIndividualizerProvider.get());
  }

  public static void injectMDeviceIndividualizer(JoinDomainService instance,
      DeviceIndividualizer mDeviceIndividualizer) {
    instance.mDeviceIndividualizer = mDeviceIndividualizer;
  }
}
