/*
 * Receives the name of a picture-in-picture media control action after it is dispatched.
 */
package com.bratator.react.video;

public interface NativeActionCallback {
    void onNativeAction(String action);
}
