/*
 * Adapts PlayerNotificationManager to Media3's notification provider interface, so the session
 * service builds its notifications through the same manager that PlayerService uses for direct
 * updates.
 */
package com.bratator.nxpal.service;

import android.os.Bundle;
import android.util.Log;

import androidx.media3.session.CommandButton;
import androidx.media3.session.MediaNotification;
import androidx.media3.session.MediaSession;

import com.google.common.collect.ImmutableList;

/**
 * Notification provider adapter installed in PlayerService.onCreate.
 */
class CustomCommandHandler implements MediaNotification.Provider {
    /**
     * The same instance PlayerService keeps for its own calls, so foreground and later
     * notifications come from one manager.
     */
    private final PlayerNotificationManager notificationProvider;

    /**
     * Returns false for every action, so no custom command is consumed here.
     */
    @Override
    public boolean handleCustomCommand(MediaSession session, String action, Bundle extras) {
        Log.d("MediaNotificationProviderAdapter", "handleCustomCommand");
        return false;
    }

    @Override
    public MediaNotification createNotification(MediaSession session, ImmutableList<CommandButton> customLayout,
            MediaNotification.ActionFactory actionFactory, Callback onNotificationChangedCallback) {
        // The custom layout, action factory and callback are not used; the wrapped manager builds
        // the notification from the session alone.
        return notificationProvider.createNotification(session);
    }

    CustomCommandHandler(PlayerNotificationManager notificationProvider) {
        this.notificationProvider = notificationProvider;
    }
}
