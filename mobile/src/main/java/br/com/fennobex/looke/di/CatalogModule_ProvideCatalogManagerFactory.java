/*
 * Adapts CatalogModule.provideCatalogManager into a Dagger Provider. get delegates to the static
 * helper, which calls the module method and checks the result, so each call yields the instance
 * that method returns.
 */
package br.com.fennobex.looke.di;

import br.com.fennobex.framework.video.catalog.CatalogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatalogModule_ProvideCatalogManagerFactory
    implements Factory<CatalogManager> {
  private final CatalogModule module;

  public CatalogModule_ProvideCatalogManagerFactory(CatalogModule module) {
    this.module = module;
  }

  @Override
  public CatalogManager get() {
    return provideCatalogManager(module);
  }

  /**
   * Static entry point for component wiring; it does the same as calling the constructor.
   */
  public static CatalogModule_ProvideCatalogManagerFactory create(CatalogModule module) {
    return new CatalogModule_ProvideCatalogManagerFactory(module);
  }

  public static CatalogManager provideCatalogManager(CatalogModule instance) {
    // Throws NullPointerException with this message if the module returns null, because the method
    // is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideCatalogManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
