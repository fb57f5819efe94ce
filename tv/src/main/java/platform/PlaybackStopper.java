/*
 * Sends the playbackStopRequest event to JS with no payload, leaving JS to stop the playback it
 * owns.
 */
package platform;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * Asks JS, which owns the playback, to stop it.
 */
public final class PlaybackStopper {
    private PlaybackStopper() {
    }

    public static void requestStop(ReactContext reactContext) {
        // The event goes through the device event emitter, so only JS listeners subscribed to that
        // name receive it.
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("playbackStopRequest", null);
    }
}
