/*
 * Wraps a DetailLauncherModule as a Dagger Factory for DetailViewLauncher. Both get() and the
 * static providesDetailViewLauncher call the module's provider method, and that method builds a
 * new anonymous launcher, so every call returns a fresh object.
 */
package br.com.fennobex.univer.newDetails.modules;

import br.com.fennobex.looke.details.DetailViewLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailLauncherModule_ProvidesDetailViewLauncherFactory
    implements Factory<DetailViewLauncher> {
  private final DetailLauncherModule module;

  public DetailLauncherModule_ProvidesDetailViewLauncherFactory(DetailLauncherModule module) {
    this.module = module;
  }

  @Override
  public DetailViewLauncher get() {
    return providesDetailViewLauncher(module);
  }

  public static DetailLauncherModule_ProvidesDetailViewLauncherFactory create(
      DetailLauncherModule module) {
    return new DetailLauncherModule_ProvidesDetailViewLauncherFactory(module);
  }

  public static DetailViewLauncher providesDetailViewLauncher(DetailLauncherModule instance) {
    // A null from the module fails here at once with this message, instead of reaching an
    // injection site as null.
    return Preconditions.checkNotNull(
        instance.providesDetailViewLauncher(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
