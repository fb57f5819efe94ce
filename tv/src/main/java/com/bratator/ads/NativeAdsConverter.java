/*
 * Converts between React Native bridge data and the ad service types. toContent reads a JavaScript
 * content object into a Content, and toWritableArray turns the returned ad parameters into an
 * array of key/value maps that can resolve a promise. All members are static and the class is
 * abstract, so it is used without an instance.
 */
package com.bratator.ads;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.bratator.modules.adservice.AdParameter;
import com.bratator.modules.adservice.Content;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

abstract class NativeAdsConverter {

    /**
     * Each parameter becomes one map holding "key" and "value", in list order, so an empty list
     * gives an empty array.
     */
    public static WritableArray toWritableArray(List<AdParameter> adParameters) {
        WritableArray writableArray = new WritableNativeArray();
        for (AdParameter adParameter : adParameters) {
            WritableMap map = new WritableNativeMap();
            map.putString("key", adParameter.getKey());
            map.putString("value", adParameter.getValue());
            writableArray.pushMap(map);
        }
        return writableArray;
    }

    /**
     * id, rating and genres are required, and a missing one throws NullPointerException with its
     * message, which getAds catches and turns into a rejection. channel may stay null. duration
     * falls back to 0, so {id:"a", rating:"PG", genres:[]} yields duration 0.
     */
    public static Content toContent(ReadableMap map) {
        String id = map.getString("id");
        Objects.requireNonNull(id, "Content id is required");
        String rating = map.getString("rating");
        Objects.requireNonNull(rating, "Content rating is required");
        String channel = map.getString("channel");
        ReadableArray genresArray = map.getArray("genres");
        Objects.requireNonNull(genresArray, "Content genres is required");
        List<String> genres = toStringList(genresArray);
        int duration = 0;
        if (map.hasKey("duration")) {
            duration = map.getInt("duration");
        }
        return new Content(id, rating, channel, genres, duration);
    }

    /**
     * An empty array returns the shared immutable empty list. Otherwise a new ArrayList sized to
     * the array is filled, so callers cannot rely on either mutability.
     */
    private static List<String> toStringList(ReadableArray array) {
        if (array.size() == 0) return Collections.emptyList();

        List<String> l = new ArrayList<>(array.size());
        for (int i = 0; i < array.size(); i++) {
            l.add(array.getString(i));
        }
        return l;
    }
}
