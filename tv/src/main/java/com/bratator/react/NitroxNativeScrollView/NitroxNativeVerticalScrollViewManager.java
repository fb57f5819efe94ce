/*
 * Registers NitroxNativeVerticalScrollView with React Native under the name from getName, creating
 * that view for each instance. It forwards three JS props to the view: focusable (default true),
 * fixedFocusBehaviour (default false) and fixedFocusPosition (default 0). All other vertical
 * scroll behaviour is inherited from ReactScrollViewManager.
 */
package com.bratator.react.NitroxNativeScrollView;

import scrollview.NitroxNativeVerticalScrollView;

import android.view.View;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.views.scroll.ReactScrollView;
import com.facebook.react.views.scroll.ReactScrollViewManager;

import com.facebook.react.uimanager.annotations.ReactProp;

public class NitroxNativeVerticalScrollViewManager extends ReactScrollViewManager {

  @Override
  public ReactScrollView createViewInstance(ThemedReactContext reactContext) {
    return new NitroxNativeVerticalScrollView(reactContext);
  }

  @Override
  public void removeAllViews(View parent) {
    super.removeAllViews(parent);
  }

  @ReactProp(name = "focusable", defaultBoolean = true)
  public void setFocusable(NitroxNativeVerticalScrollView view, boolean isFocusable) {
    view.setFocusable(isFocusable);
  }

  /**
   * When the prop is omitted or reset, React Native passes the declared default, false.
   */
  @ReactProp(name = "fixedFocusBehaviour", defaultBoolean = false)
  public void setFixedFocusBehaviour(NitroxNativeVerticalScrollView view, boolean isFixedFocusBehaviour) {
    view.setFixedFocusBehaviour(isFixedFocusBehaviour);
  }

  @ReactProp(name = "fixedFocusPosition", defaultFloat = 0f)
  public void setFixedFocusPosition(NitroxNativeVerticalScrollView view, float fixedFocusPosition) {
    view.setFixedFocusPosition(fixedFocusPosition);
  }

  /**
   * This string must match the component name used on the JavaScript side.
   */
  @Override
  public String getName() {
    return "NitroxNativeVerticalScrollView";
  }
}
