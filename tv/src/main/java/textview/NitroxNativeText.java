/*
 * Makes a React text view whose drawing stays inside its own visible bounds while clipRect is on,
 * which it is by default.
 */
package textview;

import android.content.Context;
import android.graphics.Canvas;

import com.facebook.react.views.text.ReactTextView;

/**
 * A text view that, with clipRect on, draws nothing outside its own bounds.
 */
public class NitroxNativeText extends ReactTextView {
    private boolean clipRect = true;

    public NitroxNativeText(Context context) {
        super(context);
    }

    public void setClipRect(boolean clipRect) {
        this.clipRect = clipRect;
        // Invalidation redraws the view at once, so the new clipping setting shows without waiting
        // for another change.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (clipRect) {
            // onDraw runs with the canvas already shifted by the scroll offset, so the visible
            // area there spans from the scroll position across the view's width and height.
            canvas.clipRect(getScrollX(), getScrollY(), getScrollX() + getWidth(), getScrollY() + getHeight());
        }
        super.onDraw(canvas);
    }
}
