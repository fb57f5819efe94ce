/*
 * Creates the NativePlayerView components used by React Native and passes each one the
 * PlayerManager it should register with. Each view is inflated from a layout resource and given
 * the manager's current controller. The viewId prop is forwarded to the view, which registers
 * itself and fires onReady, exported here as a direct event. setPlayerController has to be called
 * before views are created, because a view only receives the controller held at the time it is
 * created.
 */
package com.bratator.react.video;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.common.MapBuilder;
import app.playback.PlayerManager;
import resources.PlayerResources;
import com.facebook.react.uimanager.annotations.ReactProp;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

import java.util.Map;

public class NativePlayerViewManager extends SimpleViewManager<NativePlayerView> {

  private static final String VIEW_ID = "viewId";
  private static final String REGISTRATION_NAME = "registrationName";

  private PlayerManager playerController;

  void setPlayerController(PlayerManager playerController) {
    this.playerController = playerController;
  }

  @NonNull
  @Override
  public String getName() {
    // The component name seen by JS is the view class's simple name, "NativePlayerView", so
    // renaming the class renames the JS component.
    return NativePlayerView.class.getSimpleName();
  }

  @ReactProp(name = VIEW_ID)
  public void setViewId(NativePlayerView view, int id) {
    view.setViewId(id);
  }

  @NonNull
  @Override
  protected NativePlayerView createViewInstance(@NonNull ThemedReactContext reactContext) {
    var playerView =
      (NativePlayerView) LayoutInflater.from(reactContext).inflate(PlayerResources.playerViewLayout, null);
      playerView.setPlayerController(playerController);
      return playerView;
  }

  @Nullable
  @Override
  public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
    // Maps the native "onReady" event to a JS prop of the same name, the event that
    // NativePlayerView.sendReadyEvent sends.
    return MapBuilder.of(
        "onReady",
        MapBuilder.of(REGISTRATION_NAME, "onReady"));
  }
}
