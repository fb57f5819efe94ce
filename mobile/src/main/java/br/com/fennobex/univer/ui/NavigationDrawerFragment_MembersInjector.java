/*
 * Fills the DeviceTokenUtils dependency of a NavigationDrawerFragment. A component creates the
 * injector with a provider, and each injectMembers call takes one value from that provider and
 * writes it into the fragment's field through the static helper. Other code can also call that
 * helper alone with a value it already holds.
 */
package br.com.fennobex.univer.ui;

import br.com.fennobex.looke.helpers.DeviceTokenUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector. It assigns the package-visible field mDeviceTokenUtils directly, so
 * that field cannot be private.
 */
public final class NavigationDrawerFragment_MembersInjector
    implements MembersInjector<NavigationDrawerFragment> {
  private final Provider<DeviceTokenUtils> mDeviceTokenUtilsProvider;

  public NavigationDrawerFragment_MembersInjector(
      Provider<DeviceTokenUtils> mDeviceTokenUtilsProvider) {
    this.mDeviceTokenUtilsProvider = mDeviceTokenUtilsProvider;
  }

  public static MembersInjector<NavigationDrawerFragment> create(
      Provider<DeviceTokenUtils> mDeviceTokenUtilsProvider) {
    return new NavigationDrawerFragment_MembersInjector(mDeviceTokenUtilsProvider);
  }

  @Override
  public void injectMembers(NavigationDrawerFragment instance) {
    // A value is taken from the provider on every call, so whether fragments share one instance
    // depends on the provider's scope.
    injectMDeviceTokenUtils(instance, mDeviceTokenUtilsProvider.get());
  }

  public static void injectMDeviceTokenUtils(
      NavigationDrawerFragment instance, DeviceTokenUtils mDeviceTokenUtils) {
    instance.mDeviceTokenUtils = mDeviceTokenUtils;
  }
}
