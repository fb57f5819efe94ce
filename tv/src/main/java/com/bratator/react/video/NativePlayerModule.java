/*
 * Exposes playback commands to JavaScript through a React Native bridge module and hands each of
 * them to one shared PlayerManager. Each bridge method checks its arguments, calls the manager and
 * then resolves or rejects the JS Promise. setParameters turns the JS parameter map into a
 * PlaybackRequest, attaches the module's single event emitter and starts initialization, which
 * completes in a callback. On success the Promise carries a map with the new stream id; on failure
 * the map carries streamId -1. The track and view-swap methods first turn the player type string
 * into a PlayerType and reject an unknown value before touching the player.
 */
package com.bratator.react.video;

import android.util.Log;

import androidx.annotation.NonNull;

import app.playback.ContentMetadata;
import app.playback.MediaInfo2;
import app.playback.PlaybackHandler.PlaybackRequest;
import app.playback.PlaybackControls;
import app.playback.PlayerManager;
import app.playback.PlayerManager.PlayerType;
import app.playback.PlayerManager.StreamNotFoundException;
import app.player.ContentType;
import app.util.ReadableMapUtils;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.HashMap;
import java.util.Map;

public class NativePlayerModule extends ReactContextBaseJavaModule {

    /**
     * Also returned by getName, so this string is the module name JavaScript uses to reach these
     * methods; renaming it breaks the JS side.
     */
    private static final String TAG = "NativePlayerModule";

    // SetParameters keys
    private static final String KEY_URL = "url";
    /**
     * Read only by getPlaybackParameters; when a key is absent, the matching PlaybackRequest field
     * keeps its default value.
     */
    private static final String PLAYER_TYPE = "playerType";
    private static final String CONTENT_TYPE = "contentType";

    private static final String PLAY_RATE = "playRate";
    private static final String SKIP = "skip";
    private static final String MUTE = "mute";
    private static final String POSITION = "position";
    private static final String DVB_MUTE = "dvbMute";
    private static final String HIDE_VIDEO = "hideVideo";
    private static final String DRM_PROPERTIES = "drmProperties";
    private static final String DRM_CUSTOM_PARAMETERS = "drmCustomParameters";
    private static final String DRM_HEADERS = "drmHeaders";
    private static final String REQUEST_HEADERS = "requestHeaders";
    private static final String YOUBORA = "youbora";
    private static final String ENABLE_DEBUG_VIEW = "enableDebugView";
    private static final String MAX_VIDEO_HEIGHT = "maxVideoHeight";
    private static final String PLAYING_CONTENT_METADATA = "playingContentMetadata";
    private static final String DRM_PROXY_TYPE = "drmProxyType";
    private static final String TRICKPLAY_LIMITATIONS = "trickPlayLimitations";

    /**
     * Created once per module and attached to every PlaybackRequest built here, so all streams
     * started through this module report events through the same emitter.
     */
    private final PlaybackEventEmitter eventHandlerFactory;

    private final PlayerManager playerController;

    /**
     * Sentinel stream id sent in every rejection map, so JS can read the streamId field on both
     * success and failure.
     */
    private static final int INVALID_STREAM_ID = -1;

    public NativePlayerModule(ReactApplicationContext reactContext, PlayerManager playerManager) {
        super(reactContext);
        this.playerController = playerManager;
        eventHandlerFactory = new PlaybackEventEmitter(reactContext);
    }

    @Override
    public String getName() {
        return TAG;
    }

