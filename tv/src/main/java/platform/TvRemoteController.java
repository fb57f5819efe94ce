/*
 * Watches the notifications content URI and pushes its current rows to a CursorListener. start
 * registers a ContentObserver that also covers descendant URIs, then delivers once at once, so the
 * listener has the rows before any change occurs. Each later change calls deliver again, which
 * queries on the activity's UI thread and closes the cursor after the listener returns. stop
 * unregisters the observer, ending further deliveries.
 */
package platform;

import android.app.Activity;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bratator.systemModule.NotificationsContract;

/**
 * Follows the TV notifications: while started, every change of the notifications provider (and
 * the start itself) hands the current rows to the listener on the activity's UI thread.
 */
public class TvRemoteController {
    private static final String TAG = TvRemoteController.class.getSimpleName();
    private final Context context;
    private final Activity activity;
    private final CursorListener listener;
    /**
     * The observer's handler is on the main looper, so change callbacks arrive there before
     * deliver posts its query.
     */
    private final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            deliver();
        }
    };

    public TvRemoteController(Context context, Activity activity, CursorListener listener) {
        this.context = context;
        this.activity = activity;
        this.listener = listener;
    }

    public void start() {
        try {
            // The true flag also reports changes to URIs below the content URI, not only to the
            // URI itself.
            context.getContentResolver().registerContentObserver(NotificationsContract.contentUri, true, observer);
        } catch (SecurityException e) {
            Log.e(TAG, "start: no access to the notifications", e);
            // Without access, nothing is registered and the initial delivery is skipped, so the
            // listener never hears from this controller.
            return;
        }
        deliver();
    }

    public void stop() {
        context.getContentResolver().unregisterContentObserver(observer);
    }

    private void deliver() {
        activity.runOnUiThread(() -> {
            // The try-with-resources closes the cursor as soon as the listener returns, so the
            // listener must not keep it.
            try (Cursor cursor = context.getContentResolver().query(NotificationsContract.contentUri, NotificationsContract.projection, null, null, null)) {
                // A null cursor from the query is skipped, so the listener only ever gets an open
                // cursor.
                if (cursor != null) {
                    listener.onCursorChanged(cursor);
                }
            } catch (SecurityException e) {
                Log.e(TAG, "deliver: no access to the notifications", e);
            }
        });
    }
}
