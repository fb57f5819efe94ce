/*
 * Forwards every Player call to one wrapped delegate by posting it as a task to the shared
 * AppExecutors instance. Commands return without waiting for the delegate to act. Queries block in
 * executeAndWait and hand back whatever the task stored in a local array or list. Beyond the
 * delegate and executor references, the wrapper keeps no state of its own.
 * PlayerFactory.createPlayer wraps a freshly reset player in it and passes the wrapper to any DRM
 * interceptor, so the interceptor's calls also take this route.
 */
package app.player;

import android.graphics.Rect;

import com.bratator.react.video.NativePlayerView;

import common.AppExecutors;
import common.MediaSourceInfo;

import drm.DrmInterceptor;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a Player so each call goes through AppExecutors. Commands use execute and read no result.
 * Queries use executeAndWait and return what the delegate produced inside the task.
 */
public class ThreadSafePlayer implements Player {

    /**
     * Set once in the constructor. Every method except reset forwards to it inside a posted task,
     * never directly on the calling thread.
     */
    private final Player delegate;

    private final AppExecutors executors;

    public ThreadSafePlayer(Player delegate) {
        this.delegate = delegate;
        // The executor singleton is looked up once here, so every call on this wrapper goes
        // through that same instance.
        this.executors = AppExecutors.getInstance();
    }

    @Override
    public PlaybackSession getSession() {
        final PlaybackSession[] result = new PlaybackSession[1];
        // Blocks until the task has copied the delegate's session into slot 0. A null session from
        // the delegate comes back as null.
        executors.executeAndWait(() -> result[0] = delegate.getSession());
        return result[0];
    }

    @Override
    public void setSession(final PlaybackSession source) {
        executors.execute(() -> delegate.setSession(source));
    }

    @Override
    public void setPriority(final Integer priority) {
        executors.execute(() -> delegate.setPriority(priority));
    }

    @Override
    public void setContent(final String id, final ContentType contentType) {
        executors.execute(() -> delegate.setContent(id, contentType));
    }

    @Override
    public void start() {
        // The method reference is bound to the delegate at this call, and the delegate's start
        // runs later inside the posted task.
        executors.execute(delegate::start);
    }

    @Override
    public void stop() {
        executors.execute(delegate::stop);
    }

    /**
     * reset never reaches the delegate. PlayerFactory.createPlayer calls reset on the raw player
     * before wrapping it.
     */
    @Override
    public void reset() {
        // Do nothing, called always from the UI thread
    }

    @Override
    public void release() {
        // PlayerFactory.releasePlayer calls this and then abandons audio focus straight away,
        // without awaiting the delegate's release.
        executors.execute(this.delegate::release);
    }

    @Override
    public void setProvider(final DrmInterceptor provider) {
        executors.execute(() -> delegate.setProvider(provider));
    }

    @Override
    public long getPosition() {
        // A one-element array is used because a lambda can only capture effectively final locals;
        // the task writes into slot 0. If the task never ran, the default 0, false or null is
        // returned.
        final long[] result = new long[1];
        executors.executeAndWait(() -> result[0] = delegate.getPosition());
        return result[0];
    }

    @Override
    public void setPosition(final long position) {
        executors.execute(() -> delegate.setPosition(position));
    }

    @Override
    public void setSpeedAt(final float speed, final long position) {
        executors.execute(() -> delegate.setSpeedAt(speed, position));
    }

    @Override
    public void setLooping(final boolean loop) {
        executors.execute(() -> delegate.setLooping(loop));
    }

    @Override
    public void applyBounds(final Rect bounds) {
        // The caller's Rect object itself is handed to the delegate when the task runs. Any change
        // the caller makes to it before then is what the delegate reads.
        executors.execute(() -> delegate.applyBounds(bounds));
    }

    @Override
    public void readBounds(final Rect bounds) {
        // Waits because the delegate writes into the caller's Rect; returning early could hand
        // back bounds that are not yet filled.
        executors.executeAndWait(() -> delegate.readBounds(bounds));
    }

