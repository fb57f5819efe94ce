/*
 * Wraps AppModule.provideContext as a Factory that turns the App into a Context: get() asks
 * appProvider for the App, the module maps it, and a null result fails at once with a
 * NullPointerException instead of reaching the caller.
 */
package com.fennobex.player_module.di;

import android.content.Context;
import com.fennobex.player_module.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<App> appProvider;

  public AppModule_ProvideContextFactory(AppModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    // Nothing is cached here; each get() asks appProvider and the module again.
    return provideContext(module, appProvider.get());
  }

  public static AppModule_ProvideContextFactory create(AppModule module, Provider<App> appProvider) {
    return new AppModule_ProvideContextFactory(module, appProvider);
  }

  public static Context provideContext(AppModule instance, App app) {
    return Preconditions.checkNotNull(instance.provideContext(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
