/*
 * Plays tuner URIs through an Android MediaPlayer onto a SurfaceView placed inside a
 * NativePlayerView, with an optional subtitle view supplied by the OEM module. playerState drives
 * the lifecycle. setContent rewrites the URI and moves the state from 1 to 2, start/setSpeedAt
 * calls prepareAsync and moves it to 3, and onPrepared moves it to 4 and starts playback. stop
 * returns to 2 and release to 0. When video rendering starts, the audio, video and subtitle track
 * lists are rebuilt and the pending selections are applied again. Errors either reopen the source,
 * now or after a delay, or reset to idle, and every event goes out through PlayerCallbacks.
 */
package media.player2;

import android.content.Context;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.media.SubtitleData;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bratator.modules.oemsysteminterface.api.OEMDrmErrorCode;
import com.bratator.modules.oemsysteminterface.api.OEMPlayerErrorHandler;
import com.bratator.modules.oemsysteminterface.api.OEMPlayerModuleInterface;
import com.bratator.modules.oemsysteminterface.api.OEMPlayerSubtitleHandler;
import com.bratator.react.video.NativePlayerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.events.PlayerCallbacks;
import app.oem.OemPlayerModuleImpl;
import app.playback.PlaybackHandler;
import app.player.ContentType;
import app.player.MediaSource;
import app.player.MediaSource2;
import app.player.Player;
import app.player.PlayerBounds;
import app.player.PlayerExtras;
import app.player.PlayerListener;
import app.player.PlaybackSession;
import app.player.PlaybackState;
import app.player.Sized;
import app.player.ThumbnailData;
import common.MediaSourceInfo;

import drm.DrmInterceptor;

import resources.PlayerResources;

