/*
 * Sets the DeviceTokenUtils field of a LookeFirebaseInstanceIdService for Dagger. injectMembers
 * asks the provider for an instance on each call and writes it straight into the field, so that
 * field must be accessible from this package. The static injectMDeviceTokenUtils lets a caller set
 * the field with a value it already holds.
 */
package br.com.fennobex.looke.notification;

import br.com.fennobex.looke.helpers.DeviceTokenUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LookeFirebaseInstanceIdService_MembersInjector
    implements MembersInjector<LookeFirebaseInstanceIdService> {
  private final Provider<DeviceTokenUtils> mDeviceTokenUtilsProvider;

  public LookeFirebaseInstanceIdService_MembersInjector(
      Provider<DeviceTokenUtils> mDeviceTokenUtilsProvider) {
    this.mDeviceTokenUtilsProvider = mDeviceTokenUtilsProvider;
  }

  public static MembersInjector<LookeFirebaseInstanceIdService> create(
      Provider<DeviceTokenUtils> mDeviceTokenUtilsProvider) {
    return new LookeFirebaseInstanceIdService_MembersInjector(mDeviceTokenUtilsProvider);
  }

  @Override
  public void injectMembers(LookeFirebaseInstanceIdService instance) {
    injectMDeviceTokenUtils(instance, mDeviceTokenUtilsProvider.get());
  }

  public static void injectMDeviceTokenUtils(
      LookeFirebaseInstanceIdService instance, DeviceTokenUtils mDeviceTokenUtils) {
    instance.mDeviceTokenUtils = mDeviceTokenUtils;
  }
}
