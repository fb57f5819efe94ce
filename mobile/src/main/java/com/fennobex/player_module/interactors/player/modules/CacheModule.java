/*
 * Dagger module exposing the download Cache, a DatabaseProvider and the "DownloadDirectory" File,
 * each obtained by delegating to the injected App.
 */
package com.fennobex.player_module.interactors.player.modules;

import com.fennobex.player_module.App;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.Cache;

import dagger.Module;
import dagger.Provides;

import java.io.File;

import javax.inject.Named;

@Module
public class CacheModule {

    /**
     * synchronized locks this module instance, so concurrent injections reach App.getDownloadCache
     * one at a time.
     */
    @Provides public synchronized Cache getDownloadCache(App application)
    {
        return application.getDownloadCache();
    }

    @Provides public DatabaseProvider buildDatabaseProvider(App application){
        return application.buildDatabaseProvider();
    }

    @Provides @Named("DownloadDirectory")
    public File getDownloadDirectory(App application)
    {
        return application.getDownloadDirectory();
    }
}
