/*
 * Sends and receives player custom actions as broadcasts: sendCustomAction puts
 * PLAYER_CUSTOM_ACTION and an int id under EXTRA_ACTION_ID, and onReceive hands every received
 * intent to the subclass's resolveCustomAction.
 */
package br.com.fennobex.looke.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

public abstract class PlayerCustomActionsReceiver extends BroadcastReceiver {
    
    protected final static String PLAYER_CUSTOM_ACTION = "br.com.fennobex.looke.player.customaction";
    
    protected static final String EXTRA_ACTION_ID = "extra-action-id";

    public static void sendCustomAction(Context context, int actionId ) {
        Intent intent = new Intent();
        // From Android 8.0, implicit broadcasts mostly don't reach manifest-declared receivers, so
        // the intent is made explicit by loading the receiver class by name; if that class isn't
        // found, the trace is printed and the implicit intent is sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                if (!TextUtils.isEmpty("br.com.fennobex.univer.player.LivePlayerCustomActionReceiver")) {
                    Class<?> clazz = Class.forName("br.com.fennobex.univer.player.LivePlayerCustomActionReceiver");
                    intent = new Intent(context, clazz);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        intent.setAction(PLAYER_CUSTOM_ACTION);
        // PlayerVodTvActivity passes the clicked view's id as this value.
        intent.putExtra(EXTRA_ACTION_ID, actionId);
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        resolveCustomAction(context, intent);
    }

    public abstract void resolveCustomAction(Context context, Intent intent);

}
