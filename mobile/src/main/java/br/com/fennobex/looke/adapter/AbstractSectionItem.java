/*
 * Base for items that pair a wrapped value with a tap action. Subclasses describe how the item is
 * shown, and onClick hands a tap to the action together with the item itself.
 */
package br.com.fennobex.looke.adapter;

import android.view.View;

/**
 * Section item wrapping a value of type T, with the action run when it is tapped.
 */
public abstract class AbstractSectionItem<T> {

    protected T mValue;
    protected AbstractActionClick mActionClick;

    public AbstractSectionItem(T value, AbstractActionClick actionClick) {
        mValue = value;
        mActionClick = actionClick;
    }

    public abstract int getId();

    public abstract String getImageUrl();

    public abstract String getTransitionName();

    public abstract boolean isFreeForSubscribers();

    /**
     * The layout resource the item is shown with.
     */
    public abstract int getViewType();

    public void onClick(View view) {
        // With no action set, the tap is ignored.
        if (mActionClick != null) {
            mActionClick.onClick(view, this);
        }
    }
}
