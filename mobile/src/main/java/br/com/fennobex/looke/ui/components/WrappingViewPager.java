/*
 * A ViewPager whose height follows the page most recently passed to onPageChanged instead of its
 * normal measure. Callers must call onPageChanged on each page change, which stores the view and
 * requests a new layout.
 */
package br.com.fennobex.looke.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrappingViewPager extends ViewPager {

	private View mCurrentView;

	public WrappingViewPager(Context context) {
		super(context);
	}

	public WrappingViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Measures the page with unbounded height, raises the result to the minimum height, then
		// forces that as an exact height. Without a page it measures normally.
		if (mCurrentView != null) {
			mCurrentView.measure(widthMeasureSpec,
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			int h = mCurrentView.getMeasuredHeight();
			if (h < getMinimumHeight()) h = getMinimumHeight();
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(h,
					MeasureSpec.EXACTLY);
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void onPageChanged(View currentView) {
		mCurrentView = currentView;
		requestLayout();
	}
}
