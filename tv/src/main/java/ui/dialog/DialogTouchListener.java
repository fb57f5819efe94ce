/*
 * Forwards touches that land outside the dialog's content area to Dialog.onTouchEvent and returns
 * its result, so the dialog decides whether to close.
 */
package ui.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class DialogTouchListener implements View.OnTouchListener {

    private final Dialog dialog;

    private final int insetLeft;
    private final int insetTop;

    private final int touchSlop;

    public DialogTouchListener(Dialog dialog, Rect padding) {
        this.dialog = dialog;

        this.insetLeft = padding.left;
        this.insetTop = padding.top;
        ViewConfiguration vc = ViewConfiguration.get(dialog.getContext());
        touchSlop = vc.getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean shouldClose = false;

        View decorView = v.findViewById(android.R.id.content);
        // The content bounds are the content view's position shifted by the left and top padding,
        // with its width and height unchanged.
        int viewLeft = insetLeft + decorView.getLeft();
        int viewRight = viewLeft + decorView.getWidth();
        int viewTop = insetTop + decorView.getTop();
        int viewBottom = viewTop + decorView.getHeight();

        RectF content = new RectF(viewLeft, viewTop, viewRight, viewBottom);

        if (!content.contains(event.getX(), event.getY())) {
            // A copy is changed so that the caller's event stays intact; an up event becomes
            // ACTION_OUTSIDE.
            MotionEvent event2 = MotionEvent.obtain(event);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                event2.setAction(MotionEvent.ACTION_OUTSIDE);
            }
            // Below API 28 the copy becomes a down event placed one pixel past the window touch
            // slop, above and to the left of the origin. This replaces the outside action set
            // above.
            if (Build.VERSION.SDK_INT < 28) {
                event2.setAction(0);
                int i = this.touchSlop;
                event2.setLocation(-i - 1, (-i) - 1);
            }
            v.performClick();
            shouldClose = this.dialog.onTouchEvent(event2);
        }

        return shouldClose;
    }
}
