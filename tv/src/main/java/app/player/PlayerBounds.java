/*
 * Supplies two static bounds handlers: one empties the output rectangle, the other leaves it
 * unchanged.
 */
package app.player;

import android.graphics.Rect;

abstract public class PlayerBounds {

    public static void resetBounds(Player p, Rect outBounds) {
        outBounds.setEmpty();
    }

    public static void ignoreBounds(Player p, Rect outBounds) {
    }
}
