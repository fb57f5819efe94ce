/*
 * Supplies Android framework objects and the analytics wrapper, all derived from the bound App.
 * provideContext turns the App into its application Context. Resources, preferences, analytics,
 * the Wi-Fi manager and the content resolver are all built from that Context. No method carries a
 * scope annotation, so each injection point triggers a fresh call rather than sharing one
 * instance.
 */
package com.fennobex.player_module.di;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;

import com.fennobex.player_module.App;
import com.fennobex.player_module.common.analytics.DefaultPlayerAnalytics;
import com.fennobex.player_module.common.analytics.PlayerAnalytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule
{
    @Provides Context provideContext(App app)
    {
        return app.getApplicationContext();
    }


    @Provides Resources provideResource(Context context)
    {
        return context.getResources();
    }


    @Provides SharedPreferences provideSharedPreferences(Context context)
    {
        // Returns the app-wide default preferences file, so every injected SharedPreferences reads
        // and writes the same store.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }


    /**
     * Yields null unless Google Play services reports SUCCESS, for example on devices without Play
     * services.
     */
    @Provides FirebaseAnalytics provideFirebaseAnalytics(Context context)
    {
        FirebaseAnalytics firebaseAnalytics = null;

        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) ==
            ConnectionResult.SUCCESS)
        {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }

        return firebaseAnalytics;
    }


    @Provides PlayerAnalytics providePlayerAnalytics(FirebaseAnalytics firebaseAnalytics,
                                                     Resources resources)
    {
        return new DefaultPlayerAnalytics(firebaseAnalytics, resources);
    }


    @Provides WifiManager provideWifiManager(Context context)
    {
        // Looks the Wi-Fi service up on the application Context rather than on the injected
        // Context directly.
        return (WifiManager)context.getApplicationContext()
                                   .getSystemService(Context.WIFI_SERVICE);
    }


    @Provides ContentResolver provideContentResolver(Context context)
    {
        return context.getApplicationContext().getContentResolver();
    }
}
