/*
 * Names the tracks payload videoTracksChanged; its Sized tracks become maps with width and height.
 */
package events;

import java.util.List;

public class VideoTracksChangedEvent extends TracksChangedEvent {
    public VideoTracksChangedEvent(String player, List tracks, int currentTrack, int playerId) {
        super("videoTracksChanged", player, tracks, currentTrack, playerId);
    }
}
