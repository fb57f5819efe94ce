// Stand-in for React Native's host API (not served here).
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * An array that native code fills and JS (or native code) reads. Values are null, Boolean,
 * Double, String, ReadableMap or ReadableArray.
 */
public class WritableNativeArray implements WritableArray {
    private final List<Object> values = new ArrayList<>();

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public String getString(int index) {
        return (String) values.get(index);
    }

    @Override
    public ReadableMap getMap(int index) {
        return (ReadableMap) values.get(index);
    }

    @Override
    public ArrayList<Object> toArrayList() {
        ArrayList<Object> list = new ArrayList<>(values.size());
        for (Object value : values) {
            list.add(WritableNativeMap.toPlain(value));
        }
        return list;
    }

    @Override
    public void pushNull() {
        values.add(null);
    }

    @Override
    public void pushBoolean(boolean value) {
        values.add(value);
    }

    @Override
    public void pushDouble(double value) {
        values.add(value);
    }

    @Override
    public void pushInt(int value) {
        values.add((double) value);
    }

    @Override
    public void pushString(String value) {
        values.add(value);
    }

    @Override
    public void pushMap(ReadableMap value) {
        // Keeps any ReadableMap by reference, so later puts into it show here; React Native
        // accepts only its native maps and consumes the one pushed.
        values.add(value);
    }

    @Override
    public void pushArray(ReadableArray value) {
        values.add(value);
    }

    void pushValue(Object value) {
        values.add(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WritableNativeArray && values.equals(((WritableNativeArray) other).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
