/*
 * Stores and queries download records in the download_manager SQLite table, one row per file, tied
 * to a media_id and owner_id, looked up by request_id or absolute_path, and holding a status taken
 * from DownloadStatus. Every method gets the shared database from DatabaseHelper using the Context
 * given to the constructor. Methods without a callback run on the caller's thread. Each method
 * taking a DBCallback starts a new Thread and calls the callback on that background thread,
 * skipping it when the callback is null. Most reads go through four private helpers,
 * getMediaFiles, getCount, getRequestIds and getMediaIds, which the public methods call with a
 * where clause and bound arguments.
 */
package br.com.fennobex.framework.video.localstorage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.util.Log;

import br.com.fennobex.framework.video.downloader.DownloadStatus;
import br.com.fennobex.framework.video.localstorage.MediaFileContract.MediaFileEntry;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class MediaFileManager {
    /**
     * Used only to fetch the DatabaseHelper instance on each call; finalize sets it back to null.
     */
    private Context mContext;


    public MediaFileManager(Context ctx) {

        mContext = ctx;
    }

    @Override
    protected void finalize() throws Throwable {

        mContext = null;
        super.finalize();
    }

    /**
     * Inserts one row synchronously. SQLiteDatabase.insert returns the new row id, or -1 on
     * failure, so true means a positive row id was assigned. The nine columns written here are the
     * ones getMediaFiles reads back; bytes_downloaded_so_far is not set here and is only written
     * by updateMediaFileBytesDownloaded.
     */
    public boolean insertMediaFile(MediaFileEntry entry) {

        DatabaseHelper dbHelper = DatabaseHelper.getInstance(mContext);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues val = new ContentValues();
        val.put("absolute_path", entry.getAbsolutePath());
        val.put("media_remote_url", entry.getRemotePath());
        val.put("download_type", entry.getDownloadType());
        val.put("media_id", entry.getMediaId());
        val.put("owner_id", entry.getOwnerId());
        val.put("request_id", entry.getRequestId());
        val.put("status", entry.getStatus());
        val.put("file_size", entry.getFileSize());
        val.put("language", entry.getLanguage());
        long newRowId = db.insert(
                "download_manager",
                "null",
                val);
        return newRowId > 0;
    }

    /**
     * Runs insertMediaFile on a new thread, and the callback gets the boolean on that thread, so
     * any UI work has to be posted back to the main thread by the caller.
     */
    public void insertMediaFileAsync(final MediaFileEntry entry
            , final DBCallback<Boolean> callback) {

        new Thread(new Runnable() {
            @Override
            public void run() {

                boolean result = insertMediaFile(entry);
                if (callback != null) {
                    callback.call(Boolean.valueOf(result));
                }
            }
        }).start();

    }

    /**
     * Runs one query over download_manager and maps each row into a MediaFileEntry. The second
     * parameter is passed where db.query expects selection arguments, so it binds the ?
     * placeholders in filters and plays no part in ordering. limitBy uses SQLite's LIMIT syntax,
     * for example "20, 10" for offset 20 and ten rows. An empty result gives an empty list, never
     * null.
     */
    private ArrayList<MediaFileEntry> getMediaFiles(
            final String filters
            , final String[] orderByParams
            , final String groupBy
            , final String having
            , final String orderBy
            , final String limitBy
            , final boolean distinct) {

        DatabaseHelper dbHelper = DatabaseHelper.getInstance(mContext);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = db.query(
                distinct,
                "download_manager",
                new String[]{
                        "request_id",
                        "media_id",
                        "owner_id",
                        "download_type",
                        "absolute_path",
                        "media_remote_url",
                        "status",
                        "file_size",
                        "language",
                },
                filters,
                orderByParams,
                groupBy,
                having,
                orderBy,
                limitBy);

        ArrayList<MediaFileEntry> entries = new ArrayList<>();
        while (cursor.moveToNext()) {
            // a row that fails to map is skipped, the rest are still read
            try {
                // MediaFileEntry is an inner class of MediaFileContract, so an outer instance has
                // to be created for each row.
                MediaFileEntry newItem =
                        (new MediaFileContract()).new MediaFileEntry();
                newItem.setRequestId(cursor
                        .getLong(cursor
                                .getColumnIndex(
                                        "request_id")));
                newItem.setAbsolutePath(
                        cursor.getString(cursor
                                .getColumnIndex(
                                        "absolute_path")));
                newItem.setDownloadType(
                        cursor.getInt(cursor
                                .getColumnIndex(
                                        "download_type")));
                newItem.setMediaId(
                        cursor.getInt(cursor
                                .getColumnIndex(
                                        "media_id")));
                newItem.setOwnerId(
                        cursor.getInt(cursor
                                .getColumnIndex(
                                        "owner_id")));
                newItem.setStatus(
                        cursor.getInt(cursor
                                .getColumnIndex(
                                        "status")));
                newItem.setRemotePath(
                        cursor.getString(cursor
                                .getColumnIndex(
                                        "media_remote_url")));
                newItem.setFileSize(cursor
                        .getLong(cursor
                                .getColumnIndex(
                                        "file_size")));
                newItem.setLanguage(
                        cursor.getString(cursor
                                .getColumnIndex(
                                        "language")));
                entries.add(newItem);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        cursor.close();
        return entries;
    }

    /**
     * Background version of getMediaFiles; the callback gets the list, possibly empty, on the
     * worker thread.
     */
    private void getMediaFilesAsync(
            final String filters
            , final String[] orderByParams
            , final String groupBy
            , final String having
            , final String orderBy
            , final String limitBy
            , final boolean distinct
            , final DBCallback<ArrayList<MediaFileEntry>>
            callback) {

        new Thread(new Runnable() {
            @Override
            public void run() {

                ArrayList<MediaFileEntry> items = getMediaFiles(
                        filters,
                        orderByParams,
                        groupBy,
                        having,
                        orderBy,
                        limitBy,
                        distinct);
                if (callback != null) {
                    callback.call(items);
                }
            }
        }).start();

    }

    /**
     * Every row for one media id, whatever its type or status.
     */
    public void getAllMediaFilesAsync(
            final int mediaId
            , final DBCallback<ArrayList<MediaFileEntry>> callback) {

        getMediaFilesAsync("media_id=?"
                , new String[]{String.valueOf(mediaId)}
                , null
                , null
                , null
                , null
                , false
                , callback);

    }

    /**
     * Rows of one media id that also match the download type and the status exactly; the ints are
     * bound as strings.
     */
    public void getMediaFilesAsync(final int mediaId
            , final int downType
            , final int status
            , final DBCallback<ArrayList<MediaFileEntry>> callback) {

        String whereClause = "media_id=? AND " +
                "download_type=? AND " +
                "status=?";

        getMediaFilesAsync(whereClause
                , new String[]{
                        String.valueOf(mediaId)
                        , String.valueOf(downType)
                        , String.valueOf(status)
                }
                , null
                , null
                , null
                , null
                , false
                , callback);
    }

    /**
     * Like the overload above, but any status matches.
     */
    public void getMediaFilesAsync(final int mediaId
            , final int downType
            , final DBCallback<ArrayList<MediaFileEntry>> callback) {

        String whereClause = "media_id=? AND " +
                "download_type=?";

        getMediaFilesAsync(whereClause
                , new String[]{String.valueOf(mediaId), String.valueOf(downType)}
                , null
                , null
                , null
                , null
                , false
                , callback);
    }

    /**
     * Because of the grouping on download_type, this returns at most one entry per download type
     * among the media's rows that are not completed. The other fields of each entry come from one
     * row of its group. For example, three waiting rows of type 1 and one of type 2 yield two
     * entries.
     */
    public ArrayList<MediaFileEntry> getDistinctTypesMediaFiles(final int mediaId) {

        return getMediaFiles(
                "media_id=? AND " +
                        "status!= ?"
                , new String[]{String.valueOf(mediaId)
                        , String.valueOf(DownloadStatus.COMPLETED.getValue())}
                , "download_type"
                , null
                , null
                , null
                , true);
    }

    /**
     * Completed rows of one type for one media, every matching row returned, with no grouping.
     */
    public ArrayList<MediaFileEntry> getDownloadedFilesByType(final int type, final int mediaId) {

        return getMediaFiles(
                "download_type = ? AND " +
                        "status = ? AND " +
                        "media_id = ?"
                , new String[]{String.valueOf(type)
                        , String.valueOf(DownloadStatus.COMPLETED.getValue())
                        , String.valueOf(mediaId)}
                , null
                , null
                , null
                , null
                , false);
    }

    /**
     * Looks rows up by request_id. The callback gets a list rather than a single entry, empty when
     * no row has that id.
     */
    public void getFileAsync(
            final long id
            , final DBCallback<ArrayList<MediaFileEntry>> callback) {

        getMediaFilesAsync("request_id=?"
                , new String[]{String.valueOf(id)}
                , null
                , null
                , null
                , null
                , false
                , callback);

    }

    /**
     * Sets request_id on every row the clause matches; the callback gets true if at least one row
     * changed.
     */
    private void updateMediaFileRequestIdAsync(
            final String whereClause
            , final String[] filterArgs
            , final long newId
            , final DBCallback<Boolean> callback) {

        new Thread(new Runnable() {
            @Override
            public void run() {

                DatabaseHelper dbHelper = DatabaseHelper.getInstance(mContext);
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                ContentValues val = new ContentValues();
                val.put("request_id", newId);

                int affected = db.update(
                        "download_manager",
                        val,
                        whereClause,
                        filterArgs);
                boolean result = affected > 0;
                if (callback != null) {
                    callback.call(Boolean.valueOf(result));
                }

            }
        }).start();
    }

    /**
     * Writes download progress for the rows with this request id, synchronously. The column is not
     * in getMediaFiles' projection and is only read back as a sum by
     * getTotalBytesDownloadedByMedia. Nothing is returned, so an id that matches no row goes
     * unnoticed.
     */
    public void updateMediaFileBytesDownloaded(long downloadId, long bytes) {

        String[] filterArgs = new String[]{String.valueOf(downloadId)};
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(mContext);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues val = new ContentValues();
        val.put("bytes_downloaded_so_far", bytes);

        db.update(
                "download_manager",
                val,
                "request_id=?",
                filterArgs);
    }

    /**
     * Reassigns request_id for the rows stored under this absolute path, on a background thread.
     */
    public void updateMediaFileRequestId(
            final String absolutePath
            , final long newId
            , final DBCallback<Boolean> callback) {

        updateMediaFileRequestIdAsync(
                "absolute_path=?",
                new String[]{absolutePath},
                newId,
                callback);

    }

    /**
     * Sets status on the matching rows on a new thread; true in the callback means at least one
     * row changed.
     */
    private void updateMediaFileStatus(
            final String whereClause
            , final String[] filterArgs
            , final int newStatus
            , final DBCallback<Boolean> callback) {

        new Thread(new Runnable() {
            @Override
            public void run() {

                DatabaseHelper dbHelper = DatabaseHelper.getInstance(mContext);
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                ContentValues val = new ContentValues();
                val.put("status", newStatus);

                int affected = db.update(
                        "download_manager",
                        val,
                        whereClause,
                        filterArgs);
                boolean result = affected > 0;
                if (callback != null) {
                    callback.call(Boolean.valueOf(result));
                }

            }
        }).start();

    }

    /**
     * Sets the same status on every file of the media at once.
     */
    public void updateMediaFileStatus(
            final int mediaId
            , final int newStatus
            , final DBCallback<Boolean> callback) {

        updateMediaFileStatus(
                "media_id=?",
                new String[]{String.valueOf(mediaId)},
                newStatus,
                callback);
        // This log line is written as soon as the update thread has started, before the update has
        // run.
        Log.d("XXX", String.format("updateMediaFileStatus: MediaID - [%d] Status - [%d]",
                mediaId
                , newStatus));
    }

    /**
     * The long parameter type is what picks this overload over the media id one, so an int
     * argument updates by media id instead.
     */
    public void updateMediaFileStatus(
            final long requestId
            , final int newStatus
            , final DBCallback<Boolean> callback) {

        updateMediaFileStatus(
                "request_id" + "=?",
                new String[]{String.valueOf(requestId)},
                newStatus,
                callback);
        Log.d("XXX", "updateMediaFileStatus: RequestID - " + requestId);
    }

    /**
     * Status update for the rows stored under this file path.
     */
    public void updateMediaFileStatus(
            final String absPath
            , final int newStatus
            , final DBCallback<Boolean> callback) {

        updateMediaFileStatus(
                "absolute_path=?",
                new String[]{absPath},
                newStatus,
                callback);
    }

    /**
     * Counts matching rows by selecting only _id and reading the cursor's row count. A
     * SQLiteDatabaseLockedException becomes 0, so a caller cannot tell a locked database from no
     * matches; other exceptions still propagate. The finally block closes the cursor even if
     * getCount throws.
     */
    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    private int getCount(
            final String whereClause
            , final String[] filterParams) {

        try {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(mContext);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.query(
                    "download_manager",
                    new String[]{"_id"},
                    whereClause,
                    filterParams,
                    null,
                    null,
                    null);
            //noinspection TryFinallyCanBeTryWithResources
            try {
                return cursor.getCount();
            } finally {
                cursor.close();
            }
        } catch (SQLiteDatabaseLockedException ex) {
            return 0;
        }
    }

    /**
     * Runs getCount on a new thread and boxes the count for the callback.
     */
    private void getCountAsync(
            final String whereClause
            , final String[] filterParams
            , final DBCallback<Integer> callback) {

        new Thread(new Runnable() {
            @Override
            public void run() {

                int result = getCount(whereClause, filterParams);
                if (callback != null) {
                    callback.call(Integer.valueOf(result));
                }
            }
        }).start();

    }

    /**
     * Rows of this media still in the waiting status; with getTotalFiles this gives progress, for
     * example 4 waiting out of 10.
     */
    public int getRemainingFiles(int mediaId) {

        return getCount(
                "media_id=? AND " +
                        "status=?",
                new String[]{String.valueOf(mediaId),
                        String.valueOf(DownloadStatus.WAITING.getValue())});
    }

    public void getRemainingFilesAsync(
            final int mediaId
            , final DBCallback<Integer> callback) {

        getCountAsync(
                "media_id=? AND " +
                        "status=?",
                new String[]{String.valueOf(mediaId),
                        String.valueOf(DownloadStatus.WAITING.getValue())},
                callback);
    }

    /**
     * All rows of this media, whatever their status.
     */
    public int getTotalFiles(int mediaId) {

        return getCount(
                "media_id=?",
                new String[]{String.valueOf(mediaId)});
    }

    public void getTotalFilesAsync(
            final int mediaId
            , final DBCallback<Integer> callback) {

        getCountAsync(
                "media_id=?",
                new String[]{String.valueOf(mediaId)},
                callback);
    }

    /**
     * Counts non-completed rows across all media, including rows whose request_id is 0, which
     * getAllFilesNotCompletedCount leaves out. It queries directly rather than through getCount,
     * so a locked-database exception is not turned into 0.
     */
    public void getPendingDownloadsCountAsync(final DBCallback<Integer> callback) {

        new Thread(new Runnable() {
            @Override
            public void run() {

                DatabaseHelper dbHelper = DatabaseHelper.getInstance(mContext);
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                String[] filterParams = {
                        String.valueOf(DownloadStatus.COMPLETED.getValue())
                };
                Cursor cursor = db.query(
                        "download_manager",
                        new String[]{"_id"},
                        "status != ?",
                        filterParams,
                        null,
                        null,
                        null);
                int result = cursor.getCount();
                cursor.close();
                if (callback != null) {
                    callback.call(Integer.valueOf(result));
                }
            }
        }).start();

    }

    /**
     * Rows of this media currently in the downloading status.
     */
    public int getDownloadingFilesCount(int mediaId) {

        return getCount(
                "media_id=? AND " +
                        "status=?",
                new String[]{String.valueOf(mediaId)
                        , String.valueOf(DownloadStatus.DOWNLOADING.getValue())});
    }

    public void getDownloadingFilesCountAsync(
            final int mediaId
            , final DBCallback<Integer> callback) {

        getCountAsync(
                "media_id=? AND " +
                        "status=?",
                new String[]{String.valueOf(mediaId)
                        , String.valueOf(DownloadStatus.DOWNLOADING.getValue())},
                callback);
    }

    /**
     * Returns the request ids of matching rows in ascending request_id order. When count is
     * positive, page counts from zero and becomes SQLite's "offset, count" limit: page 2 with
     * count 10 gives "20, 10", which is rows 21 to 30. With count 0 or less, every match is
     * returned. The array is sized from the cursor count before reading, so every slot gets
     * filled.
     */
    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    private long[] getRequestIds(
            final String whereClause
            , final String[] filterParams
            , final int page, final int count) {

        DatabaseHelper dbHelper = DatabaseHelper.getInstance(mContext);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query(
                "download_manager",
                new String[]{"request_id"},
                whereClause,
                filterParams,
                null,
                null,
                "request_id",
                count > 0 ? (page * count) + ", " + count : null);
        //noinspection TryFinallyCanBeTryWithResources
        try {
            long[] result = new long[cursor.getCount()];
            int index = 0;
            while (cursor.moveToNext()) {
                result[index++] = cursor
                        .getLong(
                                cursor.getColumnIndex(
                                        "request_id"));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /**
     * Runs getRequestIds on a new thread and passes the array to the callback.
     */
    private void getRequestIdsAsync(
            final String whereClause
            , final String[] filterParams
            , final int page, final int count
            , final DBCallback<long[]> callback) {

        new Thread(new Runnable() {
            @Override
            public void run() {

                long[] result = getRequestIds(whereClause, filterParams, page, count);
                if (callback != null) {
                    callback.call(result);
                }
            }
        }).start();

    }

    /**
     * Ids of every downloading row of this media; count 0 turns off paging.
     */
    public long[] getDownloadingFilesIds(int mediaId) {

        return getRequestIds(
                "media_id=? AND " +
                        "status=?",
                new String[]{String.valueOf(mediaId)
                        , String.valueOf(DownloadStatus.DOWNLOADING.getValue())},
                0, 0);
    }

    public void getDownloadingFilesIdsAsync(
            final int mediaId
            , final DBCallback<long[]> callback) {

        getRequestIdsAsync(
                "media_id=? AND " +
                        "status=?",
                new String[]{String.valueOf(mediaId)
                        , String.valueOf(DownloadStatus.DOWNLOADING.getValue())}
                , 0, 0, callback);
    }

    /**
     * Pages over non-completed rows of every media, using the same offset rule as getRequestIds
     * but with no ORDER BY. Rows with request_id 0 are included here but left out by
     * getAllDownloadingFilesCount.
     */
    public ArrayList<MediaFileEntry> getAllDownloadingFiles(int page, int count) {

        return getMediaFiles(
                "status != ?",
                new String[]{String.valueOf(DownloadStatus.COMPLETED.getValue())},
                null,
                null,
                null,
                count > 0 ? (page * count) + ", " + count : null,
                false);
    }

    /**
     * Counts non-completed rows whose request_id is not 0, using the same clause as
     * getAllFilesNotCompletedCount.
     */
    public int getAllDownloadingFilesCount() {

        return getCount(
                "status != ? AND " +
                        "request_id != ?",
                new String[]{String.valueOf(DownloadStatus.COMPLETED.getValue()), "0"});
    }

    /**
     * Pages through the request ids of non-completed rows, skipping rows whose request_id is 0;
     * page and count work as in getRequestIds.
     */
    public long[] getAllFilesIdsNotCompleted(int page, int count) {
        String whereClause = "status != ? AND " +
                "request_id != ?";
        String[] filterArgs = new String[]{String.valueOf(DownloadStatus.COMPLETED.getValue()),
                "0"
        };
        return getRequestIds(whereClause, filterArgs, page, count);
    }

    public void getAllFilesIdsNotCompletedAsync(final int page, final int recordsPerPage
            , final DBCallback<long[]> callback) {

        new Thread(new Runnable() {
            @Override
            public void run() {

                long[] result = getAllFilesIdsNotCompleted(page, recordsPerPage);
                if (callback != null) {
                    callback.call(result);
                }
            }
        }).start();
    }

    public int getAllFilesNotCompletedCount() {
        return getCount(
                "status != ? AND " +
                        "request_id != ?",
                new String[]{String.valueOf(DownloadStatus.COMPLETED.getValue()), "0"});
    }

    /**
     * The int is autoboxed to Integer when it is passed to the callback.
     */
    public void getAllFilesNotCompletedCountAsync(final DBCallback<Integer> callback) {

        new Thread(new Runnable() {
            @Override
            public void run() {

                int val = getAllFilesNotCompletedCount();
                if (callback != null) {
                    callback.call(val);
                }
            }
        }).start();
    }

    /**
     * Request ids of every row of this media with a nonzero request_id, whatever its status, paged
     * as in getRequestIds.
     */
    public long[] getAllEnqueuedFilesByMedia(final int mediaId, int page, int count) {

        return getRequestIds(
                "request_id != ? AND " +
                        "media_id=?",
                new String[]{"0", String.valueOf(mediaId)},
                page,
                count);
    }

    /**
     * Counts the same rows that getAllEnqueuedFilesByMedia pages through.
     */
    public int getAllEnqueuedFilesByMediaCount(final int mediaId) {

        return getCount(
                "request_id != ? AND " +
                        "media_id=?",
                new String[]{"0", String.valueOf(mediaId)});
    }

    /**
     * One entry per media_id across the whole table, from DISTINCT plus grouping on media_id. The
     * other fields of each entry come from one row of that media's group.
     */
    public void getDistinctMediaFilesAsync(
            final DBCallback<ArrayList<MediaFileEntry>> callback) {

        getMediaFilesAsync(
                null,
                null,
                "media_id",
                null,
                null,
                null,
                true,
                callback);
    }

    /**
     * Distinct media ids of the matching rows; a null clause and null args cover the whole table.
     * The array is sized to the cursor count and is empty when nothing matches.
     */
    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    private int[] getMediaIds(final String whereClause, final String[] filterArgs) {

        DatabaseHelper dbHelper = DatabaseHelper.getInstance(mContext);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = db.query(
                true,
                "download_manager",
                new String[]{"media_id"},
                whereClause,
                filterArgs, "media_id",
                null,
                null,
                null);

        try {
            int[] result = new int[cursor.getCount()];
            int index = 0;
            while (cursor.moveToNext()) {
                result[index++] = cursor.getInt(
                        cursor.getColumnIndex("media_id"));
            }
            return result;
        } finally {
            cursor.close();
        }

    }

    public int[] getMediaIds() {

        return getMediaIds(null, null);
    }

    /**
     * Deletes every row of the media synchronously and returns false when none existed. No files
     * on disk are touched here.
     */
    public boolean deleteMediaFiles(int mediaId) {

        DatabaseHelper dbHelper = DatabaseHelper.getInstance(mContext);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int deleted = db.delete(
                "download_manager",
                "media_id=?",
                new String[]{String.valueOf(mediaId)});
        return deleted > 0;
    }

    /**
     * Media ids with at least one row in the downloading status.
     */
    public int[] getDownloadingMediaIds() {

        return this.getMediaIds(
                "status=?",
                new String[]{String.valueOf(DownloadStatus.DOWNLOADING.getValue())}
        );
    }

    /**
     * Sums bytes_downloaded_so_far over the media's rows. An aggregate without GROUP BY always
     * returns exactly one row, so the count check passes even when no row matches, and in that
     * case the SUM is NULL.
     */
    public long getTotalBytesDownloadedByMedia(int mediaId) {

        DatabaseHelper dbHelper = DatabaseHelper.getInstance(mContext);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String sql = "SELECT SUM(bytes_downloaded_so_far) FROM download_manager WHERE media_id=?";
        Cursor cursor = db.rawQuery(
                sql,
                new String[]{
                        String.valueOf(mediaId)
                });
        long result = 0;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            result = cursor.getLong(0);
        }
        cursor.close();
        return result;
    }

    /**
     * Same as getTotalBytesDownloadedByMedia, but for file_size. moveToNext from the starting
     * position reaches the single aggregate row just as moveToFirst does.
     */
    public long getTotalFileSizeByMedia(int mediaId) {

        DatabaseHelper dbHelper = DatabaseHelper.getInstance(mContext);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String sql = "SELECT SUM(file_size) FROM download_manager WHERE media_id=?";
        Cursor cursor = db.rawQuery(
                sql,
                new String[]{
                        String.valueOf(mediaId)
                });
        long result = 0;
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            result = cursor.getLong(0);
        }
        cursor.close();
        return result;
    }

    /**
     * The subquery yields each media_id that has at least one row whose status is not completed,
     * and the outer query keeps the media ids outside that set. For example, a media whose rows
     * are completed and completed is returned, while one whose rows are completed and waiting is
     * not.
     */
    public ArrayList<Integer> getDownloadedMediaIds() {

        ArrayList<Integer> mediaIds = new ArrayList<>();
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(mContext);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // media whose files all have the completed status
        String sql = "SELECT DISTINCT media_id" +
                " FROM download_manager" +
                " WHERE media_id" +
                " NOT IN (SELECT media_id" +
                " FROM download_manager" +
                " GROUP BY media_id, status" +
                " HAVING status != ?)";

        Cursor cursor = db.rawQuery(
                sql,
                new String[]{String.valueOf(DownloadStatus.COMPLETED.getValue())});

        while (cursor.moveToNext()) {
            mediaIds.add(cursor
                    .getInt(cursor
                            .getColumnIndex(
                                    "media_id")));
        }
        cursor.close();
        return mediaIds;
    }

    /**
     * Distinct media ids of this owner that have at least one row in the downloading status.
     */
    public ArrayList<Integer> getInProgressMediaId(int ownerId) {
        ArrayList<Integer> mediaIds = new ArrayList<>();
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(mContext);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String sql = "SELECT DISTINCT media_id" +
                " FROM download_manager" +
                " WHERE owner_id = ? " +
                " AND status = ? ";

        Cursor cursor = db.rawQuery(
                sql,
                new String[]{String.valueOf(ownerId),
                        String.valueOf(DownloadStatus.DOWNLOADING.getValue())});
        while (cursor.moveToNext()) {
            mediaIds.add(cursor
                    .getInt(cursor
                            .getColumnIndex(
                                    "media_id")));
        }
        cursor.close();
        return mediaIds;
    }

    /**
     * Media of this owner with at least one completed row, minus any media that also has a
     * downloading row, found by a second query through getInProgressMediaId. A media whose rows
     * are completed and waiting still counts here, unlike in getDownloadedMediaIds, which needs
     * every row completed. contains autoboxes the int, so the comparison is by Integer value.
     */
    public ArrayList<Integer> getCompletedMediaId(int ownerId) {
        ArrayList<Integer> mediaIds = new ArrayList<>();
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(mContext);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String sql = "SELECT DISTINCT media_id" +
                " FROM download_manager" +
                " WHERE owner_id = ? " +
                " AND status = ? ";

        Cursor cursor = db.rawQuery(
                sql,
                new String[]{String.valueOf(ownerId),
                        String.valueOf(DownloadStatus.COMPLETED.getValue())});
        ArrayList<Integer> inProgressMediaIds = getInProgressMediaId(ownerId);
        while (cursor.moveToNext()) {
            int mediaId = cursor
                    .getInt(cursor
                            .getColumnIndex(
                                    "media_id"));

            if (!inProgressMediaIds.contains(mediaId))
                mediaIds.add(mediaId);
        }
        cursor.close();
        return mediaIds;
    }

    /**
     * Every distinct media id of this owner, whatever its status.
     */
    public ArrayList<Integer> getAllAvailableMediaIds(int ownerId) {
        ArrayList<Integer> mediaIds = new ArrayList<>();
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(mContext);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String sql = "SELECT DISTINCT media_id" +
                " FROM download_manager" +
                " WHERE owner_id = ?";

        Cursor cursor = db.rawQuery(
                sql,
                new String[]{String.valueOf(ownerId)
                });
        while (cursor.moveToNext()) {
            mediaIds.add(cursor
                    .getInt(cursor
                            .getColumnIndex(
                                    "media_id")));
        }
        cursor.close();
        return mediaIds;
    }
}
