/*
 * Bridges a React Native JavaScript layer to a Google Cast receiver. Each promise-based method
 * exposed to JS runs on the UI queue thread and reaches the session manager, media router or
 * remote media client through the current MainActivity. It then either drives the media client
 * directly or sends a JSON command over a custom message channel. Messages arriving on that
 * channel are mapped to CastChannelEvent values and re-emitted to JS as device events, and so are
 * session lifecycle changes. registerSessionManagerListener must be called for any of this to
 * start; after that the channel callback is attached on session start or resume and detached when
 * a session ends, a resume fails or removeAllListeners runs.
 */
package com.bratator.chromecast;

import static com.facebook.react.bridge.Arguments.createArray;
import static com.facebook.react.bridge.Arguments.createMap;

import com.facebook.react.module.annotations.ReactModule;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.mediarouter.media.MediaRouter;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.Status;
import com.bratator.MainActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.TimeUnit;

import json.JsonConverter;

import org.json.JSONException;
import org.json.JSONObject;

import castmedia.AppFields;
import castmedia.ContentFields;
import castmedia.IntegrationFields;
import castmedia.RemotePlaybackFields;
import castmedia.TrackFields;

/**
 * Registered under the same string that getName returns, because TAG holds "ChromecastModule".
 */
@ReactModule(name = "ChromecastModule")
public class ChromecastModule extends ReactContextBaseJavaModule {

  /**
   * Serves both as the log tag and as the module name returned by getName, so changing it also
   * renames the module as JS sees it.
   */
  private static final String TAG = "ChromecastModule";
  /**
   * Both outgoing commands and the incoming callback use this namespace; messages on any other
   * namespace are dropped with a warning.
   */
  private static final String CAST_CHANNEL_NAMESPACE = "urn:x-cast:com.google.cast.bratator";
  /**
   * These three names equal the labels of the matching CastChannelEvent values; ERROR is also the
   * event name for failed loads in castMedia.
   */
  private static final String CURRENT_MEDIA = "CurrentMedia";
  private static final String PLAYBACK_LIMITATIONS_CHANGED = "PlaybackLimitationsChanged";
  private static final String ERROR = "Error";
  /**
   * Timeout in seconds handed to the load result callback in castMedia.
   */
  private static final long START_CASTING_TIMEOUT = 30;

  /**
   * Built once, so the instance added in registerSessionManagerListener is the same one
   * removeAllListeners removes.
   */
  private final SessionManagerListener sessionManagerListener = createSessionManagerListener();
  /**
   * One shared instance, attached again on every session start and resume.
   */
  private final Cast.MessageReceivedCallback messageReceivedCallback = createCustomMessageReceivedCallback();
  /**
   * Converts the seconds given to seek into the milliseconds the stream position uses.
   */
  private static final int MS_IN_S = 1000;
  private static final String VOLUME_CHANGED = "VolumeChanged";

  /**
   * Parses each message as JSON, reads its "type" string and looks it up case-insensitively, so
   * {"type":"volumechanged"} becomes VOLUME_CHANGED. The whole JSON object, including any "data"
   * field, is then passed to onCastChannelEvent. A missing "type", a non-JSON message or an
   * unknown label drops the message after logging it.
   */
  private Cast.MessageReceivedCallback createCustomMessageReceivedCallback() {
    return (castDevice, namespace, message) -> {
      if (!namespace.equals(CAST_CHANNEL_NAMESPACE)) {
        Log.w(TAG, "Not supported namespace: " + namespace);
      } else {
        JSONObject customDataJson;
        CastChannelEvent event;
        try {
          customDataJson = new JSONObject(message);
          String eventLabel = customDataJson.getString("type");
          event = CastChannelEvent.fromLabel(eventLabel);
          // fromLabel has already logged the unknown label, so returning here just discards the
          // message.
          if (event == null) {
            return;
          }
        } catch (JSONException e) {
          Log.e(TAG, "Cannot parse message: " + e);
          return;
        }
        // Sits outside the try, so only parsing failures are caught and logged as unparsable
        // messages.
        onCastChannelEvent(event, customDataJson);
      }
    };
  }

