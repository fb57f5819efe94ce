/*
 * Registers the device for push notifications and keeps two values in default SharedPreferences:
 * the last token and a flag saying whether registration was confirmed. updateDeviceToken saves and
 * registers a supplied token. With no token, it re-sends the stored one only while the flag is
 * false. update sends the request from a new thread and clears the flag before calling
 * PushRegistrationManager. It sets the flag again only when the response carries a positive device
 * id, so a failed or interrupted attempt is retried on the next token-less call.
 */
package br.com.fennobex.looke.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import br.com.fennobex.framework.video.notifications.PushRegistrationManager;
import br.com.fennobex.framework.video.notifications.PushRegistrationRequest;
import br.com.fennobex.framework.video.notifications.PushRegistrationResponse;
import br.com.fennobex.looke.LookeApplication;
import br.com.fennobex.looke.user.UserManager;

import com.fennobex.player_module.common.util.DeviceIndividualizer;

import javax.inject.Inject;

import timber.log.Timber;

public class DeviceTokenUtils {

    private static final String PREFS_DEVICE_TOKEN = "prefs-device-token";
    private static final String PREFS_DEVICE_PUSH_UPDATED = "device_push_updated";

    private DeviceIndividualizer mDeviceIndividualizer;

    @Inject
    public DeviceTokenUtils(DeviceIndividualizer deviceIndividualizer) {
        mDeviceIndividualizer = deviceIndividualizer;
    }

    /**
     * Retry path: passing null means only a stored, still unconfirmed token is re-sent.
     */
    public void updateDeviceToken(Context context) {
        updateDeviceToken(context, null);
    }

    public void updateDeviceToken(Context context, String deviceToken) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        if(TextUtils.isEmpty(deviceToken)) {
            String storedToken = prefs.getString(PREFS_DEVICE_TOKEN, "");
            // Nothing is sent when no token was ever stored or the last registration was
            // confirmed. For example, a stored token with the flag false triggers a fresh
            // registration.
            if(!TextUtils.isEmpty(storedToken) && !isDeviceUpdated(context)) {
                update(context, storedToken);
            }
        } else {
            // A supplied token is always registered, whatever the flag says. It is saved first, so
            // a later token-less call can resend it if this attempt fails.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(PREFS_DEVICE_TOKEN, deviceToken);
            editor.apply();
            update(context, deviceToken);
        }
    }

    private void update(Context context, String deviceToken) {
        // Keep the update out from the main thread.
        new Thread(() -> {
            try {
                PushRegistrationRequest registrationParams = new PushRegistrationRequest();
                registrationParams.deviceManufacturer = Build.MANUFACTURER;
                registrationParams.deviceModel = Build.MODEL;
                registrationParams.deviceType = 1;
                registrationParams.deviceToken = deviceToken;
                registrationParams.userId = UserManager.getInstance().getUserId();
                registrationParams.deviceId = getDeviceId(context);

                // Reset before sending so the stored state reads unconfirmed until the server
                // answers; an error, exception or process death leaves it false.
                setDeviceUpdated(context, false);
                PushRegistrationManager.getInstance().registerDevice(registrationParams, new PushRegistrationManager.PushRegistrationCallback() {
                    @Override
                    public void onDeviceRegisteted(PushRegistrationResponse registrationResponse) {
                        // Success requires a non-null response with deviceId above zero; a zero or
                        // negative id leaves the flag false, so the token is retried later.
                        if(registrationResponse != null && registrationResponse.deviceId > 0) {
                            setDeviceUpdated(context, true);
                        }
                    }

                    @Override
                    public void onDeviceRegistrationError(int errorCode) {
                        // Registration errors are only printed, never rethrown, and the flag stays
                        // false; the message text is looked up in
                        // LookeApplication.StringsDictionary by the error code.
                        new Throwable("Unable to register device to receive push notifications - " + LookeApplication.StringsDictionary.get(errorCode)).printStackTrace();
                    }
                });
            } catch (Exception e) {
                // Any exception while building or sending the request is logged here and does not
                // escape the worker thread.
                Timber.e(e);
            }
        }).start();
    }

    private String getDeviceId(Context context) {
        return mDeviceIndividualizer.individualizer();
    }

    /**
     * Public so callers can force a re-registration by clearing the flag; apply updates the
     * in-memory preferences at once, so a following isDeviceUpdated sees the new value.
     */
    public void setDeviceUpdated(Context context, boolean upToDate) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PREFS_DEVICE_PUSH_UPDATED, upToDate);
        editor.apply();
    }

    private boolean isDeviceUpdated(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean(PREFS_DEVICE_PUSH_UPDATED, false);
    }
}
