/*
 * Supplies Cast framework options built from the receiver application id returned by getAppId,
 * with resumption of saved sessions enabled.
 */
package com.bratator.chromecast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;

import java.util.List;

public class ChromecastOptionsProvider implements OptionsProvider {
    private static String appId;

    /**
     * Fills the static field on the first call and returns the cached value afterwards. It is
     * package-private, so other classes in this package read the same id.
     */
    static String getAppId() {
        if (appId == null) {
            appId = "CAST_APP_ID_PLACEHOLDER";
        }
        return appId;
    }

    /**
     * Resumes a saved session when one exists.
     */
    @Override
    public CastOptions getCastOptions(Context context) {
        return new CastOptions.Builder()
                .setReceiverApplicationId(getAppId())
                .setResumeSavedSession(true)
                .build();
    }

    /**
     * No session providers are supplied beyond the framework's own.
     */
    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        return null;
    }
}
