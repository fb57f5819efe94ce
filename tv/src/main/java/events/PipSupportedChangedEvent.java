/*
 * A playbackEvent named pipSupportedChanged that tells JS, through the boolean supported, whether
 * picture-in-picture is now available.
 */
package events;

import com.facebook.react.bridge.WritableMap;

public class PipSupportedChangedEvent extends PlaybackEvent {
    private final boolean supported;

    public PipSupportedChangedEvent(String player, int playerId, boolean supported) {
        super("pipSupportedChanged", player, playerId);
        this.supported = supported;
    }

    @Override
    void putFields(WritableMap map) {
        map.putBoolean("supported", supported);
    }
}