    @ReactMethod
    public void setCurrentAudioTrack(String playerType, String groupId, String trackId, String forceChange, Promise promise) {
        Log.i(TAG, "setCurrentAudioTrack: (" + playerType + "," + groupId + "," + trackId + "," + forceChange + ")");
        // A null result means the string matched no PlayerType; the Promise is rejected before the
        // player manager is called.
        var type = PlayerType.fromValue(playerType);
        if (type == null) {
            promise.reject("", "Invalid playerType: " + playerType);
            return;
        }
        try {
            // A false result means the manager did not switch tracks, and JS gets a rejection;
            // StreamNotFoundException gets a separate "No stream" message. forceChange is passed
            // on as a string, unparsed.
            var isChanged = playerController.setAudioTrack(type, groupId, trackId, forceChange);
            Log.i(TAG, "setCurrentAudioTrack: ended");
            if (isChanged) {
                promise.resolve(null);
            } else {
                promise.reject("", "Unable to change audio track");
            }
        } catch (StreamNotFoundException e) {
            promise.reject("", "No stream");
        }

    }

    @ReactMethod
    public void setCurrentSubtitleTrack(String playerType, String groupId, String trackId, Promise promise) {
        Log.i(TAG, "setCurrentSubtitleTrack: (" + playerType + "," + groupId + "," + trackId + ")");
        var type = PlayerType.fromValue(playerType);
        if (type == null) {
            promise.reject("", "Invalid playerType: " + playerType);
            return;
        }
        try {
            // Same contract as setCurrentAudioTrack: false rejects with a generic message, and a
            // missing stream rejects with "No stream".
            var isChanged = playerController.setSubtitleTrack(type, groupId, trackId);
            Log.i(TAG, "setCurrentSubtitleTrack: ended");
            if (isChanged) {
                promise.resolve(null);
            } else {
                promise.reject("", "Unable to change subtitle track");
            }
        } catch (StreamNotFoundException e) {
            promise.reject("", "No stream");
        }
    }

    /**
     * Wraps a stream id as the JS map {streamId: n}. It is used both for resolutions and as the
     * base of rejection payloads.
     */
    private class StreamIdResult {
        StreamIdResult(int streamId) {
            this.streamId = streamId;
        }

        public int streamId;

        public WritableMap toWritableMap() {
            var map = new WritableNativeMap();
            map.putInt("streamId", streamId);
            return map;
        }
    }

    @ReactMethod
    void setParameters(Integer viewId, ReadableMap parameters, Promise promise) {
        // A missing viewId or parameter map rejects with {streamId: -1} only, without the
        // errorCode field that initialization failures add.
        if (viewId == null || parameters == null) {
            Log.e(TAG, "Error invalid parameters");
            promise.reject("", new StreamIdResult(INVALID_STREAM_ID).toWritableMap());
            return;
        }
        // Only the keys are logged, the values may carry DRM and request credentials
        Log.d(TAG, "start: viewId: " + viewId + " parameters: " + parameters.toHashMap().keySet());

        var playbackRequest = getPlaybackParameters(viewId, parameters);
        // The Promise is settled inside this callback, so setParameters can return before
        // initialization ends. A failure is rejected with a map such as {streamId: -1, errorCode:
        // <code>}, plus "extra" only when the error supplies one; a success resolves with
        // {streamId: result.result}.
        playerController.initialize(playbackRequest, result -> {
            if (result.hasError()) {
                Log.e(TAG, "Error setting parameters: " + result.error.getMessage());
                var map = new StreamIdResult(INVALID_STREAM_ID).toWritableMap();
                map.putInt("errorCode", result.error.getErrorCode());
                if (result.error.getExtra() != null) {
                    map.putString("extra", result.error.getExtra());
                }
                promise.reject("", map);
            } else {
                promise.resolve(new StreamIdResult(result.result).toWritableMap());
            }
        });
    }

    @ReactMethod
    public void setPlaybackBoundaries(String streamId, Double beginning, Double end, Promise promise) {
        Log.d(TAG, "setPlaybackBoundaries: " + beginning + "|" + end + "|" + streamId);
        // JS numbers arrive as Double and are truncated toward zero by longValue, so a beginning
        // of 12.9 is passed as 12.
        var result = playerController.setPlaybackBoundaries(streamId, beginning.longValue(), end.longValue());
        if (result.hasError()) {
            Log.e(TAG, "Error setPlaybackBoundaries: " + result.error.getMessage());
            promise.reject("", "");
            return;
        }
        promise.resolve(new StreamIdResult(result.result).toWritableMap());
    }

