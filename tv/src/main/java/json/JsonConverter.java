/*
 * Converts in both directions, recursively. toJsonObject walks a ReadableMap's entries and passes
 * each value through toJsonValue, while toWritableMap and toWritableArray walk org.json values and
 * choose the matching bridge put or push. Nulls survive both ways, as JSONObject.NULL on one side
 * and bridge nulls on the other. Integer stays int, any other number becomes a double, and an
 * unrecognised value is sent as its toString.
 */
package json;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts between JS maps and arrays and org.json objects, nested values included.
 */
public final class JsonConverter {
    private JsonConverter() {
    }

    public static JSONObject toJsonObject(ReadableMap map) throws JSONException {
        JSONObject object = new JSONObject();
        Iterator<Map.Entry<String, Object>> iterator = map.getEntryIterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            // Each value, nested maps and arrays included, goes through toJsonValue.
            object.put(entry.getKey(), toJsonValue(entry.getValue()));
        }
        return object;
    }

    private static JSONArray toJsonArray(ReadableArray array) throws JSONException {
        JSONArray result = new JSONArray();
        // toArrayList gives the elements as plain Java values, with nested maps and arrays as
        // HashMap and ArrayList; toJsonValue handles these in its Map and Collection branches.
        for (Object value : array.toArrayList()) {
            result.put(toJsonValue(value));
        }
        return result;
    }

    private static Object toJsonValue(Object value) throws JSONException {
        if (value == null) {
            // JSONObject.NULL keeps the key, whereas put with a plain null would remove it.
            return JSONObject.NULL;
        }
        if (value instanceof ReadableMap) {
            return toJsonObject((ReadableMap) value);
        }
        if (value instanceof ReadableArray) {
            return toJsonArray((ReadableArray) value);
        }
        if (value instanceof Map) {
            // Plain maps and lists, as found in toArrayList output, are wrapped by org.json's own
            // constructors.
            return new JSONObject((Map<?, ?>) value);
        }
        if (value instanceof Collection) {
            return new JSONArray((Collection<?>) value);
        }
        return value;
    }

    public static WritableMap toWritableMap(JSONObject object) throws JSONException {
        WritableMap map = Arguments.createMap();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // get throws only for a missing key, which cannot happen for a key just read from
            // keys().
            Object value = object.get(key);
            if (value instanceof JSONObject) {
                map.putMap(key, toWritableMap((JSONObject) value));
            } else if (value instanceof JSONArray) {
                map.putArray(key, toWritableArray((JSONArray) value));
            } else if (value instanceof Boolean) {
                map.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                map.putInt(key, (Integer) value);
            } else if (value instanceof Number) {
                map.putDouble(key, ((Number) value).doubleValue());
            } else if (value == JSONObject.NULL) {
                map.putNull(key);
            } else {
                // Strings and any other remaining type end up here as their toString.
                map.putString(key, value.toString());
            }
        }
        return map;
    }

    public static WritableArray toWritableArray(JSONArray array) throws JSONException {
        WritableArray result = Arguments.createArray();
        // The loop bound keeps each index within the array.
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONObject) {
                result.pushMap(toWritableMap((JSONObject) value));
            } else if (value instanceof JSONArray) {
                result.pushArray(toWritableArray((JSONArray) value));
            } else if (value instanceof Boolean) {
                result.pushBoolean((Boolean) value);
            } else if (value instanceof Integer) {
                result.pushInt((Integer) value);
            } else if (value instanceof Number) {
                result.pushDouble(((Number) value).doubleValue());
            } else if (value == JSONObject.NULL) {
                result.pushNull();
            } else {
                result.pushString(value.toString());
            }
        }
        return result;
    }
}
