/*
 * Wraps AppModule.provideWifiManager as a Factory: get() obtains a Context, asks the module for
 * the WifiManager, and the static helper throws a NullPointerException with the message shown if
 * the module gives null.
 */
package com.fennobex.player_module.di;

import android.content.Context;
import android.net.wifi.WifiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWifiManagerFactory implements Factory<WifiManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideWifiManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WifiManager get() {
    // The Context and module are consulted on every call; the factory keeps no result.
    return provideWifiManager(module, contextProvider.get());
  }

  public static AppModule_ProvideWifiManagerFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideWifiManagerFactory(module, contextProvider);
  }

  public static WifiManager provideWifiManager(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideWifiManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
