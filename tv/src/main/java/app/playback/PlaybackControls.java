/*
 * Immutable set of three permission flags for pausing and skipping, parsed from a React Native map
 * where any missing key means false.
 */
package app.playback;

import com.facebook.react.bridge.ReadableMap;

public class PlaybackControls {
    public PlaybackControls() {
        // The no-argument form denies every control.
        this(false, false, false);
    }

    public PlaybackControls(final boolean allowPause, final boolean allowSkipForward, final boolean allowSkipBackward) {
        this.allowPause = allowPause;
        this.allowSkipForward = allowSkipForward;
        this.allowSkipBackward = allowSkipBackward;
    }

    public final boolean allowPause;
    public final boolean allowSkipForward;
    public final boolean allowSkipBackward;


    public static PlaybackControls fromReadableMap(ReadableMap controlsMap) {


        boolean allowPause, allowSkipForward, allowSkipBackward;
        // The && short-circuits so getBoolean runs only for present keys; {allowPause:true} gives
        // pause true and both skips false.
        allowPause = controlsMap.hasKey("allowPause") && controlsMap.getBoolean("allowPause");
        allowSkipBackward = controlsMap.hasKey("allowSkipBackward") && controlsMap.getBoolean("allowSkipBackward");
        allowSkipForward = controlsMap.hasKey("allowSkipForward") && controlsMap.getBoolean("allowSkipForward");


        // Locals are computed backward before forward, but the constructor takes forward before
        // backward, so the argument order here matters.
        return new PlaybackControls(allowPause, allowSkipForward, allowSkipBackward);
    }
}
