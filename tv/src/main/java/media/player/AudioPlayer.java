/*
 * Plays audio through an Android MediaPlayer behind the Player interface, with most video, track,
 * DRM and session methods returning null, false or 0, or doing nothing. Calls must follow an
 * order: reset() builds the MediaPlayer and registers this object for prepared, error and
 * completion callbacks, then setContent() sets the data source and marks it ready. The source is
 * an app asset, Base64 audio/mpeg data written to a cache file, or any other string passed
 * straight through. start() then prepares asynchronously under a 10-second timeout, and onPrepared
 * begins playback. Failures from the timeout, from MediaPlayer, or from a missing source reach
 * listeners through one PlayerCallbacks object, and release() frees the player together with any
 * temporary file and stream.
 */
package media.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.bratator.react.video.NativePlayerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.player.ContentType;
import app.player.MediaSource;
import app.player.MediaSource2;
import app.player.Player;
import app.player.PlayerBounds;
import app.player.PlayerExtras;
import app.player.PlayerListener;
import app.player.PlaybackSession;
import app.player.PlaybackState;
import app.player.ThumbnailData;

import app.events.PlayerCallbacks;

import common.MediaSourceInfo;

import drm.DrmInterceptor;

/**
 * Plays audio through one MediaPlayer. reset() must run first, because setContent, start and the
 * other controls act on the instance it creates.
 */
