package com.bratator.react.NitroxNativeView;

import nativeview.NitroxNativeView;

import com.facebook.react.common.MapBuilder;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.views.view.ReactViewGroup;
import com.facebook.react.views.view.ReactViewManager;

import java.util.Map;

/**
 * Registers NitroxNativeView under NitroxNativeViewModule.NAME, creating it in place of the
 * standard React view group. It declares one direct event, NitroxNativeView.EVENT_NAME.
 */
public class NitroxNativeViewManager extends ReactViewManager {
  @Override
  public String getName() {
    return NitroxNativeViewModule.NAME;
  }

  @Override
  public ReactViewGroup createViewInstance(ThemedReactContext context) {
    return new NitroxNativeView(context);
  }

  /**
   * The registrationName entry is the JS handler prop React Native looks up for this direct event,
   * and here it equals the event name itself.
   */
  @Override
  public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
    return MapBuilder.of(
      NitroxNativeView.EVENT_NAME,
      MapBuilder.of(
        "registrationName",
        NitroxNativeView.EVENT_NAME));
  }
}
