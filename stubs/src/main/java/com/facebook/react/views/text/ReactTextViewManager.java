// Stand-in for React Native's host API (not served here).
package com.facebook.react.views.text;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

/**
 * Makes ReactTextViews. A subclass gives the component name.
 */
public abstract class ReactTextViewManager extends SimpleViewManager<ReactTextView> {
    /**
     * Unlike here, React Native's manager is concrete and named RCTText.
     */
    @Override
    protected ReactTextView createViewInstance(ThemedReactContext reactContext) {
        return new ReactTextView(reactContext);
    }
}
