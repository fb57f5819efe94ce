/*
 * Declares the abstract Room database type, which exposes one accessor for the media data-access
 * object and one for the user data-access object.
 */
package br.com.fennobex.offlinemodule.database;

import androidx.room.RoomDatabase;

import br.com.fennobex.offlinemodule.dao.MediaDao;
import br.com.fennobex.offlinemodule.dao.UserDao;

public abstract class OfflineDatabase extends RoomDatabase {
    public abstract MediaDao getMediaDao();
    public abstract UserDao getUserDao();
}
