// Stand-in for net.cachapa.expandablelayout:expandablelayout, which is not served here.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame that shows its content when expanded and takes no room when collapsed, as it starts. */
public class ExpandableLayout extends FrameLayout {
    private boolean expanded;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Always starts collapsed and ignores attrs here, whereas the library reads its
        // el_expanded attribute to start expanded.
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** Without the animation: animate only says whether the change may be animated. */
    public void expand(boolean animate) {
        expanded = true;
        setVisibility(VISIBLE);
    }

    public void collapse(boolean animate) {
        expanded = false;
        setVisibility(GONE);
    }
}
