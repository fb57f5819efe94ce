package com.bratator.nxpal.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.media3.session.H6_2;
import androidx.media3.session.L6_2;

/**
 * Builds notification buttons. Each one broadcasts "notification_media_control" with a
 * nativeAction extra, which MediaControlReceiver maps to player calls.
 */
class NotificationActionFactory {
    private final Context context;

    public NotificationActionFactory(Context context) {
        this.context = context;
    }

    /**
     * Each action needs its own request code. Android treats PendingIntents that differ only in
     * extras as the same, so a shared code would let one button's intent replace another's.
     * FLAG_IMMUTABLE keeps the extras fixed.
     */
    private PendingIntent createPendingIntent(int requestCode, String nativeAction) {
        Intent intent = new Intent("notification_media_control");
        intent.putExtra("nativeAction", nativeAction);
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    public NotificationCompat.Action createPauseAction() {
        String pauseText = context.getString(L6_2.s);
        PendingIntent pauseIntent = createPendingIntent(0, /* nativeAction= */ "Pause");

        return new NotificationCompat.Action(H6_2.a,
                pauseText, pauseIntent);
    }

    public NotificationCompat.Action createPlayAction() {
        String playText = context.getString(L6_2.t);
        PendingIntent playIntent = createPendingIntent(1, /* nativeAction= */ "Play");

        return new NotificationCompat.Action(H6_2.b,
                playText, playIntent);
    }

    public NotificationCompat.Action createSkipBackwardAction() {
        String backwardText = context.getString(L6_2.u);
        PendingIntent backwardIntent = createPendingIntent(2, /* nativeAction= */ "SkipBackward");

        return new NotificationCompat.Action(H6_2.c,
                backwardText, backwardIntent);
    }

    public NotificationCompat.Action createSkipForwardAction() {
        String forwardText = context.getString(L6_2.v);
        PendingIntent forwardIntent = createPendingIntent(3, /* nativeAction= */ "SkipForward");

        return new NotificationCompat.Action(H6_2.d,
                forwardText, forwardIntent);
    }
}
