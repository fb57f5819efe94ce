/*
 * Forwards analytics calls from JavaScript to the YouboraManager singleton. Each bridge method
 * hands its work to the AppExecutors executor and settles its promise from inside that task, so
 * the bridge thread returns before the manager runs. initialize parses the JavaScript config
 * through YouboraConfig before passing it on. reportEvent first filters its two maps, keeping only
 * string parameters and double values.
 */
package com.bratator.react.youbora;

import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import common.AppExecutors;

import analytics.YouboraManager;

public class NativeYouboraModule extends ReactContextBaseJavaModule {
    private static final String TAG = NativeYouboraModule.class.getSimpleName();

    public NativeYouboraModule(ReactApplicationContext reactContext)
    {
        super(reactContext);
    }

    @Override
    public String getName() {
        // Returns the class's simple name, so JavaScript looks the module up as
        // "NativeYouboraModule", and renaming the class changes that name.
        return TAG;
    }

    /**
     * Keeps only the entries whose value is a String and drops numbers, booleans, nested maps and
     * nulls without warning. A null map gives an empty map. For example, {screen:"home", count:3}
     * gives {screen:"home"}.
     */
    private Map<String, String> mapEventParameters(ReadableMap params) {
        final HashMap<String, String> map = new HashMap<>();
        if (params == null) {
            return map;
        }

        Iterator<Map.Entry<String, Object>> iterator = params.getEntryIterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            final Object value = entry.getValue();
            if (value instanceof String) {
                map.put(entry.getKey(), value.toString());
            }
        }
        return map;
    }

    /**
     * The mirror of mapEventParameters for numbers: it keeps only Double values, which is how
     * JavaScript numbers arrive. For example, {screen:"home", count:3} gives {count:3.0}, and a
     * null map gives an empty map.
     */
    private Map<String, Double> mapEventValues(ReadableMap params) {
        final HashMap<String, Double> map = new HashMap<>();
        if (params == null) {
            return map;
        }

        Iterator<Map.Entry<String, Object>> iterator = params.getEntryIterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            final Object value = entry.getValue();
            if (value instanceof Double) {
                map.put(entry.getKey(), (Double)value);
            }
        }
        return map;
    }

    @ReactMethod
    void initialize(ReadableMap config, Promise promise) {
        // Checked on the calling thread, so a missing config rejects at once without scheduling
        // any work.
        if (config == null) {
            Log.e(TAG, "initialize: Error invalid parameters");
            promise.reject("", "invalid parameters");
            return;
        }

        AppExecutors.getExecutor().execute(() -> {
            Log.d(TAG,"initialize");
            try {
                // An exception thrown while parsing or inside the manager's initialize becomes a
                // rejection that carries the exception's message.
                YouboraConfig conf = YouboraConfig.fromReadableMap(config);
                YouboraManager.getInstance().initialize(getReactApplicationContext(), conf);
                promise.resolve(null);
            } catch (Exception e) {
                Log.e(TAG, "youbora initialization failed: ", e);
                promise.reject("", "youbora initialization failed: " + e.getMessage());
            }
        });
    }

    @ReactMethod
    void reportEvent(String eventName, ReadableMap eventParameters, ReadableMap eventValues, Promise promise) {
        AppExecutors.getExecutor().execute(() -> {
            // Both ReadableMaps are read inside the executor task, not on the bridge thread.
            final Map<String, String> params = mapEventParameters(eventParameters);
            final Map<String, Double> values = mapEventValues(eventValues);
            YouboraManager.getInstance().reportEvent(eventName, params, values);
            promise.resolve(null);
        });
    }

    @ReactMethod
    void reportNavEvent(String navEventName, Promise promise) {
        AppExecutors.getExecutor().execute(() -> {
            YouboraManager.getInstance().reportNavEvent(navEventName);
            promise.resolve(null);
        });
    }

    @ReactMethod
    void startAnalytics(Promise promise) {
        AppExecutors.getExecutor().execute(() -> {
            YouboraManager.getInstance().startAnalytics();
            promise.resolve(null);
        });
    }

    @ReactMethod
    void stopAnalytics(Promise promise) {
        AppExecutors.getExecutor().execute(() -> {
            YouboraManager.getInstance().stopAnalytics();
            promise.resolve(null);
        });
    }

    @ReactMethod
    void uninitalize(Promise promise) {
        AppExecutors.getExecutor().execute(() -> {
            Log.d(TAG,"uninitalize");
            YouboraManager.getInstance().uninitialize();
            promise.resolve(null);
        });
    }
}
