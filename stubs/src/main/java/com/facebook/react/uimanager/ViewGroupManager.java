// Stand-in for React Native's host API (not served here).
package com.facebook.react.uimanager;

import android.view.View;
import android.view.ViewGroup;

/**
 * A view manager whose views hold the views of their JS children.
 */
public abstract class ViewGroupManager<T extends ViewGroup> extends ViewManager<T> {
    /**
     * Clears the group directly on any thread; React Native asserts the UI thread and removes each
     * child through removeViewAt, which subclasses may override.
     */
    public void removeAllViews(View parent) {
        ((ViewGroup) parent).removeAllViews();
    }
}
