/*
 * Adapts a MediaPlayer subtitle track to MediaSource so that TracksChangedEvent sends its language
 * as the id; equality comes from MediaTrack2.
 */
package media.player2;

import android.media.MediaFormat;

import app.player.MediaSource;

/**
 * A subtitle track: its uri is its language ("off" for the entry that turns subtitles off), type
 * "text".
 */
class SubtitleTrack extends MediaTrack2 implements MediaSource {
    SubtitleTrack(int index, MediaFormat format, String language) {
        super(index, format, language);
    }

    @Override
    public String getUri() {
        return getLanguage();
    }

    @Override
    public String getType() {
        return "text";
    }
}
