/*
 * Injects DeviceTokenUtils into LoginActivity for Dagger. injectMembers asks the provider for an
 * instance on each call and passes it to the static injectMDeviceTokenUtils, which writes the
 * field; create wraps a given provider in a new injector.
 */
package br.com.fennobex.univer.ui;

import br.com.fennobex.looke.helpers.DeviceTokenUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector
    implements MembersInjector<LoginActivity> {
  private final Provider<DeviceTokenUtils> mDeviceTokenUtilsProvider;

  public LoginActivity_MembersInjector(Provider<DeviceTokenUtils> mDeviceTokenUtilsProvider) {
    this.mDeviceTokenUtilsProvider = mDeviceTokenUtilsProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<DeviceTokenUtils> mDeviceTokenUtilsProvider) {
    return new LoginActivity_MembersInjector(mDeviceTokenUtilsProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectMDeviceTokenUtils(instance, mDeviceTokenUtilsProvider.get());
  }

  public static void injectMDeviceTokenUtils(
      LoginActivity instance, DeviceTokenUtils mDeviceTokenUtils) {
    // This write needs package access to the field, so mDeviceTokenUtils must stay non-private.
    instance.mDeviceTokenUtils = mDeviceTokenUtils;
  }


}
