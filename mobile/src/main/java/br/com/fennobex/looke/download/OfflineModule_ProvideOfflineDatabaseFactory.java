/*
 * Dagger factory around the module's provideOfflineDatabase. get resolves a Context on each call
 * and passes it to the module method. A null database fails the precondition check with a
 * NullPointerException.
 */
package br.com.fennobex.looke.download;

import android.content.Context;

import br.com.fennobex.offlinemodule.database.OfflineDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfflineModule_ProvideOfflineDatabaseFactory implements Factory<OfflineDatabase> {
  private final OfflineModule module;

  private final Provider<Context> contextProvider;

  public OfflineModule_ProvideOfflineDatabaseFactory(OfflineModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OfflineDatabase get() {
    return provideOfflineDatabase(module, contextProvider.get());
  }

  public static OfflineModule_ProvideOfflineDatabaseFactory create(OfflineModule module,
      Provider<Context> contextProvider) {
    return new OfflineModule_ProvideOfflineDatabaseFactory(module, contextProvider);
  }

  public static OfflineDatabase provideOfflineDatabase(OfflineModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideOfflineDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
