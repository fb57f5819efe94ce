// Stand-in for React Native's host API (not served here).
package com.facebook.react.views.scroll;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

/**
 * Makes ReactHorizontalScrollViews. A subclass gives the component name.
 */
public abstract class ReactHorizontalScrollViewManager extends ViewGroupManager<ReactHorizontalScrollView> {
    /**
     * Unlike here, React Native's manager is concrete and named AndroidHorizontalScrollView.
     */
    @Override
    protected ReactHorizontalScrollView createViewInstance(ThemedReactContext reactContext) {
        return new ReactHorizontalScrollView(reactContext);
    }
}
