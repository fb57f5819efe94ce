/*
 * Declares two queries for a player owner: display bounds filled into a Rect, and a playing flag.
 */
package app.playback;

import android.graphics.Rect;

public interface PlayerCallbacks {

    void fillDisplayRect(Rect rect);

    boolean isPlaying();
}
