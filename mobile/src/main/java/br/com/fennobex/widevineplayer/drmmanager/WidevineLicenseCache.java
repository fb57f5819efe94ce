/*
 * Stores offline license keySetIds as Base64 strings in a private SharedPreferences file under
 * caller-chosen keys, and checks a stored one through the DRM singleton.
 */
package br.com.fennobex.widevineplayer.drmmanager;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.UnsupportedSchemeException;
import android.util.Base64;

@TargetApi(18)
public class WidevineLicenseCache {

    private static final String LICENSE_STORAGE = "license_storage";

    private SharedPreferences mPreferences;

    public WidevineLicenseCache(Context context) {
        mPreferences = context.getSharedPreferences(LICENSE_STORAGE, Context.MODE_PRIVATE);
    }

    public void persistLicense(String key, String licenseBase64) {
        SharedPreferences.Editor edit = mPreferences.edit();
        edit.putString(key, licenseBase64);
        // apply updates the in-memory values at once and writes to disk asynchronously, so a
        // following restoreLicense already sees the new value.
        edit.apply();
    }

    public String restoreLicense(String key) {
        return mPreferences.getString(key, "");
    }

    public boolean hasPersistedLicense(String key) {
        return mPreferences.contains(key);
    }

    public boolean isValidLicense(int id, int userID) {

        // The key is the decimal string of id, so the license must have been persisted under that
        // form.
        byte[] keySetId = Base64.decode(
                restoreLicense(String.valueOf(id)), Base64.DEFAULT);

        try {
            // Passing null clears any callback the shared StreamingDrmSessionManager holds.
            return StreamingDrmSessionManager.getInstance(null).isValidLicense(keySetId, userID);
        } catch (UnsupportedSchemeException e) {
            return false;
        }
    }

    public void removeLicense(String key) {
        SharedPreferences.Editor edit = mPreferences.edit();
        edit.remove(key);
        edit.apply();
    }
}
