/*
 * Turns a PlaybackRequest into actions on the player that PlayerManager keeps for the request's
 * player type, and reports the outcome through a ResultCallback. A request with no url and none of
 * the checked fields destroys the current stream. A url different from the current player's id
 * replaces the player, and a new player is started synchronously through PlaybackStartWaiter
 * before its position updates are subscribed and forwarded to the request's event emitter. The
 * remaining non-null fields are then applied to the player, and when a seek is requested the
 * result is deferred until the player reports onSeeked or a two-second Handler timeout fires.
 */
package app.playback;

import app.event.PositionUpdateEvent;

import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;

import java.util.Map;

import app.player.ContentType;
import app.player.PlaybackState;
import app.player.Player;
import app.player.PlayerListener;
import app.player.PlayerExtras;
import common.MediaSourceInfo;
import app.status.PlaybackResult;
import com.bratator.react.video.PlaybackEventEmitter;

/**
 * This class handles playback parameters and creates player instances.
 */
public class PlaybackHandler {

    private static final String TAG = PlaybackHandler.class.toString();
    /**
     * Delay given to Handler.postDelayed in awaitSeek, in milliseconds, so a seek that never
     * reports onSeeked yields ERR_TIMEOUT after two seconds.
     */
    private final static int timeoutMs = 2000;

    /**
     * Represents the parameters of a playback request.
     */
    public static class PlaybackRequest {
        /**
         * Every field is optional and the wrapper types let null mean "not requested";
         * isStopRequest and handle decide what to do purely from which fields are non-null.
         */
        public String url;
        public ContentType contentType;
        public String playerType;
        public Map<String, String> drmHeaders;
        public Map<String, String> licenseHeaders;
        public Map<String, String> requestHeaders;
        public Rect windowRect;
        public Integer viewId;
        public Float rate;
        public Integer skipOffset;
        public Integer playPosition;
        public Boolean mute;
        public Boolean hideVideo;
        public Integer maxVideoHeight;
        public Boolean enableDebugView;
        public PlaybackEventEmitter eventEmitter;
        public String title;
        public Map<String, String> metadata;
        public MediaInfo2 mediaInfo;
        public Boolean dvbMute;
        public ContentMetadata contentMetadata;
        public PlaybackControls controls;

        /**
         * An empty string counts as no url, so it neither starts a player nor on its own prevents
         * a stop.
         */
        boolean hasUrl() {
            return url != null && !url.isEmpty();
        }

        /**
         * Only the fields checked here prevent a stop, so a request carrying just contentType,
         * playerType, drmHeaders, requestHeaders, viewId, maxVideoHeight, title, dvbMute or
         * eventEmitter still stops the player.
         */
        boolean isStopRequest() {
            return !hasUrl() && windowRect == null && mute == null && hideVideo == null &&
                    rate == null && skipOffset == null && licenseHeaders == null &&
                    playPosition == null && metadata == null &&
                    mediaInfo == null && enableDebugView == null && contentMetadata == null &&
                    controls == null;
        }

        @Override
        public String toString() {
            return "url: " + url + "(" + contentType + ")" +
                    ", playerType: " + playerType +
                    ", rect: " + windowRect +
                    ", rate: " + rate +
                    ", skip: " + skipOffset +
                    ", mute: " + mute +
                    ", hideVideo: " + hideVideo +
                    ", playPosition: " + playPosition +
                    ", maxVideoHeight: " + maxVideoHeight;
        }
    }

    /**
     * Callback to get the result of the playback start.
     */
    public interface ResultCallback {
        void onResult(PlaybackResult result);
    }

