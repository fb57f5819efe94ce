// Stand-in for React Native's host API (not served here).
package com.facebook.react.bridge;

/**
 * The kinds of value that cross to and from JS.
 */
public enum ReadableType {
    Null,
    Boolean,
    Number,
    String,
    Map,
    Array
}
