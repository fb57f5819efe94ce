/*
 * All three methods give the same answer, from the single check in hasValue.
 */
package app.util;

import com.facebook.react.bridge.ReadableMap;

/**
 * Checks of JS maps. A key counts only when it is present with a non-null value.
 */
public final class ReadableMapUtils {
    private ReadableMapUtils() {
    }

    public static boolean hasValue(ReadableMap map, String key) {
        // A null map gives false; for {a: null}, "a" gives false, although ReadableMap.hasKey
        // would give true.
        return map != null && map.hasKey(key) && !map.isNull(key);
    }

    public static boolean hasNonNullValue(ReadableMap map, String key) {
        return hasValue(map, key);
    }

    public static boolean hasKey(ReadableMap map, String key) {
        return hasValue(map, key);
    }
}
