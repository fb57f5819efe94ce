/*
 * Dagger module building the player's data source chain. App supplies a BandwidthMeter and an HTTP
 * factory, and these combine with a Context into a DefaultDataSourceFactory. That unqualified
 * DataSource.Factory then becomes the upstream of the "OfflineDataSourceFactory", which reads from
 * the Cache supplied by the included CacheModule. Each request for either DataSource.Factory
 * constructs a new one.
 */
package com.fennobex.player_module.interactors.player.modules;

import android.content.Context;

import com.fennobex.player_module.App;
import com.fennobex.player_module.di.AppModule;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module(includes = { AppModule.class, CacheModule.class })
public class DataSourceModule {

    @Provides BandwidthMeter provideBandwidthMeter(App application){
        return application.getBandwidthMeter();
    }

    @Provides HttpDataSource.Factory provideHttpDataSourceFactory(App application){
        return application.buildHttpDataSourceFactory();
    }

    // The cast means App's meter must be a DefaultBandwidthMeter; any other implementation throws
    // ClassCastException at injection.
    @Provides DataSource.Factory buildDataSourceFactory(Context context, BandwidthMeter bandwidthMeter, HttpDataSource.Factory manifestDataSourceFactory){
        return new DefaultDataSourceFactory(context,
                (DefaultBandwidthMeter) bandwidthMeter,
                manifestDataSourceFactory);
    }

    // Only injection points qualified with this name get the cache-reading factory; unqualified
    // requests get the DefaultDataSourceFactory above, which is also passed in here as the
    // upstream.
    @Provides @Named("OfflineDataSourceFactory")
    public DataSource.Factory buildOfflineDataSourceFactory(DataSource.Factory upsteamDataFactory, Cache cache){
        return buildReadOnlyCacheDataSource(upsteamDataFactory, cache);
    }

    private CacheDataSourceFactory buildReadOnlyCacheDataSource(DataSource.Factory upstreamFactory, Cache cache) {
        // Arguments are cache, upstream, cache-read factory, write sink, flags and listener. Reads
        // go through a FileDataSourceFactory, the null sink keeps upstream data from being written
        // to the cache, and FLAG_IGNORE_CACHE_ON_ERROR bypasses the cache after a cache error.
        return new CacheDataSourceFactory(cache, upstreamFactory,
                new FileDataSourceFactory(), null,
                CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null);
    }
}
