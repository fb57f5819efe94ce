/*
 * Dagger factory that returns the deserializer array held by DownloadModule after a null check.
 */
package com.example.player_module.common.download;

import com.google.android.exoplayer2.offline.DownloadAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DownloadModule_ProvideDownloadDeserializersFactory
    implements Factory<DownloadAction.Deserializer[]> {
  private final DownloadModule module;

  public DownloadModule_ProvideDownloadDeserializersFactory(DownloadModule module) {
    this.module = module;
  }

  @Override
  public DownloadAction.Deserializer[] get() {
    // The module returns its static array, so every call yields the same array object, and a
    // change to one of its elements is seen by every holder of the array.
    return Preconditions.checkNotNull(
        module.provideDownloadDeserializers(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadAction.Deserializer[]> create(DownloadModule module) {
    return new DownloadModule_ProvideDownloadDeserializersFactory(module);
  }

  /** Proxies {@link DownloadModule#provideDownloadDeserializers()}. */
  public static DownloadAction.Deserializer[] proxyProvideDownloadDeserializers(
      DownloadModule instance) {
    return instance.provideDownloadDeserializers();
  }
}
