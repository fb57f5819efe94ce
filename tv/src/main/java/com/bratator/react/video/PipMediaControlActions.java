/*
 * Builds the four picture-in-picture control buttons: skip back, pause, play and skip forward.
 * Each one is a RemoteAction that, when pressed, sends a broadcast with action "pip_media_control"
 * to this app's own package. The broadcast carries a "nativeAction" extra naming the control,
 * which PipMediaControlReceiver reads and forwards.
 */
package com.bratator.react.video;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;

import androidx.media3.session.R;

import icons.PipControlIcons;

class PipMediaControlActions {
    private final Context context;

    public PipMediaControlActions(Context context) {
        this.context = context;
    }

    public RemoteAction skipBackwardAction() {
        return buildAction(
                R.string.media3_controls_seek_back_description,
                2,
                "SkipBackward",
                PipControlIcons.skipBackward);
    }

    public RemoteAction pauseAction() {
        return buildAction(
                R.string.media3_controls_pause_description,
                0,
                "Pause",
                PipControlIcons.pause);
    }

    public RemoteAction playAction() {
        return buildAction(
                R.string.media3_controls_play_description,
                1,
                "Play",
                PipControlIcons.play);
    }

    public RemoteAction skipForwardAction() {
        return buildAction(
                R.string.media3_controls_seek_forward_description,
                3,
                "SkipForward",
                PipControlIcons.skipForward);
    }

    /**
     * Each caller passes its own request code (0 to 3). Android treats PendingIntents with equal
     * intents and the same request code as one, and the extras are ignored in that comparison.
     * With a shared code, all four buttons would send the same "nativeAction".
     */
    private RemoteAction buildAction(int titleId,
                                     int requestCode,
                                     String nativeAction,
                                     int iconId) {
        Icon icon = Icon.createWithResource(context, iconId);
        String title = context.getString(titleId);
        Intent intent = new Intent("pip_media_control");
        // Limits delivery to receivers inside this app.
        intent.setPackage(context.getPackageName());
        intent.putExtra("nativeAction", nativeAction);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE);
        // The localized title serves as both the visible title and the content description.
        return RemoteActionFactory.create(icon, title, title, pendingIntent);
    }
}
