/*
 * Defines the callback that TvRemoteController calls on the UI thread with the current
 * notification rows.
 */
package platform;

import android.database.Cursor;

/**
 * Receives the rows of the TV notifications each time they change. The cursor is closed once the
 * call returns.
 */
public interface CursorListener {
    void onCursorChanged(Cursor cursor);
}
