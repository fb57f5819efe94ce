/*
 * Stores one device id string in a private SharedPreferences file under a fixed key and reads it
 * back. The two static methods share only that file and key, and neither keeps any state of its
 * own.
 */
package br.com.fennobex.framework.video.individualizer;

import android.content.Context;
import android.content.SharedPreferences;

public class IndividualizerCacheManager {

    private static final String PREFERENCE_NAME = "looke_prefs";
    private static final String DEVICE_ID_PREFERENCE = "device_id";

    public static void persistDeviceId(String deviceId, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(DEVICE_ID_PREFERENCE, deviceId);
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // getCachedDeviceId sees the new value immediately.
        editor.apply();
    }

    public static String getCachedDeviceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Returns null when no id has been stored yet.
        return preferences.getString(DEVICE_ID_PREFERENCE, null);
    }

}
