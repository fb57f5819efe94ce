/*
 * Dagger Factory for DeviceTokenUtils that holds a Provider of DeviceIndividualizer. Each get asks
 * the provider for an individualizer and builds a new DeviceTokenUtils around it. create wraps a
 * provider in a factory, and newInstance builds one directly from an individualizer already in
 * hand.
 */
package br.com.fennobex.looke.helpers;

import com.fennobex.player_module.common.util.DeviceIndividualizer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceTokenUtils_Factory implements Factory<DeviceTokenUtils> {
  private final Provider<DeviceIndividualizer> deviceIndividualizerProvider;

  public DeviceTokenUtils_Factory(Provider<DeviceIndividualizer> deviceIndividualizerProvider) {
    this.deviceIndividualizerProvider = deviceIndividualizerProvider;
  }

  @Override
  public DeviceTokenUtils get() {
    return newInstance(deviceIndividualizerProvider.get());
  }

  public static DeviceTokenUtils_Factory create(
      Provider<DeviceIndividualizer> deviceIndividualizerProvider) {
    return new DeviceTokenUtils_Factory(deviceIndividualizerProvider);
  }

  public static DeviceTokenUtils newInstance(DeviceIndividualizer deviceIndividualizer) {
    return new DeviceTokenUtils(deviceIndividualizer);
  }
}