    /**
     * Method to handle a playback request.
     * Needs an existing PlayerManager instance and returns the status of the playback start through
     * the provided callback method.
     */
    @SuppressWarnings("unchecked")
    public void handle(PlayerManager playerManager, PlaybackRequest request, ResultCallback callback) {

        Log.d(TAG, "handle: PlaybackParameters: " + request);

        PlaybackResult playbackResult;

        // A null from fromValue for an unknown player type string sends the request straight to
        // ERR_NOT_SUPPORTED without touching any player.
        final PlayerManager.PlayerType playerType = PlayerManager.PlayerType.fromValue(request.playerType);

        if (playerType == null) {
            Log.e(TAG, "Unsupported window type: " + request.playerType);
            playbackResult = new PlaybackResult(MediaSourceInfo.ERR_NOT_SUPPORTED);

        } else {

            // May be null when no stream of this type exists; both the stop path and the url path
            // handle that case.
            Player player = playerManager.getCurrentPlayer(playerType);

            if (request.isStopRequest()) {
                if (player != null) {
                    Log.d(TAG, "handle: Stopping player for url: " + player.getId());
                } else {
                    Log.d(TAG, "handle: There is no player, therefore no playback to stop.");
                }

                // destroy the player
                int streamId = playerManager.getStreamId(playerType);
                // The stream id is read before destroyCurrentStream so the result reports the id
                // the stopped stream had; a stop with no player still calls destroy and reports
                // whatever getStreamId returns.
                playerManager.destroyCurrentStream(playerType);

                // send event to client
                playbackResult = new PlaybackResult(streamId);
            } else {

                // hasPlayerStarted marks a player created and started by this call; hasFinished
                // marks that awaitSeek now owns the callback, so handle must not report a result
                // itself.
                boolean hasPlayerStarted = false;
                boolean hasFinished = false;

                // if an url provided change the url or create a new player
                if (request.hasUrl()) {
                    final String newUrl = request.url;

                    if (player != null) {
                        final String currentUrl = player.getId();

                        // getId() is compared with the requested url; an equal url keeps the
                        // existing player and only the other fields are applied, e.g. resending
                        // the current url with mute=true just mutes.
                        if (!currentUrl.equals(newUrl)) {
                            Log.d(TAG, "handle: Switch player from: " + currentUrl + " to: " + newUrl);

                            // destroy the player
                            playerManager.destroyCurrentStream(playerType);
                            // Clearing the local makes the next block create a fresh player for
                            // the new url.
                            player = null;
                        }
                    }

                    if (player == null) {
                        Log.d(TAG, "handle: Starting playback for url: " + newUrl);
                        player = createPlayer(playerManager, request, playerType);

                        // Returning here skips applying the other fields to a player that was
                        // never created, and the callback is invoked directly because the shared
                        // call at the end is bypassed.
                        if (player == null) {
                            Log.e(TAG, "handle: Failed to create a player");
                            playbackResult = new PlaybackResult(MediaSourceInfo.ERR_MAPPLAYER_PLAYER_NOT_FOUND);
                            callback.onResult(playbackResult);
                            return;
                        }

                        // Blocks the calling thread until the player reports onStart or onMetadata
                        // (see startPlayback), so handle only continues once the start outcome is
                        // known.
                        MediaSourceInfo result = startPlayback(player, request);
                        hasPlayerStarted = result == MediaSourceInfo.ERR_OK;
                        if (!hasPlayerStarted) {
                            Log.e(TAG, "handle: Failed to start playback");
                            playbackResult = new PlaybackResult(result);
                            callback.onResult(playbackResult);
                            return;
                        }
                    }
                }

                if (player != null) {
                    // apply contentType
                    if (request.contentType != null) {
                        Log.d(TAG, "handle: Applying contentType: " + request.contentType);
                        // buildContent receives the whole request, not just contentType.
                        player.setSession(playerManager.buildContent(request));
                    }

                    // apply rectangle
                    if (request.windowRect != null) {
                        Log.d(TAG, "handle: Applying window rect: " + request.windowRect);
                        player.applyBounds(request.windowRect);
                    }

                    // apply rate
                    if (request.rate != null) {
                        Log.d(TAG, "handle: Applying rate: " + request.rate);
                        player.setVolume(request.rate);
                    }

                    // apply skipOffset
                    if (request.skipOffset != null) {
                        long old_position = player.getPosition();
                        // Relative seek: position 10000 with skipOffset -3000 gives
                        // setPosition(7000), and the result is then delivered by awaitSeek instead
                        // of at the end of handle.
                        long new_position = old_position + request.skipOffset;
                        Log.d(TAG, "handle: changing position from " + old_position + " to " + new_position + " (" + request.skipOffset + ")");
                        player.setPosition(new_position);
                        awaitSeek(playerManager, request, callback);
                        hasFinished = true;
                    }

                    // apply mute
                    if (request.mute != null) {
                        Log.d(TAG, "handle: Applying mute: " + request.mute);
                        player.setAudioMuted(request.mute);
                    }

                    // apply maxVideoHeight
                    if (request.maxVideoHeight != null) {
                        Log.d(TAG, "handle: Applying maxVideoHeight: " + request.maxVideoHeight);
                        player.setPriority(request.maxVideoHeight);
                    }

                    // apply options if player was not newly created
                    if (!hasPlayerStarted) {

                        // apply start position
                        if (request.playPosition != null) {
                            // For a newly started player the start position was already passed to
                            // setSpeedAt in startPlayback, which is why this seek runs only for a
                            // reused player.
                            Log.d(TAG, "handle: Applying start position: " + request.playPosition);
                            player.setPosition(request.playPosition);
                            awaitSeek(playerManager, request, callback);
                            hasFinished = true;
                        }

                        // A newly created player received these headers in createPlayer; here they
                        // update a reused player, and only when it exposes a status object.
                        if (player.getStatus() != null) {
                            if (request.licenseHeaders != null) {
                                player.getStatus().setLicenseHeaders(request.licenseHeaders);
                            }
                            if (request.drmHeaders != null) {
                                player.getStatus().setDrmHeaders(request.drmHeaders);
                            }
                        }

                        // apply debug view setting
                        if (request.enableDebugView != null) {
                            Log.d(TAG, "handle: enableDebugView: " + request.enableDebugView);
                            player.setLooping(request.enableDebugView);
                        }

                    }

                    if (hasPlayerStarted) {
                        // Subscribing only for a player created by this call keeps one position
                        // subscription per created player; the lambda captures this request, so
                        // updates go to its eventEmitter.
                        playerManager.subscribePosition(playerType, 1, (streamId, playbackState, bufferedPosition) ->
                                sendEvent(request, playerType, streamId, playbackState, bufferedPosition)
                        );
                    }
                    final int streamId = playerManager.getStreamId(playerType);

                    // Without a seek the current stream id is the success result; with a seek
                    // awaitSeek reports instead, and the return below skips the shared callback so
                    // it is not invoked again.
                    if (!hasFinished) {
                        playbackResult = new PlaybackResult(streamId);
                        callback.onResult(playbackResult);
                    }
                    return;
                } else {
                    Log.w(TAG, "handle: some parameters provided but we have no player");
                    // Reached when the request is not a stop, carries no url and no player of this
                    // type exists, e.g. a mute-only request before any playback.
                    playbackResult = new PlaybackResult(MediaSourceInfo.ERR_BAD_PARAM);
                }
            }
        }

        // Shared exit for the not-supported, stop and bad-parameter outcomes.
        callback.onResult(playbackResult);
    }

