/*
 * Controls Android picture-in-picture for the player from trick-play state sent by JavaScript.
 * setTrickPlay stores a new TrickPlayState and, while PiP is active, pushes fresh parameters to
 * the activity. Those parameters hold an aspect ratio and source rect taken from the player view,
 * plus remote actions chosen from the state. On entering PiP, a broadcast receiver is registered
 * that turns Play and Pause button presses back into state changes, and it is removed on exit.
 * pipModeStateHandler records each transition, and the disable detector reports an exit to it.
 */
package com.bratator.react.video;

import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.util.Rational;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.player.PlayerFactory;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;

import java.util.ArrayList;
import java.util.List;

@ReactModule(name = PictureInPictureModule.TAG)
public class PictureInPictureModule extends ReactContextBaseJavaModule {
    static final String TAG = "PictureInPictureModule";

    // Minimum aspect ratio allowed for PiP mode.
    private static final Double MIN_ASPECT_RATIO = 0.41841;
    // Maximum aspect ratio allowed for PiP mode.
    private static final Double MAX_ASPECT_RATIO = 2.39;

    /**
     * PLAY_RATE and ALLOW_PICTURE_IN_PICTURE are read from the trickPlayState map; the three
     * ALLOW_ keys below are read from trickPlayLimitations.
     */
    private static final String PLAY_RATE = "playRate";
    private static final String ALLOW_PICTURE_IN_PICTURE = "allowPictureInPicture";
    private static final String ALLOW_PAUSE = "allowPause";
    private static final String ALLOW_SKIP_FORWARD = "allowSkipForward";
    private static final String ALLOW_SKIP_BACKWARD = "allowSkipBackward";

    /**
     * Set only while PiP is active: it is registered on entry and then unregistered and cleared
     * when PiP mode changes to off.
     */
    private BroadcastReceiver pipControlsReceiver;

    /**
     * The last aspect ratio and source rect that passed the bounds check, reused when the current
     * view rect falls outside them.
     */
    private Rational lastValidAspectRatio;
    private Rect lastValidRect;

    private final PipModeStateHandler pipModeStateHandler;
    private final PipModeDisableDetector pipModeDisableDetector;
    /**
     * Replaced as a whole by updateTrickPlayParams; only handleNativeAction changes a single
     * field, playing, in place.
     */
    private TrickPlayState trickPlayParams;
    /**
     * Set from JS and read only by canEnterPictureInPictureMode; changing it does not refresh
     * parameters that are already applied.
     */
    private boolean videoHidden;

