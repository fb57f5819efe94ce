/*
 * Produces PlayerAnalytics on demand by pulling FirebaseAnalytics and Resources from their
 * providers and passing them to AppModule.providePlayerAnalytics. The providers are stored at
 * construction but only resolved inside get(), so dependencies are fetched at request time.
 * Nothing is cached, so each get() builds a new analytics object. create() is the static way to
 * wire the factory, and the static providePlayerAnalytics exposes the same null-checked call
 * without a factory instance.
 */
package com.fennobex.player_module.di;

import android.content.res.Resources;

import com.fennobex.player_module.common.analytics.PlayerAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePlayerAnalyticsFactory implements Factory<PlayerAnalytics>
{
    private final AppModule module;

    private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    private final Provider<Resources> resourcesProvider;


    public AppModule_ProvidePlayerAnalyticsFactory(
            AppModule module,
            Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
            Provider<Resources> resourcesProvider)
    {
        this.module = module;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
        this.resourcesProvider = resourcesProvider;
    }


    /**
     * Resolves both dependencies fresh on every call, then delegates to the static helper so the
     * null check applies here too.
     */
    @Override
    public PlayerAnalytics get()
    {
        return providePlayerAnalytics(module, firebaseAnalyticsProvider.get(),
                                      resourcesProvider.get());
    }


    public static AppModule_ProvidePlayerAnalyticsFactory create(
            AppModule module,
            Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
            Provider<Resources> resourcesProvider)
    {
        return new AppModule_ProvidePlayerAnalyticsFactory(module, firebaseAnalyticsProvider,
                                                           resourcesProvider);
    }


    /**
     * Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
     * method returns null, so a null never enters the graph as PlayerAnalytics.
     */
    public static PlayerAnalytics providePlayerAnalytics(AppModule instance,
                                                         FirebaseAnalytics firebaseAnalytics,
                                                         Resources resources)
    {
        return Preconditions.checkNotNull(
                instance.providePlayerAnalytics(firebaseAnalytics, resources),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
