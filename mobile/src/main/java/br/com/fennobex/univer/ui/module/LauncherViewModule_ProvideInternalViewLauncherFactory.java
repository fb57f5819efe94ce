/*
 * Dagger factory for LauncherViewModule's provider method. get() and the static helper both call
 * the held module's method and reject a null result, so each get() yields a new launcher.
 */
package br.com.fennobex.univer.ui.module;

import br.com.fennobex.looke.ui.InternalViewLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LauncherViewModule_ProvideInternalViewLauncherFactory implements Factory<InternalViewLauncher> {
    private final LauncherViewModule module;

    public LauncherViewModule_ProvideInternalViewLauncherFactory(LauncherViewModule module) {
        this.module = module;
    }

    @Override
    public InternalViewLauncher get() {
        return provideInternalViewLauncher(module);
    }

    public static LauncherViewModule_ProvideInternalViewLauncherFactory create(LauncherViewModule module) {
        return new LauncherViewModule_ProvideInternalViewLauncherFactory(module);
    }

    public static InternalViewLauncher provideInternalViewLauncher(LauncherViewModule instance) {
        // Throws NullPointerException with this message if the module method returns null, because
        // that method is not marked @Nullable.
        return Preconditions.checkNotNull(instance.provideInternalViewLauncher(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
