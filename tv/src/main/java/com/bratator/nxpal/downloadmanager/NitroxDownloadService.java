/*
 * Media3 download service that carries out the add, remove and resume commands sent by the bridge
 * module. It runs without a foreground notification or a scheduler and uses the same shared
 * manager that the module listens to.
 */
package com.bratator.nxpal.downloadmanager;

import android.app.Notification;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.exoplayer.R;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadService;
import androidx.media3.exoplayer.scheduler.PlatformScheduler;

import java.util.List;

public class NitroxDownloadService extends DownloadService {
    private static final String TAG = NitroxDownloadService.class.getSimpleName();

    /**
     * FOREGROUND_NOTIFICATION_ID_NONE makes the service run without a foreground notification,
     * which is consistent with getForegroundNotification returning null.
     */
    public NitroxDownloadService() {
        // Creates a DownloadService with the given parameters.
        super(
                FOREGROUND_NOTIFICATION_ID_NONE,
                DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
                "download_channel",
                R.string.exo_download_notification_channel_name,
                /* channelDescriptionResourceId= */ 0);

        Log.i(TAG, "NitroxDownloadService");
    }

    @Nullable
    @Override
    protected Notification getForegroundNotification(@NonNull List<Download> list, int notMetRequirements) {
        Log.d(TAG, "getForegroundNotification");
        return null;
    }

    @Nullable
    @Override
    protected PlatformScheduler getScheduler() {
        Log.d(TAG, "getScheduler");
        // With no scheduler, the service is not restarted while the app process is gone.
        return null;
    }


    @NonNull
    @Override
    protected DownloadManager getDownloadManager() {
        Log.d(TAG, "getDownloadManager");
        // Returns the shared instance from the package helper, so service and module work on one
        // manager.
        return com.bratator.nxpal.downloadmanager.DownloadManager.getDownloadManager(this);
    }
}
