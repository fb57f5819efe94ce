/*
 * Each video uri owns one preferences entry whose key is a fixed prefix plus the full uri text, so
 * the same video under two differently written uris gets two entries. Writes use apply(), which
 * updates the in-memory values at once and writes to disk later.
 */
package com.fennobex.player_module.interactors.player.downloader.cache;

import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Base64;

/**
 * Keeps the offline license key set id of each downloaded video, keyed by the video uri and
 * stored as Base64 in the given preferences.
 */
public class WidevineLicenseCache {

    /**
     * Keeps these entries apart from other keys in the same preferences.
     */
    private static final String KEY_PREFIX = "widevine_license_";

    private final SharedPreferences mPreferences;

    public WidevineLicenseCache(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    public boolean hasPersistedLicense(Uri videoUri) {
        return mPreferences.contains(key(videoUri));
    }

    /**
     * Returns null when nothing is stored for the uri.
     */
    public byte[] restoreLicense(Uri videoUri) {
        String license = mPreferences.getString(key(videoUri), null);
        // NO_WRAP on both encode and decode keeps the stored text a single line that decodes back
        // to the same bytes.
        return license == null ? null : Base64.decode(license, Base64.NO_WRAP);
    }

    public void persistLicense(Uri videoUri, byte[] keySetId) {
        // Overwrites any id stored for the uri; a null keySetId makes encodeToString throw.
        mPreferences.edit().putString(key(videoUri), Base64.encodeToString(keySetId, Base64.NO_WRAP)).apply();
    }

    public void removePersistedLicense(Uri videoUri) {
        mPreferences.edit().remove(key(videoUri)).apply();
    }

    private String key(Uri videoUri) {
        return KEY_PREFIX + videoUri.toString();
    }
}
