/*
 * Yields a DeviceIndividualizer by taking a WifiManager, a ContentResolver and SharedPreferences
 * from providers and passing them to LicenseModule.provideDeviceIndividualizer, which wraps them
 * in a DeviceIndividualizerImpl. Each get() calls all three providers and the module method
 * afresh, so successive calls return distinct DeviceIndividualizer objects.
 */
package com.fennobex.player_module.interactors.player.modules;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;

import com.fennobex.player_module.common.util.DeviceIndividualizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LicenseModule_ProvideDeviceIndividualizerFactory implements Factory<DeviceIndividualizer> {
  private final LicenseModule module;

  private final Provider<WifiManager> wifiManagerProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LicenseModule_ProvideDeviceIndividualizerFactory(LicenseModule module,
      Provider<WifiManager> wifiManagerProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.wifiManagerProvider = wifiManagerProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DeviceIndividualizer get() {
    // Arguments are resolved left to right, WifiManager, then ContentResolver, then
    // SharedPreferences; a provider that throws prevents the later ones and the module call.
    return provideDeviceIndividualizer(module, wifiManagerProvider.get(), contentResolverProvider.get(), sharedPreferencesProvider.get());
  }

  public static LicenseModule_ProvideDeviceIndividualizerFactory create(LicenseModule module,
      Provider<WifiManager> wifiManagerProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LicenseModule_ProvideDeviceIndividualizerFactory(module, wifiManagerProvider, contentResolverProvider, sharedPreferencesProvider);
  }

  public static DeviceIndividualizer provideDeviceIndividualizer(LicenseModule instance,
      WifiManager wifiManager, ContentResolver contentResolver,
      SharedPreferences sharedPreferences) {
    // LicenseModule is a non-final class, so a subclass passed in as the module could override
    // provideDeviceIndividualizer; this check still turns a null from such an override into a
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideDeviceIndividualizer(wifiManager, contentResolver, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
