/*
 * Opens the Room-backed OfflineDatabase under the given file name with default builder settings,
 * so no migrations are registered and main-thread queries are rejected.
 */
package br.com.fennobex.offlinemodule;

import android.content.Context;

import androidx.room.Room;

import br.com.fennobex.offlinemodule.database.OfflineDatabase;

class OfflineDatabaseBuilder {

    OfflineDatabase build(Context context, String databaseName) {
        return Room.databaseBuilder(context, OfflineDatabase.class, databaseName)
                .build();
    }

}
