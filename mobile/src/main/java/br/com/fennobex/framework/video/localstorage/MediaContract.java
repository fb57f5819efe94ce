/*
 * Holds the SQL that creates and drops the media table, which stores each item as required JSON
 * text next to its owner id and a nullable last_position integer.
 */
package br.com.fennobex.framework.video.localstorage;

final class MediaContract {
    /**
     * The table has no primary key or unique constraint, so duplicate media_id and owner_id pairs
     * are accepted.
     */
    static final String CREATE_ENTRY =
            "CREATE TABLE " + MediaEntry.TABLE_NAME + " (" +
                    MediaEntry.COLUMN_MEDIA_ID + " INTEGER NOT NULL, " +
                    MediaEntry.COLUMN_OWNER_ID + " INTEGER NOT NULL," +
                    MediaEntry.COLUMN_LAST_POSITION + " INTEGER NULL," +
                    MediaEntry.COLUMN_MEDIA_JSON + " TEXT NOT NULL" +
                    ")";

    static final String DELETE_ENTRY =
            "DROP TABLE IF EXISTS " + MediaEntry.TABLE_NAME;

    abstract class MediaEntry {
        static final String TABLE_NAME = "media";
        static final String COLUMN_MEDIA_ID = "media_id";
        static final String COLUMN_OWNER_ID = "owner_id";
        static final String COLUMN_LAST_POSITION = "last_position";
        static final String COLUMN_MEDIA_JSON = "media_json";
    }
}
