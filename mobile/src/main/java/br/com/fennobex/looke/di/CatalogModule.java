/*
 * Supplies a new CatalogManager for each request, because the provider has no scope, and installs
 * AppModule alongside it.
 */
package br.com.fennobex.looke.di;

import br.com.fennobex.framework.video.catalog.CatalogManager;

import com.fennobex.player_module.di.AppModule;

import dagger.Module;
import dagger.Provides;

@Module(includes = {AppModule.class})
public class CatalogModule {

    @Provides
    CatalogManager provideCatalogManager(){
        return new CatalogManager();
    }
}
