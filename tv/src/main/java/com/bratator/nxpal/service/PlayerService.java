/*
 * Foreground media session service that owns the player's MediaSession and its notification.
 * onCreate sets up the notification provider, while the session, the broadcast receiver for
 * notification buttons, and foreground status are created only when a bound client calls
 * startSession. A player listener and applyMetadataAndLimits refresh the notification, and
 * onDestroy tears down the receiver, player and session. Starting or stopping this service also
 * starts or stops a separate keep-alive service.
 */
package com.bratator.nxpal.service;

import app.playback.ContentMetadata;
import app.playback.PlaybackControls;

import app.player.PlayerExtras;

import app.player2.ServicePlayer;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.media3.common.Player;
import androidx.media3.session.MediaNotification;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;

import com.bratator.react.ReactNativeKeepAliveService;

public class PlayerService extends MediaSessionService {
    private MediaSession mediaSession;

    private static final String LOG_TAG = "PlayerService";
    /**
     * Handed to clients that bind without a session intent, so they can call getService and then
     * startSession.
     */
    private final IBinder binder = new LocalBinder();
    private PlayerNotificationManager notificationProvider;
    private MediaControlReceiver mediaControlReceiver;

    // the service:
    public class LocalBinder extends Binder {
        public PlayerService getService() {
            return PlayerService.this;
        }
    }

    /**
     * Session clients receive the superclass binder; every other binding client receives the LocalBinder.
     */
    @Override public IBinder onBind(Intent intent) {
        Log.d(LOG_TAG, "onBind: intent: " + intent);

        IBinder sessionBinder = super.onBind(intent);
        if (sessionBinder != null) {
            return sessionBinder;
        }
        return binder;
    }

    /**
     * The notification provider must exist before startSession, which uses it to build the first
     * foreground notification.
     */
    @Override public void onCreate() {
        Log.d(LOG_TAG, "onCreate");

        super.onCreate();

        notificationProvider = new PlayerNotificationManager(this);
        setMediaNotificationProvider(new CustomCommandHandler(notificationProvider));
    }

    /**
     * Assumes startSession has run: mediaSession and mediaControlReceiver are dereferenced here
     * without null checks. The player is released before the session that wraps it.
     */
    @Override public void onDestroy() {
        Log.d(LOG_TAG, "onDestroy");

        // stop the KeepAliveService:
        Intent intent = new Intent(this, ReactNativeKeepAliveService.class);
        stopService(intent);

        notificationProvider.cancelNotification();
        unregisterReceiver(mediaControlReceiver);
        mediaSession.getPlayer().release();
        mediaSession.release();
        mediaSession = null;

        super.onDestroy();
    }

    // the MediaSession:
    @Override public MediaSession onGetSession(MediaSession.ControllerInfo controllerInfo) {
        return mediaSession;
    }

    /**
     * Must be called once, before the service is destroyed or the task is removed. The order
     * matters: the session must exist before the first notification is built from it, and
     * startForeground happens here rather than in onCreate.
     */
    public void startSession(ServicePlayer player) {
        Log.d(LOG_TAG, "start");

        player.addListener(new PlayerListener());

        // The timestamp suffix gives each session a new id when the service is started again.
        mediaSession =
            new MediaSession.Builder(this, player)
                .setId("NitroxMediaSession_" + System.currentTimeMillis())
                .build();

        // Broadcast receiver:
        mediaControlReceiver = new MediaControlReceiver(player);
        IntentFilter filter = new IntentFilter();
        filter.addAction("notification_media_control");

        // Use the helper method
        ContextCompat.registerReceiver(this, mediaControlReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // start foreground service with the first notification:
        MediaNotification notification =
            notificationProvider.createNotification(mediaSession);
        startForeground(notification.notificationId, notification.notification);

        // start the KeepAliveService:
        Intent intent = new Intent(this, ReactNativeKeepAliveService.class);
        startService(intent);
    }

    // the notification:
    private class PlayerListener implements Player.Listener {
        @Override public void onEvents(Player player, Player.Events events) {
            // playback state, play-when-ready, media metadata and timeline changes
            if (events.containsAny(4, 5, 14, 0)) {

                updateNotification();
            }
        }
    }

    private void updateNotification() {
        notificationProvider.postNotificationUpdate(mediaSession);
    }

    /**
     * Extras of any other type are skipped. The cast assumes the session's player is a
     * ServicePlayer.
     */
    @SuppressWarnings("unused") public void applyMetadataAndLimits(PlayerExtras mParsedExtras) {
        // Throws ClassCastException if the session holds any other Player type, and
        // NullPointerException if startSession has not run.
        ServicePlayer player = (ServicePlayer) mediaSession.getPlayer();
        Object metadata = mParsedExtras.getObject("metadata");
        if (metadata instanceof ContentMetadata) {
            player.setMediaItem((ContentMetadata) metadata);
        }
        Object trickPlayLimitations =
            mParsedExtras.getObject("trickPlayLimitations");
        if (trickPlayLimitations instanceof PlaybackControls) {
            player.setPlaybackControls((PlaybackControls) trickPlayLimitations);
        }
        // Runs even when neither extra matched, so the notification is always refreshed.
        updateNotification();
    }

    @Override
    public void onUpdateNotification(MediaSession session, boolean startInForegroundRequired) {
        Log.d(LOG_TAG, "onUpdateNotification");

        notificationProvider.postNotificationUpdate(session);
    }

    // the KeepAlive service:
    @Override public void onTaskRemoved(Intent rootIntent) {
        // Also assumes startSession has run. If the service keeps running, playback continues in
        // the background after the task is removed.
        Player player = mediaSession.getPlayer();
        if (
            !player.getPlayWhenReady()
                || player.getMediaItemCount() == 0
                || player.getPlaybackState() == Player.STATE_ENDED
        ) {
            // Stop the service if not playing, continue playing in the background
            // otherwise.
            Log.d(LOG_TAG, "onTaskRemoved: stopping");

            stopSelf();
        }
    }

}
