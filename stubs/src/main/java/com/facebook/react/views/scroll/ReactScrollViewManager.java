// Stand-in for React Native's host API (not served here).
package com.facebook.react.views.scroll;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

/**
 * Makes ReactScrollViews. A subclass gives the component name.
 */
public abstract class ReactScrollViewManager extends ViewGroupManager<ReactScrollView> {
    /**
     * Unlike here, React Native's manager is concrete and named RCTScrollView.
     */
    @Override
    protected ReactScrollView createViewInstance(ThemedReactContext reactContext) {
        return new ReactScrollView(reactContext);
    }
}
