/*
 * Logs the action of every broadcast it receives under the "Looke" tag and does nothing else.
 */
package br.com.fennobex.univer.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class LookeCampaignReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d("Looke", "Broadcast received: " + action);
    }
}
