/*
 * Runs the headless JS task ReactNativeKeepAliveTask with the start intent's extras as arguments.
 * When the service is destroyed, it emits a keepAliveTaskStopRequest device event to JavaScript.
 */
package com.bratator.react;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.react.HeadlessJsTaskService;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import com.facebook.react.jstasks.HeadlessJsTaskConfig;

public class ReactNativeKeepAliveService extends HeadlessJsTaskService {

  @Override
  protected HeadlessJsTaskConfig getTaskConfig(Intent intent) {
    // A start intent without extras still yields an empty argument map rather than null.
    Bundle extras = intent.getExtras();
    if (extras == null) {
      extras = new Bundle();
    }
    // A timeout of 0 means no time limit, and true lets the task run while the app is in the
    // foreground.
    return new HeadlessJsTaskConfig(
      "ReactNativeKeepAliveTask",
      Arguments.fromBundle(extras),
      0,
      true
    );
  }

  /**
   * Throws NullPointerException when either lookup returns null; onDestroy catches it.
   */
  private void emitTaskStopRequestEvent() {
    Log.d("ReactNativeKeepAliveService", "emitTaskStopRequestEvent");

    ReactInstanceManager reactInstanceManager = f().o();

    if (reactInstanceManager == null) {
      throw new NullPointerException("ReactInstanceManager is null");
    }

    ReactContext reactContext = reactInstanceManager.C();

    if (reactContext == null) {
      throw new NullPointerException("ReactContext is null");
    }

    reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(
      "keepAliveTaskStopRequest",
      null);
  }

  @Override
  public void onDestroy() {
    Log.d("ReactNativeKeepAliveService", "onDestroy");
    // Any failure to emit is logged and swallowed, so super.onDestroy still runs.
    try {
      emitTaskStopRequestEvent();
    } catch (Exception e) {
      Log.e("ReactNativeKeepAliveService", "onDestroy: error emitting task stop request event", e);
    }
    super.onDestroy();
  }
}
