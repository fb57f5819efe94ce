package app.player;

import java.util.List;

import common.MediaSourceInfo;

/**
 * Common player interface for event subscription
 */

public interface PlayerListener
{
    /**
     * Called when player starts.
     */
    void onStart();

    /**
     * Called when player starts playback process.
     */
    void onPrepared();

    /**
     * Called when buffer percentage is changed.
     *
     * @param bufferingPercentage Number that represents percentage of the buffer utilized.
     */
    void onBufferChanged(final int bufferingPercentage);

    /**
     * Called when playback rate is changed.
     *
     * @param rate New playback rate.
     */
    void onRateChanged(final float rate);

    /**
     * Called when player is paused.
     */
    void onPaused();

    /**
     * Called when player is resumed.
     */
    void onResumed();

    /**
     * Called when player is stopped.
     */
    void onStop();

    /**
     * Called when player is released.
     */
    void onReleased();

    /**
     * Called when player seek operation is finished.
     */
    void onSeeked();

    /**
     * Called when player loading state changed
     *
     * @param flag true if player is loading.
     */
    void onLoading(final boolean flag);

    /**
     * Called when muted state changed.
     *
     * @param flag True if muted.
     */
    void onMuted(final boolean flag);

    /**
     * Called when playback is completed.
     */
    void onCompleted();

    /**
     * Called when media player is crashed
     */
    void onError2();

    /**
     * Called when the available audio outputs change.
     *
     * @param outputs     Collection of audio tracks that are available in current stream.
     * @param activeIndex Index of currently active audio stream.
     */
    void onOutputsChanged(final List outputs, final int activeIndex);

    /**
     * Called when player metadata is received.
     *
     * @param info Object, representing current media source's metadata.
     */
    void onMetadata(final MediaSourceInfo info);

    /**
     * Called when new tracks are added to the player.
     */
    void onTracksAdded(final List tracks, final int activeIndex);

    /**
     * Called when tracks are dropped from the player.
     */
    void onTracksRemoved(final List tracks, final int activeIndex);
}
