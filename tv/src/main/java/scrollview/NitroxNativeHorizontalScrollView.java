/*
 * Keeps the focused child of a horizontal React scroll view at a fixed horizontal place when
 * fixedFocusBehaviour is on. Both settings start off and at 0 and are set from outside. Each focus
 * change first lets the base class scroll as usual, then scrolls again so the focused view's left
 * edge lands at fixedFocusPosition times the view's width.
 */
package scrollview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.facebook.react.views.scroll.ReactHorizontalScrollView;

/**
 * A horizontal scroll view for the remote control. With the fixed focus behaviour on, the focused
 * child is scrolled to a fixed place: its left edge at fixedFocusPosition (a fraction of the
 * view's size, 0 at the left).
 */
public class NitroxNativeHorizontalScrollView extends ReactHorizontalScrollView {
    private boolean fixedFocusBehaviour;
    private float fixedFocusPosition;

    public NitroxNativeHorizontalScrollView(Context context) {
        super(context);
    }

    public void setFixedFocusBehaviour(boolean fixedFocusBehaviour) {
        this.fixedFocusBehaviour = fixedFocusBehaviour;
    }

    public void setFixedFocusPosition(float fixedFocusPosition) {
        this.fixedFocusPosition = fixedFocusPosition;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // The base class handles focus first, so its own scroll runs before this override sets the
        // final position.
        super.requestChildFocus(child, focused);
        if (fixedFocusBehaviour && focused != null) {
            Rect rect = new Rect();
            focused.getDrawingRect(rect);
            // Converts the focused view's bounds into this scroll view's content coordinates,
            // which is the space scrollTo uses.
            offsetDescendantRectToMyCoords(focused, rect);
            // Example: width 400 and position 0.25 give an offset of 100, so a child whose left
            // edge is at 900 scrolls to 800; one at 60 gives -40, which is clamped to 0.
            scrollTo(Math.max(0, rect.left - (int) (fixedFocusPosition * getWidth())), getScrollY());
        }
    }
}
