/*
 * Gives React Native JavaScript promise-based access to LegacyCredentialStore. Both bridge methods
 * call the store's init with the base context before touching it, so neither depends on the other
 * having run first. Any exception from the store is logged and passed to JavaScript as a
 * rejection, while a successful call resolves with null or a data map.
 */
package com.bratator.storage;

import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ud.LegacyCredentialStore;
import ud.LegacyCredentials;

/**
 * Reads and clears credentials stored by older versions of the app.
 */
public class LegacyCredentialsModule extends ReactContextBaseJavaModule {
    private static final String TAG = LegacyCredentialsModule.class.getSimpleName();

    LegacyCredentialsModule(final ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // The module's JavaScript name is its simple class name, "LegacyCredentialsModule".
        return TAG;
    }

    @ReactMethod
    public void clearCredentials(Promise promise) {
        // Init runs on every call, ahead of the try block, so an exception from init itself is not
        // caught here and the promise is not rejected.
        LegacyCredentialStore.init(getReactApplicationContext().getBaseContext());

        try {
            LegacyCredentialStore.clear();
            promise.resolve(null);
        } catch (Exception e) {
            Log.e(TAG, "Couldn't remove legacy credentials due to an exception.");
            e.printStackTrace();

            promise.reject(e);
        }
    }

    @ReactMethod
    public void getCredentials(Promise promise) {
        LegacyCredentialStore.init(getReactApplicationContext().getBaseContext());

        try {
            LegacyCredentials credentials = LegacyCredentialStore.load();
            // An empty store resolves with null rather than rejecting, so JavaScript must check
            // for null.
            if (credentials == null) {
                promise.resolve(null);

                return;
            }

            // JavaScript reads the keys "email" and "password" from the resolved map.
            WritableMap map = new WritableNativeMap();
            map.putString("email", credentials.getEmail());
            map.putString("password", credentials.getPassword());

            promise.resolve(map);
        } catch (Exception e) {
            Log.e(TAG, "Couldn't retrieve legacy credentials due to an exception.");
            e.printStackTrace();

            promise.reject(e);
        }
    }
}
