/*
 * Sends the position of one player slot to a listener every interval seconds on its own
 * HandlerThread. schedule and stop post work at the front of that thread's queue, so enabled,
 * interval and listener are changed on the same thread that runs the ticks. Each tick calls
 * PlayerManager.notifyPosition and re-posts itself while enabled.
 */
package app.playback;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

class PositionNotifier {
    private static final String TAG = PositionNotifier.class.toString();
    private final PlayerManager.PlayerType playerType;
    private final HandlerThread thread;
    private final Handler handler;
    private PlayerManager.PositionListener listener;
    private int interval;
    private boolean enabled = true;
    private final PlayerManager owner;
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (enabled) {
                owner.notifyPosition(playerType, listener);
                // interval is in seconds, so 5 means a 5000 ms delay; after stop, the next tick
                // sees enabled false and the chain ends.
                handler.postDelayed(runnable, interval * 1000);
            }
        }
    };

    PositionNotifier(PlayerManager.PlayerType playerType, String name, PlayerManager owner) {
        this.playerType = playerType;
        this.thread = new HandlerThread(name);
        this.thread.start();
        this.handler = new Handler(this.thread.getLooper());
        this.owner = owner;
    }

    private void applyNotification(int interval, PlayerManager.PositionListener listener) {
        // Pending ticks are cleared first so a restart never leaves two chains running; the first
        // tick then fires immediately.
        handler.removeCallbacksAndMessages(null);
        enabled = true;
        this.interval = interval;
        this.listener = listener;
        runnable.run();
    }

    private void disable() {
        enabled = false;
    }

    public void resend() {
        if (interval != 0 && listener != null) {
            schedule(interval, listener);
        }
    }

    public void schedule(int interval, PlayerManager.PositionListener listener) {
        if (!handler.postAtFrontOfQueue(() -> applyNotification(interval, listener))) {
            Log.e(TAG, "restart: failed to post function");
        }
    }

    public void stop() {
        if (!handler.postAtFrontOfQueue(() -> disable())) {
            Log.e(TAG, "start: failed to start notifier");
        }
    }
}
