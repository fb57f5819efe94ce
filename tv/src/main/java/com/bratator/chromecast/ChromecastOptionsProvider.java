package com.bratator.chromecast;

import cast.CastConfig;
import cast.CastOptionsSource;
import cast.CastSessionProvider;

import android.content.Context;

import java.util.List;

public class ChromecastOptionsProvider implements CastOptionsSource {
    private static String appId;

    /**
     * Set lazily on the first call and cached in a static field.
     */
    static String getAppId() {
        if (appId == null) {
            appId = "CAST_APP_ID_PLACEHOLDER";
        }
        return appId;
    }

    /**
     * Turns on receiver app state updates and resumes a saved session when one exists.
     */
    @Override
    public CastConfig getCastOptions(Context context) {
        return new CastConfig.Builder()
                .setReceiverAppId(getAppId())
                .setReceiverAppStateUpdateEnabled(true)
                .setResumeSavedSession(true)
                .build();
    }

    @Override
    public List<CastSessionProvider> getAdditionalSessionProviders(Context context) {
        return null;
    }
}
