/*
 * The Application subclass. At startup it requests a Firebase Remote Config fetch, injects itself
 * through the generated Dagger component, and starts the marketing cloud SDK with a callback that
 * only logs the outcome. It lazily creates one shared Google Analytics tracker. It also installs
 * MultiDex when the base context is attached, so secondary dex files are loaded before the rest of
 * startup runs.
 */
package br.com.fennobex.univer;

import android.content.Context;

import androidx.multidex.MultiDex;

import br.com.fennobex.looke.LookeApplication;
import br.com.fennobex.univer.di.DaggerUniverMobileAppComponent;
import br.com.fennobex.univer.ui.marketingcloud.MarketingCloudSdkManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import timber.log.Timber;

public class UniverApplication extends LookeApplication {

    public static final String PaymentDialogTag = "Payment";

    private static Tracker mGoogleTracker;


    private final MarketingCloudSdkManager.MarketingCloudCallBack sMarketingSdkCallback = new MarketingCloudSdkManager.MarketingCloudCallBack() {
        @Override
        public void onConfigMarketingCloudSuccess() {
            Timber.v("Marketing Cloud init was successful");
        }

        @Override
        public void onConfigMarketingCloudError() {
            Timber.e("Marketing Cloud failed to initialize.  Status: $status");

        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Cached values younger than 43200 seconds (12 hours) are reused. Fetched values take
        // effect only once activateFetched runs in the success callback.
        FirebaseRemoteConfig.getInstance().fetch(43200).addOnSuccessListener(prop -> {
            Timber.d("Remote Config Fetched");
            FirebaseRemoteConfig.getInstance().activateFetched();
        }).addOnFailureListener(error -> {
            error.printStackTrace();
            Timber.d("Remote config failure");
        });

        DaggerUniverMobileAppComponent.builder().application(this).build().inject(this);
        MarketingCloudSdkManager.getInstance().configMarketingCloudSdk(getApplicationContext(), sMarketingSdkCallback);
    }

    @Override
    synchronized public Tracker getGoogleTracker() {
        if (mGoogleTracker == null) {
            mGoogleTracker = GoogleAnalytics.getInstance(this).newTracker(org.universal.univer.R.xml.global_tracker);
        }
        return mGoogleTracker;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
