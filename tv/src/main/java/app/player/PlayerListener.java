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
    default void onStart() {}

    /**
     * Called when player starts playback process.
     */
    default void onPrepared() {}

    /**
     * Called when buffer percentage is changed.
     *
     * @param bufferingPercentage Number that represents percentage of the buffer utilized.
     */
    default void onBufferChanged(final int bufferingPercentage) {}

    /**
     * Called when playback rate is changed.
     *
     * @param rate New playback rate.
     */
    default void onRateChanged(final float rate) {}

    /**
     * Called when player is paused.
     */
    default void onPaused() {}

    /**
     * Called when player is resumed.
     */
    default void onResumed() {}

    /**
     * Called when player is stopped.
     */
    default void onStop() {}

    /**
     * Called when player is released.
     */
    default void onReleased() {}

    /**
     * Called when player seek operation is finished.
     */
    default void onSeeked() {}

    /**
     * Called when player loading state changed
     *
     * @param flag true if player is loading.
     */
    default void onLoading(final boolean flag) {}

    /**
     * Called when muted state changed.
     *
     * @param flag True if muted.
     */
    default void onMuted(final boolean flag) {}

    /**
     * Called when playback is completed.
     */
    default void onCompleted() {}

    /**
     * Called when media player is crashed
     */
    default void onError2() {}

    /**
     * Called when the available audio outputs change.
     *
     * @param outputs     Collection of audio tracks that are available in current stream.
     * @param activeIndex Index of currently active audio stream.
     */
    default void onOutputsChanged(final List outputs, final int activeIndex) {}

    /**
     * Called when player metadata is received.
     *
     * @param info Object, representing current media source's metadata.
     */
    default void onMetadata(final MediaSourceInfo info) {}

    /**
     * Called when new tracks are added to the player.
     */
    default void onTracksAdded(final List tracks, final int activeIndex) {}

    /**
     * Called when tracks are dropped from the player.
     */
    default void onTracksRemoved(final List tracks, final int activeIndex) {}
}
