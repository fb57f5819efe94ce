/*
 * Gathers the track lists that TrackInfoBuilder fills one track at a time from a Tracks snapshot.
 * The lists are raw types: TrackDescriptor for audio, TrackKey for subtitles and VideoTrack for
 * video. They are public final, so callers read and may change them directly. Audio and text
 * additions compare the new entry with every entry already listed and add numbered suffixes to the
 * type of equal ones, while video additions skip formats without a height. hasThumbnails is a
 * plain flag set by the builder.
 */
package app.player2;

import androidx.media3.common.Format;
import androidx.media3.common.Tracks;

import formatting.FormatUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// holder of information about tracks from a media item
class TrackInfoHolder {
    /**
     * Static, so every holder's subtitle list starts with this same instance.
     */
    private static final TrackKey offTrack = new TrackKey("off", "");
    public final List videoTracks = new ArrayList<>();
    public final List audioTracks = new ArrayList<>();
    public final List subtitleTracks = new ArrayList<>();
    public boolean hasThumbnails = false;

    /**
     * The subtitle list is never empty, and real text tracks begin at position 1.
     */
    public TrackInfoHolder() {
        subtitleTracks.add(offTrack);
    }

    void addAudioTrack(Tracks.Group trackGroup, int groupIndex, int trackIndex) {
        Format format = trackGroup.getTrackFormat(trackIndex);
        boolean supported = trackGroup.isTrackSupported(trackIndex);
        TrackDescriptor track = new TrackDescriptor(groupIndex, trackIndex, FormatUtil.language(format), FormatUtil.type(format), FormatUtil.codec(format), supported);
        // tracks that compare equal get a running number appended to their type
        int k = 1;
        // With one equal entry of type T already listed, that entry becomes "T 1", k rises to 2,
        // and the new track is added as "T 2".
        for (Iterator it = audioTracks.iterator(); it.hasNext(); ) {
            TrackDescriptor trackDescriptor = (TrackDescriptor) it.next();
            if (trackDescriptor.equals(track)) {
                trackDescriptor.setType(trackDescriptor.getType() + " " + k);
                k++;
            }
        }
        // k stays 1 when no entry matched, so a unique track keeps its type unchanged.
        if (k > 1) {
            track.setType(track.getType() + " " + k);
        }
        audioTracks.add(track);
    }

    void addTextTrack(Tracks.Group trackGroup, int groupIndex, int trackIndex) {
        Format format = trackGroup.getTrackFormat(trackIndex);
        boolean supported = trackGroup.isTrackSupported(trackIndex);
        TrackKey track = new TrackKey(groupIndex, trackIndex, FormatUtil.language(format), FormatUtil.type(format), supported);
        // tracks that compare equal get a running number appended to their type
        int k = 1;
        // The off entry is compared too, like any other listed track.
        for (Iterator it = subtitleTracks.iterator(); it.hasNext(); ) {
            TrackKey trackKey = (TrackKey) it.next();
            if (trackKey.equals(track)) {
                trackKey.setType(trackKey.getType() + " " + k);
                k++;
            }
        }
        if (k > 1) {
            track.setType(track.getType() + " " + k);
        }
        subtitleTracks.add(track);
    }

    void addVideoTrack(Tracks.Group trackGroup, int groupIndex, int trackIndex) {
        Format format = trackGroup.getTrackFormat(trackIndex);
        // Formats whose height is -1 are skipped, so videoTracks may be shorter than the group, and
        // list position need not match trackIndex.
        if (format.height == Format.NO_VALUE) {
            return;
        }

        // Media3 reports whether this track was selected in the snapshot the group came from;
        // later selection changes are not tracked here.
        boolean selected = trackGroup.isTrackSelected(trackIndex);
        VideoTrack track = new VideoTrack(format.width, format.height, groupIndex, trackIndex, selected);
        videoTracks.add(track);
    }

    @Override
    public String toString() {
        // The output relies on each element's own toString.
        return "audioTracks: " + audioTracks + " subtitleTracks: " + subtitleTracks + " videoTracks: " + videoTracks;
    }
}
