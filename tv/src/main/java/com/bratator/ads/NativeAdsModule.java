/*
 * Exposes getAds to JavaScript as "NativeAdsModule". It validates the arguments, converts the
 * content map, asks the ad service and waits a bounded time on the returned Future. It then
 * resolves the promise with the parameters as a bridge array. Failures in either phase are logged
 * and reject the promise instead of throwing back across the bridge.
 */
package com.bratator.ads;

import android.content.Context;
import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.bratator.modules.adservice.AdParameter;
import com.bratator.modules.adservice.AdServiceInterface;
import com.bratator.modules.adservice.Content;
import com.bratator.modules.adservice.impl.AdService;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

@ReactModule(name = "NativeAdsModule")
public class NativeAdsModule extends ReactContextBaseJavaModule {
    private static final String TAG = "NativeAdsModule";

    /**
     * Upper bound, in milliseconds, on how long getAds blocks its calling thread waiting for the
     * ad service.
     */
    private static final long AD_SERVICE_TIMEOUT_MS = 5000L;

    private final AdServiceInterface adService;

    /**
     * Builds the single AdService that every getAds call on this module instance shares, using the
     * app's base context.
     */
    NativeAdsModule(ReactApplicationContext reactContext) {
        super(reactContext);
        Context baseContext = reactContext.getBaseContext();
        final String publishersConfigUrl = "";
        this.adService = new AdService(baseContext, publishersConfigUrl);
    }

    @Override
    public String getName() {
        return "NativeAdsModule";
    }

    @ReactMethod
    public void getAds(ReadableMap args, Promise promise) {
        ReadableMap contentMap;
        Content content;
        String adId;
        // This first phase only checks input, and any missing or malformed field rejects and
        // returns before the ad service is called.
        try {
            contentMap = args.getMap("content");
            Objects.requireNonNull(contentMap, "Parameter content is required");
            content = NativeAdsConverter.toContent(contentMap);
            adId = args.getString("adId");
            Objects.requireNonNull(adId, "Parameter adId is required");
        } catch (Exception e) {
            Log.e(TAG, "getAds: invalid parameters", e);
            promise.reject("", e);
            return;
        }

        // future.get blocks for up to the timeout, and a TimeoutException, ExecutionException or
        // InterruptedException lands in the catch and rejects.
        try {
            Future<List<AdParameter>> future = adService.getAds(content, adId);
            List<AdParameter> adParameters = future.get(AD_SERVICE_TIMEOUT_MS, TimeUnit.MILLISECONDS);
            promise.resolve(NativeAdsConverter.toWritableArray(adParameters));
        } catch (Exception e) {
            Log.e(TAG, "getAds: error getting ads", e);
            promise.reject("", e);
        }
    }
}