    /**
     * Creates a player and applies the header maps of the request to it.
     *
     * @return the Player instance
     */
    private Player createPlayer(PlayerManager playerManager, PlaybackRequest request, PlayerManager.PlayerType playerType) {
        // A fresh default PlayerExtras is set on the new player before the header maps are applied
        // to its status.
        PlayerExtras param = new PlayerExtras();

        // The manager receives the whole request; a null return is reported by handle as
        // ERR_MAPPLAYER_PLAYER_NOT_FOUND.
        Player player = playerManager.createPlayer(playerType, request);
        if (player == null) {
            Log.e(TAG, "createPlayer: Failed to create a player");
            return null;
        }

        player.setParams(param);
        if (player.getStatus() != null) {
            if (request.licenseHeaders != null) {
                player.getStatus().setLicenseHeaders(request.licenseHeaders);
            }
            if (request.drmHeaders != null) {
                player.getStatus().setDrmHeaders(request.drmHeaders);
            }
        }
        return player;
    }

    /**
     * Runs on the Handler after timeoutMs when onSeeked has not arrived; removing the listener
     * stops a late onSeeked from reporting a second result after ERR_TIMEOUT.
     */
    private static void onStartTimeout(Player player, PlayerListener listener, ResultCallback callback) {
        player.removeListener(listener);
        callback.onResult(new PlaybackResult(MediaSourceInfo.ERR_TIMEOUT));
    }

