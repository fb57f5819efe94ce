package app.playback;

import android.util.Log;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.player.Player;
import app.player.PlayerEvents;
import app.player.PlayerListener;
import common.MediaSourceInfo;

/**
 * This class is used to listen for the player start and report the playback start result.
 */
class PlaybackStartWaiter implements PlayerListener {
    final private Player player;
    private boolean started = false;
    private boolean hasResult = false;
    /**
     * ended is set from onSeeked and read through isEnded without taking the monitor, hence the
     * atomic.
     */
    private final AtomicBoolean ended = new AtomicBoolean();
    private MediaSourceInfo error = null;
    private static final String TAG = PlaybackStartWaiter.class.toString();

    /**
     * Creates an instance of PlaybackStartWaiter and adds it as a listener to the player.
     *
     * @param player where we want to listen
     */
    PlaybackStartWaiter(Player player) {
        this.player = player;
        this.player.addListener(this);
    }

    /**
     * Events unrelated to the start are forwarded to PlayerEvents with this waiter as the source.
     */
    @Override
    public void onPrepared() {
        PlayerEvents.notifyPrepared(this);
    }

    @Override
    public void onError2() {
        PlayerEvents.notifyError(this);
    }

    @Override
    public void onRateChanged(float rate) {
        PlayerEvents.notifyRateChanged(this, rate);
    }

    @Override
    public void onResumed() {
        PlayerEvents.notifyResumed(this);
    }


    @Override
    public void onTracksRemoved(List trackList, int trackType) {
        PlayerEvents.notifyTracksRemoved(this, trackList, trackType);
    }

    @Override
    public void onReleased() {
        PlayerEvents.notifyReleased(this);
    }

    @Override
    public void onLoading(boolean loading) {
        PlayerEvents.notifyLoading(this, loading);
    }

    @Override
    public void onTracksAdded(List trackList, int trackType) {
        PlayerEvents.notifyTracksAdded(this, trackList, trackType);
    }

    @Override
    public void onMuted(boolean muted) {
        PlayerEvents.notifyMuted(this, muted);
    }

    @Override
    public void onBufferChanged(int loadedPercentage) {
        PlayerEvents.notifyBufferChanged(this, loadedPercentage);
    }

    @Override
    public void onSeeked() {
        this.ended.set(true);
    }

    @Override
    public void onOutputsChanged(List trackList, int trackType) {
        PlayerEvents.notifyTracksChanged(this, trackList, trackType);
    }

    @Override
    public void onPaused() {
        PlayerEvents.notifyPaused(this);
    }

    @Override
    public void onCompleted() {
        PlayerEvents.notifyCompleted(this);
    }

    @Override
    public synchronized void onMetadata(MediaSourceInfo error) {
        this.hasResult = true;
        this.error = error;
        this.notify();
    }

    @Override
    public void onStart() {
        // started is set under the monitor so awaitStart sees it whether the start arrives before
        // or during its wait.
        synchronized (this) {
            this.started = true;
            this.notify();
        }
    }

    @Override
    public void onStop() {
        PlayerEvents.notifyReleased(this);
    }


    /**
     * Get the playback start result of the player.
     *
     * @return the first error returned from the player or ERR_OK if the start was successful
     */
    synchronized MediaSourceInfo getResult() {
        return error == null ? MediaSourceInfo.ERR_OK : error;
    }

    boolean isEnded() {
        return ended.get();
    }

    /**
     * Waits for the player to be started or an error occurred.
     */
    void awaitStart() {
        synchronized (this) {
            // The flags are checked under the same lock as the notify calls, so a signal sent
            // before waiting is not lost and the wait is skipped.
            if (!this.started && !this.hasResult) {
                try {
                    this.wait();
                } catch (InterruptedException e) {
                    // An interrupt ends the wait; getResult then reports ERR_OK unless an error
                    // was already recorded.
                    Log.e(TAG, "handle: waiting for starting playback interrupted " + e.getMessage());
                }
            }
        }
        // The waiter detaches once the start is decided and receives no further events.
        this.player.removeListener(this);
    }
}
