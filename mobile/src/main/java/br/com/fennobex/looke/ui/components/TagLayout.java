/*
 * Measures and places its children in wrapped rows, using one rule in both passes. A visible child
 * goes on the current row unless the row already has a child and this one would overflow the width
 * inside the padding. onMeasure adds up the tallest child of each row for the height and takes the
 * widest row as the width. onLayout repeats the walk to set positions, placing each child at the
 * top of its row, and GONE children take no space.
 */
package br.com.fennobex.looke.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows, left to right, starting a new row when the next child does not
 * fit in the width left; used for the cast and director name clouds.
 */
public class TagLayout extends ViewGroup {

	public TagLayout(Context context) {
		super(context);
	}

	public TagLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		// An UNSPECIFIED width has no limit, so in that case every child stays on one row.
		boolean bounded = widthMode != MeasureSpec.UNSPECIFIED;

		int rowWidth = 0;
		int rowHeight = 0;
		int usedWidth = 0;
		int usedHeight = 0;

		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE)
				continue;

			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();

			// Wraps to a new row, unless the row is still empty.
			if (bounded && rowWidth > 0 && rowWidth + childWidth > maxWidth) {
				usedWidth = Math.max(usedWidth, rowWidth);
				usedHeight += rowHeight;
				rowWidth = 0;
				rowHeight = 0;
			}
			rowWidth += childWidth;
			rowHeight = Math.max(rowHeight, childHeight);
		}
		// Adds the last row, which the loop never closes.
		usedWidth = Math.max(usedWidth, rowWidth);
		usedHeight += rowHeight;

		// resolveSize returns the spec size for EXACTLY and the smaller of the spec and the sum
		// for AT_MOST.
		int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
		int height = resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The right edge in this view's own coordinates, inside the padding.
		int maxRight = r - l - getPaddingRight();
		int left = getPaddingLeft();
		int top = getPaddingTop();
		int rowHeight = 0;

		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE)
				continue;

			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();

			// Same wrapping rule as onMeasure.
			if (left > getPaddingLeft() && left + childWidth > maxRight) {
				left = getPaddingLeft();
				top += rowHeight;
				rowHeight = 0;
			}
			child.layout(left, top, left + childWidth, top + childHeight);
			left += childWidth;
			rowHeight = Math.max(rowHeight, childHeight);
		}
	}
}
