/*
 * ExoPlayer download service that receives its DownloadManager through Dagger injection and turns
 * task state changes into notifications. onCreate injects the manager before the base class
 * starts, so getDownloadManager has a value when it is asked for one. On API 21 and above a
 * PlatformScheduler is supplied; on earlier versions there is no scheduler. Completed and failed
 * downloads get their own notifications on the same channel as the progress notification, with one
 * notification id per task.
 */
package com.example.player_module.common.download;

import android.app.Notification;
import android.support.annotation.Nullable;

import com.example.player_module.R;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.google.android.exoplayer2.scheduler.Scheduler;
import com.google.android.exoplayer2.ui.DownloadNotificationUtil;
import com.google.android.exoplayer2.util.NotificationUtil;
import com.google.android.exoplayer2.util.Util;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class DefaultDownloadService extends DownloadService {

    private static final int JOB_ID = 1;
    private static final int FOREGROUND_NOTIFICATION_ID = 1;

    private static final String CHANNEL_ID = "download_channel";

    @Inject
    DownloadManager mDownloadManager;

    public DefaultDownloadService() {
        // The base constructor takes the foreground notification id, the interval in milliseconds
        // between progress notification updates (1000 here), the channel id and the channel name
        // resource.
        super(FOREGROUND_NOTIFICATION_ID,
                1000L,
                CHANNEL_ID,
                R.string.exo_download_notification_channel_name
        );
    }

    @Override
    public void onCreate() {
        // Injection must come before super.onCreate so that mDownloadManager is set by the time
        // the base class asks for the manager.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    protected DownloadManager getDownloadManager() {
        return mDownloadManager;
    }

    @Nullable
    @Override
    protected Scheduler getScheduler() {
        return Util.SDK_INT >= 21 ? new PlatformScheduler(this, JOB_ID) : null;
    }

    @Override
    protected Notification getForegroundNotification(DownloadManager.TaskState[] taskStates) {
        return DownloadNotificationUtil.buildProgressNotification(
                this,
                R.drawable.exo_controls_play,
                CHANNEL_ID,
                null,
                null,
                taskStates);
    }

    @Override
    protected void onTaskStateChanged(DownloadManager.TaskState taskState) {
        // Remove actions post no completion or failure notification and leave any existing
        // notification for that task unchanged.
        if (taskState.action.isRemoveAction) {
            return;
        }

        // For other states a null notification clears the task's notification.
        Notification notification = null;
        if (taskState.state == DownloadManager.TaskState.STATE_COMPLETED) {
            notification =
                    DownloadNotificationUtil.buildDownloadCompletedNotification(
                            this,
                            R.drawable.exo_controls_play,
                            CHANNEL_ID,
                            null,
                            Util.fromUtf8Bytes(taskState.action.data));
        } else if (taskState.state == DownloadManager.TaskState.STATE_FAILED) {
            notification =
                    DownloadNotificationUtil.buildDownloadFailedNotification(
                            this,
                            R.drawable.exo_controls_play,
                            CHANNEL_ID,
                            null,
                            Util.fromUtf8Bytes(taskState.action.data));
        }
        // Each task gets its own id, taskId + 2; for task 0 that is 2, which differs from the
        // foreground notification id 1.
        NotificationUtil.setNotification(this, taskState.taskId + 2, notification);
    }
}
