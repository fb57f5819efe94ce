// Stand-in for React Native's host API (not served here).
package com.facebook.react.views.view;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

/**
 * Makes ReactViewGroups. A subclass gives the component name.
 */
public abstract class ReactViewManager extends ViewGroupManager<ReactViewGroup> {
    /**
     * Unlike here, React Native's manager is concrete and named RCTView.
     */
    @Override
    protected ReactViewGroup createViewInstance(ThemedReactContext reactContext) {
        return new ReactViewGroup(reactContext);
    }
}
