package app.player2;

import W.k0_2;
import W.w_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// holder of information about tracks from a media item
class TrackInfoHolder {
    /**
     * One static instance is shared by every holder. The constructor puts it first in
     * subtitleTracks, so that list is never empty and index 0 is the off entry.
     */
    private static final TrackKey offTrack = new TrackKey("off", "");
    public final List videoTracks = new ArrayList<>();
    public final List audioTracks = new ArrayList<>();
    public final List subtitleTracks = new ArrayList<>();
    public boolean hasImageTracks = false;

    public TrackInfoHolder() {
        subtitleTracks.add(offTrack);
    }

    void addAudioTrack(k0_2.a_2 trackGroup, int groupIndex, int trackIndex) {
        w_2 format = trackGroup.d(trackIndex);
        boolean selected = trackGroup.j(trackIndex);
        TrackDescriptor track = new TrackDescriptor(groupIndex, trackIndex, TrackLabels.type(format), TrackLabels.detail(format), TrackLabels.audioDetail(format), selected);
        // tracks that compare equal get a running number appended to their type
        int k = 1;
        for (Iterator it = audioTracks.iterator(); it.hasNext(); ) {
            TrackDescriptor trackDescriptor = (TrackDescriptor) it.next();
            if (trackDescriptor.equals(track)) {
                trackDescriptor.setType(trackDescriptor.getType() + " " + k);
                k++;
            }
        }
        // For example, a second track equal to a stored "Audio" renames the stored one to "Audio
        // 1" and is itself added as "Audio 2". With no match k stays 1 and the type is left as is.
        if (k > 1) {
            track.setType(track.getType() + " " + k);
        }
        audioTracks.add(track);
    }

    void addTextTrack(k0_2.a_2 trackGroup, int groupIndex, int trackIndex) {
        w_2 format = trackGroup.d(trackIndex);
        boolean selected = trackGroup.j(trackIndex);
        TrackKey track = new TrackKey(groupIndex, trackIndex, TrackLabels.type(format), TrackLabels.detail(format), selected);
        // tracks that compare equal get a running number appended to their type
        int k = 1;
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

    void addVideoTrack(k0_2.a_2 trackGroup, int groupIndex, int trackIndex) {
        w_2 format = trackGroup.d(trackIndex);
        // Formats whose u is -1 are skipped, so videoTracks may be shorter than the group, and
        // list position need not match trackIndex.
        if (format.u == -1) {
            return;
        }

        boolean selected = trackGroup.j(trackIndex);
        VideoTrack track = new VideoTrack(format.t, format.u, groupIndex, trackIndex, selected);
        videoTracks.add(track);
    }

    @Override
    public String toString() {
        return "audioTracks: " + audioTracks + " subtitleTracks: " + subtitleTracks + " videoTracks: " + videoTracks;
    }
}
