/*
 * Handles a custom player action by opening the donation screen when the action id is the donation
 * button. Any other id is ignored.
 */
package br.com.fennobex.univer.player;

import android.content.Context;
import android.content.Intent;

import br.com.fennobex.looke.donation.DonationActivity;
import br.com.fennobex.looke.player.PlayerCustomActionsReceiver;

import org.universal.univer.R;

public class LivePlayerCustomActionReceiver extends PlayerCustomActionsReceiver {

    @Override
    public void resolveCustomAction(Context context, Intent intent) {

        // A missing "extra-action-id" reads as 0, which never equals the button's resource id.
        if (R.id.donationButton == intent.getIntExtra("extra-action-id", 0)) {
            Intent intentDonation = new Intent(context, DonationActivity.class);
            // NEW_TASK is needed because the activity is started from the application context,
            // which is not an activity.
            intentDonation.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.getApplicationContext().startActivity(intentDonation);
        }

    }

}
