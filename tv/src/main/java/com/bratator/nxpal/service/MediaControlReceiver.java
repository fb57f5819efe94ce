/*
 * Reacts to broadcasts built by NotificationActionFactory: it checks the intent action, reads the
 * "nativeAction" extra, and turns Play, Pause, SkipForward or SkipBackward into calls on the
 * player. A request is silently dropped when the player does not currently offer the needed
 * command, for example when seeking is limited.
 */
package com.bratator.nxpal.service;

import androidx.media3.common.Player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class MediaControlReceiver extends BroadcastReceiver {
    private final Player player;

    public MediaControlReceiver(Player player) {
        this.player = player;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Intents with any other action are logged and ignored.
        if (!"notification_media_control".equals(action)) {
            Log.e("NotificationMediaControlBroadcastReceiver", "onReceive: action not supported: " + action);
            return;
        }

        String nativeAction = intent.getStringExtra("nativeAction");
        // Without this extra there is nothing to dispatch, so the intent is logged and dropped.
        if (nativeAction == null) {
            Log.e("NotificationMediaControlBroadcastReceiver", "onReceive: no native action in intent");
            return;
        }

        Log.d("NotificationMediaControlBroadcastReceiver", "onReceive: native action: " + nativeAction);
        handleNativeAction(nativeAction);
    }

    /**
     * Each case checks isCommandAvailable before acting, so an unavailable command is simply
     * ignored. Unknown action strings are only logged.
     */
    private void handleNativeAction(String nativeAction) {
        switch (nativeAction) {
            case "Pause":
                // play/pause command
                if (player.isCommandAvailable(1)) {
                    player.pause();
                }
                return;
            case "Play":
                if (player.isCommandAvailable(1)) {
                    player.play();
                }
                return;
            case "SkipForward":
                if (player.isCommandAvailable(12)) {
                    player.seekForward();
                }
                return;
            case "SkipBackward":
                if (player.isCommandAvailable(11)) {
                    player.seekBack();
                }
                return;
            default:
                Log.e("NotificationMediaControlBroadcastReceiver", "handleNativeAction: unsupported action: " + nativeAction);
        }
    }
}
