// Stand-in for React Native's host API (not served here).
package com.facebook.react.bridge;

/**
 * One event the app sent to JS: through RCTDeviceEventEmitter.emit (targetTag NO_TARGET) or
 * through RCTEventEmitter.receiveEvent (targetTag is the view's id).
 */
public final class EmittedEvent {
    public static final int NO_TARGET = -1;

    public final int targetTag;
    public final String name;
    public final Object data;

    public EmittedEvent(int targetTag, String name, Object data) {
        this.targetTag = targetTag;
        this.name = name;
        this.data = data;
    }

    @Override
    public String toString() {
        return (targetTag == NO_TARGET ? "" : targetTag + ":") + name + " " + data;
    }
}
