/*
 * Adds nothing to TwoWayAbsListView but constructors; the one taking an AttributeSet lets the view
 * be inflated from XML, with all behaviour inherited.
 */
package br.com.fennobex.looke.ui.components;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Single-row grid of adapter items that scrolls horizontally; used for the covers of a home
 * section.
 */
public class TwoWayGridView extends TwoWayAbsListView {

	public TwoWayGridView(Context context) {
		super(context);
	}

	public TwoWayGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
