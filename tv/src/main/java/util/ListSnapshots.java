/*
 * Copies any collection into a new ArrayList, so callers can iterate over the copy while the
 * original changes.
 */
package util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Copies of collections that stay fixed while the collection changes.
 */
public final class ListSnapshots {
    private ListSnapshots() {
    }

    public static List snapshot(Collection collection) {
        return new ArrayList<>(collection);
    }
}
