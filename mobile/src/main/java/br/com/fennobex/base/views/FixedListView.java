/*
 * Adds no behavior of its own; the three constructors pass straight through to ListView, so the
 * view can be inflated from XML with or without a style attribute.
 */
package br.com.fennobex.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list view that the list screens declare in their layouts.
 */
public class FixedListView extends ListView {

    public FixedListView(Context context) {
        super(context);
    }

    public FixedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
