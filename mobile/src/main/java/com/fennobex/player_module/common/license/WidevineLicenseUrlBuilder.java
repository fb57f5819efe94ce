package com.fennobex.player_module.common.license;

import com.fennobex.player_module.common.util.DeviceIndividualizer;
import com.fennobex.player_module.common.util.Encryption;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Builds the license proxy URL with the user id and device id both encrypted.
 */
public class WidevineLicenseUrlBuilder implements LicenseBuilder {
    // The proxy host is the "player.license.url" setting (a system property), the local backend unless set.
    private static final String PROXY_URL = System.getProperty("player.license.url", "http://127.0.0.1:8080") + "/widevine/api/LicenseProxy?userId=%s&deviceId=%s";

    private Encryption mEncryption;

    private DeviceIndividualizer mDeviceIndividualizer;

    public WidevineLicenseUrlBuilder(Encryption encryption,
                                     DeviceIndividualizer deviceIndividualizer) {
        mEncryption = encryption;
        mDeviceIndividualizer = deviceIndividualizer;
    }

    // The device id is the device identifier plus the current timestamp, both encrypted into the proxy URL.
    @Override
    public String build(String userId) {
        // The timestamp uses local time and the default locale's digits, so the id changes every
        // second.
        String deviceId = mDeviceIndividualizer.individualizer() + "@@" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()).format(new Date(System.currentTimeMillis()));

        // Both values use the same key string and are inserted exactly as encrypt returns them.
        String userIdProxy = mEncryption.encrypt("ENCRYPTION_KEY_PLACEHOLDER", userId);
        String deviceIdProxy = mEncryption.encrypt("ENCRYPTION_KEY_PLACEHOLDER", deviceId);

        // The encrypted userId fills the first %s and the encrypted deviceId the second.
        return String.format(getProxyUrl(),userIdProxy, deviceIdProxy);
    }

    @Override
    public String getProxyUrl() {
        return PROXY_URL;
    }
}
