/*
 * A playbackEvent named bitrateChanged that adds the new bitrate, as an int, to the common event,
 * player and playerId fields.
 */
package events;

import com.facebook.react.bridge.WritableMap;

public class BitrateChangedEvent extends PlaybackEvent {
    private final int bitrate;

    public BitrateChangedEvent(String player, int bitrate, int playerId) {
        super("bitrateChanged", player, playerId);
        this.bitrate = bitrate;
    }

    @Override
    void putFields(WritableMap map) {
        map.putInt("bitrate", bitrate);
    }
}
