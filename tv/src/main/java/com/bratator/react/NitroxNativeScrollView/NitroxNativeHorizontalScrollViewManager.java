/*
 * Registers NitroxNativeHorizontalScrollView with React Native under the name from getName,
 * creating that view for each instance. It forwards three JS props to the view: focusable (default
 * true), fixedFocusBehaviour (default false) and fixedFocusPosition (default 0). All other
 * horizontal scroll behaviour comes from ReactHorizontalScrollViewManager.
 */
package com.bratator.react.NitroxNativeScrollView;

import scrollview.NitroxNativeHorizontalScrollView;

import android.view.View;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.views.scroll.ReactHorizontalScrollView;
import com.facebook.react.views.scroll.ReactHorizontalScrollViewManager;

import com.facebook.react.uimanager.annotations.ReactProp;

public class NitroxNativeHorizontalScrollViewManager extends ReactHorizontalScrollViewManager {

  @Override
  public ReactHorizontalScrollView createViewInstance(
      ThemedReactContext reactContext) {
    return new NitroxNativeHorizontalScrollView(reactContext);
  }

  @Override
  public void removeAllViews(View parent) {
    super.removeAllViews(parent);
  }

  /**
   * When the prop is omitted or reset, React Native passes the declared default, here true.
   */
  @ReactProp(name = "focusable", defaultBoolean = true)
  public void setFocusable(NitroxNativeHorizontalScrollView view, boolean isFocusable) {
    view.setFocusable(isFocusable);
  }

  @ReactProp(name = "fixedFocusBehaviour", defaultBoolean = false)
  public void setFixedFocusBehaviour(NitroxNativeHorizontalScrollView view, boolean isFixedFocusBehaviour) {
    view.setFixedFocusBehaviour(isFixedFocusBehaviour);
  }

  /**
   * The float is handed to the view as is; no range is enforced here.
   */
  @ReactProp(name = "fixedFocusPosition", defaultFloat = 0f)
  public void setFixedFocusPosition(NitroxNativeHorizontalScrollView view, float fixedFocusPosition) {
    view.setFixedFocusPosition(fixedFocusPosition);
  }

  @Override
  public String getName() {
    return "NitroxNativeHorizontalScrollView";
  }
}
