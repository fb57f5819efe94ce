/*
 * Wraps AppModule.provideFirebaseAnalytics as a Factory: get() takes a Context from the provider
 * and hands it to the module. Unlike the sibling factories the static helper applies no null
 * check, so get() can return null and every place that receives this type has to test for it.
 */
package com.fennobex.player_module.di;

import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideFirebaseAnalyticsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // Each call asks the module again; nothing is kept between calls.
    return provideFirebaseAnalytics(module, contextProvider.get());
  }

  public static AppModule_ProvideFirebaseAnalyticsFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideFirebaseAnalyticsFactory(module, contextProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(AppModule instance, Context context) {
    // @Nullable in effect: the module returns null when Play Services is missing.
    return instance.provideFirebaseAnalytics(context);
  }
}