public class NitroxMediaPlayer implements
        app.player.MediaPlayer, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener {
    private static final String TAG = "f";

    /**
     * The holder's static field is initialised when the constructor first reads it, so every
     * player instance shares one OemPlayerModuleImpl.
     */
    private static abstract class PlayerModuleHolder {
        static final OEMPlayerModuleInterface moduleInterface = new OemPlayerModuleImpl();
    }

    private static class ContentData {
        /**
         * setContent sends this rate when the source URI has no symbolrate query parameter.
         */
        public static final String SYMBOL_RATE_DEFAULT = "6875000";

        /**
         * modulationCode matches these strings exactly and case-sensitively.
         */
        public static class Modulation {
            public static final String AUTO = "Auto";
            public static final String QAM_16 = "QAM16";
            public static final String QAM_32 = "QAM32";
            public static final String QAM_64 = "QAM64";
            public static final String QAM_128 = "QAM128";
            public static final String QAM_256 = "QAM256";
            public static final String QAM_512 = "QAM512";
            public static final String QAM_1024 = "QAM1024";
            public static final String PSK_8 = "PSK8";
            public static final String QPSK = "QPSK";
            public static final String BPSK = "BPSK";
            public static final String QAM_4 = "QAM4";
            public static final String VSB_8 = "8VSB";
        }
    }

    public static class RetuneConfig {
        /**
         * The delay before retuneOnSignalLost reopens the source after a timed-out error.
         */
        public static final int DELAY_MILLIS = 7_000;
    }

    /**
     * Registered only on API 28 and later, and only when the OEM module returned a subtitle
     * handler; it passes each subtitle packet, together with the player, to that handler.
     */
    private class SubtitleDataListener implements MediaPlayer.OnSubtitleDataListener {
        @Override
        public void onSubtitleData(MediaPlayer mp, SubtitleData data) {
            Log.d(TAG, "onSubtitleData: mp=" + mp + ", currentPosition=" + mp.getCurrentPosition());
            Log.d(TAG, "SubtitleData len=" + data.getData().length + " startTime=" + data.getStartTimeUs() + " index=" + data.getTrackIndex());
            if (subtitleHandler != null) subtitleHandler.addSubtitle(data, mp);
        }
    }

    /**
     * Fans out every player event to the listeners registered through addListener and
     * removeListener.
     */
    private final PlayerCallbacks callbacks = new PlayerCallbacks();

    private final SurfaceView surfaceView;
    /**
     * Final and created once; retunes reuse it through reset(), so after release() this instance
     * cannot play again.
     */
    private final MediaPlayer mediaPlayer;
    // 0 released, 1 idle, 2 source set, 3 preparing, 4 prepared
    private int playerState;

    /**
     * Used without a null check in onError and onInfo, so the OEM module must return a handler
     * here.
     */
    private final OEMPlayerErrorHandler errorHandler;
    /**
     * May be null; each use checks for null first.
     */
    private final OEMPlayerSubtitleHandler subtitleHandler;
    /**
     * Set by retuneOnSignalLost and cleared in onPrepared, so a timed-out error during a retune
     * schedules another retune even though the state is not 4.
     */
    private boolean retuning = false;

    // initial state: false, on first start set to true if less than two audio tracks are there
    private boolean audioTrackChecked = false;

    /**
     * setContent writes the original URI and type here, and reopenSource reads them back, so a
     * retune reopens the last accepted source.
     */
    private final PlaybackSession sourceHolder;
    private boolean audioMuted;
    private View subtitleView;

    /**
     * These lists are replaced as a whole by updateTracks. The pending fields keep the last
     * selection that actually changed a track, so onInfo can apply it again when rendering
     * restarts after a retune.
     */
    private List audioTracks = new ArrayList<>();
    private MediaSource2 pendingAudioTrack = null;
    private List videoTracks = new ArrayList<>();
    private Sized pendingVideoTrack = null;
    private List subtitleTracks = new ArrayList<>();
    private MediaSource pendingSubtitleTrack = null;

    /**
     * Two separate main-looper handlers, so that removeCallbacksAndMessages(null) cancels the
     * preparation timeout without dropping a delayed reopen, and the other way round.
     */
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    private final Handler retuneHandler = new Handler(Looper.getMainLooper());

    /**
     * Builds the views and the player in a fixed order: the surface is added to the container
     * first and the subtitle view second, so the subtitle view sits above the video. The listeners
     * are then attached, and the display is bound once the surface exists.
     */
    public NitroxMediaPlayer(final Context context, PlaybackSession sourceHolder, final NativePlayerView container, PlaybackHandler.PlaybackRequest info) {
        super();
        Log.d(TAG, "NitroxMediaPlayer");


        this.sourceHolder = sourceHolder;

        mediaPlayer = new MediaPlayer();
        playerState = 1;


        // dvbMute is a nullable Boolean, and a null value counts as not muted.
        this.audioMuted = info.dvbMute != null && info.dvbMute;

        final LayoutInflater inflater = LayoutInflater.from(context);
        surfaceView = (SurfaceView) inflater.inflate(PlayerResources.surfaceViewLayout, null);
        container.addView(surfaceView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        OEMPlayerModuleInterface moduleInterface = PlayerModuleHolder.moduleInterface;
        errorHandler = moduleInterface.createErrorHandler();
        subtitleHandler = moduleInterface.createSubtitleHandler(context);
        if (subtitleHandler != null) {
            subtitleView = subtitleHandler.getView();
            container.addView(subtitleView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));

            // OnSubtitleDataListener exists only from API 28, so older platforms get no subtitle
            // packets.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Log.d(TAG, "NitroxMediaPlayer setting subtitle data listener");
                mediaPlayer.setOnSubtitleDataListener(new SubtitleDataListener());
            }
        }

        container.layoutOnUiThread();

        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnPreparedListener(this);

        // The player's display follows the surface's life. A released player (state 0) is skipped,
        // and an IllegalStateException from setDisplay is only logged.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Log.d(TAG, "surfaceCreated");
                if (playerState == 0) {
                    Log.w(TAG, "surfaceCreated player released");
                    return;
                }

                try {
                    mediaPlayer.setDisplay(holder);
                } catch (IllegalStateException e) {
                    Log.e(TAG, "surfaceCreated: IllegalStateException: " + playerState, e);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                Log.d(TAG, "surfaceDestroyed");
                if (playerState == 0) {
                    Log.w(TAG, "surfaceDestroyed player released");
                    return;
                }

                try {
                    mediaPlayer.setDisplay(null);
                } catch (IllegalStateException e) {
                    Log.e(TAG, "surfaceDestroyed: IllegalStateException: " + playerState, e);
                }
            }
        });
    }

    /**
     * Each entry keeps its position in the player's full track array, which is the index that
     * selectTrack and getSelectedTrack use. The subtitle list always starts with an "off" entry of
     * index -1, so subtitles at player indices 3 and 4 give [off(-1), 3, 4]. If getTrackInfo
     * throws, the lists are not touched and no "off" entry is added.
     */
    private void buildAllTracks(List audioTracks, List videoTracks, List subTracks) {
        try {
            List<MediaPlayer.TrackInfo> allTracks = new ArrayList<>(Arrays.asList(mediaPlayer.getTrackInfo()));

            audioTracks.clear();
            videoTracks.clear();
            subTracks.clear();

            for (int trackIndex = 0; trackIndex < allTracks.size(); trackIndex++) {
                MediaPlayer
                        .TrackInfo track = allTracks.get(trackIndex);
                Log.d(TAG, "buildAllTracks: " + track + " index: " + trackIndex);
                if (track.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                    AudioTrack audioTrack = new AudioTrack(trackIndex, track.getFormat(), track.getLanguage());
                    audioTracks.add(audioTrack);
                } else if (track.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
                    VideoTrack videoTrack = new VideoTrack(trackIndex, track.getFormat(), track.getLanguage());
                    videoTracks.add(videoTrack);
                } else if (track.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_SUBTITLE) {
                    SubtitleTrack subtitle = new SubtitleTrack(trackIndex, track.getFormat(), track.getLanguage());
                    subTracks.add(subtitle);
                }
            }

            // add disable option
            subTracks.add(0, new SubtitleTrack(-1, null, "off"));
        } catch (IllegalStateException e) {
            Log.e(TAG, "setSurface: IllegalStateException: " + playerState, e);
        }
    }

    /**
     * Turns the player's selected track index into a position in the given list, or -1 when there
     * is no match or the call throws. For audio entries with player indices [1, 2] and track 2
     * selected, it returns 1. For subtitles with nothing selected, getSelectedTrack gives -1,
     * which matches the "off" entry at position 0.
     */
    private int getCurrentTrackIndex(int type, List tracks) {
        int currentTrackIndex = -1;
        try {
            int currentTrack = mediaPlayer.getSelectedTrack(type);
            for (int trackIndex = 0; trackIndex < tracks.size(); trackIndex++) {
                MediaTrack2 track = (MediaTrack2) tracks.get(trackIndex);
                if (track.getIndex() == currentTrack) {
                    currentTrackIndex = trackIndex;
                    break;
                }
            }

        } catch (IllegalStateException e) {
            Log.e(TAG, "getCurrentIndex: IllegalStateException: " + playerState, e);
        }
        Log.d(TAG, "getCurrentIndex for " + type + " is " + currentTrackIndex);
        return currentTrackIndex;
    }

    /**
     * Finds the track through the list's equals-based indexOf and returns -1 when it is absent.
     */
    private int indexOfTrack(MediaTrack2 selectedTrack, List tracks) {
        int currentTrackIndex = tracks.indexOf(selectedTrack);
        Log.d(TAG, "getCurrentIndexForTrack " + selectedTrack + " is " + currentTrackIndex);
        return currentTrackIndex;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.d(TAG, "onCompletion");
        callbacks.notifyCompleted();
    }

    /**
     * Returning false makes MediaPlayer call onCompletion as well. The retune branch returns true
     * instead, so it reports neither an error nor completion.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        timeoutHandler.removeCallbacksAndMessages(null);

        Log.e(TAG, "onError: " + what + " extra: " + extra);

        // The OEM handler supplies the extra code that asks for an immediate reopen.
        if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN
                && extra == errorHandler.getRetuningNeededExtraCode()) {
            Log.w(TAG, "onError: trigger re-tune");
            retune();
            return true;
        }

        final MediaSourceInfo detailedError;

        if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN
                && extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT) {
            detailedError = MediaSourceInfo.ERR_MAPPLAYER_NO_DVB_SIGNAL;
            // A timeout during the first preparation (state 3) is only reported. Once the player
            // was prepared, or while a retune is running, the source is also reopened after
            // RetuneConfig.DELAY_MILLIS.
            if (playerState == 4 || retuning) {
                retuneOnSignalLost();
            }
        } else {
            // Any other error resets to idle so setContent can be called again.
            playerState = 1;
            resetPlayer();
            detailedError = MediaSourceInfo.ERR_MAPPLAYER_UNKNOWN_ERROR;
        }

        callbacks.notifyError(detailedError);
        return false;
    }

    /**
     * Handles rendering start and the OEM DRM codes. DRM errors are turned into MediaSourceInfo
     * values whose message is the code, plus the decoded text when the handler has one.
     */
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        Log.d(TAG, "onInfo: " + what + " extra: " + extra);

        MediaSourceInfo playbackError = null;

        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            // updateTracks only works from state 3 up, which holds here because rendering has
            // started.
            updateTracks();

            // With one audio track or none, there is nothing to choose, so the first canPlay call
            // need not start the player.
            if (audioTracks.size() <= 1) {
                audioTrackChecked = true;
            }

            // A selection is dropped when applying it fails, which means the state was below 3 or
            // the call threw. A result of 0 (already current) keeps it.
            if (pendingAudioTrack != null) {
                Log.d(TAG, "onInfo: setting audio track: " + pendingAudioTrack.getId());
                if (!canPlay(pendingAudioTrack))
                    pendingAudioTrack = null;
            }

            if (pendingSubtitleTrack != null) {
                Log.d(TAG, "onInfo: setting subtitle track: " + pendingSubtitleTrack.getUri());
                if (!canHandle(pendingSubtitleTrack))
                    pendingSubtitleTrack = null;
            }

            if (pendingVideoTrack != null) {
                Log.d(TAG, "onInfo: setting video track: " + pendingVideoTrack.getWidth());
                if (!setVideoTrack(pendingVideoTrack))
                    pendingVideoTrack = null;
            }

            callbacks.notifyRenderingStarted();
        } else if (what == errorHandler.getErrorCode(OEMDrmErrorCode.DRM_CAS_INTERNAL_ERROR)) {
            playbackError = MediaSourceInfo.ERR_MAPPLAYER_DRM_DVB_CAS_INTERNAL_ERROR;
            String decodedError = errorHandler.getDecodedMessage(what, extra);
            playbackError.setMessage(what + (decodedError != null ? "\n" + decodedError : ""));
        } else if (what == errorHandler.getErrorCode(OEMDrmErrorCode.UNSUPPORTED_DRM)) {
            playbackError = MediaSourceInfo.ERR_MAPPLAYER_DRM_DVB_UNSUPPORTED;
            String decodedError = errorHandler.getDecodedMessage(what, extra);
            playbackError.setMessage(what + (decodedError != null ? "\n" + decodedError : ""));
        } else if (what == errorHandler.getErrorCode(OEMDrmErrorCode.DRM_KEY_ERROR)) {
            playbackError = MediaSourceInfo.ERR_MAPPLAYER_DRM_DVB_KEY_ERROR;
            String decodedError = errorHandler.getDecodedMessage(what, extra);
            // The key error also shows extra: what=1001 and extra=5 give "1001(5)", followed by
            // the decoded text on a new line when there is any.
            playbackError.setMessage(String.format(Locale.getDefault(), "%d(%d)", what, extra) + (decodedError != null ? "\n" + decodedError : ""));
        } else if (what == errorHandler.getErrorCode(OEMDrmErrorCode.DRM_KEY_SET)) {
            callbacks.notifyDrmKeySet();
        }

        // Key errors are reported while playback keeps running; the other DRM errors first stop
        // the player, moving it back to state 2.
        if (playbackError != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
            if (playbackError != MediaSourceInfo.ERR_MAPPLAYER_DRM_DVB_KEY_ERROR)
                stop();
            callbacks.notifyError(playbackError);
        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.d(TAG, "onPrepared");

        // Both handlers are cleared: preparation finished, so no timeout should fire and no
        // delayed reopen should run over the prepared player.
        timeoutHandler.removeCallbacksAndMessages(null);
        retuneHandler.removeCallbacksAndMessages(null);
        retuning = false;

        // The state is set to 4 before notifyPrepared, so listeners that call setAudioMuted or the
        // track setters from that callback are accepted.
        playerState = 4;
        callbacks.notifyPrepared();

        // audioMuted comes from info.dvbMute at construction, or from a later setAudioMuted call
        // made before preparation.
        if (audioMuted) {
            mediaPlayer.setVolume(0, 0);
        }

        try {
            // A non-negative result is a position in getTrackInfo(), so it can index the array
            // directly to set up the subtitle handler.
            int textTrackIndex = mediaPlayer.getSelectedTrack(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_SUBTITLE);
            if (textTrackIndex >= 0 &&
                    subtitleHandler != null) {
                Log.d(TAG, "onPrepared: initializing subtitle handler with track: " + textTrackIndex);
                MediaPlayer.
                        TrackInfo subtitleTrack = mediaPlayer.getTrackInfo()[textTrackIndex];
                subtitleHandler.init(subtitleTrack);
            }

        } catch (IllegalStateException e) {
            Log.e(TAG, "onPrepared: getSelectedTrack IllegalStateException: " + playerState, e);
        }

        // startPlayer does not start a muted player, so a muted source stays prepared but silent
        // and paused.
        startPlayer();
    }

    @Override
    public void handlePlaybackError(MediaSourceInfo error) {
        Log.e(TAG, "handlePlaybackError: " + error);
        callbacks.notifyError(error);
    }

    @Override
    public void reset() {
        Log.d(TAG, "init");
    }

    @Override
    public String getId() {
        return sourceHolder.id;
    }

    @Override
    public void readBounds(Rect result) {
        PlayerBounds.resetBounds(this, result);
    }

    @Override
    public boolean isPlaying() {
        return true;
    }

    @Override
    public boolean isLive() {
        return sourceHolder.type == ContentType.LIVE;
    }

    private abstract static class SubtitleTracks {
        public static final int OFF = -1;
    }

    /**
     * The subtitle handler is cleared before MediaPlayer.reset() returns the player to its Idle
     * state, which is what lets setDataSource be called again.
     */
    private void resetPlayer() {
        if (subtitleHandler != null) subtitleHandler.clear();
        mediaPlayer.reset();
    }

    /**
     * Reopens at once. Callers rely on the state being set to 1 first, because setContent only
     * accepts idle.
     */
    private void retune() {
        Log.i(TAG, "retune: " + sourceHolder.id);
        playerState = 1;

        resetPlayer();
        reopenSource();
    }

    /**
     * Resets at once but reopens only after the delay on the main looper; retuning stays true
     * until onPrepared clears it.
     */
    private void retuneOnSignalLost() {
        Log.d(TAG, "retuneOnDVBSignalLost");
        retuning = true;
        playerState = 1;
        resetPlayer();
        retuneHandler.postDelayed(this::reopenSource, RetuneConfig.DELAY_MILLIS);
    }

    /**
     * Turns a modulation name into the integer that setContent puts into the playback URI. Null
     * and unknown names both give 9, the same as QAM256, and AUTO gives 0. For example, "QAM64"
     * gives 7, while "qam64" gives 9 because the match is case-sensitive.
     */
    private int modulationCode(String modulation) {
        if (modulation == null) return 9;
        switch (modulation) {
            case ContentData.Modulation.BPSK:
                return 1;
            case ContentData.Modulation.QPSK:
                return 2;
            case ContentData.Modulation.QAM_4:
                return 3;
            case ContentData.Modulation.PSK_8:
                return 4;
            case ContentData.Modulation.VSB_8:
                return 12;
            case ContentData.Modulation.QAM_16:
                return 5;
            case ContentData.Modulation.QAM_32:
                return 6;
            case ContentData.Modulation.QAM_64:
                return 7;
            case ContentData.Modulation.QAM_128:
                return 8;
            case ContentData.Modulation.QAM_256:
                return 9;
            case ContentData.Modulation.QAM_512:
                return 10;
            case ContentData.Modulation.QAM_1024:
                return 11;
            case ContentData.Modulation.AUTO:
                return 0;
            default:
                return 9;
        }
    }

    private String symbolRateOrDefault(String symbolRate) {
        return symbolRate != null ? symbolRate : ContentData.SYMBOL_RATE_DEFAULT;
    }

    /**
     * Posted 10 seconds after prepareAsync. It only reports a no-signal error and changes neither
     * the state nor the player.
     */
    private void onPreparationTimeout() {
        Log.e(TAG, "preparationError timeout");
        callbacks.notifyError(MediaSourceInfo.ERR_MAPPLAYER_NO_DVB_SIGNAL);
    }

    /**
     * Returns 0 when the track is already selected, 1 when it changed and -1 on
     * IllegalStateException. Index -1 deselects whatever is selected: turning subtitles off while
     * track 3 is selected deselects 3, clears the handler and returns 1. With no subtitle
     * selected, getSelectedTrack returns -1, which equals the "off" index, so the result is 0.
     */
    private int applyTrack(MediaTrack2 track, int type) {
        Log.i(TAG, "setTrack started: " + track);
        try {
            int currentTrack = mediaPlayer.getSelectedTrack(type);
            if (track.getIndex() == currentTrack) {
                Log.i(TAG, "setTrack ended: selected track = " + track + " is the current track -> track unchanged");
                return 0;
            }

            Log.d(TAG, "setTrack: Setting track: " + track);

            if (track.getIndex() == -1) {
                // disable current track
                mediaPlayer.deselectTrack(mediaPlayer.getSelectedTrack(type));
                if (type == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_SUBTITLE && subtitleHandler != null) {
                    subtitleHandler.clear();
                }
            } else {
                mediaPlayer.selectTrack(track.getIndex());
                if (type == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_SUBTITLE && subtitleHandler != null) {
                    subtitleHandler.init(mediaPlayer.getTrackInfo()[track.getIndex()]);
                }
            }
        } catch (IllegalStateException e) {
            Log.e(TAG, "setTrack ended IllegalStateException: " + playerState, e);
            return -1;
        }
        Log.i(TAG, "setTrack ended: " + track);
        return 1;
    }

    /**
     * Starts playback only when the player is prepared and audio is not muted; a failing start is
     * reported as PLAY_FAILED.
     */
    private void startPlayer() {
        Log.d(TAG, "startPlayer");

        if (playerState != 4) {
            Log.w(TAG, "startPlayer: player is in wrong state " + playerState);
            return;
        }

        try {
            if (!audioMuted) {
                Log.d(TAG, "startPlayer: starting player");
                mediaPlayer.start();
            }
        } catch (IllegalStateException e) {
            Log.e(TAG, "startPlayer: IllegalStateException: " + playerState, e);
            callbacks.notifyError(MediaSourceInfo.ERR_MAPPLAYER_PLAY_FAILED);
        }
    }

    /**
     * setContent accepts only state 1, so callers set it first. If setContent fails, the state
     * stays 1 and start only logs that the state is wrong.
     */
    private void reopenSource() {
        setContent(sourceHolder.id, sourceHolder.type);
        start();
    }

    /**
     * Builds fresh lists and compares each with the current one through equals. Only the kinds
     * that differ are replaced and reported, each with the position of its selected track. The
     * first successful build always reports subtitles, because the new list holds the "off" entry.
     */
    private void updateTracks() {
        if (playerState < 3)
            return;

        List newAudioTracks = new ArrayList();
        List newVideoTracks = new ArrayList();
        List newSubTracks = new ArrayList();

        buildAllTracks(newAudioTracks, newVideoTracks, newSubTracks);

        if (!newAudioTracks.equals(audioTracks)) {
            Log.d(TAG, "updating audio tracks");
            audioTracks = newAudioTracks;
            int index = getCurrentTrackIndex(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO, audioTracks);
            callbacks.notifyAudioTracks(audioTracks, index);
        }
        if (!newVideoTracks.equals(videoTracks)) {
            Log.d(TAG, "updating video tracks");
            videoTracks = newVideoTracks;
            int index = getCurrentTrackIndex(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO, videoTracks);
            callbacks.notifyVideoTracks(videoTracks, index);
        }
        if (!newSubTracks.equals(subtitleTracks)) {
            Log.d(TAG, "updating text tracks");
            subtitleTracks = newSubTracks;
            int index = getCurrentTrackIndex(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_SUBTITLE, subtitleTracks);
            callbacks.notifySubtitleTracks(subtitleTracks, index);
        }

        Log.d(TAG, "updateTracks has video tracks: " + videoTracks.size()
                + " audio tracks: " + audioTracks.size() + " text tracks: " + subtitleTracks.size());
    }

    @Override
    public void setPriority(Integer priority) {

    }

    @Override
    public long getPosition() {
        // Reports the wall-clock time in whole seconds since the epoch, not a media position;
        // getSettings uses the same value.
        return System.currentTimeMillis() / 1000;
    }

    @Override
    public long getDuration() {
        // Integer division of milliseconds: 90500 gives 90, and -1 (no duration known) gives 0.
        return mediaPlayer.getDuration() / 1000;
    }

    @Override
    public long getBufferedPosition() {
        return 0;
    }

    @Override
    public List getAudioTracks() {
        Log.d(TAG, "getAudioTracks: " + audioTracks.size());
        // Returns the held list itself. updateTracks replaces the list instead of changing it, so
        // a reference handed out earlier keeps the old tracks.
        return audioTracks;
    }

    @Override
    public List getSubtitles() {
        Log.d(TAG, "getSubtitleTracks: " + subtitleTracks.size());
        return subtitleTracks;
    }

    /**
     * Needs state 3 or above and a VideoTrack. It returns true when the track changed or was
     * already current. Only a real change updates pendingVideoTrack and notifies listeners.
     */
    public boolean setVideoTrack(Sized sizeTrack) {
        if (playerState < 3) {
            Log.e(TAG, "setVideoTrack: player is not prepared");
            return false;
        }

        if (sizeTrack instanceof VideoTrack) {
            MediaTrack2 track = (MediaTrack2) sizeTrack;

            int result = applyTrack(track, MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO);
            if (result == 1) { // if track was changed
                pendingVideoTrack = sizeTrack;
                int index = indexOfTrack(track, videoTracks);
                callbacks.notifyVideoTracks(videoTracks, index);
            }

            return result != -1;
        } else {
            Log.e(TAG, "setVideoTrack: Incorrect type of track");
        }

        return false;
    }

    @Override
    public ThumbnailData createThumbnail(long interval) {
        return null;
    }

    @Override
    public void applyBounds(Rect bounds) {
        Log.d(TAG, "CALL rect (" + bounds.left + ", " + bounds.top + ", " + bounds.right + ", " + bounds.bottom + ")");
        if (surfaceView != null && surfaceView.getParent() instanceof NativePlayerView) {
            NativePlayerView container = (NativePlayerView) surfaceView.getParent();
            // The cast requires the container's parent to give it FrameLayout.LayoutParams. The
            // surface gets a copy, so the container keeps its own bounds.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((FrameLayout.LayoutParams) container.getLayoutParams());
            if (bounds.right == 1280 && bounds.bottom == 720) {
                params.leftMargin = 0;
                params.topMargin = 0;
                params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                params.height = FrameLayout.LayoutParams.MATCH_PARENT;
            } else {
                params.leftMargin = bounds.left;
                params.topMargin = bounds.top;
                params.height = bounds.bottom;
                params.width = bounds.right;
            }
            Log.d(TAG, "Scheduling task to UI thread from setRect()");
            Log.d(TAG, "Executing task on UI thread from setRect()");
            surfaceView.setLayoutParams(params);
            surfaceView.requestLayout();

        } else {
            Log.e(TAG, "Layer NOT found");
        }
    }

    /**
     * Moves the surface, then the subtitle view, from the current parent into newView. Adding them
     * in that order keeps the subtitles above the video. A null newView leaves everything where it
     * is.
     */
    @Override
    public void swapViews(NativePlayerView oldView, NativePlayerView newView) {
        if (newView == null) {
            Log.e(TAG, "swapPlayerViews: cannot swap views");
            return;
        }

        NativePlayerView container = (NativePlayerView) surfaceView.getParent();
        if (container != null) {
            container.removeView(surfaceView);
        }
        newView.addView(surfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        if (subtitleView != null) {
            if (container != null) {
                container.removeView(subtitleView);
            }
            newView.addView(subtitleView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        newView.layoutOnUiThread();
    }

    @Override
    public PlaybackState getSettings() {
        PlaybackState settings = new PlaybackState(getPosition());

        return settings;
    }

    @Override
    public void setSpeedAt(float rate, long position) {
        Log.d(TAG, "start: " + rate);

        // Preparation happens here, not in setContent, and only from state 2; start() and
        // reopenSource both come through this path. The rate and position arguments are never
        // used.
        if (playerState != 2) {
            Log.w(TAG, "start: player is in wrong state " + playerState);
            return;
        }

        playerState = 3;

        // This timeout is cancelled by onPrepared, onError, the DRM errors in onInfo and release.
        // If prepareAsync throws, it is cancelled here and the state stays 3, so later start calls
        // are refused.
        timeoutHandler.postDelayed(this::onPreparationTimeout, 10_000);

        callbacks.onStart();
        try {
            mediaPlayer.prepareAsync();
            callbacks.notifyPreparing();
        } catch (IllegalStateException e) {
            timeoutHandler.removeCallbacksAndMessages(null);
            Log.e(TAG, "start: prepareAsync called in wrong state: " + playerState);
        }
    }

    @Override
    public void stop() {
        Log.d(TAG, "stop");

        // Only a prepared player can be stopped. It returns to state 2, so start() can prepare it
        // again without setContent.
        if (playerState < 4) {
            Log.e(TAG, "stop: player in bad state " + playerState);
            return;
        }

        try {
            mediaPlayer.stop();
        } catch (IllegalStateException e) {
            Log.e(TAG, "stop: IllegalStateException: " + playerState, e);
        }

        // The state becomes 2 even when stop() threw, which lets a later start call prepare again.
        playerState = 2;
    }

    @Override
    public PlaybackSession getSession() {
        return sourceHolder;
    }

    @Override
    public void setPosition(long timestamp) {
        Log.d(TAG, "setPosition(" + timestamp + ") not supported");
    }

    /**
     * Copies only the content type; the stored id stays the one set by setContent.
     */
    @Override
    public void setSession(PlaybackSession sourceHolder) {
        this.sourceHolder.type = sourceHolder.type;
    }

    @Override
    public void setLoopRange(long start, long end) {
        Log.d(TAG, "setLoopRange not supported");
    }

    @Override
    public void setParams(PlayerExtras extras) {
        Log.d(TAG, "setParams not supported");
    }

    /**
     * The state is set to 0 first, so the surface callbacks that follow the view removal leave the
     * released player alone. removeAllViews clears every child of the surface's parent, including
     * the subtitle view.
     */
    @Override
    public void release() {
        Log.d(TAG, "release");

        if (playerState == 0) {
            Log.e(TAG, "release: player already released");
            return;
        }

        playerState = 0;
        resetPlayer();
        mediaPlayer.release();
        callbacks.onStop();
        callbacks.notifyReleased();

        final NativePlayerView nativePlayerView = (NativePlayerView) surfaceView.getParent();
        nativePlayerView.removeAllViews();

        // Cancels a pending delayed reopen, which would otherwise call setContent on a released
        // player, and a pending preparation timeout.
        retuneHandler.removeCallbacksAndMessages(null);
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setContent(String sourceUri, ContentType type) {
        Log.d(TAG, "setContent: " + sourceUri);
        Uri uri = Uri.parse(sourceUri);
        String playbackUri = sourceUri.split("\\?")[0] +
                "?modulation=" + modulationCode(uri.getQueryParameter("modulation")) +
                "&symbolrate=" + symbolRateOrDefault(uri.getQueryParameter("symbolrate")) +
                "&mute_when_open=1";

        Log.d(TAG, "setContent: " + playbackUri);

        // The rewrite above runs even when the call is rejected here; outside state 1 the request
        // is only logged.
        if (playerState != 1) {
            Log.e(TAG, "setContent: player in bad state " + playerState);
            return;
        }

        try {
            mediaPlayer.setDataSource(playbackUri);

            this.sourceHolder.id = sourceUri;
            this.sourceHolder.type = type;

            playerState = 2;
        } catch (IOException | IllegalStateException | IllegalArgumentException | SecurityException e) {
            Log.e(TAG, "setContent error: " + e.getMessage());
            callbacks.notifyError(MediaSourceInfo.ERR_BAD_PARAM);
        }
    }

    @Override
    public void setProvider(DrmInterceptor drmManager) {
        Log.d(TAG, "setProvider not supported");
    }

    @Override
    public DrmInterceptor getStatus() {
        return null;
    }

    @Override
    public void addListener(PlayerListener listener) {
        callbacks.addListener(listener);
    }

    @Override
    public void removeListener(PlayerListener listener) {
        callbacks.removeListener(listener);
    }

    @Override
    public void setLooping(boolean loop) {
    }

    @Override
    public void setVolume(Float speed) {
        Log.d(TAG, "setVolume(" + speed + ") not supported");
    }

    /**
     * Every start goes through setSpeedAt, which does the preparation.
     */
    @Override
    public void start() {
        setSpeedAt(1.0f, 0);
    }

    /**
     * The new value is stored even when the player is not prepared, so onPrepared applies it
     * later. When prepared, unmuting sets volume 1 and starts the player. Repeating the current
     * value sets the volume again, and startPlayer still will not start a muted player. Changing
     * from unmuted to muted reopens the source, and the new preparation then sets volume 0 and
     * does not start.
     */
    @Override
    public void setAudioMuted(boolean muted) {
        Log.d(TAG, "setAudioMuted: " + muted);
        boolean startedMuted = audioMuted;
        audioMuted = muted;

        if (playerState != 4) {
            Log.e(TAG, "setAudioMuted: player is not prepared");
            return;
        }

        if (!muted || startedMuted == muted) {
            float muteVolume = muted ? 0 : 1;
            mediaPlayer.setVolume(muteVolume, muteVolume);
            startPlayer();
        } else {
            retune();
        }
    }

    /**
     * Selects a subtitle track; a null argument means off. The result is true when the track
     * changed or was already current. pendingSubtitleTrack takes the argument itself, so a null
     * request leaves nothing pending for onInfo to apply again.
     */
    @Override
    public boolean canHandle(MediaSource subtitleTrack) {
        Log.d(TAG, "setSubtitleTrack: track = " + subtitleTrack);
        if (playerState < 3) {
            Log.e(TAG, "setSubtitleTrack: player is not prepared");
            return false;
        }

        MediaSource requestedTrack = subtitleTrack == null
                ? new SubtitleTrack(SubtitleTracks.OFF, null, "off")
                : subtitleTrack;

        if (requestedTrack instanceof SubtitleTrack) {
            MediaTrack2 track = (MediaTrack2) requestedTrack;

            int result = applyTrack(track, MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_SUBTITLE);

            if (result == 1) {
                pendingSubtitleTrack = subtitleTrack;
                int index = indexOfTrack(track, subtitleTracks);
                callbacks.notifySubtitleTracks(subtitleTracks, index);
            }

            return result != -1;
        } else {
            Log.e(TAG, "setSubtitleTrack: Incorrect type of track");
        }

        return false;
    }

    /**
     * Selects an audio track with the same result rule as the subtitle setter. The first call
     * after construction also starts the player, whatever the result, unless onInfo already marked
     * the audio as checked.
     */
    @Override
    public boolean canPlay(MediaSource2 audioTrack) {
        Log.d(TAG, "setAudioTrack: track = " + audioTrack);
        if (playerState < 3) {
            Log.e(TAG, "setAudioTrack: player is not prepared");
            return false;
        }

        if (audioTrack instanceof AudioTrack) {
            MediaTrack2 track = (MediaTrack2) audioTrack;

            int result = applyTrack(track, MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO);

            if (result == 1) {
                pendingAudioTrack = audioTrack;
                int index = indexOfTrack(track, audioTracks);
                callbacks.notifyAudioTracks(audioTracks, index);
            }

            if (!audioTrackChecked) {
                audioTrackChecked = true;
                startPlayer();
            }

            return result != -1;
        } else {
            Log.e(TAG, "setAudioTrack: Incorrect type of track");
            return false;
        }
    }
}
