/*
 * Dagger factory for the module's provider: get() delegates to the static providesUserManager,
 * which calls the module method and refuses a null result.
 */
package br.com.fennobex.looke.user.module;

import br.com.fennobex.looke.user.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvidesUserManagerFactory implements Factory<UserManager> {
  private final UserModule module;

  public UserModule_ProvidesUserManagerFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public UserManager get() {
    return providesUserManager(module);
  }

  public static UserModule_ProvidesUserManagerFactory create(UserModule module) {
    return new UserModule_ProvidesUserManagerFactory(module);
  }

  public static UserManager providesUserManager(UserModule instance) {
    // Dagger's checkNotNull throws a NullPointerException with this message if
    // UserManager.getInstance() returns null, because the provider is not declared @Nullable.
    return Preconditions.checkNotNull(instance.providesUserManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
