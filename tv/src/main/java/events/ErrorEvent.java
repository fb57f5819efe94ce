/*
 * A playbackEvent named error that adds a numeric code and a description, so JS receives both the
 * number and readable text for a failure.
 */
package events;

import com.facebook.react.bridge.WritableMap;

public class ErrorEvent extends PlaybackEvent {
    private final int code;
    private final String description;

    public ErrorEvent(String player, int code, int playerId, String description) {
        super("error", player, playerId);
        this.code = code;
        this.description = description;
    }

    @Override
    void putFields(WritableMap map) {
        map.putInt("code", code);
        map.putString("description", description);
    }
}