  /**
   * Forwards session lifecycle callbacks to JS as events named after the callback, such as
   * onSessionStarted becoming "SessionStarted". It attaches the channel callback on start and
   * resume, and detaches it on end and on a failed resume.
   */
  private SessionManagerListener createSessionManagerListener() {
    return new SessionManagerListener() {
      @Override
      public void onSessionEnding(Session session) {
        Log.d(getLogTag(), "onSessionEnding: " + session);
      }

      @Override
      public void onSessionStartFailed(Session session, int error) {
        Log.w(getLogTag(), "onSessionStartFailed: " + session + ", reason: " + error);
        // The integer error code from the Cast framework is passed to JS unchanged under "error".
        WritableMap data = createMap();
        data.putInt("error", error);
        emitEventOf(ChromecastModule.this, "SessionStartFailed", data);
      }

      @Override
      public void onSessionStarting(Session session) {
        Log.d(getLogTag(), "onSessionStarting: " + session);
        emitEventOf(ChromecastModule.this, "SessionStarting", null);
      }

      @Override
      public void onSessionEnded(Session session, int error) {
        Log.d(getLogTag(), "onSessionEnded: " + session + ", reason: " + error);
        // Detaches the channel callback before JS is told the session ended; this does nothing if
        // no current session can be found any more.
        clearPlaybackListenersOf(ChromecastModule.this);
        WritableMap data = createMap();
        data.putInt("error", error);
        emitEventOf(ChromecastModule.this, "SessionEnded", data);
      }

      @Override
      public void onSessionResumed(Session session, boolean wasSuspended) {
        Log.d(getLogTag(), "onSessionResumed: " + session + ", wasSuspended: " + wasSuspended);
        WritableMap data = createMap();
        data.putBoolean("wasSuspended", wasSuspended);
        emitEventOf(ChromecastModule.this, "SessionResumed", data);
        // Re-attaches the channel callback after resuming, the same as after a fresh start, so
        // that receiver events reach JS again.
        registerPlaybackListeners(getCastSessionOf(ChromecastModule.this));
      }

      @Override
      public void onSessionSuspended(Session session, int reason) {
        Log.d(getLogTag(), "onSessionSuspended: " + session + "reason: " + reason);
        WritableMap data = createMap();
        data.putInt("reason", reason);
        emitEventOf(ChromecastModule.this, "SessionSuspended", data);
      }

      @Override
      public void onSessionResuming(Session session, String sessionId) {
        Log.d(getLogTag(), "onSessionResuming: " + session + ", sessionId: " + sessionId);
        emitEventOf(ChromecastModule.this, "SessionResuming", null);
      }

      @Override
      public void onSessionResumeFailed(Session session, int reason) {
        Log.w(getLogTag(), "onSessionResumeFailed: " + session + "reason: " + reason);
        // JS gets no event for a failed resume; the only effect is detaching the channel callback.
        clearPlaybackListenersOf(ChromecastModule.this);
      }

      @Override
      public void onSessionStarted(Session session, String sessionId) {
        Log.d(getLogTag(), "onSessionStarted: " + session);
        // The callback is attached before "SessionStarted" is emitted.
        registerPlaybackListeners(getCastSessionOf(ChromecastModule.this));
        emitEventOf(ChromecastModule.this, "SessionStarted", null);
      }
    };
  }

  /**
   * Returns null in two cases, each logged: when getSessionManager finds no manager, or when the
   * manager has no current cast session.
   */
  private CastSession getCastSession() {
    SessionManager playbackController = getSessionManager();
    if (playbackController == null) {
      return null;
    }

    CastSession castSession = playbackController.getCurrentCastSession();
    if (castSession == null) {
      Log.e(TAG, "CastSession is null");
      return null;
    }
    return castSession;
  }

  /**
   * These static helpers let the anonymous listener call back into this instance's private methods
   * and constant.
   */
  static CastSession getCastSessionOf(ChromecastModule module) {
    return module.getCastSession();
  }

  /**
   * getCurrentActivity can return null, and a null fails the instanceof test, so a missing
   * activity and a different activity type both end here with null.
   */
  private SessionManager getSessionManager() {
    Activity activity = getCurrentActivity();
    if (!(activity instanceof MainActivity)) {
      Log.e(TAG, "Not MainActivity");
      return null;
    }
    SessionManager playbackController = ((MainActivity) activity).getPlaybackController();
    if (playbackController == null) {
      Log.e(TAG, "SessionManager is null");
      return null;
    }
    return playbackController;
  }

  static void clearPlaybackListenersOf(ChromecastModule module) {
    module.removePlaybackListeners();
  }

  static void emitEventOf(ChromecastModule module, String eventLabel, ReadableMap data) {
    module.sendEvent(eventLabel, data);
  }

  static String getLogTag() {
    return TAG;
  }

