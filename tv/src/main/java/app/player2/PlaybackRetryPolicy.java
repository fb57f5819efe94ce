/*
 * Schedules delayed playback restarts for a NitroxExoPlayer and gives up after a fixed number of
 * attempts. scheduleRestart posts retryPlayback on the handler after the current delay. Each run
 * spends one retry, lengthens the next delay, and then either restarts from the given position or
 * releases the player. reset refills the retry count between failure runs.
 */
package app.player2;

import android.os.Handler;
import android.util.Log;

public final class PlaybackRetryPolicy {
    private static final String TAG = PlaybackRetryPolicy.class.toString();
    private final Handler handler;
    private final int maxRetries;
    private final int delayIncrementMs;
    private int retriesLeft;
    private int delayMs;

    PlaybackRetryPolicy() {
        this(
            // retry count
            5,

            // first delay between retries
            1000,

            // retry delay increment
            2000
        );
    }

    private PlaybackRetryPolicy(
        int maxRetries,
        int delayMs,
        int delayStepIncrement
    ) {
        this.maxRetries = maxRetries;
        this.retriesLeft = maxRetries;
        this.delayMs = delayMs;
        this.delayIncrementMs = delayStepIncrement;
        // Handler() binds to the Looper of the constructing thread, so restart callbacks run on
        // that thread and construction needs a thread that has a Looper.
        this.handler = new Handler();
    }

    private void retryPlayback(
        NitroxExoPlayer player,
        long position
    ) {
        Log.d(TAG, "onError: - attempting restart " + retriesLeft + "/" + maxRetries + " retries left");
        // The count drops before the check, so the default of 5 gives four restarts: the fifth
        // call takes it to 0 and releases the player. The scheduled delays run 1000, 3000, 5000,
        // 7000 and 9000 ms.
        retriesLeft--;

        // increase the delay length for this retry
        delayMs+=delayIncrementMs;

        Log.d(TAG, "onError: restarting playback");
        if(hasRetriesLeft()) {
            // attempt restart
            player.restartPlayback(position);
        } else {
            Log.d(TAG, "onError: - abandoning restart after " + maxRetries + " retries");
            player.release();
        }
    }

    private boolean hasRetriesLeft() {
        return retriesLeft > 0;
    }

    /**
     * Retry playback from the given position in the player, after an internally determined delay
     */
    public void scheduleRestart(NitroxExoPlayer player, long position) {
        handler.postDelayed(
            () -> retryPlayback(player, position),
            delayMs
        );
    }

    /**
     * Only the count is restored; delayMs keeps the length it has reached so far.
     */
    public void reset() {
        this.retriesLeft = maxRetries;
    }
}
