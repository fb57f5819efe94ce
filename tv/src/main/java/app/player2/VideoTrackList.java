/*
 * Keeps the list given to setTracks by reference, without copying it.
 */
package app.player2;

import java.util.ArrayList;
import java.util.List;

/**
 * The video tracks last reported, and which of them is selected.
 */
class VideoTrackList {
    private List tracks = new ArrayList<>();

    void setTracks(List tracks) {
        this.tracks = tracks;
    }

    /**
     * The index of the first selected track, or -1.
     */
    int getSelection() {
        for (int i = 0; i < tracks.size(); i++) {
            // Every element must be a TrackFormat, or the cast throws. Selection means isLoaded is
            // true, so [a, b loaded, c loaded] gives 1 and an empty list gives -1.
            if (((TrackFormat) tracks.get(i)).isLoaded()) {
                return i;
            }
        }
        return -1;
    }
}
