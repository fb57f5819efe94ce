/*
 * Reacts to a download-finished broadcast. It finds which local media record the download id
 * belongs to and, for MP4 video downloads, hands the matching offline media to a subclass. Work
 * passes through two async callbacks: first the file lookup in the local database, then a
 * local-file check by the user's MediaDownloader. Only after that check is the offline media list
 * searched by media id. Nothing happens when no user is logged in, the intent has no extras, or
 * any step finds no match.
 */
package br.com.fennobex.looke.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import br.com.fennobex.framework.video.downloader.DownloadType;
import br.com.fennobex.framework.video.downloader.DownloadedMedia;
import br.com.fennobex.framework.video.downloader.MediaDownloader;
import br.com.fennobex.framework.video.downloader.MediaDownloaderFactory;
import br.com.fennobex.framework.video.localstorage.DBCallback;
import br.com.fennobex.framework.video.localstorage.MediaFileContract;
import br.com.fennobex.framework.video.localstorage.MediaFileManager;
import br.com.fennobex.looke.user.UserManager;

import java.util.ArrayList;

public abstract class DownloadCompleteReceiver extends BroadcastReceiver {

    static final String TAG = DownloadCompleteReceiver.class.getSimpleName();

    protected DownloadCompleteReceiver() {
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        Log.d(TAG, "onReceive: ");
        // A logged-in user and a non-null extras bundle are both required; without extras the
        // download id cannot be read.
        if(UserManager.getInstance().isLoggedIn() && intent.getExtras() != null) {
            // A missing "extra_download_id" reads as 0 from getLong, and 0 is then looked up like
            // any other id.
            final long remoteFileId = intent.getExtras().getLong("extra_download_id");
            checkDownloadCompleted(context, UserManager.getInstance().getUserId(), remoteFileId);
        }
    }

    private void checkDownloadCompleted(final Context context, final int userId, final long remoteFileId) {

        Log.d(TAG, "checkDownloadCompleted: " + remoteFileId);

        // Login is checked again here, before the database lookup starts.
        if(UserManager.getInstance().isLoggedIn()) {
            final MediaFileManager mediaFileManager = new MediaFileManager(context);
            mediaFileManager.getFileAsync(remoteFileId, new DBCallback<ArrayList<MediaFileContract.MediaFileEntry>>() {
                @Override
                public void call(ArrayList<MediaFileContract.MediaFileEntry> data) {

                    int mediaId = 0;
                    boolean isPresense = false;
                    boolean found = false;

                    // mediaId is overwritten for each entry scanned, so it only names the matched
                    // entry when found is true; the break stops it from moving on. With an empty
                    // list found stays false and nothing more happens.
                    for(MediaFileContract.MediaFileEntry file : data) {
                        mediaId = file.getMediaId();

                        if(file.getRequestId() == remoteFileId) {
                            Log.d(TAG, "checkDownloadCompleted -> call -> DownloadType " + file.getDownloadType());
                            found = true;
                            // Only MP4 video downloads can reach onDownloadCompleted; other
                            // download types stop after the local-file check.
                            isPresense = (DownloadType.MP4_VIDEO.getValue() == file.getDownloadType());
                            break;
                        }
                    }

                    if(found) {
                        final MediaDownloader mediaDownloader = MediaDownloaderFactory.getMediaDownloader(context, UserManager.getInstance().getUserId());

                        Log.d(TAG, "checkDownloadCompleted -> checkLocalFiles");

                        // Copied into final locals so the lambda can capture them.
                        final boolean finalIsPresense = isPresense;
                        final int finalMediaId = mediaId;
                        // The offline media list is read only inside this callback, after
                        // checkLocalFiles has reported back.
                        mediaDownloader.checkLocalFiles(() -> {

                            Log.d(TAG, "checkDownloadCompleted -> checkLocalFiles -> checked");

                            if(finalIsPresense) {
                                Log.d(TAG, "checkDownloadCompleted -> checkLocalFiles -> checked -> completed");
                                DownloadedMedia downloadedMedia = null;

                                ArrayList<DownloadedMedia> downloadedMedias = mediaDownloader.getAllOfflineMedias();
                                for(DownloadedMedia downloadedMediaTemp : downloadedMedias) {
                                    if(finalMediaId == downloadedMediaTemp.getMedia().getId()) {
                                        downloadedMedia = downloadedMediaTemp;
                                        break;
                                    }
                                }
                                // If no offline media carries the matched media id, the subclass
                                // is not notified.
                                if(downloadedMedia != null) {
                                    Log.d(TAG, "checkDownloadCompleted -> checkLocalFiles -> checked -> completed -> notify");
                                    onDownloadCompleted(context,downloadedMedia);
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Subclasses decide what to do with the finished media; it is reached only through the lookup
     * chain above.
     */
    public abstract void onDownloadCompleted(Context context, DownloadedMedia downloadedMedia);
}