    @Override
    public void setVolume(final Float volume) {
        // The boxed Float is passed through as given, so a null volume reaches the delegate
        // unchanged.
        executors.execute(() -> delegate.setVolume(volume));
    }

    @Override
    public boolean isBuffering() {
        final boolean[] result = new boolean[1];
        executors.executeAndWait(() -> result[0] = delegate.isBuffering());
        return result[0];
    }

    @Override
    public boolean isPlaying() {
        final boolean[] result = new boolean[1];
        executors.executeAndWait(() -> result[0] = delegate.isPlaying());
        return result[0];
    }

    @Override
    public long getBufferedPosition() {
        final long[] result = new long[1];
        executors.executeAndWait(() -> result[0] = delegate.getBufferedPosition());
        return result[0];
    }

    @Override
    public PlaybackState getSettings() {
        final PlaybackState[] result = new PlaybackState[1];
        executors.executeAndWait(() -> result[0] = delegate.getSettings());
        return result[0];
    }

    @Override
    public void setLoopRange(final long in, final long out) {
        executors.execute(() -> delegate.setLoopRange(in, out));
    }

    @Override
    public void addListener(final PlayerListener listener) {
        // The listener is registered only when the posted task runs. Events the delegate raises
        // before that do not reach it.
        executors.execute(() -> delegate.addListener(listener));
    }

    @Override
    public void removeListener(final PlayerListener listener) {
        // Removal is also deferred to the task, so the listener can still receive events raised
        // before the task runs.
        executors.execute(() -> delegate.removeListener(listener));
    }

    @Override
    public void setAudioMuted(final boolean muted) {
        executors.execute(() -> delegate.setAudioMuted(muted));
    }

    @Override
    public DrmInterceptor getStatus() {
        final DrmInterceptor[] result = new DrmInterceptor[1];
        // Returns the delegate's current interceptor as read inside the task, which may be null.
        executors.executeAndWait(() -> result[0] = delegate.getStatus());
        return result[0];
    }

    @Override
    public void setParams(final PlayerExtras params) {
        executors.execute(() -> delegate.setParams(params));
    }

    @Override
    public List getSubtitles() {
        // The delegate's list is copied into a fresh ArrayList inside the task. A null list from
        // the delegate makes addAll throw NullPointerException there.
        final List result = new ArrayList<>();
        executors.executeAndWait(() -> result.addAll(delegate.getSubtitles()));
        return result;
    }

    @Override
    public List getAudioTracks() {
        final List result = new ArrayList<>();
        // Works like getSubtitles. The caller gets its own list, so later changes to the
        // delegate's track list do not alter it.
        executors.executeAndWait(() -> result.addAll(delegate.getAudioTracks()));
        return result;
    }

    @Override
    public ThumbnailData createThumbnail(final long position) {
        final ThumbnailData[] result = new ThumbnailData[1];
        // The caller stays blocked for the whole thumbnail creation, because the result is only
        // available once the task finishes.
        executors.executeAndWait(() -> result[0] = delegate.createThumbnail(position));
        return result[0];
    }

    @Override
    public boolean canPlay(final MediaSource2 mediaSource) {
        final boolean[] result = new boolean[1];
        // The query is waited on so the answer reflects the delegate's state when the task ran.
        executors.executeAndWait(() -> result[0] = delegate.canPlay(mediaSource));
        return result[0];
    }

    @Override
    public String getId() {
        final String[] result = new String[1];
        executors.executeAndWait(() -> result[0] = delegate.getId());
        return result[0];
    }

    @Override
    public void handlePlaybackError(final MediaSourceInfo sourceInfo) {
        executors.execute(() -> delegate.handlePlaybackError(sourceInfo));
    }

    @Override
    public boolean canHandle(final MediaSource track) {
        final boolean[] result = new boolean[1];
        executors.executeAndWait(() -> result[0] = delegate.canHandle(track));
        return result[0];
    }

    @Override
    public void swapViews(final NativePlayerView newView, final NativePlayerView oldView) {
        // Both views are captured as given, and the delegate swaps them only when the task runs.
        executors.execute(() -> delegate.swapViews(newView, oldView));
    }
}
