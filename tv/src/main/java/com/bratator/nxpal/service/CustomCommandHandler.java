package com.bratator.nxpal.service;

import android.os.Bundle;
import android.util.Log;

import androidx.media3.session.MediaNotification;
import androidx.media3.session.MediaSession;

/**
 * Notification provider adapter installed in PlayerService.onCreate.
 */
class CustomCommandHandler implements MediaNotification.Provider {
    private final PlayerNotificationManager notificationProvider;

    /**
     * Returns false for every action, so no custom command is consumed here.
     */
    @Override
    public boolean handleCustomCommand(MediaSession session, String action, Bundle extras) {
        Log.d("MediaNotificationProviderAdapter", "handleCustomCommand");
        return false;
    }

    CustomCommandHandler(PlayerNotificationManager notificationProvider) {
        this.notificationProvider = notificationProvider;
    }
}
