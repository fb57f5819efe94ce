/*
 * The base of every playback event. toWritableMap writes the three common fields first and then
 * lets the subclass add its own through putFields, so all events reach JS in one shape.
 */
package events;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

/**
 * A "playbackEvent" payload: the event name, the player type and the player (stream) id, plus the
 * fields each event adds.
 */
abstract class PlaybackEvent {
    private final String event;
    private final String player;
    private final int playerId;

    PlaybackEvent(String event, String player, int playerId) {
        this.event = event;
        this.player = player;
        this.playerId = playerId;
    }

    abstract void putFields(WritableMap map);

    public WritableMap toWritableMap() {
        WritableMap map = Arguments.createMap();
        map.putString("event", event);
        map.putString("player", player);
        map.putInt("playerId", playerId);
        // Runs after the common fields are written, so a subclass key named event, player or
        // playerId would overwrite them.
        putFields(map);
        return map;
    }
}
