/*
 * Keeps the id of the stats overlay's text view for the player's lookups.
 */
package resources;

import com.bratator.R;

/**
 * Ids of the views the player looks up.
 */
public final class ViewIds {
    public static final int statsText = R.id.stats_text;

    private ViewIds() {
    }
}
