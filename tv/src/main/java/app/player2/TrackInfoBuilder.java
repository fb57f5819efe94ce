package app.player2;

import W.k0_2;

import android.util.Log;

/**
 * Builds a fresh TrackInfoHolder from a tracks object, using the renderer indexes only to decide
 * whether each kind of track is collected.
 */
class TrackInfoBuilder {
    private static final String TAG = "v7.h";
    private final RendererIndexes renderers;

    public TrackInfoBuilder(RendererIndexes renderers) {
        this.renderers = renderers;
    }

    private void addAudioTracks2(TrackInfoHolder trackInfoHolder, k0_2.a_2 trackGroup, int groupIndex) {
        // Without an audio renderer every audio group is skipped, with one error log per group,
        // leaving audioTracks empty. The text and video methods below follow the same rule.
        if (this.renderers.audioRendererIndex() == -1) {
            Log.e(TAG, "addAudioTracks(): can't find audio renderer");
            return;
        }

        for (int trackIndex = 0; trackIndex < trackGroup.a; trackIndex++) {
            trackInfoHolder.addAudioTrack(trackGroup, groupIndex, trackIndex);
        }
    }

    private void addTextTracks2(TrackInfoHolder trackInfoHolder, k0_2.a_2 trackGroup, int groupIndex) {
        if (this.renderers.textRendererIndex() == -1) {
            Log.e(TAG, "addTextTracks(): can't find text renderer");
            return;
        }
        for (int trackIndex = 0; trackIndex < trackGroup.a; trackIndex++) {
            trackInfoHolder.addTextTrack(trackGroup, groupIndex, trackIndex);
        }
    }

    private void addVideoTracks2(TrackInfoHolder trackInfoHolder, k0_2.a_2 trackGroup, int groupIndex) {
        if (this.renderers.videoRendererIndex() == -1) {
            Log.e(TAG, "addVideoTracks(): can't find video renderer");
            return;
        }

        for (int trackIndex = 0; trackIndex < trackGroup.a; trackIndex++) {
            trackInfoHolder.addVideoTrack(trackGroup, groupIndex, trackIndex);
        }
    }

    public TrackInfoHolder buildTracks2(k0_2 tracks) {
        Log.d(TAG, "buildTracks()");
        TrackInfoHolder info = new TrackInfoHolder();
        G6.u_2 groups = tracks.b();
        // The groupIndex stored on each track is the group's position in this list.
        for (int group = 0; group < groups.size(); group++) {
            k0_2.a_2 trackGroup = (k0_2.a_2) groups.get(group);
            // Codes 1, 2 and 3 fill the audio, video and text lists. Code 4 only sets
            // hasImageTracks and adds no entries, and any other code is ignored.
            switch (trackGroup.e()) {
                case 1:
                    addAudioTracks2(info, trackGroup, group);
                    break;
                case 2:
                    addVideoTracks2(info, trackGroup, group);
                    break;
                case 3:
                    addTextTracks2(info, trackGroup, group);
                    break;

                case 4:
                    info.hasImageTracks = true;
                    break;
            }
        }
        return info;
    }

}
