/*
 * Downloads Smooth Streaming media through Android's DownloadManager as a chain of single
 * requests. It first fetches the manifest and subtitles. When the manifest's completion broadcast
 * arrives, it parses the manifest, keeps the bitrate that best fits the screen, writes the result
 * back and stores one database row per fragment. It then fetches those fragments one by one,
 * because each fragment's completion broadcast enqueues the next waiting one. The database rows,
 * keyed by DownloadManager request id or by local path, link each broadcast back to its media.
 * Status, progress and listeners are shared through maps inherited from MediaDownloader.
 */
package br.com.fennobex.framework.video.downloader.smooth;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import br.com.fennobex.base.DebugLog;
import br.com.fennobex.base.FileUtils;
import br.com.fennobex.base.downloader.ExternalStorageNotFoundException;
import br.com.fennobex.base.downloader.ExternalStorageReadOnlyException;
import br.com.fennobex.framework.video.downloader.DownloadStatus;
import br.com.fennobex.framework.video.downloader.DownloadType;
import br.com.fennobex.framework.video.downloader.MediaDownloader;
import br.com.fennobex.framework.video.downloader.listeners.OnDownloadCompletedListener;
import br.com.fennobex.framework.video.downloader.listeners.OnManifestDownloadedListener;
import br.com.fennobex.framework.video.downloader.listeners.OnProgressListener;
import br.com.fennobex.framework.video.localstorage.DBCallback;
import br.com.fennobex.framework.video.localstorage.MediaFileContract;
import br.com.fennobex.framework.video.model.Media;
import br.com.fennobex.manifestutils.ManifestParser;
import br.com.fennobex.manifestutils.structure.C;
import br.com.fennobex.manifestutils.structure.Manifest;
import br.com.fennobex.manifestutils.structure.QualityLevel;
import br.com.fennobex.manifestutils.structure.StreamIndex;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class SmoothDownloader extends MediaDownloader implements OnManifestDownloadedListener {
    /**
     * One instance is created lazily and shared by every caller of getInstance.
     */
    private static SmoothDownloader mInstance;

    /**
     * Reacts only to DownloadManager completion broadcasts and passes the request id on; if the
     * extra is missing, the id is 0.
     */
    protected class SmoothBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                checkDownloadedFile(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0));
            }
        }
    }

    /**
     * Finds the database row for the finished request asynchronously and acts on its type. A
     * fragment starts the next waiting fragment and is marked completed, a manifest is parsed and
     * expanded into fragment rows, and a subtitle is only marked completed. Completed fragments
     * then update progress or signal completion.
     */
    private void checkDownloadedFile(final long requestId) {
        mMediaFileManager.getFileAsync(requestId, new DBCallback<ArrayList<MediaFileContract.MediaFileEntry>>() {
            @Override
            public void call(ArrayList<MediaFileContract.MediaFileEntry> mediaFileEntryList) {

                MediaFileContract.MediaFileEntry mediaFileEntry;

                if (mediaFileEntryList != null && mediaFileEntryList.size() > 0) {

                    mediaFileEntry = mediaFileEntryList.get(0);

                    if (mediaFileEntry != null) {
                        String downloadedFile;
                        // Picks the enum by position, so a stored type value of N selects
                        // values()[N - 1]; a stored value of 1 maps to the first constant.
                        DownloadType type = DownloadType.values()[mediaFileEntry.getDownloadType() - 1];

                        final int mediaId = mediaFileEntry.getMediaId();

                        switch (type) {
                            case FRAGMENT:
                                // downloadNextFragment only selects WAITING rows, so the current
                                // row, which is still DOWNLOADING, is never picked again even
                                // though it is marked completed afterwards.
                                downloadNextFragment(mediaId);
                                mMediaFileManager.updateMediaFileStatus(requestId, DownloadStatus.COMPLETED.getValue(), null);
                                break;
                            case MANIFEST:
                                downloadedFile = mediaFileEntry.getAbsolutePath();
                                // The manifest row is not marked completed here;
                                // persistFragmentsAsync does that once all fragment rows exist.
                                onManifestDownloaded(mediaId, downloadedFile);
                                break;
                            case SUBTITLE:
                                mMediaFileManager.updateMediaFileStatus(requestId, DownloadStatus.COMPLETED.getValue(), null);
                                break;
                        }

                        // Set for every finished file, subtitles and the manifest included; it is
                        // replaced by COMPLETED only when no fragment remains.
                        mMediasDownloadStatus.put(mediaId, DownloadStatus.DOWNLOADING);

                        if (mediaFileEntry.getDownloadType() == DownloadType.FRAGMENT.getValue()) {
                            int remaining = mMediaFileManager.getRemainingFiles(mediaId);
                            int total = mMediaFileManager.getTotalFiles(mediaId);

                            if (remaining > 0) {
                                // Percentage of files already done; for example, total 40 and
                                // remaining 10 give (40 - 10) / 40 * 100 = 75.0.
                                double progress = ((double) (total - remaining) / (double) (total)) * 100;
                                Log.d("XXX", "Progress: " + progress + "%");

                                if (mOnProgressListenerMap != null) {
                                    // A missing listener for this media yields null and is
                                    // skipped.
                                    OnProgressListener onProgressListener = mOnProgressListenerMap.get(mediaId, null);
                                    if (onProgressListener != null) {
                                        onProgressListener.onProgress(progress, mediaId);
                                    }
                                }

                                mMediasDownloadProgress.put(mediaId, progress);
                            } else {
                                if (mMediasDownloadStatus.get(mediaFileEntry.getMediaId()) == DownloadStatus.CANCELED) {
                                    return;
                                }

                                if (mOnDownloadCompletedListenerMap != null) {
                                    OnDownloadCompletedListener onDownloadCompletedListener = mOnDownloadCompletedListenerMap.get(mediaId, null);
                                    if (onDownloadCompletedListener != null) {
                                        onDownloadCompletedListener.onDownloadCompleted(mediaId);
                                    }
                                }
                                mMediasDownloadStatus.put(mediaFileEntry.getMediaId(), DownloadStatus.COMPLETED);
                            }
                        }
                    }

                }
            }

        });
    }

    /**
     * Registers the completion receiver through the base class, so every DownloadManager
     * completion is routed to checkDownloadedFile.
     */
    private SmoothDownloader(Context pContext) {
        super(pContext);

        super.registerReceiver(new SmoothBroadcastReceiver());
    }

    /**
     * Only the first call's context is kept. ownerId is overwritten on every call and stamped on
     * every row inserted after that.
     */
    public static SmoothDownloader getInstance(Context pContext, int pOwnerId) {
        if (mInstance == null) {
            mInstance = new SmoothDownloader(pContext);
        }

        mInstance.ownerId = pOwnerId;

        return mInstance;
    }

    @Override
    public void cleanup() {
    }

    @Override
    public boolean downloadAsync(Media mediaToDownload) throws ExternalStorageReadOnlyException, ExternalStorageNotFoundException {

        mMediasDownloadStatus.put(mediaToDownload.getId(), DownloadStatus.WAITING);

        ArrayList<MediaFileContract.MediaFileEntry> uniqueTypeMediaFiles = mMediaFileManager.getDistinctTypesMediaFiles(mediaToDownload.getId());

        if (uniqueTypeMediaFiles != null && uniqueTypeMediaFiles.size() > 0) {
            //Download paused, resume
            resumeDownload(uniqueTypeMediaFiles);
            persistMediaMetadata(mediaToDownload);
        } else {
            boolean onMnfFinishedDl = downloadManifestAsync(mediaToDownload.getMediaStream().getSmoothUrl(), mediaToDownload.getId());
            // Because of short-circuiting, subtitles are requested only after the manifest request
            // was enqueued.
            if (onMnfFinishedDl && downloadSubtitlesAsync(mediaToDownload.getMediaStream().getSubtitles(), mediaToDownload.getId())) {
                persistMediaMetadata(mediaToDownload);
                return true;
            }
        }
        return false;
    }

    /**
     * Each row gets a new DownloadManager request. The new request id is stored on the row,
     * matched by absolute path, so the later completion broadcast can find the row again.
     */
    private void resumeDownload(ArrayList<MediaFileContract.MediaFileEntry> mediaFileEntries) {

        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);

        for (MediaFileContract.MediaFileEntry mediaFileEntry : mediaFileEntries) {
            final long requestId = downloadManager.enqueue(buildResumeRequest(mediaFileEntry));
            mMediaFileManager.updateMediaFileRequestId(mediaFileEntry.getAbsolutePath(), requestId, null);
        }
    }

    /**
     * The destination is relative to the app's external files dir and is found by stripping the
     * downloads dir prefix, so "<downloadsDir>12/a/b" becomes "12/a/b". Notification, Downloads UI
     * and network-type settings are not set on this request.
     */
    private DownloadManager.Request buildResumeRequest(MediaFileContract.MediaFileEntry mediaFileEntry) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mediaFileEntry.getRemotePath()));
        request.setDestinationInExternalFilesDir(mContext, null, mediaFileEntry.getAbsolutePath().replace(FileUtils.getDownloadsDir(mContext), ""));
        request.addRequestHeader("x-ms-version", "2014-02-14");
        return request;
    }

    @Override
    public void resumeAllAsync() {
        mMediaFileManager.getDistinctMediaFilesAsync(new DBCallback<ArrayList<MediaFileContract.MediaFileEntry>>() {
            @Override
            public void call(ArrayList<MediaFileContract.MediaFileEntry> mediaFileEntries) {
                DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);

                for (MediaFileContract.MediaFileEntry mediaFileEntry : mediaFileEntries) {
                    final long requestId = downloadManager.enqueue(buildResumeRequest(mediaFileEntry));
                    mMediaFileManager.updateMediaFileRequestId(mediaFileEntry.getAbsolutePath(), requestId, null);
                }
            }
        });
    }

    @Override
    protected boolean downloadManifestAsync(final String uri, final int mediaId) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(uri));

        String[] split = uri.split("/");
        String quality = split[split.length - 2];

        // java.io.File drops the trailing separator, so the row path built at 316 reads
        // "<downloads><mediaId>/<quality>/manifest"; persistFragmentsAsync rebuilds the same
        // string to mark this row completed.
        File downloadDir = new File(FileUtils.getDownloadsDir(mContext) + mediaId + File.separator + quality + File.separator);

        // mkdirs() returns false when the directory already exists, so an existing directory is
        // accepted as well.
        if (downloadDir.mkdirs() || downloadDir.isDirectory()) {
            request.setDestinationInExternalFilesDir(mContext, null, mediaId + File.separator + quality + File.separator + "manifest");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
            request.setVisibleInDownloadsUi(false);
            // Restricted to Wi-Fi; on other networks the request waits.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            // The same version header is sent with every request this class builds.
            request.addRequestHeader("x-ms-version", "2014-02-14");

            DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
            final long requestId = downloadManager.enqueue(request);

            MediaFileContract.MediaFileEntry entry = new MediaFileContract().new MediaFileEntry();

            entry.setMediaId(mediaId);
            entry.setOwnerId(ownerId);
            entry.setStatus(DownloadStatus.DOWNLOADING.getValue());
            entry.setDownloadType(DownloadType.MANIFEST.getValue());
            entry.setRequestId(requestId);
            entry.setAbsolutePath(downloadDir + File.separator + "manifest");
            entry.setRemotePath(uri);

            mMediaFileManager.insertMediaFileAsync(entry, new DBCallback<Boolean>() {
                @Override
                public void call(Boolean result) {
                    if(!result) {
                        handleError(mediaId);
                    }
                }
            });
            return true;
        } else {
            handleError(mediaId);
        }
        return false;
    }

    /**
     * Runs on a new thread so the synchronous inserts stay off the caller's thread. For every
     * stream index and quality level, one WAITING fragment row is stored per chunk entry. The
     * manifest row is then marked completed and the first fragment is requested.
     */
    private void persistFragmentsAsync(final Manifest manifest, final int mediaId, final String manifestRemoteRoot) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<StreamIndex> streamIndexList = manifest.getSmoothStreamingMedia().getStreamIndex();

                for (StreamIndex streamIndex : streamIndexList) {
                    // The stream's URL template is resolved against the manifest's remote folder;
                    // its last three segments later form the local path.
                    String remoteUrl = manifestRemoteRoot + File.separator + streamIndex.getUrl();
                    String[] split = remoteUrl.split("/");

                    for (QualityLevel ql : streamIndex.getQualityLevel()) {

                        // The local folder is <downloads><mediaId>/<third-from-last
                        // segment>/<second-from-last segment with {bitrate} replaced by this
                        // level's bitrate>.
                        File qlDownloadDir = new File(FileUtils.getDownloadsDir(mContext) + mediaId + File.separator + split[split.length - 3] + File.separator + split[split.length - 2].replace("{bitrate}", ql.getBitrate()));
                        boolean dirsCreated = qlDownloadDir.mkdirs();

                        // mkdirs returns false when the folder already exists, so in that case no
                        // rows are inserted for this quality level.
                        if (dirsCreated) {

                            long lastStartTime = 0;
                            for (C c : streamIndex.getC()) {
                                // The {start time} placeholder takes the sum of all earlier chunk
                                // durations. With durations of 20000000 each, the chunks start at
                                // 0, 20000000 and 40000000. A duration that is not numeric throws
                                // NumberFormatException on this thread.
                                String fileRemotePath = remoteUrl.replace("{bitrate}", ql.getBitrate()).replace("{start time}", String.valueOf(lastStartTime));
                                lastStartTime += Long.parseLong(c.getD());

                                String[] array = fileRemotePath.split("/");
                                // The relative path is mediaId followed by the last three segments
                                // of the resolved URL.
                                String absFilePath = mediaId + File.separator + array[array.length - 3] + File.separator + array[array.length - 2] + File.separator + array[array.length - 1];

                                MediaFileContract.MediaFileEntry entry = new MediaFileContract().new MediaFileEntry();

                                entry.setMediaId(mediaId);

                                entry.setOwnerId(ownerId);
                                entry.setStatus(DownloadStatus.WAITING.getValue());
                                entry.setDownloadType(DownloadType.FRAGMENT.getValue());
                                entry.setAbsolutePath(FileUtils.getDownloadsDir(mContext) + absFilePath);
                                entry.setRemotePath(fileRemotePath);

                                // A failed insert reports an error, but the loop goes on with the
                                // remaining chunks.
                                boolean insertRes = mMediaFileManager.insertMediaFile(entry);
                                if (!insertRes) {
                                    handleError(mediaId);
                                }
                            }
                        }
                    }
                }

                // The last segment of the manifest's remote folder is the same segment that
                // downloadManifestAsync used as its quality folder, so this path equals the
                // manifest row's stored path.
                String quality = manifestRemoteRoot.substring(manifestRemoteRoot.lastIndexOf("/") + 1);
                String manifestPath = new File(FileUtils.getDownloadsDir(mContext) + mediaId + File.separator + quality + File.separator) + File.separator + "manifest";

                mMediaFileManager.updateMediaFileStatus(manifestPath, DownloadStatus.COMPLETED.getValue(), null);

                // Starts the chain; each later fragment is requested from checkDownloadedFile when
                // the one before it finishes.
                downloadNextFragment(mediaId);
            }
        }).start();
    }

    /**
     * Takes the first WAITING fragment row of the media and enqueues it; if there is none, the
     * chain simply ends. The request id is stored first and the status second, because the status
     * update finds the row by that request id.
     */
    private void downloadNextFragment(final int mediaId) {
        mMediaFileManager.getMediaFilesAsync(mediaId, DownloadType.FRAGMENT.getValue(), DownloadStatus.WAITING.getValue(), new DBCallback<ArrayList<MediaFileContract.MediaFileEntry>>() {
            @Override
            public void call(ArrayList<MediaFileContract.MediaFileEntry> mediaFileEntryList) {

                MediaFileContract.MediaFileEntry mediaFileEntry;

                if (mediaFileEntryList != null && mediaFileEntryList.size() > 0) {
                    mediaFileEntry = mediaFileEntryList.get(0);

                    if (mediaFileEntry != null) {
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mediaFileEntry.getRemotePath()));

                        String destinationPath = mediaFileEntry.getAbsolutePath().replace(FileUtils.getDownloadsDir(mContext), "");
                        request.setDestinationInExternalFilesDir(mContext, null, destinationPath);

                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
                        request.setVisibleInDownloadsUi(false);
                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
                        request.addRequestHeader("x-ms-version", "2014-02-14");

                        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                        final long requestId = downloadManager.enqueue(request);

                        mMediaFileManager.updateMediaFileRequestId(mediaFileEntry.getAbsolutePath(), requestId, new DBCallback<Boolean>() {
                            @Override
                            public void call(Boolean result) {
                                if (!result) {
                                    handleError(mediaId);
                                } else {
                                    mMediaFileManager.updateMediaFileStatus(requestId, DownloadStatus.DOWNLOADING.getValue(), new DBCallback<Boolean>() {
                                        @Override
                                        public void call(Boolean result) {
                                            if (!result) {
                                                handleError(mediaId);
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public DownloadStatus getMediaStatus(int mediaId) {
        DownloadStatus status = DownloadStatus.WAITING;
        int remainingFiles = mMediaFileManager.getRemainingFiles(mediaId);
        if (remainingFiles > 0) {
            DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
            Cursor c = null;
            DownloadManager.Query query = new DownloadManager.Query();
            long[] downloadingFilesIds = mMediaFileManager.getDownloadingFilesIds(mediaId);

            if (downloadingFilesIds.length > 0) {
                try {
                    query.setFilterById(downloadingFilesIds);
                    c = downloadManager.query(query);

                    if (c.getCount() > 0) {
                        status = DownloadStatus.DOWNLOADING;
                    }

                } catch (Exception e) {
                    status = DownloadStatus.DOWNLOADING;
                }
            }
        } else {
            status = DownloadStatus.COMPLETED;
        }
        return status;
    }

    @Override
    public double getMediaProgress(int mediaId) {
        double progress;
        int total = mMediaFileManager.getTotalFiles(mediaId);
        int remaining = mMediaFileManager.getRemainingFiles(mediaId);

        progress = ((double) (total - remaining) / (double) (total)) * 100;

        return progress;
    }

    @Override
    public void onManifestDownloaded(int mediaId, String manifestPath) {
        try {
            final Manifest manifest;
            File manifestFile = new File(manifestPath);
            InputStream manifestInputStream = new BufferedInputStream(new FileInputStream(manifestFile));

            manifest = new ManifestParser().parse(manifestInputStream);
            manifestInputStream.close();

            WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            // The pixel area of the screen is passed in; for example, a 1080 × 1920 display gives
            // 2073600.
            final Manifest filteredManifest = manifest.filterBestBitrateFit(size.x * size.y);

            filteredManifest.updateFile(manifestFile);
            DebugLog.d("Manifest updated");

            mMediaFileManager.getMediaFilesAsync(mediaId, DownloadType.MANIFEST.getValue(), new DBCallback<ArrayList<MediaFileContract.MediaFileEntry>>() {

                @Override
                public void call(ArrayList<MediaFileContract.MediaFileEntry> mediaFileEntryList) {
                    if (mediaFileEntryList != null) {

                        MediaFileContract.MediaFileEntry mediaFileEntry = mediaFileEntryList.get(0);

                        if (mediaFileEntry != null) {
                            String manifestPath = mediaFileEntry.getRemotePath();
                            persistFragmentsAsync(filteredManifest, mediaId, manifestPath.substring(0, manifestPath.lastIndexOf("/")));
                        } else {
                            handleError(mediaId);
                        }
                    }
                }
            });
        } catch (XmlPullParserException | IOException e) {
            // On a parse or read failure, the media's rows are marked ERROR through the overload
            // keyed by media id before the error is reported.
            mMediaFileManager.updateMediaFileStatus(mediaId, DownloadStatus.ERROR.getValue(), null);
            handleError(mediaId);
        }
    }
}
