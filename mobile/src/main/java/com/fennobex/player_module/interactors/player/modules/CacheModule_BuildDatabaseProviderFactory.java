/*
 * Dagger Factory for DatabaseProvider: each get() fetches App from its provider and calls
 * CacheModule.buildDatabaseProvider, caching nothing itself, so any reuse of the provider depends
 * on App. The static create builds a factory from a module and a provider, and the static helper
 * makes the module call and rejects null.
 */
package com.fennobex.player_module.interactors.player.modules;

import com.fennobex.player_module.App;
import com.google.android.exoplayer2.database.DatabaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheModule_BuildDatabaseProviderFactory
  implements Factory<DatabaseProvider> {
  private final CacheModule module;

  private final Provider<App> applicationProvider;

  public CacheModule_BuildDatabaseProviderFactory(CacheModule module,
      Provider<App> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DatabaseProvider get() {
    return buildDatabaseProvider(module, applicationProvider.get());
  }

  public static CacheModule_BuildDatabaseProviderFactory create(CacheModule module,
      Provider<App> applicationProvider) {
    return new CacheModule_BuildDatabaseProviderFactory(module, applicationProvider);
  }

  public static DatabaseProvider buildDatabaseProvider(CacheModule instance,
      App application) {
    // A null from the module throws NullPointerException with this message rather than being
    // injected.
    return Preconditions.checkNotNull(instance.buildDatabaseProvider(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
