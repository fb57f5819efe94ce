/*
 * Dagger Factory for the download directory File: each get() resolves App anew and calls
 * CacheModule.getDownloadDirectory through the static helper, storing no File between calls.
 */
package com.fennobex.player_module.interactors.player.modules;

import com.fennobex.player_module.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class CacheModule_GetDownloadDirectoryFactory implements Factory<File> {
  private final CacheModule module;

  private final Provider<App> applicationProvider;

  public CacheModule_GetDownloadDirectoryFactory(CacheModule module,
      Provider<App> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public File get() {
    return getDownloadDirectory(module, applicationProvider.get());
  }

  public static CacheModule_GetDownloadDirectoryFactory create(CacheModule module,
      Provider<App> applicationProvider) {
    return new CacheModule_GetDownloadDirectoryFactory(module, applicationProvider);
  }

  public static File getDownloadDirectory(CacheModule instance, App application) {
    // A null directory from App stops injection here with a NullPointerException, so consumers of
    // this binding never receive null.
    return Preconditions.checkNotNull(instance.getDownloadDirectory(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
