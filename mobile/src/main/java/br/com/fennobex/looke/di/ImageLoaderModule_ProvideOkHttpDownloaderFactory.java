/*
 * Dagger factory for the downloader binding. It holds the module and a Context provider. Each get
 * resolves the Context and runs the module method again, and because that method constructs a
 * downloader, each call returns a new one.
 */
package br.com.fennobex.looke.di;

import android.content.Context;

import com.squareup.picasso.OkHttp3Downloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageLoaderModule_ProvideOkHttpDownloaderFactory
    implements Factory<OkHttp3Downloader> {
  private final ImageLoaderModule module;

  private final Provider<Context> contextProvider;

  public ImageLoaderModule_ProvideOkHttpDownloaderFactory(ImageLoaderModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttp3Downloader get() {
    // The Context is fetched from its provider on every call, not captured when the factory is
    // built.
    return provideOkHttpDownloader(module, contextProvider.get());
  }

  public static ImageLoaderModule_ProvideOkHttpDownloaderFactory create(ImageLoaderModule module,
      Provider<Context> contextProvider) {
    // Static entry point for component wiring; it does the same as calling the constructor.
    return new ImageLoaderModule_ProvideOkHttpDownloaderFactory(module, contextProvider);
  }

  public static OkHttp3Downloader provideOkHttpDownloader(ImageLoaderModule instance,
      Context context) {
    // A null from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideOkHttpDownloader(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