    @NonNull
    private PlaybackRequest getPlaybackParameters(Integer viewId, ReadableMap parameters) {
        var playbackParameters = new PlaybackRequest();
        playbackParameters.viewId = viewId;

        // url and playerType are checked with hasKey only, while the numeric and boolean keys
        // below use hasNonNullValue.
        if (parameters.hasKey(KEY_URL)) {
            playbackParameters.url = parameters.getString(KEY_URL);
        }
        if (parameters.hasKey(PLAYER_TYPE)) {
            playbackParameters.playerType = parameters.getString(PLAYER_TYPE);
        }
        if (ReadableMapUtils.hasNonNullValue(parameters, CONTENT_TYPE)) {
            var contentTypeParam = parameters.getString(CONTENT_TYPE);
            try {
                // valueOf needs the exact, case-sensitive name of an enum constant. Any other
                // string is only logged and contentType stays unset, so the request still goes
                // ahead.
                playbackParameters.contentType = ContentType.valueOf(contentTypeParam);
            } catch (IllegalArgumentException e) {
                Log.d(TAG, "getPlaybackParameters: invalid contentType: " + contentTypeParam);
            }
        }
        if (ReadableMapUtils.hasNonNullValue(parameters, PLAY_RATE)) {
            // JS numbers arrive as doubles and are narrowed to float for the rate; a value such as
            // 1.5 is kept exactly.
            playbackParameters.rate = (float) parameters.getDouble(PLAY_RATE);
        }
        if (ReadableMapUtils.hasNonNullValue(parameters, SKIP)) {
            playbackParameters.skipOffset = parameters.getInt(SKIP);
        }
        if (ReadableMapUtils.hasNonNullValue(parameters, MUTE)) {
            playbackParameters.mute = parameters.getBoolean(MUTE);
        }
        if (ReadableMapUtils.hasNonNullValue(parameters, DVB_MUTE)) {
            playbackParameters.dvbMute = parameters.getBoolean(DVB_MUTE);
        }
        if (ReadableMapUtils.hasNonNullValue(parameters, HIDE_VIDEO)) {
            playbackParameters.hideVideo = parameters.getBoolean(HIDE_VIDEO);
        }
        if (ReadableMapUtils.hasNonNullValue(parameters, POSITION)) {
            playbackParameters.playPosition = parameters.getInt(POSITION);
        }
        // Every value in the nested map is turned into a string with toString and the result is
        // stored as licenseHeaders. Numbers from JS come through toHashMap as Double, so 5 becomes
        // "5.0".
        if (parameters.hasKey(DRM_PROPERTIES)) {
            var drmProperties = parameters.getMap(DRM_PROPERTIES);
            if (drmProperties != null) {
                playbackParameters.licenseHeaders = new HashMap<>();
                for (Map.Entry<String, Object> entry : drmProperties.toHashMap().entrySet()) {
                    playbackParameters.licenseHeaders.put(entry.getKey(), entry.getValue().toString());
                }
            }
        }
        // Copied the same way, but into the request's requestHeaders field.
        if (parameters.hasKey(DRM_CUSTOM_PARAMETERS)) {
            var drmCustomParameters = parameters.getMap(DRM_CUSTOM_PARAMETERS);
            if (drmCustomParameters != null) {
                playbackParameters.requestHeaders = new HashMap<>();
                for (Map.Entry<String, Object> entry : drmCustomParameters.toHashMap().entrySet()) {
                    playbackParameters.requestHeaders.put(entry.getKey(), entry.getValue().toString());
                }
            }
        }

        // Copied the same way into drmHeaders; the map is created only when the nested object is
        // non-null.
        if (parameters.hasKey(DRM_HEADERS)) {
            var drmHeaders = parameters.getMap(DRM_HEADERS);
            if (drmHeaders != null) {
                playbackParameters.drmHeaders = new HashMap<>();
                for (Map.Entry<String, Object> entry : drmHeaders.toHashMap().entrySet()) {
                    playbackParameters.drmHeaders.put(entry.getKey(), entry.getValue().toString());
                }
            }
        }

        // The drmProxyType string is stored in the request's title field.
        if (parameters.hasKey(DRM_PROXY_TYPE)) {
            playbackParameters.title = parameters.getString(DRM_PROXY_TYPE);
        }

        // The requestHeaders object from JS is stringified into the request's metadata field.
        if (parameters.hasKey(REQUEST_HEADERS)) {
            var requestHeaders = parameters.getMap(REQUEST_HEADERS);
            if (requestHeaders != null) {
                playbackParameters.metadata = new HashMap<>();
                for (Map.Entry<String, Object> entry : requestHeaders.toHashMap().entrySet()) {
                    playbackParameters.metadata.put(entry.getKey(), entry.getValue().toString());
                }
            }
        }

        if (parameters.hasKey(YOUBORA)) {
            var mediaInfo = parameters.getMap(YOUBORA);
            if (mediaInfo != null) {
                // Parsing of the nested object is left to MediaInfo2.fromReadableMap; a null
                // nested value leaves mediaInfo unset.
                playbackParameters.mediaInfo = MediaInfo2.fromReadableMap(mediaInfo);
            }
        }

        if (parameters.hasKey(ENABLE_DEBUG_VIEW)) {
            playbackParameters.enableDebugView = parameters.getBoolean(ENABLE_DEBUG_VIEW);
        }

        if (parameters.hasKey(MAX_VIDEO_HEIGHT)) {
            playbackParameters.maxVideoHeight = parameters.getInt(MAX_VIDEO_HEIGHT);
        }

        if (parameters.hasKey(PLAYING_CONTENT_METADATA)) {
            var metaData = parameters.getMap(PLAYING_CONTENT_METADATA);
            if (metaData != null) {
                // ContentMetadata and PlaybackControls below are each built by their own
                // fromReadableMap from the nested object.
                playbackParameters.contentMetadata = ContentMetadata.fromReadableMap(metaData);
            }
        }

        if (parameters.hasKey(TRICKPLAY_LIMITATIONS)) {
            var playbackControls = parameters.getMap(TRICKPLAY_LIMITATIONS);
            if (playbackControls != null) {
                playbackParameters.controls = PlaybackControls.fromReadableMap(playbackControls);
            }
        }

        // Set last and without any condition, so every request carries this module's emitter
        // whatever parameters JS sent.
        playbackParameters.eventEmitter = eventHandlerFactory;
        return playbackParameters;
    }

    @ReactMethod
    public void updateThumbnail(String streamId, Double position, Promise promise) {
        Log.d(TAG, "updateThumbnail: " + streamId + "|" + position);
        // The position is truncated to long, so 30.7 asks for the thumbnail at 30. A null result
        // rejects; otherwise JS gets the thumbnail's own map.
        var thumbnail = playerController.getThumbnail(streamId, position.longValue());

        if (thumbnail == null) {
            promise.reject("", "failed to get thumbnail");
        } else {
            promise.resolve(thumbnail.getMap());
        }
    }

    @ReactMethod
    void switchPlayerView(Integer viewId1, Integer viewId2, String playerType, Promise promise) {
        var type = PlayerType.fromValue(playerType);
        if (type == null) {
            promise.reject("", "Invalid playerType!");
            return;
        }
        // The player type is the only argument checked here; the view ids go to the manager as
        // given, and the Promise resolves once the swap call returns.
        playerController.swapPlayerViews(viewId1, viewId2, type);
        promise.resolve(null);
    }
}
