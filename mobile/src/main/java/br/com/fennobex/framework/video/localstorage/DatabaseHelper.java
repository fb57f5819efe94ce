/*
 * Opens the looke.db SQLite database through one shared helper and builds its two tables from the
 * media and download contracts. Android's SQLiteOpenHelper calls onCreate when the file is new and
 * onUpgrade when the stored version is below DATABASE_VERSION. Upgrading discards every row and
 * recreates both tables.
 */
package br.com.fennobex.framework.video.localstorage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Created by the first getInstance call and then kept, so later calls reuse the Context passed
     * the first time.
     */
    private static DatabaseHelper mInstance;

    // If you change the database schema, you must increment the database version.
    private static final int DATABASE_VERSION = 4;
    private static final String DATABASE_NAME = "looke.db";

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    protected static DatabaseHelper getInstance(Context context) {
        if(DatabaseHelper.mInstance == null) {
            DatabaseHelper.mInstance = new DatabaseHelper(context);
        }
        return DatabaseHelper.mInstance;
    }

    public void onCreate(SQLiteDatabase db) {
        Log.d("Looke Database", "Creating database");
        db.execSQL(MediaContract.CREATE_ENTRY);
        db.execSQL(MediaFileContract.CREATE_ENTRY);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrade policy: discard the data and start over
        Log.d("Looke Database", "Upgrading database");
        // Version 1 databases also carry seven older tables, which only this branch drops; from
        // versions 2 or 3 only media and download_manager are dropped before onCreate.
        if(oldVersion == 1) {
            db.execSQL("DROP TABLE IF EXISTS country");
            db.execSQL("DROP TABLE IF EXISTS genres");
            db.execSQL("DROP TABLE IF EXISTS history");
            db.execSQL("DROP TABLE IF EXISTS media_genre");
            db.execSQL("DROP TABLE IF EXISTS images");
            db.execSQL("DROP TABLE IF EXISTS media_person");
            db.execSQL("DROP TABLE IF EXISTS person");
        }
        db.execSQL(MediaContract.DELETE_ENTRY);
        db.execSQL(MediaFileContract.DELETE_ENTRY);
        onCreate(db);
    }
}
