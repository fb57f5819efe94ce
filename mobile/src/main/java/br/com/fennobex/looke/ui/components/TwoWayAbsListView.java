/*
 * Lays adapter item views side by side in one horizontal LinearLayout inside the scroll view and
 * keeps that row in step with the adapter. setAdapter moves the DataSetObserver to the new adapter
 * and calls fillItems, which rebinds each child through getView and trims surplus children; change
 * and invalidation notices call fillItems again. Layout, scroll changes and a newly set listener
 * all go through reportScroll, which works out the visible range from the children's edges, while
 * onTouchEvent drives the scroll state. The items container is the shared state, and its child
 * index equals the adapter position.
 */
package br.com.fennobex.looke.ui.components;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Base of the horizontally scrolling adapter views: it shows one view per adapter item side by
 * side, rebuilds them when the adapter's data changes, and reports the visible range to an
 * OnScrollListener the way AbsListView does.
 */
public abstract class TwoWayAbsListView extends HorizontalScrollView {

	/**
	 * Only these two states exist, and no fling state is ever reported, so the state goes straight
	 * from touch scroll back to idle when the finger lifts.
	 */
	public interface OnScrollListener {
		int SCROLL_STATE_IDLE = 0;
		int SCROLL_STATE_TOUCH_SCROLL = 1;

		void onScrollStateChanged(TwoWayAbsListView view, int scrollState);

		/**
		 * first is the first visible position, visible the number of (partly) visible items and
		 * total the adapter's item count.
		 */
		void onScroll(TwoWayAbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
	}

	/**
	 * Sole direct child of the scroll view; after each fillItems, child i is the view for adapter
	 * position i.
	 */
	private final LinearLayout mItemsContainer;
	private ListAdapter mAdapter;
	private OnScrollListener mOnScrollListener;
	/**
	 * Starts idle, so the first ACTION_MOVE counts as a change and is reported to the listener.
	 */
	private int mScrollState = OnScrollListener.SCROLL_STATE_IDLE;

	/**
	 * Both notices rebuild the whole row; there is no partial update of single positions.
	 */
	private final DataSetObserver mDataSetObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			fillItems();
		}

		@Override
		public void onInvalidated() {
			fillItems();
		}
	};

	public TwoWayAbsListView(Context context) {
		this(context, null);
	}

	public TwoWayAbsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		mItemsContainer = new LinearLayout(context);
		mItemsContainer.setOrientation(LinearLayout.HORIZONTAL);
		// WRAP_CONTENT width lets the row grow wider than the view, which is what gives it
		// something to scroll; MATCH_PARENT height gives every item the full height.
		addView(mItemsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public void setAdapter(ListAdapter adapter) {
		// Unregistering first keeps a replaced adapter from rebuilding this row later; with a null
		// adapter fillItems removes every child.
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mDataSetObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mDataSetObserver);
		}
		fillItems();
	}

	public ListAdapter getAdapter() {
		return mAdapter;
	}

	public void setOnScrollListener(OnScrollListener listener) {
		mOnScrollListener = listener;
		// Reporting at once gives a new listener the current range without waiting for the next
		// scroll; before the first layout this does nothing.
		reportScroll();
	}

	/**
	 * Scrolls so that the item at position starts at the left edge, once it is laid out.
	 */
	public void setSelection(final int position) {
		// Posting defers the lookup past pending layout, so a position set right after setAdapter
		// still finds its child and left edge; positions outside the row when the runnable runs
		// are ignored.
		post(new Runnable() {
			@Override
			public void run() {
				if (position >= 0 && position < mItemsContainer.getChildCount()) {
					scrollTo(mItemsContainer.getChildAt(position).getLeft(), 0);
				}
			}
		});
	}

	/**
	 * Existing item views are handed back to the adapter for reuse.
	 */
	private void fillItems() {
		// When getView returns the existing child it stays in place; when it returns a new view
		// the child at that position is replaced. For example, with 5 children and an adapter now
		// holding 3 items, positions 0 to 2 are rebound and the loop below removes children 4 and
		// then 3.
		int count = mAdapter == null ? 0 : mAdapter.getCount();
		for (int position = 0; position < count; position++) {
			View convertView = mItemsContainer.getChildAt(position);
			View itemView = mAdapter.getView(position, convertView, mItemsContainer);
			if (itemView != convertView) {
				if (convertView != null) {
					// Removing before adding keeps the index equal to the position; past the last
					// existing child convertView is null, so the new view is simply inserted
					// there.
					mItemsContainer.removeViewAt(position);
				}
				mItemsContainer.addView(itemView, position);
			}
		}
		while (mItemsContainer.getChildCount() > count) {
			mItemsContainer.removeViewAt(mItemsContainer.getChildCount() - 1);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Child edges are known only after layout, so the first real report happens here once the
		// width is non-zero.
		reportScroll();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		reportScroll();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		// ACTION_DOWN leaves the state as it is; the state turns to touch scroll only once the
		// finger moves.
		if (action == MotionEvent.ACTION_MOVE) {
			setScrollState(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
		}
		return super.onTouchEvent(ev);
	}

	private void setScrollState(int scrollState) {
		if (scrollState != mScrollState) {
			mScrollState = scrollState;
			if (mOnScrollListener != null) {
				mOnScrollListener.onScrollStateChanged(this, scrollState);
			}
		}
	}

	/**
	 * Items count as visible when any part of them lies inside the view's width. Nothing is
	 * reported before the view has been laid out; onLayout reports then.
	 */
	private void reportScroll() {
		if (mOnScrollListener == null || getWidth() == 0) {
			return;
		}
		int left = getScrollX();
		int right = left + getWidth();
		int first = 0;
		int visible = 0;
		int childCount = mItemsContainer.getChildCount();
		// Children ending at or before the left edge push first past them; the others count as
		// visible while they start before the right edge. With 100-pixel items, width 250 and
		// scrollX 150: child 0 ends at 100 so first is 1; children 1 to 3 start at 100, 200 and
		// 300, all before 400, giving visible 3; child 4 starts at 400 and is left out.
		for (int i = 0; i < childCount; i++) {
			View child = mItemsContainer.getChildAt(i);
			if (child.getRight() <= left) {
				first = i + 1;
			} else if (child.getLeft() < right) {
				visible++;
			}
		}
		int total = mAdapter == null ? 0 : mAdapter.getCount();
		// Math.min keeps first within the adapter's count when the row holds more children than
		// the adapter now reports.
		mOnScrollListener.onScroll(this, Math.min(first, total), visible, total);
	}
}
