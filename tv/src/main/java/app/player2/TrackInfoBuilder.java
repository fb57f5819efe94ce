/*
 * Turns a media3 Tracks snapshot into a new TrackInfoHolder by walking its groups in list order
 * and passing each group, by type, to a helper that adds every track in it. RendererIndexes is
 * read only to check whether a renderer for that type exists. A -1 index means there is none, and
 * then the whole group is logged and skipped. Each entry keeps its group's position in the list as
 * groupIndex. Every build call starts from an empty holder, so results from earlier calls are
 * never merged.
 */
package app.player2;

import androidx.media3.common.C;
import androidx.media3.common.Tracks;

import android.util.Log;

import java.util.List;

class TrackInfoBuilder {
    private static final String TAG = "v7.h";
    private final RendererIndexes renderers;

    public TrackInfoBuilder(RendererIndexes renderers) {
        this.renderers = renderers;
    }

    private void addAudioTracks2(TrackInfoHolder trackInfoHolder, Tracks.Group trackGroup, int groupIndex) {
        // With no audio renderer nothing from this group is added, but later groups of other types
        // are still handled.
        if (this.renderers.getAudioRendererIndex() == -1) {
            Log.e(TAG, "addAudioTracks(): can't find audio renderer");
            return;
        }

        // Track indexes run from 0 to length - 1 and are passed with groupIndex, so each entry can
        // be traced back to its place in the Tracks object.
        for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
            trackInfoHolder.addAudioTrack(trackGroup, groupIndex, trackIndex);
        }
    }

    private void addTextTracks2(TrackInfoHolder trackInfoHolder, Tracks.Group trackGroup, int groupIndex) {
        // Skipping here leaves subtitleTracks holding only its built-in off entry.
        if (this.renderers.getTextRendererIndex() == -1) {
            Log.e(TAG, "addTextTracks(): can't find text renderer");
            return;
        }
        for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
            trackInfoHolder.addTextTrack(trackGroup, groupIndex, trackIndex);
        }
    }

    private void addVideoTracks2(TrackInfoHolder trackInfoHolder, Tracks.Group trackGroup, int groupIndex) {
        if (this.renderers.getVideoRendererIndex() == -1) {
            Log.e(TAG, "addVideoTracks(): can't find video renderer");
            return;
        }

        for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
            trackInfoHolder.addVideoTrack(trackGroup, groupIndex, trackIndex);
        }
    }

    public TrackInfoHolder build(Tracks tracks) {
        Log.d(TAG, "buildTracks()");
        TrackInfoHolder info = new TrackInfoHolder();
        List<Tracks.Group> groups = tracks.getGroups();
        // groupIndex counts all groups, not only those of one type: groups video, audio, audio
        // give the audio entries groupIndex 1 and 2.
        for (int group = 0; group < groups.size(); group++) {
            Tracks.Group trackGroup = groups.get(group);
            // Codes 1, 2 and 3 fill the audio, video and text lists. Code 4 only sets
            // hasThumbnails and adds no entries, and any other code is ignored.
            switch (trackGroup.getType()) {
                case C.TRACK_TYPE_AUDIO:
                    addAudioTracks2(info, trackGroup, group);
                    break;
                case C.TRACK_TYPE_VIDEO:
                    addVideoTracks2(info, trackGroup, group);
                    break;
                case C.TRACK_TYPE_TEXT:
                    addTextTracks2(info, trackGroup, group);
                    break;

                case C.TRACK_TYPE_IMAGE:
                    // The flag is set and never cleared, so one image group anywhere in the list
                    // is enough.
                    info.hasThumbnails = true;
                    break;
            }
        }
        return info;
    }

}
