/*
 * Static notify helpers named after PlayerListener events. Every method here has an empty body.
 */
package app.player;

import java.util.List;

import common.MediaSourceInfo;

/**
 * No-op handlers for {@link PlayerListener} events.
 */
public abstract class PlayerEvents
{
    /**
     * The listener argument is neither checked nor called, so any value, including null, is
     * accepted.
     */
    public static void notifyPrepared(final PlayerListener listener) {}

    /**
     * The tracks list and index are ignored, so calling this has no effect on the listener.
     */
    public static void notifyTracksChanged(final PlayerListener listener, final List tracks, final int index) {}

    public static void notifyBufferChanged(final PlayerListener listener, final int percent) {}

    public static void notifyCompleted(final PlayerListener listener) {}

    public static void notifyError(final PlayerListener listener) {}

    public static void notifyPaused(final PlayerListener listener) {}

    public static void notifyResumed(final PlayerListener listener) {}

    public static void notifySeeked(final PlayerListener listener) {}

    /**
     * The info argument is ignored, as in the other helpers.
     */
    public static void notifyMetadata(final PlayerListener listener, final MediaSourceInfo info) {}

    public static void notifyLoading(final PlayerListener listener, final boolean flag) {}

    public static void notifyRateChanged(final PlayerListener listener, final float rate) {}

    public static void notifyStarted(final PlayerListener listener) {}

    public static void notifyStopped(final PlayerListener listener) {}

    public static void notifyReleased(final PlayerListener listener) {}

    public static void notifyTracksAdded(final PlayerListener listener, final List tracks, final int index) {}

    public static void notifyMuted(final PlayerListener listener, final boolean flag) {}

    public static void notifyTracksRemoved(final PlayerListener listener, final List tracks, final int index) {}
}
