// Stand-in for React Native's host API (not served here).
package com.facebook.react.uimanager;

import android.view.View;

/**
 * A view manager whose views have no JS children.
 */
public abstract class SimpleViewManager<T extends View> extends ViewManager<T> {
}
