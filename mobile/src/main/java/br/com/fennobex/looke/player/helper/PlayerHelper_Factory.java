/*
 * Dagger factory that builds PlayerHelper instances from a license builder and a device
 * individualizer. Each get call asks both providers for a value and passes them to newInstance,
 * which calls the PlayerHelper constructor. Whether the values are fresh or shared depends on how
 * the providers are scoped. create only wraps the two providers. newInstance lets callers that
 * already hold both values construct directly.
 */
package br.com.fennobex.looke.player.helper;

import com.fennobex.player_module.common.license.LicenseBuilder;
import com.fennobex.player_module.common.util.DeviceIndividualizer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerHelper_Factory implements Factory<PlayerHelper> {
  private final Provider<LicenseBuilder> licenseBuilderProvider;

  private final Provider<DeviceIndividualizer> deviceIndividualizerProvider;

  public PlayerHelper_Factory(Provider<LicenseBuilder> licenseBuilderProvider,
      Provider<DeviceIndividualizer> deviceIndividualizerProvider) {
    this.licenseBuilderProvider = licenseBuilderProvider;
    this.deviceIndividualizerProvider = deviceIndividualizerProvider;
  }

  @Override
  public PlayerHelper get() {
    return newInstance(licenseBuilderProvider.get(), deviceIndividualizerProvider.get());
  }

  public static PlayerHelper_Factory create(Provider<LicenseBuilder> licenseBuilderProvider,
      Provider<DeviceIndividualizer> deviceIndividualizerProvider) {
    return new PlayerHelper_Factory(licenseBuilderProvider, deviceIndividualizerProvider);
  }

  public static PlayerHelper newInstance(LicenseBuilder licenseBuilder,
      DeviceIndividualizer deviceIndividualizer) {
    return new PlayerHelper(licenseBuilder, deviceIndividualizer);
  }
}
