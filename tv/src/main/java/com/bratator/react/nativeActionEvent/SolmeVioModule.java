/*
 * Forwards remote-key and native action codes to JavaScript as NativeActionEvent device events. A
 * forwarded key builds a map with the action code, a key state of keyDown, keyUp or keyLongPress,
 * and a millisecond timestamp on API 26+. Key-down events also carry a repeat flag.
 * sendNativeAction sends only the action, plus media data when given. Both paths share one event
 * name, so listeners can tell them apart by whether keyState is present.
 */
package com.bratator.react.nativeActionEvent;

import android.os.Build;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import com.facebook.react.module.annotations.ReactModule;

import java.time.Instant;

@ReactModule(name = SolmeVioModule.TAG)
public class SolmeVioModule extends ReactContextBaseJavaModule {
  private static final String NATIVE_ACTION_EVENT = "NativeActionEvent";

  private static final String ACTION = "action";
  private static final String KEY_STATE = "keyState";
  private static final String KEY_CODE = "keyCode";
  private static final String REPEAT = "repeat";
  private static final String MEDIA_DATA = "mediaData";

  private static final String KEY_DOWN_EVENT_TYPE = "keyDown";
  private static final String KEY_UP_EVENT_TYPE = "keyUp";
  private static final String KEY_LONGPRESS_EVENT_TYPE = "keyLongPress";
  private static final String TIMESTAMP = "timestamp";
  static final String TAG = "SolmeVioModule";

  public SolmeVioModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  /**
   * repeat is boxed so that null means the field is omitted; only forwardKeyDownEvent passes a
   * value.
   */
  private void sendKeyAction(String keyState, int action, Boolean repeat) {
    WritableMap map = Arguments.createMap();
    map.putInt(ACTION, action);
    map.putString(KEY_STATE, keyState);
    map.putInt(KEY_CODE, action);
    if (repeat != null) {
      map.putBoolean(REPEAT, repeat);
    }

    // java.time.Instant exists only from API 26, so older devices send no timestamp. The
    // milliseconds go in as a double because WritableMap has no long setter.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      map.putDouble(TIMESTAMP, Instant.now().toEpochMilli());
    }

    sendRCUActionEvent(map);
  }

  private void sendRCUActionEvent(WritableMap params) {
    getReactApplicationContext()
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
        .emit(NATIVE_ACTION_EVENT, params);
  }

  public void forwardKeyDownEvent(int action, boolean repeat) {
    sendKeyAction(KEY_DOWN_EVENT_TYPE, action, repeat);
  }

  public void forwardKeyLongPressEvent(int action) {
    sendKeyAction(KEY_LONGPRESS_EVENT_TYPE, action, null);
  }

  public void forwardKeyUpEvent(int action) {
    sendKeyAction(KEY_UP_EVENT_TYPE, action, null);
  }

  public void sendNativeAction(int action) {
    sendNativeAction(action, null);
  }

  /**
   * mediaData is attached only when non-null, so listeners must handle a missing mediaData key.
   */
  public void sendNativeAction(int action, WritableMap mediaData) {
    WritableMap params = Arguments.createMap();
    params.putInt(ACTION, action);
    if (mediaData != null) {
      params.putMap(MEDIA_DATA, mediaData);
    }
    sendRCUActionEvent(params);
  }

  @Override
  public String getName() {
    return TAG;
  }
}
