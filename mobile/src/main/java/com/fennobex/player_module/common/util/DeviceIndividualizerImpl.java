/*
 * Reads the preferences first and computes an id only when none is stored, so the Wi-Fi and
 * settings sources are read at most once per stored value. Removing the preferences entry makes
 * the next call derive the id again, and it matches the old one only while the MAC address and
 * ANDROID_ID are unchanged.
 */
package com.fennobex.player_module.common.util;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Derives the device id once from the Wi-Fi MAC address and the ANDROID_ID, and keeps it in the
 * preferences so it stays the same afterwards.
 */
public class DeviceIndividualizerImpl implements DeviceIndividualizer {

    /**
     * Preferences key of the stored id; a different key would make every device compute and store
     * the id anew.
     */
    private static final String DEVICE_ID = "device_individualizer_id";

    private final WifiManager mWifiManager;
    private final ContentResolver mContentResolver;
    private final SharedPreferences mSharedPreferences;

    public DeviceIndividualizerImpl(WifiManager wifiManager, ContentResolver contentResolver, SharedPreferences sharedPreferences) {
        mWifiManager = wifiManager;
        mContentResolver = contentResolver;
        mSharedPreferences = sharedPreferences;
    }

    /**
     * Synchronized so two first calls cannot both compute and write; apply() updates the in-memory
     * preferences at once, so the next caller inside the lock finds the stored id.
     */
    @Override
    public synchronized String individualizer() {
        String deviceId = mSharedPreferences.getString(DEVICE_ID, null);
        if (deviceId == null) {
            // A missing WifiManager or connection info gives an empty MAC, so the id then rests on
            // ANDROID_ID alone.
            WifiInfo wifiInfo = mWifiManager != null ? mWifiManager.getConnectionInfo() : null;
            String macAddress = wifiInfo != null ? wifiInfo.getMacAddress() : "";
            String androidId = Settings.Secure.getString(mContentResolver, Settings.Secure.ANDROID_ID);
            // nameUUIDFromBytes hashes the bytes with MD5 into a version 3 UUID, so equal input
            // always gives the same 36-character id; a null ANDROID_ID enters the concatenation as
            // the text "null".
            deviceId = UUID.nameUUIDFromBytes((macAddress + androidId).getBytes(StandardCharsets.UTF_8)).toString();
            mSharedPreferences.edit().putString(DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }
}
