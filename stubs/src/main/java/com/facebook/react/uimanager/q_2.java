// Stand-in for React Native's host API (not served here).
package com.facebook.react.uimanager;

import android.view.View;
import android.view.ViewGroup;

/**
 * The shared body of ViewGroupManager.removeAllViews, which managers that override it call.
 */
public final class q_2 {
    private q_2() {
    }

    /**
     * Removes every child view of parent, a view of manager.
     */
    public static void a(ViewGroupManager<?> manager, View parent) {
        ((ViewGroup) parent).removeAllViews();
    }
}
