/*
 * Keeps one process-wide instance that stores the user's contact key and logs the setup calls.
 * getInstance creates the instance lazily under the class lock. configMarketingCloudSdk logs the
 * package name and reports success to the callback at once, with no failure path. setContactKey
 * turns the numeric user id into its decimal string.
 */
package br.com.fennobex.univer.ui.marketingcloud;

import android.content.Context;

import timber.log.Timber;

/**
 * Holds the marketing cloud setup of the app: it is configured once from the Application and gets
 * the logged user's id as contact key. The marketing cloud SDK is not part of this build, so the
 * manager keeps the contact key itself and sends nothing.
 */
public class MarketingCloudSdkManager {

    private static MarketingCloudSdkManager instance;

    private String mContactKey;

    public interface MarketingCloudCallBack {
        void onConfigMarketingCloudSuccess();

        void onConfigMarketingCloudError();
    }

    public static synchronized MarketingCloudSdkManager getInstance() {
        if (instance == null) {
            instance = new MarketingCloudSdkManager();
        }
        return instance;
    }

    private MarketingCloudSdkManager() {
    }

    public void configMarketingCloudSdk(Context context, MarketingCloudCallBack callBack) {
        Timber.d("Marketing Cloud configured for %s", context.getPackageName());
        callBack.onConfigMarketingCloudSuccess();
    }

    public void setContactKey(int userId) {
        // For example, user id 42 becomes contact key "42"; a later call replaces the earlier key.
        mContactKey = String.valueOf(userId);
        Timber.d("Marketing Cloud contact key: %s", mContactKey);
    }
}
