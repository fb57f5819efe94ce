/*
 * Runs ExoPlayer's download service with the injected DownloadManager, a job scheduler on API 21
 * and above, and a progress notification built by DownloadNotificationHelper. On every state
 * change it logs the state and posts a separate notification for completed or failed downloads,
 * with text decoded from the request data. It then forwards the download to ENCDownloadMonitor.
 * The fields are injected in onCreate, and this must happen before the base class asks for the
 * manager.
 */
package com.fennobex.player_module.interactors.player.downloader;

import android.app.Notification;
import android.util.Log;

import com.fennobex.player_module.R;
import com.fennobex.player_module.interactors.player.downloader.monitor.ENCDownloadMonitor;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.google.android.exoplayer2.scheduler.Scheduler;
import com.google.android.exoplayer2.util.NotificationUtil;
import com.google.android.exoplayer2.util.Util;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

public class ENCDownloadService extends DownloadService {
    private static final String TAG = ENCDownloadService.class.getSimpleName();

    private static final String CHANNEL_ID = "enc-download-channel";
    private static final int JOB_ID = 1;
    private static final int FOREGROUND_NOTIFICATION_ID = 1;
    /**
     * Completed and failed notifications take ids from this counter, starting one above the
     * foreground id so they never replace the progress notification; being static, it is shared by
     * every instance.
     */
    private static int mNextNotificationId = FOREGROUND_NOTIFICATION_ID + 1;

    @Inject
    DownloadManager mDownloadManager;
    @Inject
    ENCDownloadMonitor mENCDownloadMonitor;
    private DownloadNotificationHelper mNotificationHelper;

    public ENCDownloadService() {
        super(FOREGROUND_NOTIFICATION_ID,
                DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
                CHANNEL_ID,
                R.string.download_notification_channel_name);
        // Each new service instance resets the counter to 2, so ids used by an earlier instance
        // are reused and can replace notices it posted.
        mNextNotificationId = FOREGROUND_NOTIFICATION_ID + 1;

    }

    @Override
    public void onCreate() {
        // Injection comes first because DownloadService.onCreate calls getDownloadManager, which
        // would return a still-unset field otherwise.
        AndroidInjection.inject(this);
        super.onCreate();
        mNotificationHelper = new DownloadNotificationHelper(this, CHANNEL_ID);
    }

    @Override
    protected DownloadManager getDownloadManager() {
        return mDownloadManager;
    }

    @Override
    protected Scheduler getScheduler() {
        // PlatformScheduler relies on JobScheduler, available from API 21; below that null is
        // returned and the service runs without a scheduler.
        return Util.SDK_INT >= 21 ? new PlatformScheduler(this, JOB_ID) : null;
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads) {
        return mNotificationHelper.buildProgressNotification(
                R.drawable.ic_file_download_notification,
                /* contentIntent= */ null,
                /* message= */ null,
                downloads,
                mENCDownloadMonitor
        );
    }

    @Override
    protected void onDownloadChanged(Download download) {
        Notification notification = null;
        switch (download.state) {
            case Download.STATE_QUEUED:
                Log.d(TAG, "onDownloadChanged -> Download esta na fila");
                break;
            case Download.STATE_STOPPED:
                Log.d(TAG, "onDownloadChanged -> parando o download");
                break;
            case Download.STATE_DOWNLOADING:
                Log.d(TAG, "onDownloadChanged ->  Baixando");
                break;
            case Download.STATE_COMPLETED:
                Log.d(TAG, "onDownloadChanged ->  Download Completed");
                // The request data holds the title as UTF-8 bytes, set by ENCDownloader, so it is
                // decoded back here for the notification text.
                notification = mNotificationHelper.buildDownloadCompletedNotification(
                        R.drawable.ic_download_done,
                        null,
                        Util.fromUtf8Bytes(download.request.data)
                );
                break;
            case Download.STATE_FAILED:
                Log.d(TAG, "onDownloadChanged ->  Falha ao realizar o download " + download.failureReason);
                notification = mNotificationHelper.buildDownloadFailedNotification(
                        R.drawable.ic_download_done,
                        null,
                        Util.fromUtf8Bytes(download.request.data)
                );
                break;
            case Download.STATE_REMOVING:
                Log.d(TAG, "onDownloadChanged -> removendo download");
                break;
            case Download.STATE_RESTARTING:
                Log.d(TAG, "onDownloadChanged -> reiniciando o download");
                break;
        }
        // Each completed or failed download gets a fresh id, so finished notices pile up instead
        // of replacing one another; the other states post nothing.
        if (notification != null) {
            NotificationUtil.setNotification(this, mNextNotificationId++, notification);
        }
        // The monitor hears every state, including those that post no notification.
        mENCDownloadMonitor.onDownloadChanged(download);
    }
}
