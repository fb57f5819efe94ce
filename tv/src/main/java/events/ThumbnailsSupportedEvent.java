/*
 * A playbackEvent named thumbnailsSupported that tells JS, through the boolean supported, whether
 * thumbnails are available.
 */
package events;

import com.facebook.react.bridge.WritableMap;

public class ThumbnailsSupportedEvent extends PlaybackEvent {
    private final boolean supported;

    public ThumbnailsSupportedEvent(String player, int playerId, boolean supported) {
        super("thumbnailsSupported", player, playerId);
        this.supported = supported;
    }

    @Override
    void putFields(WritableMap map) {
        map.putBoolean("supported", supported);
    }
}
