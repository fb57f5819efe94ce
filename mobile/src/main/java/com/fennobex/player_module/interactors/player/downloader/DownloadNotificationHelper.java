/*
 * Wraps ExoPlayer's helper of the same name and passes its three builders through with a stored
 * application Context. Only the progress builder has a side effect: it forwards the download list
 * to ENCDownloadMonitor before building, so the monitor is updated exactly as often as progress
 * notifications are built.
 */
package com.fennobex.player_module.interactors.player.downloader;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import com.fennobex.player_module.interactors.player.downloader.monitor.ENCDownloadMonitor;
import com.google.android.exoplayer2.offline.Download;

import java.util.List;

/**
 * Builds the download notifications. Each progress update is also handed to the monitor, so its
 * listeners follow the running downloads.
 */
public class DownloadNotificationHelper {

    private final Context mContext;
    private final com.google.android.exoplayer2.ui.DownloadNotificationHelper mNotificationHelper;

    public DownloadNotificationHelper(Context context, String channelId) {
        // The application Context is kept so this helper holds no Activity or Service beyond its
        // lifetime.
        mContext = context.getApplicationContext();
        // The channel id is fixed here, so all notifications from one instance go to the same
        // channel.
        mNotificationHelper = new com.google.android.exoplayer2.ui.DownloadNotificationHelper(context, channelId);
    }

    public Notification buildProgressNotification(int smallIcon, PendingIntent contentIntent, String message,
                                                  List<Download> downloads, ENCDownloadMonitor encDownloadMonitor) {
        // Called before building so the monitor sees the same list the notification shows; a null
        // monitor throws here and no notification is built.
        encDownloadMonitor.onDownloadChanged(downloads);
        return mNotificationHelper.buildProgressNotification(mContext, smallIcon, contentIntent, message, downloads);
    }

    public Notification buildDownloadCompletedNotification(int smallIcon, PendingIntent contentIntent, String message) {
        return mNotificationHelper.buildDownloadCompletedNotification(mContext, smallIcon, contentIntent, message);
    }

    public Notification buildDownloadFailedNotification(int smallIcon, PendingIntent contentIntent, String message) {
        return mNotificationHelper.buildDownloadFailedNotification(mContext, smallIcon, contentIntent, message);
    }
}
