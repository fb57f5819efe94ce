// Stand-in for React Native's host API (not served here).
package com.facebook.react.bridge;

import java.util.ArrayList;

/**
 * A JS array as native code reads it. Numbers are JS numbers (doubles).
 */
public interface ReadableArray {
    int size();

    String getString(int index);

    ReadableMap getMap(int index);

    /**
     * A copy in plain Java types: Double, Boolean, String, HashMap and ArrayList.
     */
    ArrayList<Object> toArrayList();
}
