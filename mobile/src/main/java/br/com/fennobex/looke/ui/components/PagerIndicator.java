/*
 * A numbered tab indicator whose text and background show whether it is the selected page and
 * whether it is in an error state. Its position, selected and error flags come from XML attributes
 * or setters, and every change goes through refreshStyle, which picks one of four backgrounds and
 * one of two text colours.
 */
package br.com.fennobex.looke.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.fennobex.looke.R;

public class PagerIndicator extends AppCompatTextView {
    private static final String TAG = PagerIndicator.class.getSimpleName();

    private boolean mSelected = false;
    private int mPosition = -1;
    private boolean mOnError = false;

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.getTheme ().obtainStyledAttributes(attrs, R.styleable.PagerIndicator, 0, 0);
        try {
            mSelected = attributes.getBoolean(R.styleable.PagerIndicator_selected, false);
            mPosition = attributes.getInteger(R.styleable.PagerIndicator_position, -1);
            mOnError  = attributes.getBoolean(R.styleable.PagerIndicator_onError, false);
        } finally {
            attributes.recycle();
            // Done in finally so the style is applied even if reading an attribute throws, using
            // whatever values were set before that.
            refreshStyle();
        }
    }

    @Override
    public boolean isSelected() {
        return mSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        mSelected = selected;
        refreshStyle();
        invalidate();
        requestLayout();
    }

    /**
     * Selects this indicator only when the given page position equals its own; any other position
     * deselects it.
     */
    public void setSelected(int position) { setSelected(mPosition == position); }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
        refreshStyle();
        invalidate();
        requestLayout();
    }

    public boolean isOnError() {
        return mOnError;
    }

    public void setOnError(boolean onError) {
        mOnError = onError;
        refreshStyle();
        invalidate();
        requestLayout();
    }

    private void refreshStyle() {
        // Shows the zero-based position plus one, so position 0 reads "1" and the default of -1
        // reads "0".
        super.setText(String.valueOf(mPosition + 1));
        if (isSelected()) {
            // The error flag only changes the background; the text colour depends on the selected
            // state alone.
            super.setBackgroundResource(mOnError ? R.drawable.shape_tab_navigation_checked_error : R.drawable.shape_tab_navigation_checked          );
            super.setTextColor        (getResources().getColor(R.color.colorTabNavigationFontChecked));
        } else {
            super.setBackgroundResource(mOnError ? R.drawable.shape_tab_navigation_unchecked_error : R.drawable.shape_tab_navigation_unchecked        );
            super.setTextColor(getResources().getColor(R.color.colorTabNavigationFontUnChecked));
        }
    }
}
