/*
 * Sets a DeviceTokenUtils into SignUpActivity's package-visible mDeviceTokenUtils field. create
 * wraps a Provider; injectMembers asks that provider for a value on each call and stores it
 * through the static injectMDeviceTokenUtils.
 */
package br.com.fennobex.looke.newSignUp;

import br.com.fennobex.looke.helpers.DeviceTokenUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<DeviceTokenUtils> mDeviceTokenUtilsProvider;

  public SignUpActivity_MembersInjector(Provider<DeviceTokenUtils> mDeviceTokenUtilsProvider) {
    this.mDeviceTokenUtilsProvider = mDeviceTokenUtilsProvider;
  }

  public static MembersInjector<SignUpActivity> create(
      Provider<DeviceTokenUtils> mDeviceTokenUtilsProvider) {
    return new SignUpActivity_MembersInjector(mDeviceTokenUtilsProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // Calls get() once per injection; whether the value is new or shared depends on the provider's
    // scope.
    injectMDeviceTokenUtils(instance, mDeviceTokenUtilsProvider.get());
  }

  public static void injectMDeviceTokenUtils(SignUpActivity instance,
      DeviceTokenUtils mDeviceTokenUtils) {
    instance.mDeviceTokenUtils = mDeviceTokenUtils;
  }
}
