/*
 * Builds the notification buttons for play, pause, seek back and seek forward. Each button carries
 * a broadcast PendingIntent with the "notification_media_control" action and a "nativeAction"
 * extra that MediaControlReceiver reads. Labels and icons come from the Media3 session library
 * resources.
 */
package com.bratator.nxpal.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.media3.session.R;

class NotificationActionFactory {
    private final Context context;

    public NotificationActionFactory(Context context) {
        this.context = context;
    }

    /**
     * Extras do not count when Android matches PendingIntents, so each caller passes its own
     * request code. If two actions shared a code, they would share one PendingIntent and its
     * extras.
     */
    private PendingIntent createPendingIntent(int requestCode, String nativeAction) {
        Intent intent = new Intent("notification_media_control");
        intent.putExtra("nativeAction", nativeAction);
        // FLAG_IMMUTABLE stops the notification system from changing the extras before the
        // broadcast is delivered.
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    public NotificationCompat.Action createPauseAction() {
        String pauseText = context.getString(R.string.media3_controls_pause_description);
        PendingIntent pauseIntent = createPendingIntent(0, /* nativeAction= */ "Pause");

        return new NotificationCompat.Action(R.drawable.media3_icon_pause,
                pauseText, pauseIntent);
    }

    public NotificationCompat.Action createPlayAction() {
        String playText = context.getString(R.string.media3_controls_play_description);
        PendingIntent playIntent = createPendingIntent(1, /* nativeAction= */ "Play");

        return new NotificationCompat.Action(R.drawable.media3_icon_play,
                playText, playIntent);
    }

    public NotificationCompat.Action createSkipBackwardAction() {
        String backwardText = context.getString(R.string.media3_controls_seek_back_description);
        PendingIntent backwardIntent = createPendingIntent(2, /* nativeAction= */ "SkipBackward");

        return new NotificationCompat.Action(R.drawable.media3_icon_skip_back,
                backwardText, backwardIntent);
    }

    public NotificationCompat.Action createSkipForwardAction() {
        String forwardText = context.getString(R.string.media3_controls_seek_forward_description);
        PendingIntent forwardIntent = createPendingIntent(3, /* nativeAction= */ "SkipForward");

        return new NotificationCompat.Action(R.drawable.media3_icon_skip_forward,
                forwardText, forwardIntent);
    }
}
