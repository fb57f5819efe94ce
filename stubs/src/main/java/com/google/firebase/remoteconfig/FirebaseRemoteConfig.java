// Stand-in for com.google.firebase:firebase-config, which is not served here.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Remote configuration without the remote: fetch() reads the values from the system properties
 * named firebase.remoteconfig.KEY, activateFetched() makes them the ones getString() returns.
 * A key with no value reads as "", as in the library.
 */
public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    private static final String PROPERTY_PREFIX = "firebase.remoteconfig.";

    private static FirebaseRemoteConfig sInstance;

    private Map<String, String> mActive = new HashMap<>();
    private Map<String, String> mFetched;
    private long mFetchTimeMillis;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseRemoteConfig();
        }
        return sInstance;
    }

    /** Fetches unless the last fetch is younger than cacheExpirationSeconds; the task has succeeded. */
    public synchronized Task<Void> fetch(long cacheExpirationSeconds) {
        long now = System.currentTimeMillis();
        if (mFetchTimeMillis == 0 || now - mFetchTimeMillis >= TimeUnit.SECONDS.toMillis(cacheExpirationSeconds)) {
            Map<String, String> values = new HashMap<>();
            for (String name : System.getProperties().stringPropertyNames()) {
                if (name.startsWith(PROPERTY_PREFIX)) {
                    values.put(name.substring(PROPERTY_PREFIX.length()), System.getProperty(name));
                }
            }
            mFetched = values;
            mFetchTimeMillis = now;
        }
        return Tasks.forResult(null);
    }

    /** True if fetched values were waiting and are now active. */
    public synchronized boolean activateFetched() {
        if (mFetched == null) {
            return false;
        }
        mActive = mFetched;
        mFetched = null;
        return true;
    }

    public synchronized String getString(String key) {
        String value = mActive.get(key);
        // A key missing from the active values gives "" here; the library first looks in the
        // defaults set with setDefaults, which this stub lacks.
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }
}
