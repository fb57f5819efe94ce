/*
 * Names the tracks payload subtitleTracksChanged; TracksChangedEvent maps the list.
 */
package events;

import java.util.List;

public class SubtitleTracksChangedEvent extends TracksChangedEvent {
    public SubtitleTracksChangedEvent(String player, List tracks, int currentTrack, int playerId) {
        super("subtitleTracksChanged", player, tracks, currentTrack, playerId);
    }
}