  /**
   * A null session is a no-op. An IOException is logged and swallowed, so callers cannot tell
   * whether the callback was attached.
   */
  public void registerPlaybackListeners(CastSession castSession) {
    if (castSession == null) {
      return;
    }
    try {
      castSession.setMessageReceivedCallbacks(CAST_CHANNEL_NAMESPACE, messageReceivedCallback);
    } catch (IOException e) {
      Log.e(TAG, "Cannot set cast channel message received callback");
    }
  }

  public ChromecastModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  /**
   * Builds one entry of the "tracks" array sent to JS; the type argument holds a TrackKind label,
   * not the Cast track type.
   */
  private WritableMap createTrackMap(int id, String lang, String type) {
    WritableMap trackMap = createMap();
    trackMap.putInt("id", id);
    trackMap.putString("language", lang);
    trackMap.putString("type", type);
    return trackMap;
  }

  /**
   * Boxes the active ids into a list so getTrackOfType can call contains. It returns null when
   * there is no media status or no active-id array, and an empty list when the array is empty.
   */
  private List<Long> getActiveTrackIds() {
    MediaStatus mediaStatus = getMediaStatus();
    if (mediaStatus == null) {
      return null;
    }

    long[] activeTrackIdsArray = mediaStatus.getActiveTrackIds();
    if (activeTrackIdsArray == null) {
      return null;
    }
    List<Long> activeTrackIds = new ArrayList<>();
    for (long activeTrackId : activeTrackIdsArray) {
      activeTrackIds.add(activeTrackId);
    }
    return activeTrackIds;
  }

  private MediaRouter getMediaRouter() {
    Activity activity = getCurrentActivity();
    if (!(activity instanceof MainActivity)) {
      Log.e(TAG, "Not MainActivity");
      return null;
    }
    MediaRouter mediaRouter = ((MainActivity) activity).getMediaRouter();
    if (mediaRouter == null) {
      Log.e(TAG, "MediaRouter is null");
      return null;
    }
    return mediaRouter;
  }

  /**
   * Null when there is no remote media client; the client itself may also return null if it has no
   * status yet.
   */
  private MediaStatus getMediaStatus() {
    RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
    if (remoteMediaClient == null) {
      return null;
    }
    return remoteMediaClient.getMediaStatus();
  }

  /**
   * Walks status, then media info, then track list, and returns null at the first missing link, so
   * callers treat "no tracks known" the same as "no media".
   */
  private ListIterator<MediaTrack> getMediaTracks() {
    MediaStatus mediaStatus = getMediaStatus();
    if (mediaStatus == null) {
      return null;
    }
    MediaInfo mediaInfo = mediaStatus.getMediaInfo();
    if (mediaInfo == null) {
      return null;
    }
    List mediaTracks = mediaInfo.getMediaTracks();
    if (mediaTracks == null) {
      return null;
    }
    return mediaTracks.listIterator();
  }

  private RemoteMediaClient getRemoteMediaClient() {
    CastSession castSession = getCastSession();
    if (castSession == null) {
      return null;
    }

    RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
    if (remoteMediaClient == null) {
      Log.e(TAG, "RemoteMediaClient is null");
      return null;
    }
    return remoteMediaClient;
  }

  /**
   * Builds {tracks:[...], currentTrack} for one Cast track type. For example, take text tracks 3
   * (en, captions subtype) and 5 (de), with active ids [5, 1]. The result is tracks
   * [{-1,"off","regular"},{3,"en","cc"},{5,"de","regular"}] with currentTrack 5. currentTrack is
   * left out when no listed track is active, and the synthetic off entry is never marked current.
   * Returns null only when no track list is available.
   */
  private WritableMap getTrackOfType(int targetTrackType) {
    List<Long> activeTrackIds = getActiveTrackIds();
    ListIterator<MediaTrack> tracksIterator = getMediaTracks();
    if (tracksIterator == null) {
      return null;
    }
    WritableMap data = createMap();
    WritableArray tracks = createArray();

    // Text tracks get an extra entry that switches subtitles off
    if (targetTrackType == MediaTrack.TYPE_TEXT) {
      tracks.pushMap(
        createTrackMap(-1, "off", TrackKind.REGULAR.getLabel())
      );
    }

    while (tracksIterator.hasNext()) {
      MediaTrack track = tracksIterator.next();
      int trackType = track.getType();
      if (trackType != targetTrackType) {
        continue;
      }
      // The id is narrowed to int for the JS map, and the contains check below widens that same
      // narrowed value back to long.
      int trackId = (int) track.getId();
      String trackKind = track.getSubtype() == MediaTrack.SUBTYPE_CAPTIONS
        ? TrackKind.CC.getLabel()
        : TrackKind.REGULAR.getLabel();
      WritableMap trackMap = createTrackMap(
        trackId,
        track.getLanguage(),
        trackKind
      );
      tracks.pushMap(trackMap);
      // If the active ids are unknown, every matching track is still listed, just without
      // currentTrack.
      if (activeTrackIds == null) {
        continue;
      }
      // If more than one matching track is active, the last one in list order wins, because each
      // match overwrites currentTrack.
      if (activeTrackIds.contains((long) trackId)) {
        data.putInt("currentTrack", trackId);
      }
    }
    data.putArray("tracks", tracks);
    return data;
  }

