/*
 * Dagger factory that builds a new DefaultPlayerAnalytics on each get(), reading the analytics
 * instance and the resources from their providers at that moment.
 */
package com.example.player_module.common.analytics;

import android.content.res.Resources;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPlayerAnalytics_Factory implements Factory<DefaultPlayerAnalytics> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<Resources> resourcesProvider;

  public DefaultPlayerAnalytics_Factory(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Resources> resourcesProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DefaultPlayerAnalytics get() {
    // Nothing is cached here, so two get() calls yield two distinct instances, each built from
    // fresh provider lookups.
    return new DefaultPlayerAnalytics(firebaseAnalyticsProvider.get(), resourcesProvider.get());
  }

  /**
   * Static creator, equivalent to calling the constructor.
   */
  public static Factory<DefaultPlayerAnalytics> create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Resources> resourcesProvider) {
    return new DefaultPlayerAnalytics_Factory(firebaseAnalyticsProvider, resourcesProvider);
  }
}
