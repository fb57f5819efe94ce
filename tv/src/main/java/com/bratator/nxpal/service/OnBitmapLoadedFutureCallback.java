/*
 * Future callback that finishes a media notification once its artwork bitmap has loaded: it sets
 * the bitmap as the large icon, builds the notification, and passes it with its id to a listener.
 * Calling cancel() first turns later success into a no-op and stops failures from being logged.
 */
package com.bratator.nxpal.service;

import android.app.Notification;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.media3.session.MediaNotification;

import com.google.common.util.concurrent.FutureCallback;

class OnBitmapLoadedFutureCallback implements FutureCallback<Bitmap> {
    private final int notificationId;
    private final NotificationCompat.Builder notificationBuilder;
    private final NotificationListener listener;
    private boolean cancelled;

    /**
     * The builder is kept and changed only when the bitmap arrives, so the caller should not build
     * from it again in the meantime.
     */
    public OnBitmapLoadedFutureCallback(
            int notificationId,
            NotificationCompat.Builder notificationBuilder,
            NotificationListener listener) {
        this.notificationId = notificationId;
        this.notificationBuilder = notificationBuilder;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        applyBitmap(bitmap);
    }

    @Override
    public void onFailure(Throwable throwable) {
        if (!cancelled) {
            Log.w("OnBitmapLoadedFutureCallback", "onFailure: error loading bitmap", throwable);
        }
    }

    public void cancel() {
        cancelled = true;
    }

    /**
     * Public so that a bitmap already at hand can be applied directly, with the same cancel check
     * as the asynchronous path.
     */
    public void applyBitmap(Bitmap bitmap) {
        if (!cancelled) {
            notificationBuilder.setLargeIcon(bitmap);
            Notification notification = notificationBuilder.build();
            listener.onNotificationReady(new MediaNotification(notificationId, notification));
        }
    }

    interface NotificationListener {
        void onNotificationReady(MediaNotification mediaNotification);
    }
}
