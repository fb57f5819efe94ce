/*
 * Owns the player for each of two fixed slots, main and audio, and routes creation, teardown,
 * track selection, loop ranges, thumbnails and position reporting to whichever player is current
 * in a slot. createPlayer fills a slot's StreamState with a new player and a fresh stream id, and
 * destroyCurrentStream clears it. A player's stop callback reaches destroyStreamById on a
 * background thread through StreamCallbacks. PositionNotifier threads call back into
 * notifyPosition to read the main player's position. Native player views are registered by integer
 * id beforehand and looked up when a player is created or its view is swapped.
 */
package app.playback;

import android.graphics.Rect;
import android.util.Log;

import androidx.media3.common.C;

import com.bratator.react.video.NativePlayerView;

import java.util.HashMap;
import java.util.Map;

import app.player.PlaybackSession;
import app.player.PlaybackState;
import app.player.MediaSource;
import app.player.MediaSource2;
import app.player.Player;
import app.player.PlayerFactory;
import app.player.PlayerListener;
import app.player.Provider;
import app.player.ThumbnailData;
import app.status.PlaybackResult;
import common.AppExecutors;
import common.MediaSourceInfo;

public class PlayerManager implements PlayerCallbacks {
    private static final String TAG = PlayerManager.class.toString();
    /**
     * Stores currently running players.
     */
    private final HashMap<PlayerType, StreamState> players;
    /**
     * Last stream id handed out, shared by both slots and advanced under the lock in createPlayer,
     * so the first stream gets id 1 and ids are not reused while this manager lives.
     */
    private int streamCounter = 0;
    /**
     * Views keyed by the id passed to registerPlayerView; createPlayer and swapPlayerViews read
     * from here.
     */
    private final HashMap<Integer, NativePlayerView> playerViews = new HashMap<>();

    /**
     * Each value is the index of that notifier in a StreamState's notifiers array, and MAX gives
     * the array length, 2.
     */
    private enum NotifierType {
        SSE(0), MEDIA_SESSION(1), MAX(2);

        private final int value;

        NotifierType(int value) {
            this.value = value;
        }

        int getValue() {
            return value;
        }
    }

    public enum PlayerType {
        MAIN("main"), AUDIO("audio");

        private final String value;

        PlayerType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Linear match on the string value: "main" gives MAIN, while any unknown string or null
         * gives null, which later lookups treat as a missing stream.
         */
        public static PlayerType fromValue(String value) {
            for (PlayerType enumValue : PlayerType.values()) {
                if (enumValue.getValue().equals(value)) {
                    return enumValue;
                }
            }
            return null;
        }
    }

    @SuppressWarnings("serial")
    public class StreamNotFoundException extends Exception {}

    /**
     * Per-slot state; streamId keeps the id of the last stream created in the slot even after it
     * is destroyed, and stays 0 before the first one.
     */
    private class StreamState {
        /**
         * Volatile because it is read outside the lock, for example by notifyPosition on the
         * notifier threads.
         */
        volatile Player player;
        StreamCallbacks listener;
        int streamId;
        PlaybackStartWaiter playbackState;
        // SSE, MediaSession
        PositionNotifier[] notifiers;
    }

    public PlayerManager() {
        StreamState mainPlayerState = new StreamState();
        this.players = new HashMap<>();
        this.players.put(PlayerType.MAIN, mainPlayerState);
        this.players.put(PlayerType.AUDIO, new StreamState());
        // Only the main slot gets notifiers; the audio slot's array stays null, so subscribing or
        // unsubscribing positions for AUDIO finds nothing to schedule or stop. Each notifier
        // starts its own handler thread, named PosNotif0 and PosNotif1.
        mainPlayerState.notifiers = new PositionNotifier[NotifierType.MAX.getValue()];
        for (int i = 0; i < NotifierType.MAX.getValue(); i++) {
            mainPlayerState.notifiers[i] = new PositionNotifier(PlayerType.MAIN, "PosNotif" + i, this);
        }
    }

    public interface PositionListener {
        void onPosition(int streamId, PlaybackState playbackState, long bufferedPosition);
    }

    /**
     * Asks each notifier to re-apply its last interval and listener, which also sends one position
     * immediately.
     */
    public void resendPositionNotifiers(PlayerType playerType) {
        PositionNotifier[] notifiers = this.players.get(playerType).notifiers;
        for (PositionNotifier notifier : notifiers) {
            notifier.resend();
        }
    }