  /**
   * Checks that five nested maps exist and that twelve required string fields and up to two
   * optional int fields can be read. A missing map makes a getString call fail, and a missing or
   * wrongly typed value throws; both are caught and turned into false.
   */
  private boolean isCastMediaValid(ReadableMap metadata) {
    try {
      ReadableMap track = metadata.getMap(TrackFields.MAP_KEY);
      ReadableMap remotePlayback = metadata.getMap(RemotePlaybackFields.MAP_KEY);
      ReadableMap integration = metadata.getMap(IntegrationFields.MAP_KEY);
      ReadableMap app = metadata.getMap(AppFields.MAP_KEY);
      ReadableMap content = metadata.getMap(ContentFields.MAP_KEY);

      // Reading each value throws if it is missing or has the wrong type
      track.getString(TrackFields.FIRST_KEY);
      track.getString(TrackFields.SECOND_KEY);
      remotePlayback.getString(RemotePlaybackFields.FIRST_KEY);
      integration.getString(IntegrationFields.FIRST_KEY);
      integration.getString(IntegrationFields.SECOND_KEY);
      app.getString(AppFields.FIRST_KEY);
      app.getString(AppFields.SECOND_KEY);
      app.getString(AppFields.THIRD_KEY);
      app.getString(AppFields.FOURTH_KEY);
      app.getString(AppFields.FIFTH_KEY);
      content.getString(ContentFields.FIRST_KEY);
      content.getString(ContentFields.SECOND_KEY);

      // Optional keys may be absent, but when present their value must read as an int.
      if (content.hasKey(ContentFields.FIRST_OPTIONAL_KEY)) {
        content.getInt(ContentFields.FIRST_OPTIONAL_KEY);
      }
      if (content.hasKey(ContentFields.SECOND_OPTIONAL_KEY)) {
        content.getInt(ContentFields.SECOND_OPTIONAL_KEY);
      }
    } catch (Exception e) {
      Log.e(TAG, "isCastMediaValid: data has invalid type: " + e);
      return false;
    }
    return true;
  }

  @Override
  public String getName() {
    return TAG;
  }