    public PictureInPictureModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
        trickPlayParams = new TrickPlayState();
        pipModeStateHandler = new PipModeStateHandler(reactContext);
        // When the detector fires, the state handler is told that PiP has ended; the detector is
        // started each time PiP is entered.
        pipModeDisableDetector = new PipModeDisableDetector(pipModeStateHandler::onPipModeExited);
    }

    @NonNull
    @Override
    public String getName() {
        return TAG;
    }

    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        Log.d(TAG, "onPictureInPictureModeChanged: " + isInPictureInPictureMode);
        if (isInPictureInPictureMode) {
            pipModeStateHandler.onPipModeEntered();
            var reactContext = getReactApplicationContext();
            pipControlsReceiver = new PipMediaControlReceiver(reactContext, this::handleNativeAction);
            // Listens for the "pip_media_control" action, not exported, and sends received action
            // names to handleNativeAction.
            ContextCompat.registerReceiver(reactContext, pipControlsReceiver, new IntentFilter("pip_media_control"), ContextCompat.RECEIVER_NOT_EXPORTED);
            pipModeDisableDetector.start();
        } else {
            pipModeStateHandler.onDisablePipModeTransitionStarted();
            if (pipControlsReceiver != null) {
                getReactApplicationContext().unregisterReceiver(pipControlsReceiver);
                pipControlsReceiver = null;
            }
        }
    }

    private PictureInPictureParams getPictureInPictureParams() {
        PictureInPictureParams.Builder builder = PictureInPictureParamsFactory.newBuilder();
        var sourceRect = PlayerFactory.getInstance().getViewRect();
        // Both bounds are exclusive. A 1920x1080 rect gives 1.78 and is accepted. A zero width
        // gives 0, and a zero height gives an infinite or NaN ratio, so both fall back to the last
        // valid values.
        var aspectRatio = new Rational(sourceRect.width(), sourceRect.height());
        if (aspectRatio.doubleValue() > MIN_ASPECT_RATIO && aspectRatio.doubleValue() < MAX_ASPECT_RATIO) {
            Log.d(TAG, "getPictureInPictureParams: source rect:" + sourceRect.toShortString() + ", aspect ratio:" + aspectRatio);
            lastValidAspectRatio = aspectRatio;
            lastValidRect = sourceRect;
            builder.setAspectRatio(aspectRatio);
            builder.setSourceRectHint(sourceRect);
        } else if (lastValidAspectRatio != null && lastValidRect != null) {
            Log.d(TAG, "getPictureInPictureParams: using last valid source rect and aspect ratio");
            builder.setAspectRatio(lastValidAspectRatio);
            builder.setSourceRectHint(lastValidRect);
        }
        var reactContext = getReactApplicationContext();
        var mediaActions = new PipMediaControlActions(reactContext);
        // Actions are added as skip back, then pause or play, then skip forward. A paused stream
        // shows play even when pause is not allowed, while a playing stream shows pause only if
        // allowPause is true.
        List<RemoteAction> actions = new ArrayList<>();
        if (trickPlayParams.allowSkipBackward) {
            actions.add(mediaActions.skipBackwardAction());
        }
        if (trickPlayParams.playing && trickPlayParams.allowPause) {
            actions.add(mediaActions.pauseAction());
        }
        if (!trickPlayParams.playing) {
            actions.add(mediaActions.playAction());
        }
        if (trickPlayParams.allowSkipForward) {
            actions.add(mediaActions.skipForwardAction());
        }
        builder.setActions(actions);
        return builder.build();
    }

    /**
     * Only "Pause" and "Play" change anything; any other action name received here has no effect.
     */
    private void handleNativeAction(@NonNull String actionName) {
        switch (actionName) {
            case "Pause":
                trickPlayParams.playing = false;
                setPictureInPictureSettings();
                break;
            case "Play":
                trickPlayParams.playing = true;
                setPictureInPictureSettings();
                break;
        }
    }

    private void setPictureInPictureSettings() {
        // PiP parameters can only be pushed while PiP is active and on API 26 (O) or later, where
        // setPictureInPictureParams exists.
        if (!pipModeStateHandler.isPipModeEnabled() || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        var activity = getCurrentActivity();
        if (activity == null) {
            Log.e(TAG, "setPictureInPictureSettings: no current activity");
            return;
        }
        activity.setPictureInPictureParams(getPictureInPictureParams());
    }

    private void updateTrickPlayParams(@NonNull ReadableMap trickPlayLimitations, @NonNull ReadableMap trickPlayState) {
        TrickPlayState newTrickPlayState = new TrickPlayState();
        // A missing key counts as false, so an empty limitations map turns off pause and both skip
        // actions.
        newTrickPlayState.allowPause = trickPlayLimitations.hasKey(ALLOW_PAUSE) && trickPlayLimitations.getBoolean(ALLOW_PAUSE);
        newTrickPlayState.allowSkipBackward = trickPlayLimitations.hasKey(ALLOW_SKIP_BACKWARD) && trickPlayLimitations.getBoolean(ALLOW_SKIP_BACKWARD);
        newTrickPlayState.allowSkipForward = trickPlayLimitations.hasKey(ALLOW_SKIP_FORWARD) && trickPlayLimitations.getBoolean(ALLOW_SKIP_FORWARD);
        newTrickPlayState.allowPictureInPicture = trickPlayState.hasKey(ALLOW_PICTURE_IN_PICTURE) && trickPlayState.getBoolean(ALLOW_PICTURE_IN_PICTURE);
        // A rate above 0 means playing, so 0 or a negative rate means paused; when no rate is
        // sent, the previous playing value is kept.
        newTrickPlayState.playing = trickPlayState.hasKey(PLAY_RATE) ? trickPlayState.getDouble(PLAY_RATE) > 0 : trickPlayParams.playing;
        // An unchanged state returns early, so repeated JS updates do not push the same PiP
        // parameters again.
        if (trickPlayParams.equals(newTrickPlayState)) {
            return;
        }
        trickPlayParams = newTrickPlayState;
        setPictureInPictureSettings();
    }

    /**
     * All three conditions must hold: playback running, PiP allowed by JS, and video not hidden.
     */
    public boolean canEnterPictureInPictureMode() {
        if (!trickPlayParams.playing) {
            Log.i(TAG, "canEnterPictureInPictureMode: enter to pip blocked as playback is paused");
            return false;
        }
        if (!trickPlayParams.allowPictureInPicture) {
            Log.i(TAG, "canEnterPictureInPictureMode: picture in picture is not allowed");
            return false;
        }
        if (videoHidden) {
            Log.i(TAG, "canEnterPictureInPictureMode: enter to pip blocked as video is hidden");
            return false;
        }
        return true;
    }

    public void enterPictureInPictureMode() {
        Log.d(TAG, "enterPictureInPictureMode");
        var activity = getCurrentActivity();
        if (activity == null) {
            Log.e(TAG, "enterPictureInPictureMode: no current activity");
            return;
        }

        try {
            // The transition is recorded before the request is made. A false result or an
            // exception resets the state through onPipModeExited; before API 26 the call has no
            // parameters and returns nothing, so only an exception can trigger that reset.
            pipModeStateHandler.onEnablePipModeTransitionStarted();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                activity.enterPictureInPictureMode();
            } else {
                if (!activity.enterPictureInPictureMode(getPictureInPictureParams())) {
                    pipModeStateHandler.onPipModeExited();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "enterPictureInPictureMode: error entering PiP mode", e);
            pipModeStateHandler.onPipModeExited();
        }
    }

    @ReactMethod
    @SuppressWarnings("unused")
    public void setTrickPlay(ReadableMap trickPlayLimitations, ReadableMap trickPlayState, Promise promise) {
        // Each null map is rejected with its own error code, and trick-play state is left
        // unchanged.
        if (trickPlayLimitations == null) {
            Log.e(TAG, "setTrickPlay: no trickPlayLimitations");
            promise.reject("invalid trickPlayLimitations", "trickPlayLimitations not set");
            return;
        }
        if (trickPlayState == null) {
            Log.e(TAG, "setTrickPlay: no trickPlayState");
            promise.reject("invalid trickPlayState", "trickPlayState not set");
            return;
        }
        Log.d(TAG, "setTrickPlay: trickPlayLimitations: " + trickPlayLimitations.toHashMap() + " trickPlayState: " + trickPlayState.toHashMap());
        updateTrickPlayParams(trickPlayLimitations, trickPlayState);
        promise.resolve(null);
    }

    @ReactMethod
    @SuppressWarnings("unused")
    public void setVideoHidden(boolean hidden, Promise promise) {
        videoHidden = hidden;
        promise.resolve(null);
    }

    /**
     * Holds the five flags compared by equals, so updateTrickPlayParams can tell when JS sent
     * nothing new.
     */
    private static class TrickPlayState {
        public boolean allowPause;
        public boolean allowSkipBackward;
        public boolean allowSkipForward;
        public boolean allowPictureInPicture;
        public boolean playing;

        @Override
        public boolean equals(Object other) {
            if (other == null) {
                return false;
            }
            if (other == this) {
                return true;
            }
            if (!(other instanceof TrickPlayState)) {
                return false;
            }
            var otherState = (TrickPlayState) other;
            return allowPause == otherState.allowPause
                    && allowSkipBackward == otherState.allowSkipBackward
                    && allowSkipForward == otherState.allowSkipForward
                    && allowPictureInPicture == otherState.allowPictureInPicture
                    && playing == otherState.playing;
        }
        @NonNull
        @Override
        public String toString() {
            return "TrickPlay{" +
                    "allowPause=" + allowPause +
                    ", allowSkipForward=" + allowSkipForward +
                    ", allowSkipBackward=" + allowSkipBackward +
                    ", allowPictureInPicture=" + allowPictureInPicture +
                    ", playing=" + playing +
                    '}';
        }
    }
    ;
}
