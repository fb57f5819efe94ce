/*
 * Downloads a DASH media item through the Android DownloadManager and tracks it in a local
 * media-file table. downloadAsync enqueues the manifest and subtitles and starts a polling timer.
 * When the system broadcasts a finished download, the receiver looks up the table row by download
 * id. A finished manifest is parsed, trimmed to one bitrate and rewritten, then its audio and
 * video streams are enqueued on a background thread after a free-space check. Every five seconds
 * the timer copies DownloadManager status into the table, mMediasDownloadStatus and
 * mMediasDownloadProgress, and posts paused, progress and completed events to listeners through
 * mHandler.
 */
package br.com.fennobex.framework.video.downloader.dash;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.support.v4.util.LongSparseArray;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import br.com.fennobex.base.FileUtils;
import br.com.fennobex.base.downloader.ExternalStorageNotFoundException;
import br.com.fennobex.base.downloader.ExternalStorageReadOnlyException;
import br.com.fennobex.framework.video.downloader.DownloadStatus;
import br.com.fennobex.framework.video.downloader.DownloadType;
import br.com.fennobex.framework.video.downloader.MediaDownloader;
import br.com.fennobex.framework.video.downloader.MediaLength;
import br.com.fennobex.framework.video.downloader.listeners.DownloaderCallback;
import br.com.fennobex.framework.video.downloader.listeners.OnProgressListener;
import br.com.fennobex.framework.video.localstorage.DBCallback;
import br.com.fennobex.framework.video.localstorage.MediaFileContract;
import br.com.fennobex.framework.video.model.Media;
import br.com.fennobex.mpdutils.MimeType;
import br.com.fennobex.mpdutils.MpdParser;
import br.com.fennobex.mpdutils.Stream;
import br.com.fennobex.mpdutils.model.Mpd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DashDownloader extends MediaDownloader {

    /**
     * One shared instance; the Context passed on the first getInstance call is the one kept for
     * its lifetime.
     */
    private static DashDownloader instance;

    /**
     * Private so that instances come only from getInstance; the completion receiver is registered
     * once, here.
     */
    private DashDownloader(Context context){
        super(context);

        BroadcastReceiver br = new DashBroadcastReceiver();
        super.registerReceiver(br);
    }

    /**
     * Later calls reuse the existing instance and ignore their context, but they do overwrite
     * ownerId. Every table row inserted afterwards, from any caller, gets the most recent owner
     * id.
     */
    public static DashDownloader getInstance(Context context, int ownerId){
        if (instance == null) {
            instance = new DashDownloader(context);
        }
        instance.ownerId = ownerId;
        return instance;
    }

    /**
     * Reacts only to DownloadManager completion broadcasts; any other action is ignored.
     */
    protected class DashBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                // Falls back to 0 when the broadcast carries no download id.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                checkDownloadedFile(downloadId);

                //Make sure the status timer is running
                setupTimer();
            }
        }
    }

    /**
     * Looks up the table row for a finished download and updates it by type. It then checks
     * whether every file of the same media is complete and fires that media's completion listener.
     * Both database steps use callbacks, so this returns before any of that work runs.
     */
    private void checkDownloadedFile(long downloadId){
        mMediaFileManager.getFileAsync(downloadId,
                new DBCallback<ArrayList<MediaFileContract.MediaFileEntry>>() {
                    @Override
                    public void call(ArrayList<MediaFileContract.MediaFileEntry> mediaFiles) {

                        // A download id with no row in the table is dropped silently.
                        if (mediaFiles != null && mediaFiles.size() > 0) {
                            final MediaFileContract.MediaFileEntry mediaFile = mediaFiles.get(0);
                            final int mediaId = mediaFile.getMediaId();

                            // Treats stored download types as one-based positions in the enum's
                            // declaration order, so a stored 1 selects values()[0].
                            DownloadType type = DownloadType.values()[mediaFile.getDownloadType() - 1];

                            String url;
                            switch(type) {
                                case SUBTITLE:

                                    url = getDownloadUrl(downloadId);
                                    Log.d("XXX", String.format("Subtitle has been downloaded successfully [%s]", url));

                                    // Marks the row COMPLETED only if DownloadManager reports
                                    // STATUS_SUCCESSFUL for this id, and ERROR otherwise; the null
                                    // means no result callback.
                                    mMediaFileManager.updateMediaFileStatus(downloadId, (isDownloadSuccessful(downloadId) ? DownloadStatus.COMPLETED : DownloadStatus.ERROR).getValue(), null);
                                    break;

                                case MP4_AUDIO:

                                    url = getDownloadUrl(downloadId);
                                    Log.d("XXX", String.format("Audio instance has been downloaded successfully - downloadId [%d][%s]", downloadId, url));

                                    mMediaFileManager.updateMediaFileStatus(downloadId, (isDownloadSuccessful(downloadId) ? DownloadStatus.COMPLETED : DownloadStatus.ERROR).getValue(), null);
                                    break;

                                case MP4_VIDEO:

                                    url = getDownloadUrl(downloadId);
                                    Log.d("XXX", String.format("Video instance has been downloaded successfully - downloadId [%d][%s]", downloadId, url));

                                    mMediaFileManager.updateMediaFileStatus(downloadId, (isDownloadSuccessful(downloadId) ? DownloadStatus.COMPLETED : DownloadStatus.ERROR).getValue(), null);
                                    break;

                                // The manifest row's own status is set later by
                                // onManifestDownloaded, once its streams have been queued, not
                                // here.
                                case MANIFEST:

                                    String localPathFile = mediaFile.getAbsolutePath();
                                    onManifestDownloaded(mediaId, localPathFile, mediaFile.getRemotePath());
                                    break;
                            }

                            // Reloads every file row of the media, so completion is judged across
                            // the manifest, the subtitles and all the streams, not just the file
                            // that triggered the broadcast.
                            mMediaFileManager.getAllMediaFilesAsync(mediaId, new DBCallback<ArrayList<MediaFileContract.MediaFileEntry>>() {
                                @Override
                                public void call(ArrayList<MediaFileContract.MediaFileEntry> mediaFiles) {

                                    boolean allFinished = true;
                                    for (MediaFileContract.MediaFileEntry mediaFile : mediaFiles) {

                                        // Parsed as (status == COMPLETED) == false, so any row not
                                        // yet COMPLETED clears the flag. An empty list leaves it
                                        // true.
                                        if (mediaFile.getStatus() == DownloadStatus.COMPLETED.getValue() == false) {
                                            allFinished = false;
                                        }
                                    }

                                    if (allFinished){
                                        //Set media status as complete in device memory
                                        mMediasDownloadStatus.put(mediaId, DownloadStatus.COMPLETED);

                                        // Posted to mHandler so the listener runs on that
                                        // handler's thread rather than on the database callback's
                                        // thread.
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {

                                                if (mOnDownloadCompletedListenerMap != null && mOnDownloadCompletedListenerMap.get(mediaId, null) != null) {
                                                    mOnDownloadCompletedListenerMap.get(mediaId).onDownloadCompleted(mediaId);
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Returns the COLUMN_URI value of the DownloadManager row, or an empty string when the id has
     * no row. The cursor is closed on every path.
     */
    private String getDownloadUrl(long downloadId){
        Cursor cursor = queryDownload(downloadId);
        try {
            if (cursor.moveToFirst()) {
                int columnUri = cursor.getColumnIndex(DownloadManager.COLUMN_URI);
                return cursor.getString(columnUri);
            }
            return "";
        } finally {
            cursor.close();
        }
    }

    /**
     * False when the id has no row as well as when the row's status is anything other than
     * STATUS_SUCCESSFUL.
     */
    private boolean isDownloadSuccessful(long downloadId){
        Cursor cursor = queryDownload(downloadId);
        try {
            return cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns an open cursor filtered to the single id; the caller must close it.
     */
    private Cursor queryDownload(long downloadId){
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);

        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        return downloadManager.query(query);
    }

    /**
     * The order matters: metadata is persisted first, and subtitles are attempted only if the
     * manifest was enqueued. The timer starts only when both succeed; otherwise the result is
     * false.
     */
    @Override
    public boolean downloadAsync(Media media) throws ExternalStorageReadOnlyException, ExternalStorageNotFoundException {
        persistMediaMetadata(media);
        //Download manifest (mpd file)
        if (downloadManifestAsync(media.getMediaStream().getDashUrl(), media.getId())){
            //Download subtitles
            if (downloadSubtitlesAsync(media.getMediaStream().getSubtitles(), media.getId())){
                //Setup the Timer that will trigger periodical updates of the status
                //of all the media objects requested to be downloaded
                setupTimer();
                return true;
            }
        }

        return false;
    }

    @Override
    public void resumeAllAsync() {
        //Setup the Timer that will trigger periodical updates of the status
        //of all the media objects requested to be downloaded
        setupTimer();
    }

    /**
     * Returns COMPLETED for every id; the per-media states written by the timer are kept in
     * mMediasDownloadStatus.
     */
    @Override
    public DownloadStatus getMediaStatus(int mediaId){
        return DownloadStatus.COMPLETED;
    }


    /**
     * Returns false without error handling when the URL is null. Returns true as soon as
     * DownloadManager accepts the request, before the table insert has finished; a failed insert
     * is reported later through handleError.
     */
    @Override
    protected boolean downloadManifestAsync(String mpdUrl, int mediaId) {
        if (mpdUrl != null){
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mpdUrl));

            // Per-media directory; it must exist before DownloadManager writes into it. If it
            // cannot be created, handleError runs and the method returns false.
            File mpd = new File(FileUtils.getDownloadsDir(mContext) + mediaId);
            String mpdPath = mpdUrl.split("/")[mpdUrl.split("/").length - 1];

            if (mpd.exists() || mpd.mkdirs()){

                // Relative to the app's external files directory, e.g. media 42 gives
                // 42/video.mpd.
                String destination = mediaId + File.separator + mpdPath;

                request.setDestinationInExternalFilesDir(mContext, null, destination);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
                request.setVisibleInDownloadsUi(false);
                // The manifest is limited to Wi-Fi, unlike the streams, which may also use mobile
                // data.
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);

                //Create the request in the device
                DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                long requestId = downloadManager.enqueue(request);

                //Create a new entry to InternalDB to keep track of this request
                MediaFileContract mediaFileContract = new MediaFileContract();
                MediaFileContract.MediaFileEntry mediaFile = mediaFileContract.new MediaFileEntry();
                mediaFile.setMediaId(mediaId);
                mediaFile.setOwnerId(ownerId);
                // Starts as DOWNLOADING so that updateDownloadStatus picks this request up on its
                // next poll.
                mediaFile.setStatus(DownloadStatus.DOWNLOADING.getValue());
                mediaFile.setDownloadType(DownloadType.MANIFEST.getValue());
                mediaFile.setRequestId(requestId);
                // checkDownloadedFile later reads this path to find the manifest on disk, and the
                // same path is the key for its status update in onManifestDownloaded.
                mediaFile.setAbsolutePath(mpd + File.separator + mpdPath);
                mediaFile.setRemotePath(mpdUrl);

                DBCallback callback = new DBCallback<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (!aBoolean) {
                            handleError(mediaId);
                        }
                    }
                };
                mMediaFileManager.insertMediaFileAsync(mediaFile, callback);
                return true;
            }

            handleError(mediaId);
        }

        return false;
    }


    /**
     * Any exception from parsing, the display lookup or writing the file ends in handleError, and
     * no streams are queued. The manifest row's status is set only from the
     * persistDashInstancesAsync callback.
     */
    private void onManifestDownloaded(final int mediaId, final String localFilePath, String remoteUrl) {

        try {
            File file = new File(localFilePath);

            final MpdParser mpdParser = new MpdParser();

            // Parses the downloaded local file; the remote URL is passed along with it to the
            // parser.
            Mpd mpd = mpdParser.parse(remoteUrl, file);

            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            int height = size.y;

            //Keep only the best stream for a 480x270 resolution
            mpdParser.fitBestBitrate(mpd, 480, 270);

            //Update local storage .mpd file
            mpdParser.writeMpdFile(localFilePath, mpd);

            //Insert all stream instances into the download system as an asynchronous task
            persistDashInstancesAsync(mpd.getStreams(), mediaId, new DownloaderCallback<Boolean>() {
                @Override
                public void call(Boolean value) {

                    // The callback can run once per queued stream, so this status update and any
                    // error handling may repeat for the same manifest.
                    final DownloadStatus status;
                    if (value){
                        status = DownloadStatus.COMPLETED;
                    }
                    else{
                        status = DownloadStatus.ERROR;
                    }

                    //Update the status of the .mpd file in the internal DB
                    mMediaFileManager.updateMediaFileStatus(localFilePath, status.getValue(), new DBCallback<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (!aBoolean) {
                                handleError(mediaId);
                            }
                        }
                    });

                    // A false value triggers error handling twice in total: once here, and once
                    // more through the DB callback if that update also fails.
                    if (!value){
                        handleError(mediaId);
                    }
                }
            });

        } catch (Exception e) {

            handleError(mediaId);
        }
    }

    /**
     * Insert all media instances (video/audio) on queue for download.
     */
    private void persistDashInstancesAsync(final List<Stream> mpdStreams, final int mediaId, final DownloaderCallback<Boolean> callback){
        new Thread(new Runnable() {
            @Override
            public void run() {

                final DashDownloaderUtils dashDownloaderUtils = new DashDownloaderUtils();

                final DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                // Collects the sizes from the first pass. A stream whose HEAD request fails adds
                // 0, so it does not count toward the space check.
                final MediaLength mediaLength = new MediaLength(mediaId);

                for (final Stream stream : mpdStreams) {
                    dashDownloaderUtils.getRemoteFileSize(stream.getUrl(), new DownloaderCallback<Long>() {
                        @Override
                        public void call(Long fileSize) {
                            mediaLength.add(fileSize);
                        }
                    });
                }

                long freeSpace = FileUtils.getFreeStorageSpace(mContext);
                Log.d("XXX", String.format("Free Storage space FreeSpace [%d] - Media Length [%d]",
                        freeSpace, mediaLength.length()));

                // Example: streams of 300 MB and 100 MB need 400 MB, so with 350 MB free the
                // insufficient-space handler runs and nothing is enqueued.
                if (mediaLength.length() > freeSpace) {
                    DashDownloader.this.handlerInsuficientDiskSpaceError(mediaId);
                } else {
                    for (final Stream stream : mpdStreams) {
                        // The size is requested a second time so that each row stores it in
                        // setFileSize, which feeds the progress total.
                        dashDownloaderUtils.getRemoteFileSize(stream.getUrl(), new DownloaderCallback<Long>() {
                            @Override
                            public void call(final Long fileSize) {
                                if (stream.getMimeType() == MimeType.AUDIO_MP4) {
                                    Log.d("XXX", "Audio instance has " + fileSize + " bytes");
                                } else {
                                    Log.d("XXX", "Video instance has " + fileSize + " bytes");
                                }

                                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(stream.getUrl()));

                                //Define output file in the device
                                String fileName = stream.getFileName();

                                String destination = mediaId + File.separator + fileName;
                                request.setDestinationInExternalFilesDir(mContext, null, destination);
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
                                request.setVisibleInDownloadsUi(true);
                                // Streams may use Wi-Fi or mobile data.
                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);

                                //Create the request in the device
                                long requestId = downloadManager.enqueue(request);
                                // The request id is only logged here; the row below is inserted
                                // whatever value enqueue returned.
                                if (requestId > 0) {
                                    Log.d("XXX", "Downloading audio/video instance");
                                }

                                //Save a new entry in the internal DB with the status
                                MediaFileContract mediaFileContract = new MediaFileContract();
                                MediaFileContract.MediaFileEntry mediaFile = mediaFileContract.new MediaFileEntry();

                                // The MIME type decides the row type, and that type later selects
                                // the branch in checkDownloadedFile; anything that is not
                                // AUDIO_MP4 is recorded as video.
                                if (stream.getMimeType() == MimeType.AUDIO_MP4) {
                                    mediaFile.setDownloadType(DownloadType.MP4_AUDIO.getValue());
                                } else {
                                    mediaFile.setDownloadType(DownloadType.MP4_VIDEO.getValue());
                                }

                                mediaFile.setRemotePath(stream.getUrl());
                                // Starts as WAITING; the timer moves it to DOWNLOADING or
                                // COMPLETED from DownloadManager's status.
                                mediaFile.setStatus(DownloadStatus.WAITING.getValue());
                                mediaFile.setMediaId(mediaId);
                                mediaFile.setOwnerId(ownerId);
                                mediaFile.setRequestId(requestId);
                                // Must match the destination given to DownloadManager above: the
                                // downloads directory, then the media id, then the file name.
                                mediaFile.setAbsolutePath(FileUtils.getDownloadsDir(mContext) + mediaId + File.separator + stream.getFileName());
                                mediaFile.setFileSize(fileSize);

                                // A blocking insert, acceptable here because this already runs on
                                // the worker thread.
                                boolean ok = mMediaFileManager.insertMediaFile(mediaFile);
                                if (!ok) {
                                    handleError(mediaId);
                                }
                            }
                        });

                        // Called once for each stream, inside the loop, always with true.
                        if (callback != null) {
                            callback.call(true);
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Shared between the callers of setupTimer and cleanup and the timer's own thread; null means
     * no polling is scheduled.
     */
    private Timer mTimer;
    private boolean timerIsRunning;

    /**
     * Does nothing if a timer already exists, so repeated calls from downloads and broadcasts do
     * not stack timers. Otherwise it polls at once and then every 5000 ms.
     */
    private void setupTimer(){
        if (mTimer == null){
            mTimer = new Timer();

            timerIsRunning = true;
            mTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {

                    if (timerIsRunning == false){
                        this.cancel();
                        mTimer.cancel();
                        mTimer.purge();
                        mTimer = null;
                    }

                    // Status is refreshed before progress, so progress only covers media that
                    // already have an entry in mMediasDownloadStatus.
                    updateDownloadStatus();
                    updateMediaProgress();
                }
            }, 0, 5000);

            Log.d("XXX", "setupTimer called");
        }
    }

    @Override
    public void cleanup(){
        //Remove and cleanup the timer
        if (mTimer != null){
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    /**
     * Polls every row marked as downloading in one DownloadManager query. It writes bytes and
     * status back to the table and the in-memory map, and keeps requestMediaIds so each result row
     * can be mapped to its media.
     */
    private void updateDownloadStatus(){

        final ArrayList<MediaFileContract.MediaFileEntry> mediaFiles = mMediaFileManager.getAllDownloadingFiles(0, 0);
        long[] requestIds = new long[mediaFiles.size()];
        final LongSparseArray<Integer> requestMediaIds = new LongSparseArray<>();

        // With nothing downloading, the timer is removed and polling stops until a broadcast,
        // downloadAsync or resumeAllAsync restarts it.
        if (mediaFiles.size() <= 0){
            cleanup();
            return;
        }

        for (int i = 0; i < requestIds.length; i++){

            MediaFileContract.MediaFileEntry mf = mediaFiles.get(i);
            requestIds[i] = mf.getRequestId();
            requestMediaIds.put(mf.getRequestId(), mf.getMediaId());
        }

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(requestIds);

        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor c = downloadManager.query(query);

        while (c.moveToNext()) {

            final long requestId = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID));
            long bytesDownloaded = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));

            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            int reason = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON));
            String url = c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI));

            Log.d("XXX", "Downloaded so far: " + bytesDownloaded);
            // Bytes are recorded before the status check, so even rows that end the pass below
            // still have their byte count saved.
            mMediaFileManager.updateMediaFileBytesDownloaded(requestId, bytesDownloaded);

            // The -1 default marks an id missing from the map. Such a row closes the cursor and
            // ends the whole pass, so later rows wait for the next tick.
            if (requestMediaIds.get(requestId, -1) == -1) {
                c.close();
                return;
            }

            switch (status) {
                case DownloadManager.STATUS_PAUSED:

                    Log.d("XXX", String.format("updateDownloadStatus: STATUS_PAUSED requestId [%d]", requestId));
                    // Paused state is kept in memory only; the table row keeps its earlier status.
                    mMediasDownloadStatus.put(requestMediaIds.get(requestId), DownloadStatus.PAUSED);

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            int mediaId = requestMediaIds.get(requestId);
                            if (mOnDownloadPausedListenerMap != null && mOnDownloadPausedListenerMap.get(mediaId, null) != null) {
                                // Cached progress is truncated for the listener, e.g. 42.7 becomes
                                // 42.
                                mOnDownloadPausedListenerMap.get(mediaId).onDownloadPaused(mediaId, (int) getCachedDownloadProgress(mediaId));
                            }
                        }
                    });

                    break;
                case DownloadManager.STATUS_PENDING:

                    Log.d("XXX", String.format("updateDownloadStatus: STATUS_PENDING requestId [%d]", requestId));
                    // Pending is mapped to WAITING in memory only.
                    mMediasDownloadStatus.put(requestMediaIds.get(requestId), DownloadStatus.WAITING);
                    break;
                case DownloadManager.STATUS_RUNNING:

                    Log.d("XXX", String.format("updateDownloadStatus: STATUS_RUNNING requestId [%d]", requestId));

                    // Running is written both to the table and to memory.
                    mMediaFileManager.updateMediaFileStatus(requestId, DownloadStatus.DOWNLOADING.getValue(), null);
                    mMediasDownloadStatus.put(requestMediaIds.get(requestId), DownloadStatus.DOWNLOADING);
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:

                    Log.d("XXX", String.format("updateDownloadStatus: STATUS_SUCCESSFUL requestId [%d][%s]", requestId, url));

                    mMediaFileManager.updateMediaFileStatus(requestId, DownloadStatus.COMPLETED.getValue(), null);
                    mMediasDownloadStatus.put(requestMediaIds.get(requestId), DownloadStatus.COMPLETED);
                    break;
                case DownloadManager.STATUS_FAILED:

                    Log.d("XXX", String.format("updateDownloadStatus: STATUS_FAILED requestId [%d]", requestId));
                    // A failed request is handed to handleError by media id rather than by request
                    // id.
                    handleError(requestMediaIds.get(requestId));
                    break;
            }
        }
        c.close();
    }

    /**
     * Computes progress for each media in the table that also has an in-memory status, as
     * downloaded bytes over the summed stored file sizes, times 100. Example: 150 MB of 600 MB
     * gives 25.0.
     */
    private void updateMediaProgress(){
        int[] mediaIds = mMediaFileManager.getMediaIds();

        for (final int mediaId : mediaIds) {
            if (mMediasDownloadStatus.containsKey(mediaId)) {
                long totalDownloaded = mMediaFileManager.getTotalBytesDownloadedByMedia(mediaId);
                long totalSize = mMediaFileManager.getTotalFileSizeByMedia(mediaId);

                Log.d("XXX", "Total downloaded: " + totalDownloaded);
                Log.d("XXX", "Total file size: " + totalSize);

                // Floating-point division does not throw when totalSize is 0; it gives NaN or
                // Infinity, and that value is stored and passed to listeners.
                final double progress = ((double)totalDownloaded / (double)totalSize) * 100;
                mMediasDownloadProgress.put(mediaId, progress);

                Log.d("XXX", "MediaId " + mediaId + " - Progress: " + progress);

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mOnProgressListenerMap != null) {
                            OnProgressListener listener = mOnProgressListenerMap.get(mediaId, null);
                            if (listener != null) {
                                listener.onProgress(progress, mediaId);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public double getMediaProgress(int mediaId) {
        return 0.0;
    }
}
