/*
 * Dagger module that answers every InternalViewLauncher request with a new, unscoped
 * InternalViewLauncherImpl.
 */
package br.com.fennobex.univer.ui.module;

import br.com.fennobex.looke.ui.InternalViewLauncher;

import dagger.Module;
import dagger.Provides;

@Module
public class LauncherViewModule {

    @Provides
    InternalViewLauncher provideInternalViewLauncher() {
        return new InternalViewLauncherImpl();
    }
}
