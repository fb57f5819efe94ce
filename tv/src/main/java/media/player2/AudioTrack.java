/*
 * Adapts a MediaPlayer audio track to MediaSource2 so that TracksChangedEvent can list it.
 * isLoaded is always true, so every such track reaches JS as supported.
 */
package media.player2;

import android.media.MediaFormat;

import app.player.MediaSource2;

/**
 * An audio track: id is its language, type "audio", title its MIME type.
 */
class AudioTrack extends MediaTrack2 implements MediaSource2 {
    AudioTrack(int index, MediaFormat format, String language) {
        super(index, format, language);
    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    @Override
    public String getId() {
        return getLanguage();
    }

    @Override
    public String getType() {
        return "audio";
    }

    @Override
    public String getTitle() {
        // Empty, never null, when the format has no MIME type.
        return getMimeType();
    }
}
