/*
 * Names the tracks payload audioTracksChanged; TracksChangedEvent does all the mapping of the
 * list.
 */
package events;

import java.util.List;

public class AudioTracksChangedEvent extends TracksChangedEvent {
    public AudioTracksChangedEvent(String player, List tracks, int currentTrack, int playerId) {
        super("audioTracksChanged", player, tracks, currentTrack, playerId);
    }
}
