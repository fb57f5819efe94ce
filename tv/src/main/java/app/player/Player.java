/*
 * Declares the contract for a media player. It covers lifecycle calls, session and content setup,
 * audio and subtitle track lists, and position, looping, volume and speed control. It also covers
 * view bounds and view swapping, a DRM interceptor hook, listeners and thumbnails. Callers work
 * against this interface only.
 */
package app.player;

import android.graphics.Rect;

import com.bratator.react.video.NativePlayerView;

import java.util.List;

import common.MediaSourceInfo;
import drm.DrmInterceptor;

public interface Player {

    void start();
    void stop();
    void reset();
    void release();

    void setPriority(Integer priority);
    void setSession(PlaybackSession session);
    PlaybackSession getSession();

    void setContent(String url, ContentType type);
    void handlePlaybackError(MediaSourceInfo source);

    List<MediaSource2> getAudioTracks();
    List<MediaSource> getSubtitles();

    void setParams(PlayerExtras extras);

    void setPosition(long position);
    void setLooping(boolean loop);

    long getPosition();
    boolean isPlaying();
    /**
     * Implementations that do not override this always report not buffering.
     */
    default boolean isBuffering() { return false; }

    void setVolume(Float player_volume);

    void setAudioMuted(boolean audio_muted);
    void setLoopRange(long loopStartMs, long loopEndMs);

    void setSpeedAt(float rate, long at);

    void applyBounds(Rect r);

    /**
     * Writes the current bounds into the caller-supplied rectangle instead of returning a new one.
     */
    void readBounds(Rect outBounds);

    void swapViews(NativePlayerView src, NativePlayerView dst);

    DrmInterceptor getStatus();

    boolean canHandle(MediaSource source);
    void setProvider(DrmInterceptor provider);

    void addListener(PlayerListener l);
    void removeListener(PlayerListener l);

    String getId();
    long getBufferedPosition();

    /**
     * Builds thumbnail data for the given playback position.
     */
    ThumbnailData createThumbnail(long pos);

    boolean canPlay(MediaSource2 session);

    PlaybackState getSettings();
}
