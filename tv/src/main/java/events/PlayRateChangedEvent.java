/*
 * A playbackEvent named playRateChanged that carries the new playback rate.
 */
package events;

import com.facebook.react.bridge.WritableMap;

public class PlayRateChangedEvent extends PlaybackEvent {
    private final float rate;

    public PlayRateChangedEvent(String player, int playerId, float rate) {
        super("playRateChanged", player, playerId);
        this.rate = rate;
    }

    @Override
    void putFields(WritableMap map) {
        // The bridge has no float field, so the rate is widened to double. For example, 1.5f stays
        // 1.5, but 1.1f arrives as about 1.100000024.
        map.putDouble("rate", rate);
    }
}
