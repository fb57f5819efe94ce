/*
 * Hosts the native player surface in a FrameLayout and ties it to the PlayerManager under a view
 * id set from JavaScript. The view manager injects the controller first. Setting the viewId prop
 * then registers this view with the manager and sends an onReady event to JS. The view is
 * unregistered in onHostDestroy. Without a controller, setting the id does nothing, so the order
 * of these two calls matters.
 */
package com.bratator.react.video;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.playback.PlayerManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class NativePlayerView extends FrameLayout implements LifecycleEventListener {

  private static final String logTag = "NativePlayerView";

  private Integer viewId;
  PlayerManager playerController;

  public NativePlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NativePlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Measures the view at exactly its current width and height and lays it out at its own origin,
   * without waiting for a parent layout pass.
   */
  private void measureAndLayout() {
    this.measure(
        MeasureSpec.makeMeasureSpec(this.getWidth(), MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(this.getHeight(), MeasureSpec.EXACTLY));
    this.layout(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
  }

  /**
   * Sends {ready: true} as "onReady" to the JS component whose React tag is this view's id. The
   * context must be a ReactContext for the cast to succeed.
   */
  private void sendReadyEvent() {
    var reactContext = (ReactContext) getContext();
    var event = Arguments.createMap();
    event.putBoolean("ready", true);
    reactContext
        .getJSModule(RCTEventEmitter.class)
        .receiveEvent(getId(), "onReady", event);
  }

  public void layoutOnUiThread() {
    // Posts the measure and layout pass to the UI thread, so callers on other threads can request
    // it.
    UiThreadUtil.runOnUiThread(this::measureAndLayout);
  }

  public void setPlayerController(PlayerManager playerController) {
    this.playerController = playerController;
  }

  @Override
  public void onHostResume() {
    // Activity `onResume`
  }

  @Override
  public void onHostPause() {
    // Activity `onPause`
  }

  @Override
  public void onHostDestroy() {
    // Activity `onDestroy`
    if (playerController != null) {
      // Unregisters under the id set by setViewId, which is still null if that method never
      // completed registration.
      playerController.unregisterPlayerView(viewId);
    }
  }

  /**
   * Works only once and only after setPlayerController. A later call logs an error and keeps the
   * first id, so the view stays registered under its original id and onReady is sent just once.
   */
  public void setViewId(int viewId) {
    if (playerController == null) {
      return;
    }
    Log.d(logTag, "setViewId: " + viewId);
    if (this.viewId != null) {
      Log.e(logTag, "setViewId error: could be set only once");
      return;
    }
    this.viewId = viewId;
    playerController.registerPlayerView(viewId, this);
    sendReadyEvent();
  }
}
