/*
 * Checks, under Robolectric, that a LicenseBuilder wired by LicenseModule turns a user id into a
 * URL on the license proxy. The userId and deviceId query values must be encrypted and URL-safe,
 * must change with the user, and must repeat for the same user and device across builders.
 */
package com.fennobex.player_module.common.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;

import com.fennobex.player_module.interactors.player.modules.LicenseModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidevineLicenseUrlBuilderTest {

    /**
     * Each call makes a new builder from the module's provider methods, and the device
     * individualizer is fed from the given context, so the test's two builders share one context.
     */
    private LicenseBuilder newLicenseBuilder(Context context) {
        LicenseModule module = new LicenseModule();
        return module.provideLicenseBuilder(module.provideEncryption(), module.provideDeviceIndividualizer(
                (WifiManager) context.getSystemService(Context.WIFI_SERVICE), context.getContentResolver(),
                PreferenceManager.getDefaultSharedPreferences(context)));
    }

    @Test
    public void licenseUrlPointsAtTheConfiguredProxyWithEncryptedIds() {
        Context context = RuntimeEnvironment.getApplication();
        LicenseBuilder licenseBuilder = newLicenseBuilder(context);

        String url = licenseBuilder.build("42");
        // Without the player.license.url system property the base is the local address, and the
        // userId query must come directly after the proxy path.
        assertTrue(url, url.startsWith(System.getProperty("player.license.url", "http://127.0.0.1:8080")
                + "/widevine/api/LicenseProxy?userId="));
        Uri uri = Uri.parse(url);
        String userId = uri.getQueryParameter("userId");
        String deviceId = uri.getQueryParameter("deviceId");
        // Both ids travel encrypted and URL-safe, and only the user part depends on the user.
        assertFalse(userId.isEmpty() || userId.equals("42") || userId.matches(".*[+/=].*"));
        // '+', '/' and '=' are the standard Base64 characters that need escaping in a query, so an
        // id with none of them can sit in the URL as is.
        assertFalse(deviceId.isEmpty() || deviceId.matches(".*[+/=].*"));
        assertNotEquals(userId, Uri.parse(licenseBuilder.build("43")).getQueryParameter("userId"));
        // The same user gets the same encrypted id from another builder on this device.
        assertEquals(userId, Uri.parse(newLicenseBuilder(context).build("42")).getQueryParameter("userId"));
    }
}
