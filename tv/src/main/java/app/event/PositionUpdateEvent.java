/*
 * Holds one position report of a player and turns it into the map JS receives; the constructor
 * only stores its arguments, and toPayload builds a new map on each call, so every send gets its
 * own map.
 */
package app.event;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import app.player.PlaybackState;

/**
 * A position tick of one stream, in seconds, in the same "playbackEvent" shape as the other
 * player events.
 */
public class PositionUpdateEvent {
    private final String player;
    private final int playerId;
    private final PlaybackState state;
    /**
     * Passed apart from the state, which holds only the position and the seekable range.
     */
    private final long bufferedPosition;

    public PositionUpdateEvent(String player, int playerId, PlaybackState state, long bufferedPosition) {
        this.player = player;
        this.playerId = playerId;
        this.state = state;
        this.bufferedPosition = bufferedPosition;
    }

    public WritableMap toPayload() {
        WritableMap map = Arguments.createMap();
        map.putString("event", "positionUpdate");
        map.putString("player", player);
        map.putInt("playerId", playerId);
        // WritableMap has no long setter, so the seconds go out as doubles, which stay exact up to
        // 2^53.
        map.putDouble("position", state.position);
        map.putDouble("seekableStart", state.seekableStart);
        map.putDouble("seekableEnd", state.seekableEnd);
        map.putDouble("bufferedPosition", bufferedPosition);
        return map;
    }
}
