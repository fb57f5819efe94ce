/*
 * Fills the two device helpers of a SignUpActivity. The injector keeps one provider per field, and
 * injectMembers asks each provider for a value. It writes each value through the matching static
 * method, which can also be called alone with a value already in hand.
 */
package br.com.fennobex.univer.ui;

import br.com.fennobex.looke.helpers.DeviceTokenUtils;

import com.fennobex.player_module.common.util.DeviceIndividualizer;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector. It assigns the package-visible fields mDeviceTokenUtils and
 * mDeviceIndividualizer directly, so those fields cannot be private.
 */
public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  /**
   * The constructor and create take the individualizer provider first and the token utils provider
   * second. Their generic types differ, so passing them in swapped order would not compile.
   */
  private final Provider<DeviceIndividualizer> mDeviceIndividualizerProvider;

  private final Provider<DeviceTokenUtils> mDeviceTokenUtilsProvider;

  public SignUpActivity_MembersInjector(
      Provider<DeviceIndividualizer> mDeviceIndividualizerProvider,
      Provider<DeviceTokenUtils> mDeviceTokenUtilsProvider) {
    this.mDeviceIndividualizerProvider = mDeviceIndividualizerProvider;
    this.mDeviceTokenUtilsProvider = mDeviceTokenUtilsProvider;
  }

  public static MembersInjector<SignUpActivity> create(
      Provider<DeviceIndividualizer> mDeviceIndividualizerProvider,
      Provider<DeviceTokenUtils> mDeviceTokenUtilsProvider) {
    return new SignUpActivity_MembersInjector(mDeviceIndividualizerProvider, mDeviceTokenUtilsProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // Fields in declaration order; each takes a new value from its provider on every injection.
    injectMDeviceIndividualizer(instance, mDeviceIndividualizerProvider.get());
    injectMDeviceTokenUtils(instance, mDeviceTokenUtilsProvider.get());
  }

  public static void injectMDeviceIndividualizer(SignUpActivity instance,
      DeviceIndividualizer mDeviceIndividualizer) {
    instance.mDeviceIndividualizer = mDeviceIndividualizer;
  }

  public static void injectMDeviceTokenUtils(SignUpActivity instance,
      DeviceTokenUtils mDeviceTokenUtils) {
    instance.mDeviceTokenUtils = mDeviceTokenUtils;
  }
}
