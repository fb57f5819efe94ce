// Stand-in for React Native's host API (not served here).
package com.facebook.react.bridge;

import android.os.Bundle;

import java.lang.reflect.Array;
import java.util.List;
import java.util.Map;

/**
 * Makes the maps and arrays that go to JS.
 */
public final class Arguments {
    private Arguments() {
    }

    public static WritableMap createMap() {
        return new WritableNativeMap();
    }

    public static WritableArray createArray() {
        return new WritableNativeArray();
    }

    /**
     * The bundle's entries as a map: numbers become JS numbers, nested bundles maps, and lists
     * and arrays JS arrays.
     */
    public static WritableMap fromBundle(Bundle bundle) {
        WritableNativeMap map = new WritableNativeMap();
        for (String key : bundle.keySet()) {
            map.putValue(key, toJsValue(bundle.get(key)));
        }
        return map;
    }

    /**
     * The list as a JS array, its items converted as in fromBundle.
     */
    public static WritableArray fromList(List<?> list) {
        WritableNativeArray array = new WritableNativeArray();
        for (Object item : list) {
            array.pushValue(toJsValue(item));
        }
        return array;
    }

    /**
     * The map as a JS object, its values converted as in fromBundle (nested maps become objects).
     */
    public static WritableNativeMap makeNativeMap(Map<String, ?> values) {
        WritableNativeMap map = new WritableNativeMap();
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            map.putValue(entry.getKey(), toJsValue(entry.getValue()));
        }
        return map;
    }

    private static Object toJsValue(Object value) {
        if (value == null || value instanceof Boolean || value instanceof ReadableMap || value instanceof ReadableArray) {
            return value;
        } else if (value instanceof Number) {
            return ((Number) value).doubleValue();
        } else if (value instanceof CharSequence || value instanceof Character) {
            return value.toString();
        } else if (value instanceof Bundle) {
            return fromBundle((Bundle) value);
        } else if (value instanceof Map) {
            return makeNativeMap((Map<String, ?>) value);
        } else if (value instanceof List) {
            return fromList((List<?>) value);
        } else if (value.getClass().isArray()) {
            WritableNativeArray array = new WritableNativeArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                array.pushValue(toJsValue(Array.get(value, i)));
            }
            return array;
        }
        throw new IllegalArgumentException("Cannot pass " + value.getClass() + " to JS");
    }
}
