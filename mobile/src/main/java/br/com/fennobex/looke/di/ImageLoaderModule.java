/*
 * Provides a Picasso instance that loads images through an OkHttp3Downloader built from the
 * injected Context.
 */
package br.com.fennobex.looke.di;

import android.content.Context;

import com.fennobex.player_module.di.AppModule;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

@Module(includes = AppModule.class)
public class ImageLoaderModule {

    @Provides
    public Picasso providePicassoWithCache(Context context, OkHttp3Downloader okHttp3Downloader){

        Picasso.Builder builder = new Picasso.Builder(context);
        // Routes Picasso's network loads through the injected downloader and its HTTP cache.
        builder.downloader(okHttp3Downloader);

        // Makes Picasso log its request and cache activity.
        builder.loggingEnabled (true);
        return builder.build();

    }

    @Provides
    public OkHttp3Downloader provideOkHttpDownloader(Context context){
        // The second argument is the size limit, in bytes, of the disk cache the downloader
        // creates; Integer.MAX_VALUE sets that limit at about 2 GB.
        return new OkHttp3Downloader(context, Integer.MAX_VALUE);
    }
}
