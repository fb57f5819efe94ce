// Stand-in for React Native's host API (not served here).
package com.facebook.react.views.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The native view of a JS View: it holds the views of its JS children.
 */
public class ReactViewGroup extends FrameLayout {
    /**
     * React Native's ReactViewGroup extends ViewGroup and leaves child placement to React's
     * layout, not to FrameLayout's.
     */
    public ReactViewGroup(Context context) {
        super(context);
    }
}
