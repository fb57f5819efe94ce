/*
 * Dagger factory for DefaultPlayerAnalytics. get resolves both providers on each call and builds a
 * new instance, so no instance is cached here. create wraps the providers, and newInstance builds
 * directly from already resolved values without any provider.
 */
package com.fennobex.player_module.common.analytics;

import android.content.res.Resources;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPlayerAnalytics_Factory implements Factory<DefaultPlayerAnalytics> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<Resources> resourcesProvider;

  public DefaultPlayerAnalytics_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<Resources> resourcesProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DefaultPlayerAnalytics get() {
    // Provider order matches the constructor: analytics first, then resources.
    return new DefaultPlayerAnalytics(firebaseAnalyticsProvider.get(), resourcesProvider.get());
  }

  public static DefaultPlayerAnalytics_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<Resources> resourcesProvider) {
    return new DefaultPlayerAnalytics_Factory(firebaseAnalyticsProvider, resourcesProvider);
  }

  public static DefaultPlayerAnalytics newInstance(FirebaseAnalytics firebaseAnalytics,
      Resources resources) {
    return new DefaultPlayerAnalytics(firebaseAnalytics, resources);
  }
}