public class AudioPlayer implements Player, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    private static final String TAG = "b";
    /**
     * Every event this class reports goes through this one PlayerCallbacks object, which
     * addListener and removeListener also register with.
     */
    private final PlayerCallbacks listener;
    private final Handler handler;
    private final Context context;
    /**
     * Becomes true only after setContent sets a data source without an IOException; start()
     * refuses to prepare until then, and nothing here sets it back to false.
     */
    private boolean sourceReady;
    /**
     * Cleared just before each prepareAsync and set in onPrepared, so setVolume(1) cannot call
     * start() on a player that is still preparing.
     */
    private boolean prepared;
    private MediaPlayer player;
    /**
     * The string last passed to setContent, kept even when no player exists; getId returns it, and
     * it is null before the first call.
     */
    private String source;
    /**
     * Set only for Base64 sources; the stream stays open because MediaPlayer reads through its
     * descriptor, and release() closes the stream and deletes the file.
     */
    private FileInputStream tempStream;
    private File tempFile;

    public AudioPlayer(Context context) {
        this.listener = new PlayerCallbacks();
        // Bound to the main looper, so the preparation timeout always runs on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.sourceReady = false;
        this.prepared = false;
        this.context = context;
    }

    /**
     * Runs 10000 ms after start() unless onPrepared or onError clears the handler first. It clears
     * every pending callback so the failure is reported only once.
     */
    private void onPreparationTimeout() {
        handler.removeCallbacksAndMessages(null);
        Log.e(TAG, "preparationError timeout");
        listener.notifyError(MediaSourceInfo.ERR_MAPPLAYER_PLAY_FAILED);
    }

    @Override
    public DrmInterceptor getStatus() {
        return null;
    }

    @Override
    public boolean canHandle(MediaSource mediaSource) {
        return false;
    }

    @Override
    public String getId() {
        return source;
    }

    @Override
    public void readBounds(Rect rect) {
        PlayerBounds.resetBounds(this, rect);
    }

    /**
     * Returns the current playback position in whole seconds, truncated, not the media length. For
     * example, 12345 ms gives 12. Returns 0 while no player exists.
     */
    @Override
    public long getPosition() {
        if (player == null) {
            Log.e(TAG, "getPosition: player is null");
            return 0;
        }

        // getCurrentPosition returns milliseconds as an int, so integer division by 1000 drops the
        // fractional second.
        return player.getCurrentPosition() / 1000;
    }

    @Override
    public List getSubtitles() {
        return null;
    }

    @Override
    public void applyBounds(Rect rect) {
        PlayerBounds.ignoreBounds(this, rect);
    }

    @Override
    public void swapViews(NativePlayerView firstView, NativePlayerView secondView) {

    }

    @Override
    public void addListener(PlayerListener playerListener) {
        listener.addListener(playerListener);
    }

    @Override
    public void setPriority(Integer priority) {

    }

    @Override
    public long getBufferedPosition() {
        return 0;
    }

    @Override
    public List getAudioTracks() {
        return null;
    }

    @Override
    public ThumbnailData createThumbnail(long position) {
        return null;
    }

    @Override
    public void setSession(PlaybackSession playbackSession) {

    }

    @Override
    public void setLooping(boolean looping) {

    }

    /**
     * Both arguments are ignored; this calls start(), which prepares the player again.
     */
    @Override
    public void setSpeedAt(float speed, long time) {
        this.start();
    }

    @Override
    public PlaybackState getSettings() {
        // Carries the value of getPosition(), the current position in seconds.
        return new PlaybackState(this.getPosition());
    }

    /**
     * Only two values act: exactly 0 pauses, and exactly 1 resumes once onPrepared has run. Any
     * other value is logged and has no effect.
     */
    @Override
    public void setVolume(Float value) {
        Log.d(TAG, "setSpeed: " + value);

        if (player == null) {
            Log.e(TAG, "setSpeed: player is null");
            return;
        }

        if (value.floatValue() == 0.0F) {
            player.pause();
        } else if (value.floatValue() == 1.0F && prepared) {
            player.start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Log.d(TAG, "onCompletion");
        listener.notifyCompletion();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        handler.removeCallbacksAndMessages(null);
        Log.d(TAG, "onError: what: " + what + ", extra: " + extra);
        listener.notifyError(MediaSourceInfo.ERR_MAPPLAYER_UNKNOWN_ERROR);
        // Returning false tells MediaPlayer the error was not handled, so it also calls
        // onCompletion, and listeners see a completion after the error.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Cancels the pending preparation timeout first, so a successful but slow preparation is
        // not also reported as a timeout failure.
        handler.removeCallbacksAndMessages(null);
        prepared = true;

        if (mediaPlayer == null) {
            Log.e(TAG, "playerPrepared: player is null");
            return;
        }

        // Starts the field player rather than the callback argument; they are the same object when
        // the callback comes from the instance reset() registered on.
        player.start();
    }

    @Override
    public void handlePlaybackError(MediaSourceInfo mediaSourceInfo) {

    }

    @Override
    public PlaybackSession getSession() {
        return null;
    }

    @Override
    public void reset() {
        // Each call builds a fresh MediaPlayer; looping is fixed to false here because setLooping
        // on this class does nothing.
        player = new MediaPlayer();
        player.setOnErrorListener(this);
        player.setOnCompletionListener(this);
        player.setLooping(false);
        player.setOnPreparedListener(this);
    }

    @Override
    public synchronized void release() {
        Log.d(TAG, "release");

        // Listener events fire only when a player existed, so a second release() with player
        // already null reports nothing again.
        if (player != null) {
            handler.removeCallbacksAndMessages(null);
            player.release();
            player = null;
            listener.onStop();
            listener.notifyReleased();
        }

        if (tempStream != null) {
            try {
                tempStream.close();
            } catch (IOException e) {
                Log.e(TAG, "release: failed to close input stream: " + e.getMessage());
            }
        }

        if (tempFile != null) {
            if (!tempFile.delete()) {
                Log.e(TAG, "release: failed to delete temporary file");
            }
        }
    }

    @Override
    public void setProvider(DrmInterceptor provider) {

    }

    @Override
    public void setAudioMuted(boolean muted) {
        Log.d(TAG, "setAudioMuted: " + muted);

        if (player == null) {
            Log.e(TAG, "stop: player is null");
            return;
        }

        // Muting sets both channels to 0; unmuting restores full volume (1) on both.
        player.setVolume(muted ? 0f : 1f, muted ? 0f : 1f);
    }

    @Override
    public void setPosition(long position) {
        Log.d(TAG, "setPosition: " + position);

        if (player == null) {
            Log.e(TAG, "setPosition: player is null");
            return;
        }

        // Position is given in seconds and MediaPlayer seeks in milliseconds; 90 becomes 90000.
        player.seekTo((int) (position * 1000));
    }

    @Override
    public void start() {
        Log.d(TAG, "start");

        // Without a data source the player cannot be prepared, so the failure is reported at once
        // instead of after the timeout.
        if (!sourceReady) {
            Log.e(TAG, "start: failed to set data source, abort starting playback");
            listener.notifyError(MediaSourceInfo.ERR_MAPPLAYER_PLAY_FAILED);
            return;
        }

        // The timeout is posted before prepareAsync, so an onPrepared or onError arriving at any
        // point afterwards finds it pending and cancels it.
        handler.postDelayed(this::onPreparationTimeout, 10000);
        listener.notifyPreparing();
        try {
            prepared = false;
            player.prepareAsync();
        } catch (IllegalStateException e) {
            // prepareAsync threw because the player was in the wrong state. Cancelling the timeout
            // here keeps the error from being reported a second time.
            handler.removeCallbacksAndMessages(null);
            listener.notifyError(MediaSourceInfo.ERR_MAPPLAYER_PLAY_FAILED);
        }
        // Runs on both paths, so listeners get onStart even after the catch block has reported a
        // failure.
        listener.onStart();
    }

    @Override
    public void stop() {
        Log.d(TAG, "stop");

        if (player == null) {
            Log.e(TAG, "stop: player is null");
            return;
        }

        player.stop();
    }

    @Override
    public void setLoopRange(long rangeStart, long rangeEnd) {

    }

    @Override
    public void setContent(String source, ContentType contentType) {
        Log.d(TAG, "setSource: " + source);
        this.source = source;

        if (player == null) {
            Log.e(TAG, "start: player is null");
            return;
        }

        // The prefix decides the kind of source: an asset path, a Base64 data URI, or any other
        // string handed to setDataSource as a path or URL.
        final String sourceLocalPrefix = "file://";
        final String sourceBase64Prefix = "data:audio/mpeg;base64,";

        try {
            if (this.source.startsWith(sourceLocalPrefix)) {
                String assetPath = this.source.replaceFirst(sourceLocalPrefix, "");
                Log.d(TAG, "start: playing local file: " + assetPath);
                AssetFileDescriptor afd = context.getAssets().openFd(assetPath);
                // Offset and length limit playback to this asset's bytes, because an asset
                // descriptor can point into the packed APK file.
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } else if (this.source.startsWith(sourceBase64Prefix)) {
                // Decode Base64 to a byte array
                byte[] decodedByteArray = Base64.decode(this.source.replaceFirst(sourceBase64Prefix, ""), Base64.DEFAULT);
                // Write tempFile to cache directory
                tempFile = File.createTempFile("audio-file", "mp3", context.getCacheDir());
                // The suffix has no dot, so the temporary name ends in mp3 without an extension
                // separator; the output stream is closed before the file is read back.
                FileOutputStream tempFileStream = new FileOutputStream(tempFile);
                tempFileStream.write(decodedByteArray);
                tempFileStream.close();
                // Read tempFile as reference for player
                tempStream = new FileInputStream(tempFile);
                player.setDataSource(tempStream.getFD());
            } else {
                Log.d(TAG, "start: playing remote file: " + this.source);
                player.setDataSource(this.source);
            }
            // Reached only after one of the three branches has set a source; on IOException the
            // flag keeps its previous value and the error is only logged.
            sourceReady = true;
        } catch (IOException e) {
            Log.e(TAG, "start: IOException for url: " + e.getMessage());
        }
    }

    @Override
    public void setParams(PlayerExtras playerExtras) {

    }

    /**
     * Returns false even while the MediaPlayer is playing.
     */
    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public void removeListener(PlayerListener playerListener) {
        listener.removeListener(playerListener);
    }

    @Override
    public boolean isBuffering() {
        return false;
    }

    @Override
    public boolean canPlay(MediaSource2 mediaSource) {
        return false;
    }
}