    /**
     * Static bridge that lets StreamCallbacks, which only holds the owner reference, reach the
     * private destroyStreamById.
     */
    private static void stopStreamById(PlayerManager owner, long id) {
        owner.destroyStreamById(id);
    }

    /**
     * Finds the slot whose last stream id matches and tears it down only if that slot still holds
     * a player. A late stop for an older stream matches nothing: if stream 3 stops after stream 4
     * was created in the same slot, streamId is 4, the loop finds no match and nothing is
     * destroyed.
     */
    private synchronized void destroyStreamById(long id) {
        for (PlayerType playerType : this.players.keySet()) {
            StreamState state = this.players.get(playerType);
            if (state.streamId != id) {
                continue;
            }
            if (state.player != null) {
                destroyCurrentStream(playerType);
            }
            return;
        }
    }

    /**
     * Throws StreamNotFoundException both for a type not in the map, which means null, and for a
     * slot with no current player, so a bad type string and an empty slot reach callers by the
     * same not-found path.
     */
    private Player getPlayer(PlayerType playerType) throws StreamNotFoundException {
        if (!this.players.containsKey(playerType)) {
            Log.e(TAG, "getPlayer: Unsupported player type: " + playerType);
            throw new StreamNotFoundException();
        }
        Player player = this.players.get(playerType).player;
        if (player == null) {
            throw new StreamNotFoundException();
        }
        return player;
    }

    @Override
    public void fillDisplayRect(Rect rect) {
        try {
            Player player = getPlayer(PlayerType.MAIN);
            player.readBounds(rect);
        } catch (StreamNotFoundException e) {
            Log.e(TAG, "getDisplayRect: stream not found");
            rect.setEmpty();
        }
    }