  /**
   * Converts the message's "data" object into a WritableMap and emits it to JS under the event
   * name chosen below. If "data" is absent or fails to convert, the event is still emitted with a
   * null payload. Most names equal the receiver's label; PLAYER_LOAD_COMPLETE is emitted as
   * "MediaPlaybackStarted".
   */
  public void onCastChannelEvent(CastChannelEvent event, JSONObject data) {
    Log.d(TAG, "onCastChannelEvent: " + event.getLabel());
    String eventType = null;

    JSONObject jsonData = data.optJSONObject("data");
    WritableMap eventData = null;

    if (jsonData != null) {
      try {
        eventData = JsonConverter.toWritableMap(jsonData);
      } catch (JSONException e) {
        Log.e(TAG, "Error while converting Json to Array: " + e);
      }
    }

    // Every current enum value has a case, so the default only catches values added to
    // CastChannelEvent later without a case here; those are logged and dropped.
    switch (event) {
      case ERROR:
        Log.d(TAG, "Error");
        // Errors are emitted at once under the enum label, bypassing the shared sendEvent call at
        // the end.
        sendEvent(CastChannelEvent.ERROR.getLabel(), eventData);
        return;
      case PLAYBACK_LIMITATIONS_CHANGED:
        Log.d(TAG, "Current playback limitations");
        eventType = PLAYBACK_LIMITATIONS_CHANGED;
        break;
      case CURRENT_MEDIA:
        Log.d(TAG, "Current media");
        eventType = CURRENT_MEDIA;
        break;
      case SUBTITLES_CHANGED:
        Log.d(TAG, "Subtitles changed");
        eventType = "SubtitlesChanged";
        break;
      case AUDIO_LANGUAGES_CHANGED:
        Log.d(TAG, "Audio languages changed");
        eventType = "AudioLanguagesChanged";
        break;
      case VOLUME_CHANGED:
        Log.d(TAG, "Volume changed");
        eventType = VOLUME_CHANGED;
        break;
      case MEDIA_PLAYBACK_BLOCKED:
        Log.d(TAG, "PC blocked");
        eventType = "MediaPlaybackBlocked";
        break;
      case MEDIA_PLAYBACK_POSITION:
        Log.d(TAG, "Playback position");
        eventType = "MediaPlaybackPosition";
        break;
      case MEDIA_PLAYBACK_ENDED:
        Log.d(TAG, "Playback ended");
        eventType = "MediaPlaybackEnded";
        break;
      case MEDIA_PLAYBACK_PAUSED:
        Log.d(TAG, "Playback paused");
        eventType = "MediaPlaybackPaused";
        break;
      case MEDIA_PLAYBACK_PLAYING:
        Log.d(TAG, "Playback playing");
        eventType = "MediaPlaybackPlaying";
        break;
      // Emitted under a different name from the receiver label: "MediaPlaybackStarted".
      case PLAYER_LOAD_COMPLETE:
        Log.d(TAG, "Player loaded");
        eventType = "MediaPlaybackStarted";
        break;
      default:
        Log.d(TAG, "Unsupported event type: " + event);
        return;
    }

    sendEvent(eventType, eventData);
  }

  /**
   * Must run before any session events or channel messages reach JS. It does nothing when
   * getSessionManager returns null.
   */
  public void registerSessionManagerListener() {
    SessionManager playbackController = getSessionManager();
    if (playbackController == null) {
      return;
    }
    playbackController.addSessionManagerListener(sessionManagerListener);
  }

  /**
   * Removes the session listener and then the channel callback; the channel callback can only be
   * removed while there is a current session.
   */
  public void removeAllListeners() {
    SessionManager playbackController = getSessionManager();
    if (playbackController != null) {
      playbackController.removeSessionManagerListener(sessionManagerListener);
    }
    removePlaybackListeners();
  }

  private void removePlaybackListeners() {
    CastSession castSession = getCastSession();
    if (castSession == null) {
      return;
    }
    try {
      castSession.removeMessageReceivedCallbacks(CAST_CHANNEL_NAMESPACE);
    } catch (IOException e) {
      Log.e(TAG, "Cannot remove cast channel message received callback");
    }
  }

  /**
   * Wraps the payload as {"type": type, "data": metaData}, serialises it to JSON and sends it on
   * the custom namespace. Returns false when there is no session, when conversion fails or when
   * sending throws. The send result is not awaited, so true only means the message was handed to
   * the session.
   */
  private boolean sendCastChannelMessage(String type, ReadableMap metaData) {
    try {
      CastSession castSession = getCastSession();
      if (castSession == null) {
        Log.e(TAG, "castSession is null");
        return false;
      }
      WritableMap customData = createMap();
      customData.putString("type", type);
      customData.putMap("data", metaData);
      JSONObject json;
      try {
        json = JsonConverter.toJsonObject(customData);
      } catch (Exception e) {
        Log.e(TAG, "Invalid data passed");
        return false;
      }
      castSession.sendMessage(CAST_CHANNEL_NAMESPACE, json.toString());
    } catch (Exception e) {
      Log.e(TAG, "Exception while sending message", e);
      return false;
    }
    return true;
  }

  /**
   * params may be null, and JS listeners then receive the event without a payload.
   */
  private void sendEvent(String eventName, ReadableMap params) {
    getReactApplicationContext()
      .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
      .emit(eventName, params);
  }