    private void awaitSeek(PlayerManager playerManager, PlaybackRequest request, ResultCallback callback) {

        // start observe if stream is seeked
        final PlayerManager.PlayerType playerType = PlayerManager.PlayerType.fromValue(request.playerType);
        // The player is looked up again from the request's player type through the same manager,
        // so it is the one handle just called setPosition on.
        final Player player = playerManager.getCurrentPlayer(playerType);
        // new Handler() binds to the calling thread's Looper, so the timeout runs on that thread
        // and the thread must have a Looper.
        final Handler handler = new Handler();

        PlayerListener listener = new PlayerListener() {
            @Override
            public void onSeeked() {
                // On a seek the position notifiers are resent before the stream id is reported,
                // then the listener and the pending timeout are both removed so neither fires
                // again.
                playerManager.resendPositionNotifiers(playerType);
                callback.onResult(new PlaybackResult(playerManager.getStreamId(playerType)));
                player.removeListener(this);
                handler.removeCallbacksAndMessages(null);
            }
        };

        // Whichever of onSeeked or this timeout runs first cancels the other: onSeeked clears the
        // Handler's callbacks, and the timeout removes the listener.
        handler.postDelayed(() -> onStartTimeout(player, listener, callback), timeoutMs);

        // add listener to awaiting the seeking result
        player.addListener(listener);
    }

    /**
     * Sends an event to the event handler.
     */
    private static void sendEvent(PlaybackRequest request, PlayerManager.PlayerType playerType,
                                  int streamId, PlaybackState playbackState, long bufferedPosition) {
        // Called for each subscribed position update; builds the payload from the player type
        // value, stream id, state and buffered position and emits it through the emitter of the
        // request that created the player.
        PositionUpdateEvent taskInfo = new PositionUpdateEvent(playerType.getValue(), streamId, playbackState, bufferedPosition);
        request.eventEmitter.emitEvent(taskInfo.toPayload());
    }

    /**
     * Starts observing the playback start and triggers an immediate start if no operation is provided.
     */
    private MediaSourceInfo startPlayback(Player player, PlaybackRequest request) {
        // The waiter registers itself as a listener in its constructor, before start or
        // setSpeedAt, so a start or error reported during those calls is not missed.
        PlaybackStartWaiter listener = new PlaybackStartWaiter(player);
        // check if we should set rate / start position on first start
        if ((request.rate != null) || (request.playPosition != null)) {
            // Defaults fill whichever value is missing: rate 2.0 alone gives setSpeedAt(2.0, 0),
            // and playPosition 5000 alone gives setSpeedAt(1, 5000).
            final float rate = request.rate != null ? request.rate : 1;
            final int seekTo = request.playPosition != null ? request.playPosition : 0;
            player.setSpeedAt(rate, seekTo);
        } else {
            player.start();
        }
        // awaitStart waits until onStart or onMetadata and then unregisters; getResult gives the
        // error passed to onMetadata, or ERR_OK when none was reported.
        listener.awaitStart();
        return listener.getResult();
    }
}