    @Override
    public boolean isPlaying() {
        for (StreamState state : this.players.values()) {
            if (state.player == null) {
                continue;
            }
            PlaybackStartWaiter waiter = state.playbackState;
            if (waiter != null && waiter.isEnded()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null without side effects when the type is unknown, the slot already holds a player,
     * or a required view is not registered; the counter only advances after these checks pass.
     */
    public synchronized Player createPlayer(PlayerType type, PlaybackHandler.PlaybackRequest request) {
        if (!this.players.containsKey(type)) {
            Log.e(TAG, "create: Unsupported player type: " + type);
            return null;
        }
        StreamState playerState = this.players.get(type);
        if (playerState.player != null) {
            Log.e(TAG, "create: Stream already created for url: " +  playerState.player.getId());
            return null;
        }
        // request.viewId is the player view id. A view is required except for an AUDIO
        // player on an mp3 source, where playerView may be null.
        NativePlayerView playerView = playerViews.get(request.viewId);
        if (!PlayerType.AUDIO.equals(type) || !PlayerFactory.isMp3Source(request.url)) {
            if (playerView == null) {
                Log.e(TAG, "create: Unsupported playerViewId: " + request.viewId);
                return null;
            } else {
                Log.d(TAG, "create playerView: " + request.viewId);
            }
        }
        // Advanced before the player is built so that the event emitter listener, StreamCallbacks
        // and the slot's streamId all carry the same new id.
        this.streamCounter++;
        Log.d(TAG, "create: stream id: " + this.streamCounter + " url: " + request.url);
        PlaybackSession content = buildContent(request);
        Player player = PlayerFactory.getInstance().getPlayer2(content, playerView, request);
        // add player to streams
        playerState.streamId = streamCounter;
        // The waiter and stream id are stored before the volatile player field is written, so a
        // thread that reads a non-null player afterwards also sees the matching waiter and id.
        playerState.playbackState = new PlaybackStartWaiter(player);
        player.setContent(request.url, request.contentType);
        // Two listeners are attached: one from the request's event emitter, tagged with stream id,
        // url and type, and the slot's StreamCallbacks, which is the one destroyCurrentStream
        // removes.
        player.addListener(request.eventEmitter.createListener(streamCounter, request.url, type));
        playerState.player = player;
        playerState.listener = new StreamCallbacks(this, this.streamCounter);
        player.addListener(playerState.listener);
        return player;
    }

    /**
     * Builds the session from url and content type, then copies optional request parts into it,
     * skipping each part that is null.
     */
    public PlaybackSession buildContent(PlaybackHandler.PlaybackRequest request) {
        PlaybackSession result = new PlaybackSession(request.url, request.contentType);
        // The provider comes from the managedBy license header, upper-cased to match a Provider
        // constant name, so "abc" is looked up as ABC; an unknown name only logs a warning and
        // sets no provider here.
        String managedBy = request.licenseHeaders != null ? request.licenseHeaders.get("managedBy") : null;
        if (managedBy != null) {
            try {
                result.provider = Provider.valueOf(managedBy.toUpperCase());
            } catch (IllegalArgumentException exc) {
                Log.w(TAG, "createContent: Unknown content manager: " + managedBy);
            }
        }
        if (request.requestHeaders != null) {
            // Every request header becomes a string parameter under its own name.
            for (Map.Entry<String, String> item : request.requestHeaders.entrySet()) {
                result.setStringParam(item.getKey(), item.getValue());
            }
        }
        if (request.mediaInfo != null) {
            result.setParam("youbora", request.mediaInfo);
        }
        if (request.contentMetadata != null) {
            result.setParam("metadata", request.contentMetadata);
        }
        if (request.controls != null) {
            result.setParam("trickPlayLimitations", request.controls);
        }
        return result;
    }

    synchronized void destroyCurrentStream(PlayerType type) {
        if (!this.players.containsKey(type)) {
            Log.e(TAG, "create: Unsupported player type: " + type);
            return;
        }
        // Position updates are stopped first, even when the slot turns out to have no player; this
        // stops the SSE notifier only, and for AUDIO it does nothing since that slot has no
        // notifiers.
        unsubscribePosition(type);
        StreamState state = this.players.get(type);
        if (state.player == null) {
            Log.e(TAG, "destroyCurrentStream: no current stream");
            return;
        }
        Player player = state.player;
        Log.d(TAG, "Destroying stream " + state.streamId + " for url: " + state.player.getId());
        // Remove the listener from the stream
        if (state.listener != null) {
            // The StreamCallbacks listener is detached before the player is handed back to the
            // factory.
            player.removeListener(state.listener);
        }
        PlayerFactory.getInstance().releasePlayer(player);
        // Clearing player and waiter marks the slot free, which is what lets the next createPlayer
        // for this type succeed; streamId is kept.
        state.player = null;
        state.playbackState = null;
    }

    public synchronized Player getCurrentPlayer(PlayerType type) {
        if (!this.players.containsKey(type)) {
            Log.e(TAG, "create: Unsupported player type: " + type);
            return null;
        }
        return this.players.get(type).player;
    }

    /**
     * Reads streamId without the lock; after a destroy it still returns the last stream's id, and
     * 0 if none was created.
     */
    public Integer getStreamId(PlayerType type) {
        return this.players.get(type).streamId;
    }

    /**
     * An unknown type string maps to null and ends in the not-found branch, so the caller gets
     * null instead of an exception.
     */
    public synchronized ThumbnailData getThumbnail(String type, long time) {
        Log.d(TAG, "getThumbnail " + type + " :" + time);
        PlayerType playerType = PlayerType.fromValue(type);
        ThumbnailData thumbnail = null;
        try {
            Player player = getPlayer(playerType);
            thumbnail = player.createThumbnail(time);
        } catch (StreamNotFoundException e) {
            Log.e(TAG, "getThumbnail stream not found");
        }
        return thumbnail;
    }

    /**
     * A new PlaybackHandler is made per call, and its handle runs while this manager's lock is
     * held, so synchronized calls from other threads wait until it returns.
     */
    public synchronized void initialize(PlaybackHandler.PlaybackRequest request, PlaybackHandler.ResultCallback resultCallback) {
        PlaybackHandler handler = new PlaybackHandler();
        handler.handle(this, request, resultCallback);
    }

    /**
     * Called from notifier threads without the lock, so player and waiter are read once into
     * locals and both must be non-null; a slot torn down meanwhile is simply skipped.
     */
    void notifyPosition(PlayerType type, PositionListener listener) {
        if (!this.players.containsKey(type)) {
            Log.e(TAG, "notifyPosition: unsupported player type: " + type);
            return;
        }

        StreamState state = this.players.get(type);
        Player player = state.player;
        PlaybackStartWaiter waiter = state.playbackState;
        if (player == null || waiter == null) {
            return;
        }
        // A position is sent only if the waiter reports isEnded or the player says it is playing.
        if (!waiter.isEnded() && !player.isPlaying()) {
            Log.d(TAG, "notifyPosition: do not notify position before starting playback");
            return;
        }
        PlaybackState playbackState = player.getSettings();
        // position not known yet
        if (playbackState.position == C.TIME_UNSET) {
            Log.v(TAG, "time unset: id: " + state.streamId + ", do not notify position");
            return;
        }
        long bufferedPosition = player.getBufferedPosition();
        Log.v(TAG, "notifyPosition: id: " + state.streamId + ", position: " + playbackState.position + ", bufferedPosition: " + bufferedPosition);
        // The listener gets the slot's stream id, the player's settings snapshot and the buffered
        // position, on the calling notifier's handler thread.
        listener.onPosition(state.streamId, playbackState, bufferedPosition);
    }

    /**
     * Registering an id that is already present replaces the stored view; createPlayer looks views
     * up by request.viewId.
     */
    public void registerPlayerView(int id, NativePlayerView playerView) {
        Log.d(TAG,"register: player view id: " + id);
        playerViews.put(id, playerView);
    }

    /**
     * Throws StreamNotFoundException when the slot has no player. Picks the first audio track
     * whose id equals language, type equals type and title equals codec; with no match it returns
     * false without touching the player, otherwise it returns what canPlay reports for that track.
     */
    public synchronized boolean setAudioTrack(PlayerType playerType, String language, String type, String codec) throws StreamNotFoundException {
        Log.d(TAG,"setCurrentAudioTrack: language: " + language + ", type: " + type + ", codec: " + codec);
        Player player = getPlayer(playerType);
        MediaSource2 foundTrack = null;
        for (MediaSource2 track : player.getAudioTracks()) {
            Log.d(TAG, "setCurrentAudioTrack: checking: " + track);
            if (track.getId().equals(language) && track.getType().equals(type) && track.getTitle().equals(codec)) {
                foundTrack = track;
                break;
            }
        }
        if (foundTrack == null) {
            Log.e(TAG, "setCurrentAudioTrack: no such track: language: " + language + ", type: " + type + ", codec: " + codec);
            return false;
        }

        return player.canPlay(foundTrack);
    }

    public synchronized boolean setSubtitleTrack(PlayerType playerType, String language, String type) throws StreamNotFoundException {
        Log.d(TAG,"setCurrentSubtitleTrack: language: " + language + ", type: " + type);
        Player player = getPlayer(playerType);
        MediaSource foundTrack = null;
        // "off" is handled before any search and passes null to canHandle; otherwise the language
        // argument is compared with each subtitle's URI.
        if (language.equals("off")) {
            Log.d(TAG,"setCurrentSubtitleTrack: disabling subtitles");
            return player.canHandle(null);
        }
        for (MediaSource track : player.getSubtitles()) {
            Log.d(TAG, "setCurrentSubtitleTrack: checking: " + track);
            if (track.getUri().equals(language) && track.getType().equals(type)) {
                foundTrack = track;
                break;
            }
        }
        if (foundTrack == null) {
            Log.e(TAG, "setCurrentSubtitleTrack: no such track: language: " + language + ", type: " + type);
            return false;
        }

        return player.canHandle(foundTrack);
    }

    /**
     * For example, "main" with a live player applies the range and returns a result carrying its
     * stream id, while an unknown string or an empty slot returns the player-not-found error code.
     */
    public synchronized PlaybackResult setPlaybackBoundaries(String type, long rangeStart, long rangeEnd) {
        Log.d(TAG, "setPlaybackBoundaries: " + rangeStart + "|" + rangeEnd);
        PlayerType playerType = PlayerType.fromValue(type);
        try {
            Player player = getPlayer(playerType);
            player.setLoopRange(rangeStart, rangeEnd);
            int playerId = getStreamId(playerType);
            return new PlaybackResult(playerId);
        } catch (StreamNotFoundException e) {
            return new PlaybackResult(MediaSourceInfo.ERR_MAPPLAYER_PLAYER_NOT_FOUND);
        }
    }

    /**
     * Schedules the SSE notifier; interval is in seconds, as PositionNotifier multiplies it by
     * 1000 before posting.
     */
    public void subscribePosition(PlayerType type, int interval, PositionListener listener) {
        subscribePositionWithMode(type, interval, listener, false);
    }

    public void subscribePositionWithMode(PlayerType type, int interval, PositionListener listener, boolean media) {
        if (!this.players.containsKey(type)) {
            Log.e(TAG, "subscribeForPlayerPositionNotification: unsupported player type: " + type);
            return;
        }

        // media picks the notifier, false giving index 0 (SSE) and true index 1 (media session);
        // the null and length checks make this a no-op for AUDIO, which has no notifiers.
        int index = (media ? NotifierType.MEDIA_SESSION : NotifierType.SSE).getValue();
        PositionNotifier[] notifiers = this.players.get(type).notifiers;
        if (notifiers != null && notifiers.length > index) {
            Log.d(TAG, "subscribeForPlayerPositionNotification: index: " + index + " interval: " + interval);
            PositionNotifier notifier = this.players.get(type).notifiers[index];
            // Rescheduling replaces that notifier's interval and listener and sends one position
            // at once.
            notifier.schedule(interval, listener);
        }
    }

    /**
     * The old view may be missing and is then passed as null; the player must exist and the new
     * view must be registered, otherwise nothing changes.
     */
    public void swapPlayerViews(Integer oldPlayerViewId, Integer newPlayerViewId, PlayerType playerType) {
        Log.d(TAG,"swapPlayerViews from " + oldPlayerViewId + " to " + newPlayerViewId);

        Player player = getCurrentPlayer(playerType);
        NativePlayerView oldPlayerView = playerViews.get(oldPlayerViewId);
        NativePlayerView newPlayerView = playerViews.get(newPlayerViewId);

        if (player == null) {
            Log.e(TAG, "swapPlayerViews: Failure swapping playerViews. Player with type "
                + playerType + " does not exist!");
            return;
        }

        if (oldPlayerView == null) {
            Log.d(TAG, "swapPlayerViews: oldPlayerView with id " + oldPlayerViewId + " does not exist. Swapping to new playerView id " + newPlayerViewId);
        }

        if (newPlayerView == null) {
            Log.e(TAG, "swapPlayerViews: Failure swapping playerViews. newPlayerView with id " + newPlayerViewId + " does not exist!");
            return;
        }

        player.swapViews(oldPlayerView, newPlayerView);
    }

    /**
     * Later createPlayer calls with this viewId fail until it is registered again; a player
     * already showing the view is not touched here.
     */
    public void unregisterPlayerView(int id) {
        Log.e(TAG, "unregister: player view id: " + id);
        playerViews.remove(id);
    }

    public void unsubscribePosition(PlayerType type) {
        unsubscribePositionWithMode(type, false);
    }

    /**
     * Stops the notifier chosen by the same index rule as subscribePositionWithMode; stopping
     * keeps its interval and listener, so a later resendPositionNotifiers restarts it.
     */
    public void unsubscribePositionWithMode(PlayerType type, boolean media) {
        if (!this.players.containsKey(type)) {
            Log.e(TAG, "subscribeForPlayerPositionNotification: unsupported player type: " + type);
            return;
        }

        int index = (media ? NotifierType.MEDIA_SESSION : NotifierType.SSE).getValue();
        PositionNotifier[] notifiers = this.players.get(type).notifiers;
        if (notifiers != null && notifiers.length > index) {
            Log.d(TAG, "unsubscribeFromPlayerPositionNotification: stopping notifier: " + index);
            PositionNotifier notifier = this.players.get(type).notifiers[index];
            notifier.stop();
        }
    }

    /**
     * Listener bound to one stream id; its stop callback tears down that stream only if a slot
     * still carries the same id.
     */
    private static class StreamCallbacks implements PlayerListener {
        private final PlayerManager owner;
        private final int streamId;

        StreamCallbacks(PlayerManager owner, int streamId) {
            this.owner = owner;
            this.streamId = streamId;
        }

        @Override
        public void onStop() {
            // The teardown is queued on the app's background executor instead of running inside
            // the callback, and takes the manager's lock there.
            AppExecutors.background().execute(this::stopStream);
        }

        private void stopStream() {
            stopStreamById(this.owner, streamId);
        }
    }
}
