/*
 * Dagger factory for the Picasso binding. It keeps the module plus providers for Context and
 * OkHttp3Downloader. Each get resolves both providers and passes their values to
 * ImageLoaderModule.providePicassoWithCache, so every call builds a new Picasso.
 */
package br.com.fennobex.looke.di;

import android.content.Context;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageLoaderModule_ProvidePicassoWithCacheFactory
    implements Factory<Picasso> {
  private final ImageLoaderModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttp3Downloader> okHttp3DownloaderProvider;

  public ImageLoaderModule_ProvidePicassoWithCacheFactory(ImageLoaderModule module,
      Provider<Context> contextProvider, Provider<OkHttp3Downloader> okHttp3DownloaderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttp3DownloaderProvider = okHttp3DownloaderProvider;
  }

  @Override
  public Picasso get() {
    // Both dependencies are resolved on each call, in argument order: Context first, then the
    // downloader.
    return providePicassoWithCache(module, contextProvider.get(), okHttp3DownloaderProvider.get());
  }

  public static ImageLoaderModule_ProvidePicassoWithCacheFactory create(ImageLoaderModule module,
      Provider<Context> contextProvider, Provider<OkHttp3Downloader> okHttp3DownloaderProvider) {
    // Static entry point for component wiring; it does the same as calling the constructor.
    return new ImageLoaderModule_ProvidePicassoWithCacheFactory(module, contextProvider, okHttp3DownloaderProvider);
  }

  public static Picasso providePicassoWithCache(ImageLoaderModule instance, Context context,
      OkHttp3Downloader okHttp3Downloader) {
    // A null Picasso from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePicassoWithCache(context, okHttp3Downloader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
