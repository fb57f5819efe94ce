// Stand-in for React Native's host API (not served here).
package com.facebook.react.bridge;

import java.util.ArrayList;

/**
 * A JS array as native code reads it. Numbers are JS numbers (doubles).
 */
public interface ReadableArray {
    int size();

    boolean isNull(int index);

    ReadableType getType(int index);

    String getString(int index);

    int getInt(int index);

    double getDouble(int index);

    boolean getBoolean(int index);

    ReadableMap getMap(int index);

    ReadableArray getArray(int index);

    /**
     * A copy in plain Java types: Double, Boolean, String, HashMap and ArrayList.
     */
    ArrayList<Object> toArrayList();
}