  /**
   * Runs on the UI queue. It validates the metadata shape, converts it to JSON and loads it with
   * an empty content id and empty metadata, so the receiver identifies the media from the custom
   * data alone. The promise resolves as soon as the load is requested. A non-success load result
   * arrives later as an "Error" event carrying the status code, and is not a rejection.
   */
  @ReactMethod
  public void castMedia(ReadableMap metadata, Promise promise) {
    ReactContext context = getReactApplicationContext();

    context.runOnUiQueueThread(() -> {
      if (!isCastMediaValid(metadata)) {
        // Every rejection in this module uses an empty string as its code; only the message tells
        // the cases apart.
        promise.reject("", "castMedia: missing required data fields");
        return;
      }
      JSONObject metadataJson;
      try {
        metadataJson = JsonConverter.toJsonObject(metadata);
      } catch (Exception e) {
        promise.reject("", "castMedia: invalid data passed");
        return;
      }
      RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
      if (remoteMediaClient == null) {
        promise.reject("", "castMedia: RemoteMediaClient is null");
        return;
      }
      // The media itself is described by the custom data sent to the receiver
      MediaInfo info = new MediaInfo.Builder("")
        .setMetadata(new MediaMetadata())
        .build();
      remoteMediaClient
        .load(
          new MediaLoadRequestData.Builder()
            .setCustomData(metadataJson)
            .setMediaInfo(info)
            .build()
        )
        .setResultCallback(mediaChannelResult -> {
          // Any status other than success is logged and emitted to JS as an error event.
          if (!mediaChannelResult.getStatus().equals(Status.RESULT_SUCCESS)) {
            Log.e(TAG, "Casting failed. Status: " + mediaChannelResult.getStatus());
            WritableMap errorData = createMap();
            errorData.putInt("error", mediaChannelResult.getStatus().getStatusCode());
            sendEvent(ERROR, errorData);
          }
        }, START_CASTING_TIMEOUT, TimeUnit.SECONDS);
      promise.resolve(null);
    });
  }

  /**
   * Selects the first route whose id equals deviceId, comparing the ids returned by getDevices.
   * Resolving only means the route was found and selection was requested; the outcome arrives
   * through the session events. An unknown id rejects the promise.
   */
  @ReactMethod
  public void connectDevice(String deviceId, Promise promise) {
    ReactContext context = getReactApplicationContext();

    context.runOnUiQueueThread(() -> {
      MediaRouter mediaRouter = getMediaRouter();
      if (mediaRouter == null) {
        promise.reject("", "connectDevice: MediaRouter is null");
        return;
      }
      List<MediaRouter.RouteInfo> routes = mediaRouter.getRoutes();
      boolean foundRequestedRoute = false;
      for (MediaRouter.RouteInfo route : routes) {
        String routeId = route.getId();
        if (routeId.equals(deviceId)) {
          foundRequestedRoute = true;
          mediaRouter.selectRoute(route);
          break;
        }
      }
      if (foundRequestedRoute) {
        promise.resolve(null);
      } else {
        promise.reject("", "Didn't connect to device " + deviceId);
      }
    });
  }

  /**
   * endCurrentSession(true) also asks the receiver to stop casting. The promise resolves
   * immediately, and the ending is reported separately through the SessionEnded event.
   */
  @ReactMethod
  public void disconnectAllDevices(Promise promise) {
    ReactContext context = getReactApplicationContext();

    context.runOnUiQueueThread(() -> {
      SessionManager sessionManager = getSessionManager();
      if (sessionManager == null) {
        promise.reject("", "disconnectAllDevices: sessionManager is null");
      } else {
        sessionManager.endCurrentSession(true);
        promise.resolve(null);
      }
    });
  }

  /**
   * Never rejects; it resolves null when no media tracks are known, and the track map from
   * getTrackOfType otherwise.
   */
  @ReactMethod
  public void getAudioTracks(Promise promise) {
    ReactContext context = getReactApplicationContext();

    context.runOnUiQueueThread(() -> {
      WritableMap data = getTrackOfType(MediaTrack.TYPE_AUDIO);
      promise.resolve(data);
    });
  }

  /**
   * First sends notifyConnectionDetails with no data and ignores whether sending worked. It then
   * reports the selected route's connection state and id, plus the device name, which is empty
   * when the route's extras hold no CastDevice.
   */
  @ReactMethod
  public void getConnectionDetails(Promise promise) {
    ReactContext context = getReactApplicationContext();

    context.runOnUiQueueThread(() -> {
      sendCastChannelMessage(CastCommand.NOTIFY_CONNECTION_DETAILS.getLabel(), null);
      MediaRouter mediaRouter = getMediaRouter();
      if (mediaRouter == null) {
        promise.reject("", "getConnectionDetails: MediaRouter is null");
        return;
      }
      WritableMap deviceData = createMap();
      MediaRouter.RouteInfo route = mediaRouter.getSelectedRoute();
      CastDevice device = CastDevice.getFromBundle(route.getExtras());
      deviceData.putInt("connectionState", route.getConnectionState());
      deviceData.putString("id", route.getId());
      deviceData.putString("name", device != null ? device.getFriendlyName() : "");
      promise.resolve(deviceData);
    });
  }

