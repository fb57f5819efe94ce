/*
 * Adapts a MediaPlayer video track to Sized, reading width and height from its MediaFormat so that
 * TracksChangedEvent sends them as the track's size.
 */
package media.player2;

import android.media.MediaFormat;

import app.player.Sized;

/**
 * A video track by its size, -1 where the format does not tell.
 */
class VideoTrack extends MediaTrack2 implements Sized {
    VideoTrack(int index, MediaFormat format, String language) {
        super(index, format, language);
    }

    @Override
    public int getWidth() {
        return getInteger(MediaFormat.KEY_WIDTH);
    }

    @Override
    public int getHeight() {
        return getInteger(MediaFormat.KEY_HEIGHT);
    }
}
