/*
 * Defines the download_manager table, one row per downloaded file of a media item, and a holder
 * class carrying both its column names and one row's values in memory. DatabaseHelper runs
 * CREATE_ENTRY when the database is created and DELETE_ENTRY before recreating it on upgrade. Each
 * row refers to a media row through media_id.
 */
package br.com.fennobex.framework.video.localstorage;

import android.provider.BaseColumns;

public class MediaFileContract {
    /**
     * Column definitions come before the FOREIGN KEY clause because SQLite requires table
     * constraints after all columns; _ID resolves to the BaseColumns name "_id" and is the primary
     * key, so several rows may share one media_id and owner_id.
     */
    static final String CREATE_ENTRY =
            "CREATE TABLE " + MediaFileEntry.TABLE_NAME + " (" +
                    MediaFileEntry._ID + " INTEGER NOT NULL PRIMARY KEY, " +
                    MediaFileEntry.COLUMN_REQUEST_ID + " INTEGER, " +
                    MediaFileEntry.COLUMN_MEDIA_ID + " INTEGER NOT NULL, " +
                    MediaFileEntry.COLUMN_OWNER_ID + " INTEGER NOT NULL, " +
                    MediaFileEntry.COLUMN_DOWNLOAD_TYPE + " INTEGER NOT NULL, " +
                    MediaFileEntry.COLUMN_ABSOLUTE_PATH + " TEXT NOT NULL, " +
                    MediaFileEntry.COLUMN_REMOTE_URL + " TEXT NOT NULL, " +
                    MediaFileEntry.COLUMN_FILE_SIZE + " INTEGER NULL, " +
                    MediaFileEntry.COLUMN_BYTES_DOWNLOADED_SO_FAR + " INTEGER NULL, " +
                    MediaFileEntry.COLUMN_STATUS + " INTEGER NOT NULL," +
                    MediaFileEntry.COLUMN_LANGUAGE + " TEXT NULL, " +
                    "FOREIGN KEY (" + MediaFileEntry.COLUMN_MEDIA_ID + ") REFERENCES " +
                    MediaContract.MediaEntry.TABLE_NAME + "(" +
                    MediaContract.MediaEntry.COLUMN_MEDIA_ID + ")" +
                    ");";
    /**
     * Drops only this table; DatabaseHelper issues it after dropping media and before recreating
     * both.
     */
    static final String DELETE_ENTRY =
            "DROP TABLE IF EXISTS " + MediaFileEntry.TABLE_NAME;

    /**
     * Non-static inner class, so an instance needs an enclosing object, as in new
     * MediaFileContract().new MediaFileEntry(); nothing in this class copies its fields to or from
     * a table row.
     */
    public class MediaFileEntry implements BaseColumns {
        static final String TABLE_NAME = "download_manager";
        static final String COLUMN_REQUEST_ID = "request_id";
        static final String COLUMN_MEDIA_ID = "media_id";
        static final String COLUMN_OWNER_ID = "owner_id";
        static final String COLUMN_DOWNLOAD_TYPE = "download_type";
        static final String COLUMN_ABSOLUTE_PATH = "absolute_path";
        /**
         * The column is media_remote_url while the matching field and accessors use the name
         * remotePath.
         */
        static final String COLUMN_REMOTE_URL = "media_remote_url";
        static final String COLUMN_FILE_SIZE = "file_size";
        static final String COLUMN_BYTES_DOWNLOADED_SO_FAR = "bytes_downloaded_so_far";
        static final String COLUMN_STATUS = "status";
        static final String COLUMN_LANGUAGE = "language";

        /**
         * Primitive fields start at 0 and cannot hold null, although request_id, file_size and
         * bytes_downloaded_so_far accept NULL in the table, so a NULL read from those columns has
         * to be mapped to some number.
         */
        private long mRequestId;
        private int mMediaId;
        private int mOwnerId;
        private int mDownloadType;
        private String mAbsolutePath;
        private String mRemotePath;
        private long mFileSize;
        private long mBytesDownloadedSoFar;
        /**
         * Nullable like the language column, whereas mAbsolutePath and mRemotePath feed NOT NULL
         * columns and need values before an insert.
         */
        private String mLanguage;

        /**
         * Holds the value for the NOT NULL status column, as mDownloadType does for download_type.
         */
        private int mStatus;

        public long getRequestId() {
            return mRequestId;
        }

        public void setRequestId(long mRequestId) {
            this.mRequestId = mRequestId;
        }

        public int getMediaId() {
            return mMediaId;
        }

        public int getOwnerId() {
            return mOwnerId;
        }

        public void setOwnerId(int mOwnerId) {
            this.mOwnerId = mOwnerId;
        }

        public void setMediaId(int mMediaId) {
            this.mMediaId = mMediaId;
        }

        public int getDownloadType() {
            return mDownloadType;
        }

        public void setDownloadType(int mDownloadType) {
            this.mDownloadType = mDownloadType;
        }

        public String getAbsolutePath() {
            return mAbsolutePath;
        }

        public void setAbsolutePath(String mAbsolutePath) {
            this.mAbsolutePath = mAbsolutePath;
        }

        public int getStatus() {
            return mStatus;
        }

        public void setStatus(int mStatus) {
            this.mStatus = mStatus;
        }

        public String getRemotePath() {
            return mRemotePath;
        }

        public void setRemotePath(String mRemotePath) {
            this.mRemotePath = mRemotePath;
        }

        public void setFileSize(long mFileSize) {
            this.mFileSize = mFileSize;
        }

        public long getFileSize() {
            return mFileSize;
        }

        public void setBytesDownloadedSoFar(long mBytesDownloadedSoFar) {
            this.mBytesDownloadedSoFar = mBytesDownloadedSoFar;
        }

        public long getBytesDownloadedSoFar() {
            return mBytesDownloadedSoFar;
        }

        public void setLanguage(String mLanguage) {
            this.mLanguage = mLanguage;
        }

        public String getLanguage() {
            return mLanguage;
        }
    }
}
