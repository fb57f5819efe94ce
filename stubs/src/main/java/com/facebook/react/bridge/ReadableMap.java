// Stand-in for React Native's host API (not served here).
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A JS object as native code reads it. Numbers are JS numbers (doubles). getString, getMap and
 * getArray give null for a missing or null value; getInt, getDouble and getBoolean throw then.
 */
public interface ReadableMap {
    boolean hasKey(String name);

    boolean isNull(String name);

    String getString(String name);

    int getInt(String name);

    double getDouble(String name);

    boolean getBoolean(String name);

    ReadableMap getMap(String name);

    ReadableArray getArray(String name);

    /**
     * The entries in insertion order; maps and arrays are given as ReadableMap and ReadableArray.
     */
    Iterator<Map.Entry<String, Object>> getEntryIterator();

    /**
     * A copy in plain Java types: Double, Boolean, String, HashMap and ArrayList.
     */
    HashMap<String, Object> toHashMap();
}
