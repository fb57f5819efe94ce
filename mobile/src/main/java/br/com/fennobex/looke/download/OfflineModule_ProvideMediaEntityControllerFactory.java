/*
 * Dagger factory that turns the module's provideMediaEntityController into a MediaEntityController
 * provider. get resolves the database provider on every call and passes the database to the module
 * method. The static method rejects a null result by throwing a NullPointerException with the
 * given message.
 */
package br.com.fennobex.looke.download;

import br.com.fennobex.offlinemodule.controller.MediaEntityController;
import br.com.fennobex.offlinemodule.database.OfflineDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfflineModule_ProvideMediaEntityControllerFactory implements Factory<MediaEntityController> {
  private final OfflineModule module;

  private final Provider<OfflineDatabase> databaseProvider;

  public OfflineModule_ProvideMediaEntityControllerFactory(OfflineModule module,
      Provider<OfflineDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MediaEntityController get() {
    return provideMediaEntityController(module, databaseProvider.get());
  }

  public static OfflineModule_ProvideMediaEntityControllerFactory create(OfflineModule module,
      Provider<OfflineDatabase> databaseProvider) {
    return new OfflineModule_ProvideMediaEntityControllerFactory(module, databaseProvider);
  }

  /**
   * Both get and outside callers route through here, so the null check applies to every path.
   */
  public static MediaEntityController provideMediaEntityController(OfflineModule instance,
      OfflineDatabase offlineDatabase) {
    return Preconditions.checkNotNull(instance.provideMediaEntityController(offlineDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