  /**
   * Lists only routes whose extras hold a CastDevice, as {id, name} maps. The ids returned here
   * are the ones connectDevice accepts.
   */
  @ReactMethod
  public void getDevices(Promise promise) {
    ReactContext context = getReactApplicationContext();

    context.runOnUiQueueThread(() -> {
      MediaRouter mediaRouter = getMediaRouter();
      if (mediaRouter == null) {
        promise.reject("", "getDevices: MediaRouter is null");
        return;
      }
      List<MediaRouter.RouteInfo> routes = mediaRouter.getRoutes();
      List<Bundle> deviceBundles = new ArrayList<>();
      for (MediaRouter.RouteInfo route : routes) {
        CastDevice device = CastDevice.getFromBundle(route.getExtras());
        Log.d(TAG, "getDevices: " + device);
        if (device == null) {
          continue;
        }
        Bundle deviceData = new Bundle();
        deviceData.putString("id", route.getId());
        deviceData.putString("name", device.getFriendlyName());
        deviceBundles.add(deviceData);
      }
      promise.resolve(Arguments.fromList(deviceBundles));
    });
  }

  @ReactMethod
  public void getSubtitleTracks(Promise promise) {
    ReactContext context = getReactApplicationContext();

    context.runOnUiQueueThread(() -> {
      WritableMap data = getTrackOfType(MediaTrack.TYPE_TEXT);
      promise.resolve(data);
    });
  }

  /**
   * Resolves the session's volume as a double as reported by the Cast session; it rejects only
   * when there is no session.
   */
  @ReactMethod
  public void getVolume(Promise promise) {
    ReactContext context = getReactApplicationContext();

    context.runOnUiQueueThread(() -> {
      CastSession castSession = getCastSession();
      if (castSession == null) {
        promise.reject("", "getVolume: CastSession is null");
        return;
      }
      promise.resolve(castSession.getVolume());
    });
  }

  @ReactMethod
  public void pause(Promise promise) {
    ReactContext context = getReactApplicationContext();

    context.runOnUiQueueThread(() -> {
      RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
      if (remoteMediaClient == null) {
        promise.reject("", "pause: RemoteMediaClient is null");
        return;
      }
      remoteMediaClient.pause();
      promise.resolve(null);
    });
  }

  @ReactMethod
  public void play(Promise promise) {
    ReactContext context = getReactApplicationContext();

    context.runOnUiQueueThread(() -> {
      RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
      if (remoteMediaClient == null) {
        promise.reject("", "play: RemoteMediaClient is null");
        return;
      }
      remoteMediaClient.play();
      promise.resolve(null);
    });
  }

  @ReactMethod
  public void seek(int timeInSec, Promise promise) {
    ReactContext context = getReactApplicationContext();

    context.runOnUiQueueThread(() -> {
      RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
      if (remoteMediaClient == null) {
        promise.reject("", "seek: RemoteMediaClient is null");
        return;
      }
      // For example, at 60000 ms with timeInSec -10, the target is 60000 + (-10 * 1000) = 50000
      // ms, so negative values rewind.
      long streamPosition = remoteMediaClient.getApproximateStreamPosition();
      // Seeks relative to the current position
      remoteMediaClient.seek(
        new MediaSeekOptions
          .Builder()
          .setPosition(streamPosition + timeInSec * MS_IN_S)
          .build()
      );
      promise.resolve(null);
    });
  }

  /**
   * The switch happens on the receiver, which gets {"trackId": id} under setAudioTrack; nothing
   * changes locally, and the new selection shows up in a later getAudioTracks or an
   * AudioLanguagesChanged event.
   */
  @ReactMethod
  public void setAudioTrack(int trackId, Promise promise) {
    ReactContext context = getReactApplicationContext();

    context.runOnUiQueueThread(() -> {
      WritableMap data = createMap();
      data.putInt("trackId", trackId);
      if (!sendCastChannelMessage(CastCommand.SET_AUDIO_TRACK.getLabel(), data)) {
        promise.reject("", "setAudioTrack: could not set audio track");
      }
      promise.resolve(null);
    });
  }

  /**
   * Same flow as setAudioTrack. Picking the synthetic off entry from getSubtitleTracks sends
   * trackId -1.
   */
  @ReactMethod
  public void setSubtitleTrack(int trackId, Promise promise) {
    ReactContext context = getReactApplicationContext();

    context.runOnUiQueueThread(() -> {
      WritableMap data = createMap();
      data.putInt("trackId", trackId);
      if (!sendCastChannelMessage(CastCommand.SET_SUBTITLE_TRACK.getLabel(), data)) {
        promise.reject("", "setSubtitleTrack: could not set subtitle track");
      }
      promise.resolve(null);
    });
  }

