/*
 * Dagger module that hands out the shared UserManager singleton wherever a UserManager is
 * injected.
 */
package br.com.fennobex.looke.user.module;

import br.com.fennobex.looke.user.UserManager;

import dagger.Module;
import dagger.Provides;

@Module
public class UserModule {

    @Provides
    public UserManager providesUserManager() {
        return UserManager.getInstance();
    }
}
