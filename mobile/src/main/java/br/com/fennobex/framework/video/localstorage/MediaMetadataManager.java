/*
 * Stores and reads media records in a local SQLite table named media, keyed by media id together
 * with owner id. Each row keeps the Media object as Gson JSON, with a saved playback position
 * beside it. Every method gets its database from DatabaseHelper's shared instance, using the
 * Context given at construction. persistMedia writes the row through insertOrUpdateMedia, which
 * calls exists to choose between an update and an insert, and then hands each image to
 * MediaImageManager. getMedia reverses this: it decodes the JSON and reattaches the images through
 * MediaImageManager.
 */
package br.com.fennobex.framework.video.localstorage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.util.Pair;

import br.com.fennobex.framework.video.base.MediaImage;
import br.com.fennobex.framework.video.model.Media;

import com.google.gson.Gson;

public class MediaMetadataManager {

    private Context mContext;

    public MediaMetadataManager(Context context) {
        mContext = context;
    }

    @Override
    protected void finalize() throws Throwable {
        mContext = null;
        super.finalize();
    }

    /**
     * Returns the stored Media and its last position for this id and owner. When no row matches,
     * the pair holds a fresh empty Media and 0, so the number alone can't tell a miss from a saved
     * position of zero.
     */
    public Pair<Media, Long> getMedia(int id, int ownerId) {
        Media media = new Media();
        long lastPosition = 0L;
        SQLiteDatabase db = DatabaseHelper.getInstance(mContext).getReadableDatabase();

        String[] columnsToReturn = { "media_id", "media_json", "last_position" };
        String selection = "media_id = ? AND owner_id = ?";
        String[] selectionArgs = { String.valueOf(id), String.valueOf(ownerId) };

        Cursor cursor = db.query(
                "media", columnsToReturn, selection,
                selectionArgs, null, null, null
        );

        if (cursor.moveToNext()) {
            String jsonMedia = cursor.getString(cursor.getColumnIndex("media_json"));
            lastPosition = cursor.getLong(cursor.getColumnIndex("last_position"));
            Gson gson = new Gson();
            media = gson.fromJson(jsonMedia, Media.class);
            // Images are looked up by the id read from the JSON, not by the id argument, and they
            // replace whatever images the JSON carried.
            media.setMediaImages(new MediaImageManager(mContext).getLocalImages(media.getId()));
        }

        cursor.close();
        return new Pair<>(media, lastPosition);
    }

    public void deleteMedia(int mediaId, int ownerId) {

        SQLiteDatabase db = DatabaseHelper.getInstance(mContext).getWritableDatabase();

        String selection = "media_id = ? AND owner_id = ?";
        String[] selectionArgs = { String.valueOf(mediaId), String.valueOf(ownerId) };


        db.delete("media", selection, selectionArgs);
    }

    /**
     * Passes 0 as the position, so insertOrUpdateMedia leaves last_position out: an existing row
     * keeps its saved position and a new row gets the column's table default. Images are written
     * only when the row write reports success.
     */
    public void persistMedia(Media media, int ownerId) throws LocalStorageException {
        boolean ok = insertOrUpdateMedia(media, ownerId, 0L);
        if(ok) {
            MediaImageManager mediaImageManager = new MediaImageManager(mContext);
            for (MediaImage mediaImage : media.getMediaImages()) {

                mediaImageManager.persistImage(mediaImage, media.getId(), null);
            }
        }
    }

    public boolean updateLastPosition(int mediaId, long lastPosition) throws LocalStorageException {

        boolean ok = false;
        SQLiteDatabase db = DatabaseHelper.getInstance(mContext).getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("last_position", lastPosition);

        // Matches on media_id alone, so the rows for that media under every owner get the new
        // position. Returns false when no row exists yet.
        int rowsUpdated = db.update("media", values, "media_id = ?", new String[]{ String.valueOf(mediaId) });

        if(rowsUpdated > 0L)
            ok = true;

        return ok;
    }

    private boolean insertOrUpdateMedia(Media media, int ownerId, long lastPosition) throws LocalStorageException {
        boolean ok = false;
        SQLiteDatabase db = DatabaseHelper.getInstance(mContext).getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("media_id", media.getId());
        Gson gson = new Gson();
        values.put("media_json", gson.toJson(media));
        values.put("owner_id", ownerId);
        // A position of 0 or less is left out, so an update never resets the stored position.
        if(lastPosition > 0L)
            values.put("last_position", lastPosition);

        if (exists(media.getId(), ownerId)) {
            long rowInsert = db.update("media", values, "media_id = ? AND owner_id = ?", new String[] { String.valueOf(media.getId()), String.valueOf(ownerId) });
            if(rowInsert > 0L)
                ok = true;
        } else {
            // insert returns the new row id, or -1 on failure, so any id above zero counts as
            // success.
            long rowInsert = db.insert("media", "null", values);
            if(rowInsert > 0L)
                ok = true;
        }
        return ok;

    }

    /**
     * Counts the rows matching both ids; insertOrUpdateMedia uses the answer to pick between
     * update and insert.
     */
    private boolean exists(int mediaId, int ownerId) {
        SQLiteDatabase db = DatabaseHelper.getInstance(mContext).getWritableDatabase();
               Cursor cursor = db.query("media", new String[]{"media_id"}, "media_id=? AND owner_id = ?",
                       new String[]{String.valueOf(mediaId), String.valueOf(ownerId)}, null, null, null);

        int resultadoBusca = cursor.getCount();
        cursor.close();
        if(resultadoBusca > 0)
            return true;
        else
            return false;
    }
}
