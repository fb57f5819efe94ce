/*
 * A Dagger module that builds the Room offline database under a fixed name and wraps it in a
 * MediaEntityController. It uses the application context, registers the migration from schema 1 to
 * 2, and permits queries on the main thread, which the synchronous controller calls in
 * DownloadViewModel depend on.
 */
package br.com.fennobex.looke.download;

import android.content.Context;

import androidx.room.Room;

import br.com.fennobex.offlinemodule.controller.MediaEntityController;
import br.com.fennobex.offlinemodule.database.OfflineDatabase;
import br.com.fennobex.offlinemodule.migrations.Migrations;

import com.fennobex.player_module.di.AppModule;

import dagger.Module;
import dagger.Provides;

@Module(includes = AppModule.class)
public class OfflineModule
{
  private static final String OFFLINE_DATABASE_NAME = "looke-offline-database";

  @Provides OfflineDatabase provideOfflineDatabase(Context context)
  {
    // Without a scope annotation, each injection of OfflineDatabase runs this builder again.
    return Room.databaseBuilder(context.getApplicationContext(), OfflineDatabase.class, OFFLINE_DATABASE_NAME).addMigrations(
        Migrations.MIGRATION_1_2).allowMainThreadQueries().build();
  }

  @Provides MediaEntityController provideMediaEntityController(OfflineDatabase offlineDatabase)
  {
    return new MediaEntityController(offlineDatabase);
  }
}
