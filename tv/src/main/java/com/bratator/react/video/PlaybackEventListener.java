/*
 * Converts one player's PlayerListener callbacks into React event maps and hands each to the
 * EventSink given at construction. Callbacks without a payload go through sendEvent, which wraps a
 * fixed MediaEvent.Type. Callbacks with a payload build their own event object and emit its map
 * directly. onStart emits nothing and reports through PlayerEvents.notifyStarted instead. The ids
 * and player type are fixed per instance, so the sink must tell instances apart by the values
 * inside each map.
 */
package com.bratator.react.video;

import events.AudioTracksChangedEvent;
import events.BitrateChangedEvent;
import events.ErrorEvent;
import events.MediaEvent;
import events.PipSupportedChangedEvent;
import events.PlayRateChangedEvent;
import events.SubtitleTracksChangedEvent;
import events.ThumbnailsSupportedEvent;
import events.VideoTracksChangedEvent;

import android.util.Log;

import com.facebook.react.bridge.WritableMap;

import java.util.List;

import common.MediaSourceInfo;

import app.playback.PlayerManager.PlayerType;

import app.player.PlayerEvents;
import app.player.PlayerListener;

/**
 * Turns player callbacks into React event maps. Every event carries player.getValue() and
 * playerId, and those built by sendEvent also carry sessionId.
 */
class PlaybackEventListener implements PlayerListener {

    /**
     * Receives each finished event map. PlaybackEventEmitter passes its emitEvent, so all events
     * from this class go to JS under the single name "playbackEvent".
     */
    interface EventSink {
        void emit(WritableMap event);
    }

    /**
     * The tag comes from NativePlayerModule's simple class name, so these logs appear under that
     * module's name rather than this class's.
     */
    private static final String TAG = NativePlayerModule.class.getSimpleName();
    /**
     * All four fields are set once in the constructor, so every event from one instance carries
     * the same player value, playerId and, for sendEvent events, sessionId.
     */
    private final PlayerType player;
    private final EventSink sink;
    private final String sessionId;
    private final int playerId;

    PlaybackEventListener(int playerId, String sessionId, PlayerType player, EventSink sink) {
        this.playerId = playerId;
        this.sessionId = sessionId;
        this.player = player;
        this.sink = sink;
    }

    /**
     * Shared path for events that carry only a MediaEvent type. Events with payloads build their
     * own map and call the sink directly.
     */
    private void sendEvent(MediaEvent.Type event) {
        Log.d(TAG, "sendMediaEvent: " + event.getName());
        sink.emit(new MediaEvent(player.getValue(), sessionId, event, playerId).toWritableMap());
    }

    @Override
    public void onStart() {
        // No map reaches the sink here; the start is reported by passing this listener to
        // PlayerEvents.notifyStarted.
        PlayerEvents.notifyStarted(this);
    }

    @Override
    public void onStop() {
        sendEvent(MediaEvent.Type.STOPPED);
    }

    @Override
    public void onPrepared() {
        // The type sent by each sendEvent callback is fixed in its body, not derived from the
        // callback name; for example, onPrepared sends AUDIO_ENABLED and onPaused sends
        // DRM_KEY_SET.
        sendEvent(MediaEvent.Type.AUDIO_ENABLED);
    }

    @Override
    public void onMuted(boolean isAudioEnabled) {
        Log.d(TAG, "onThumbnailsSupported: supported: " + isAudioEnabled);
        // The boolean goes unchanged into a ThumbnailsSupportedEvent, and like other payload
        // events this map carries no sessionId.
        WritableMap event = new ThumbnailsSupportedEvent(player.getValue(), playerId, isAudioEnabled).toWritableMap();
        sink.emit(event);
    }

    @Override
    public void onSeeked() {
        sendEvent(MediaEvent.Type.READY);
    }

    @Override
    public void onPaused() {
        sendEvent(MediaEvent.Type.DRM_KEY_SET);
    }

    @Override
    public void onResumed() {
        sendEvent(MediaEvent.Type.EOS);
    }

    @Override
    public void onCompleted() {
        sendEvent(MediaEvent.Type.BUFFERED);
    }

    @Override
    public void onError2() {
        sendEvent(MediaEvent.Type.BUFFERING);
    }

    /**
     * mediaSourceInfo is dereferenced without a check, so a null argument throws here before
     * anything is emitted.
     */
    @Override
    public void onMetadata(MediaSourceInfo mediaSourceInfo) {
        Log.d(TAG, "onError(): code = " + mediaSourceInfo);
        // Only the code and description of mediaSourceInfo reach JS, inside an ErrorEvent; the log
        // line above prints the whole object's string form.
        WritableMap event = new ErrorEvent(player.getValue(), mediaSourceInfo.getCode(), playerId, mediaSourceInfo.getDescription()).toWritableMap();
        sink.emit(event);
    }

    @Override
    public void onReleased() {
        sendEvent(MediaEvent.Type.BOS);
    }

    @Override
    public void onLoading(boolean isLoading) {
        Log.d(TAG, "onPiPSupportedChanged: supported: " + isLoading);
        // isLoading becomes the flag of a PipSupportedChangedEvent without any transformation.
        WritableMap event = new PipSupportedChangedEvent(player.getValue(), playerId, isLoading).toWritableMap();
        sink.emit(event);
    }

    @Override
    public void onBufferChanged(int percent) {
        Log.d(TAG, "onBitrateChanged: " + percent);
        // percent is not range-checked, so any int, including negative values or values above 100,
        // reaches JS as given.
        WritableMap event = new BitrateChangedEvent(player.getValue(), percent, playerId).toWritableMap();
        sink.emit(event);
    }

    @Override
    public void onRateChanged(float rate) {
        Log.d(TAG, "onPlayRateChanged: play rate: " + rate);
        WritableMap event = new PlayRateChangedEvent(player.getValue(), playerId, rate).toWritableMap();
        sink.emit(event);
    }

    @Override
    public void onTracksAdded(List tracks, int selectedTrackId) {
        Log.d(TAG, "onAudioTracksChanged: current: " + selectedTrackId);
        // The raw list and selected id go straight into an AudioTracksChangedEvent; nothing checks
        // that selectedTrackId matches an entry in tracks.
        WritableMap event = new AudioTracksChangedEvent(player.getValue(), tracks, selectedTrackId, playerId).toWritableMap();
        sink.emit(event);
    }

    @Override
    public void onTracksRemoved(List tracks, int selectedTrackId) {
        Log.d(TAG, "onSubtitleTracksChanged: current: " + selectedTrackId);
        // This callback reports through SubtitleTracksChangedEvent, with the same
        // list-plus-selected-id shape as onTracksAdded.
        WritableMap event = new SubtitleTracksChangedEvent(player.getValue(), tracks, selectedTrackId, playerId).toWritableMap();
        sink.emit(event);
    }

    @Override
    public void onOutputsChanged(List outputEntries, int selectedOutputId) {
        Log.d(TAG, "onVideoTracksChanged: current: " + selectedOutputId);
        // Output entries and the selected output id are emitted as a VideoTracksChangedEvent.
        WritableMap event = new VideoTracksChangedEvent(player.getValue(), outputEntries, selectedOutputId, playerId).toWritableMap();
        sink.emit(event);
    }
}