  /**
   * The value is passed straight to the Cast session, whose volume scale runs from 0.0 to 1.0; an
   * IOException from the session rejects the promise.
   */
  @ReactMethod
  public void setVolume(double volume, Promise promise) {
    ReactContext context = getReactApplicationContext();

    context.runOnUiQueueThread(() -> {
      CastSession castSession = getCastSession();
      if (castSession == null) {
        promise.reject("", "setVolume: CastSession is null");
        return;
      }
      Log.d(TAG, "setVolume: volume: " + volume);
      try {
        castSession.setVolume(volume);
      } catch (IOException e) {
        promise.reject("", "setVolume: Error during changing volume");
        return;
      }
      promise.resolve(null);
    });
  }

  @ReactMethod
  public void stop(Promise promise) {
    ReactContext context = getReactApplicationContext();

    context.runOnUiQueueThread(() -> {
      RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
      if (remoteMediaClient == null) {
        promise.reject("", "stop: RemoteMediaClient is null");
        return;
      }
      remoteMediaClient.stop();
      promise.resolve(null);
    });
  }

  /**
   * Sends unblockPC with an empty data map; what unblocking means is decided by the receiver.
   */
  @ReactMethod
  public void unblockPC(Promise promise) {
    ReactContext context = getReactApplicationContext();

    context.runOnUiQueueThread(() -> {
      WritableMap data = createMap();
      if (!sendCastChannelMessage(CastCommand.UNBLOCK_PC.getLabel(), data)) {
        promise.reject("", "unblockPC: could not unblock Parental Control");
      }
      promise.resolve(null);
    });
  }

  /**
   * Each label is sent as the "type" field of a channel message and has to match what the receiver
   * expects.
   */
  public enum CastCommand {
    SET_AUDIO_TRACK("setAudioTrack"),
    SET_SUBTITLE_TRACK("setSubtitleTrack"),
    NOTIFY_CONNECTION_DETAILS("notifyConnectionDetails"),
    UNBLOCK_PC("unblockPC");

    private final String label;

    public String getLabel() {
      return label;
    }

    CastCommand(String label) {
      this.label = label;
    }
  }

  /**
   * Labels placed in each track map's "type" field; CC marks tracks with the captions subtype, and
   * REGULAR marks all others, including the off entry.
   */
  public enum TrackKind {
    REGULAR("regular"),
    CC("cc");

    private final String label;

    public String getLabel() {
      return label;
    }

    TrackKind(String label) {
      this.label = label;
    }
  }

  /**
   * Labels the receiver may put in a message's "type" field; each one maps to a JS event name in
   * onCastChannelEvent.
   */
  public enum CastChannelEvent {
    PLAYER_LOAD_COMPLETE("PlayerLoadComplete"),
    MEDIA_PLAYBACK_PLAYING("MediaPlaybackPlaying"),
    MEDIA_PLAYBACK_PAUSED("MediaPlaybackPaused"),
    MEDIA_PLAYBACK_ENDED("MediaPlaybackEnded"),
    MEDIA_PLAYBACK_POSITION("MediaPlaybackPosition"),
    MEDIA_PLAYBACK_BLOCKED("MediaPlaybackBlocked"),
    VOLUME_CHANGED("VolumeChanged"),
    AUDIO_LANGUAGES_CHANGED("AudioLanguagesChanged"),
    SUBTITLES_CHANGED("SubtitlesChanged"),
    CURRENT_MEDIA("CurrentMedia"),
    PLAYBACK_LIMITATIONS_CHANGED("PlaybackLimitationsChanged"),
    ERROR("Error");

    private final String label;

    /**
     * Linear, case-insensitive search over all values. A null or unknown label matches nothing, is
     * logged and yields null, which the message callback treats as "ignore".
     */
    public static CastChannelEvent fromLabel(String label) {
      for (CastChannelEvent event : values()) {
        if (event.getLabel().equalsIgnoreCase(label)) {
          return event;
        }
      }
      Log.d(getLogTag(), "CastChannelEvent: Unknown event: " + label);
      return null;
    }

    public String getLabel() {
      return label;
    }

    CastChannelEvent(String label) {
      this.label = label;
    }
  }
}
