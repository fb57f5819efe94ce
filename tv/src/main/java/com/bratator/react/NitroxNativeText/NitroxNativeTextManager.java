/*
 * Exposes NitroxNativeText to React Native as a text view manager under
 * NitroxNativeTextModule.NAME. It inherits all the standard text props and adds a clipRect boolean
 * that defaults to true.
 */
package com.bratator.react.NitroxNativeText;

import textview.NitroxNativeText;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.views.text.ReactTextViewManager;

import com.facebook.react.uimanager.annotations.ReactProp;

public class NitroxNativeTextManager extends ReactTextViewManager {
  @Override
  public String getName() {
    return NitroxNativeTextModule.NAME;
  }

  @Override
  public NitroxNativeText createViewInstance(ThemedReactContext context) {
    return new NitroxNativeText(context);
  }

  @ReactProp(name = "clipRect", defaultBoolean = true)
  public void setClipRect(NitroxNativeText view, boolean clipRect) {
    view.setClipRect(clipRect);
  }
}
