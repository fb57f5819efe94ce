/*
 * Caches which renderer slot of an ExoPlayer handles video, audio and text, so a renderer index
 * can be looked up by track type. update scans the renderers once and sets a flag, and later calls
 * return at once until clear drops the flag. Lookups return -1 for a type that has no renderer.
 * The scan takes its renderer count from the MappingTrackSelector but the types from the player,
 * so both must describe the same renderers.
 */
package app.player2;

import androidx.media3.common.C;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;

class RendererIndexes {
    private static final String TAG = "v7.q";
    /**
     * This is set only after a complete scan. An early return in update leaves it false, so the
     * next call tries again.
     */
    private boolean initialized;
    /**
     * -1 marks a type for which no renderer was found.
     */
    private int videoRendererIndex = -1;
    private int audioRendererIndex = -1;
    private int textRendererIndex  = -1;
    private final MappingTrackSelector trackSelector;

    public RendererIndexes(MappingTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    public void clear() {
        // This only clears the flag. The old indexes stay readable until the next
        // update call clears them.
        initialized = false;
    }

    /**
     * Ensure the player renderer is determined, identify renderers
     * from player
     */
    public void update(ExoPlayer player) {
        // already found the renderer types
        if(initialized) return;

        // clear the renderer data before populating
        videoRendererIndex = -1;
        audioRendererIndex = -1;
        textRendererIndex = -1;

        // exit if either input data is unavailable
        if(player == null) {
            Log.e(TAG, "findRendererIndexes(): player == null -> can't look for renderer indexes");
            return;
        }

        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        // Mapped track info is null until the selector has mapped tracks, so the scan waits until
        // then.
        if(mappedTrackInfo == null) {
            Log.e(TAG, "findRendererIndexes(): mappedTrackInfo == null -> can't look for renderer indexes");
            return;
        }

        // Find indexes for different types of renderers (1 audio, 2 video, 3 text)
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            // If several renderers share a type, the last index wins. For example, video renderers
            // at 0 and 3 leave videoRendererIndex at 3.
            switch (player.getRendererType(i)) {
                case C.TRACK_TYPE_VIDEO:
                    videoRendererIndex = i;
                    Log.d(TAG, "findRendererIndexes(): found videoRendererIndex = " + i);
                    break;
                case C.TRACK_TYPE_AUDIO:
                    audioRendererIndex = i;
                    Log.d(TAG, "findRendererIndexes(): found audioRendererIndex = " + i);
                    break;
                case C.TRACK_TYPE_TEXT:
                    textRendererIndex = i;
                    Log.d(TAG, "findRendererIndexes(): found textRendererIndex = " + i);
                    break;
                default:
                    Log.d(TAG, "findRendererIndexes(): other renderer type at index " + i);
                    break;
            }
        }

        // This is set even when no type was found, so hasRenderers can be true while all three
        // indexes are -1.
        initialized = true;
    }

    public int getAudioRendererIndex() {
        return audioRendererIndex;
    }

    public int getRendererIndex(int rendererType) {
        switch (rendererType) {
            case C.TRACK_TYPE_AUDIO:
                return audioRendererIndex;
            case C.TRACK_TYPE_TEXT:
                return textRendererIndex;
            case C.TRACK_TYPE_VIDEO:
                return videoRendererIndex;
            // Any other type, such as C.TRACK_TYPE_METADATA, gets -1, the same value returned for
            // a type with no renderer.
            default:
                Log.e(TAG, "selectTrack(): unknown rendererType = " + rendererType + " provided, track not selected, returning false");
                return -1;
        }
    }

    public int getTextRendererIndex() {
        return textRendererIndex;
    }

    public int getVideoRendererIndex() {
        return videoRendererIndex;
    }

    public boolean hasRenderers() {
        return initialized;
    }
}
