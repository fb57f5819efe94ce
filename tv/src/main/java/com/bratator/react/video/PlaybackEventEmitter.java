/*
 * Creates player listeners whose events are all forwarded to JavaScript under the single event
 * name "playbackEvent".
 */
package com.bratator.react.video;

import app.playback.PlayerManager.PlayerType;

import app.player.PlayerListener;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class PlaybackEventEmitter {
    private final ReactApplicationContext reactContext;

    public PlayerListener createListener(int playerId, String sessionId, PlayerType player) {
        // Each listener gets the player's id, session id and type, plus emitEvent as its sink, so
        // every map it produces goes out through the same emitter.
        return new PlaybackEventListener(playerId, sessionId, player, this::emitEvent);
    }

    public void emitEvent(WritableMap event) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("playbackEvent", event);
    }

    PlaybackEventEmitter(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }
}
