// Stand-in for play-services-ads-identifier's AdvertisingIdClient, which is not served here.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.UUID;

/**
 * The advertising id of the device, which Play services keeps: without Play services it is not
 * available. This stand-in keeps the id (a random UUID made on first use) in its own preferences,
 * with ad tracking not limited.
 */
public class AdvertisingIdClient {
    private static final String PREFERENCES = "advertising_id_client";
    private static final String ID = "id";

    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }

    public static Info getAdvertisingIdInfo(Context context)
            throws IOException, IllegalStateException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        // Runs on any thread here; the library throws IllegalStateException when called on the
        // main thread.
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if (status != ConnectionResult.SUCCESS) {
            // Every failing status throws GooglePlayServicesNotAvailableException here; the
            // library throws GooglePlayServicesRepairableException for states the user can repair.
            throw new GooglePlayServicesNotAvailableException(status);
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String id = preferences.getString(ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(ID, id).apply();
        }
        return new Info(id, false);
    }
}
