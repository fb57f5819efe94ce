/*
 * Writes a debug log line for each playback, loading, DRM, decoder and timeline callback it
 * receives, under one shared tag. The class implements four listener interfaces, and each callback
 * reads only its own arguments. It turns them into a single string and passes that to
 * android.util.Log. The private static helpers near the end turn integer constants, formats and
 * times into short labels. The four load callbacks use these helpers in the same order, so their
 * lines share a layout. The only state the callbacks share is static: the tag and a NumberFormat
 * that the static initializer configures when the class is loaded, before any callback can use it.
 */
package app.player2;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import android.util.Log;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * No instance fields exist, so calls do not depend on each other or on their order. One object can
 * be registered as any of the four listener types.
 */
class EventLogger
        implements
        Player.Listener,
        DrmSessionEventListener,
        AnalyticsListener,
        MediaSourceEventListener {

    /**
     * Class.toString() prefixes "class ", so the tag reads "class
     * app.player2.NitroxExoPlayer.logger". Anything that filters logcat on this tag has to match
     * that exact text.
     */
    private static final String TAG = NitroxExoPlayer.class + ".logger";

    /**
     * The DRM key callbacks log only the event name. Their EventTime argument is not read, so
     * these lines carry no position or period information.
     */
    @Override
    public void onDrmKeysLoaded(AnalyticsListener.EventTime eventTime) {
        Log.d(TAG, "drmKeysLoaded");
    }

    @Override
    public void onDrmKeysRestored(AnalyticsListener.EventTime eventTime) {
        Log.d(TAG, "drmKeysRestored");
    }

    @Override
    public void onDrmKeysRemoved(AnalyticsListener.EventTime eventTime) {
        Log.d(TAG, "drmKeysRemoved");
    }

    @Override
    public void onDrmSessionManagerError(AnalyticsListener.EventTime eventTime, Exception error) {
        // Only getMessage() is written, at error level. The stack trace is not logged, and an
        // exception with no message prints "null" after the prefix.
        Log.e(TAG, "onDrmSessionManagerError: " + error.getMessage());
    }

    @Override
    public void onAudioEnabled(AnalyticsListener.EventTime eventTime, DecoderCounters counters) {
        // The enable and disable callbacks for audio and video ignore their DecoderCounters
        // argument and log only the event name.
        Log.d(TAG, "onAudioEnabled()");
    }

    @Override
    public void onVideoEnabled(AnalyticsListener.EventTime eventTime, DecoderCounters counters) {
        Log.d(TAG, "onVideoEnabled()");
    }

    @Override
    public void onTracksChanged(Tracks tracksInfo) {
        if (null == tracksInfo) {
            Log.e(TAG, "onTracksInfoChanged: tracksInfo is null, skipping...");
        }
    }

    @Override
    public void onDroppedVideoFrames(AnalyticsListener.EventTime eventTime, int droppedFrames, long elapsedMs) {
        // The playback position in ms is concatenated with no separator before the callback name.
        // For example, position 12000 with 3 dropped frames over 1000 ms gives
        // "12000onDroppedVideoFrames(): count: 3, elapsedMs: 1000".
        Log.d(TAG, eventTime.currentPlaybackPositionMs + "onDroppedVideoFrames(): count: " + droppedFrames + ", elapsedMs: " + elapsedMs);
    }

    @Override
    public void onBandwidthEstimate(AnalyticsListener.EventTime eventTime, int totalLoadTimeMs,
                  long totalBytesLoaded, long bitrateEstimate) {
        // Only the estimate is printed. totalLoadTimeMs and totalBytesLoaded are received but not
        // included.
        Log.d(TAG, "onBandwidthEstimate(): estimated bitrate: " + bitrateEstimate);
    }

    @Override
    public void onLoadStarted(int windowIndex,
                   MediaSource.MediaPeriodId mediaPeriodId,
                   LoadEventInfo loadEventInfo,
                   MediaLoadData mediaLoadData) {
        // The message below reads loadEventInfo.dataSpec.uri, so a null dataSpec is logged as an error
        // and the callback returns before building it.
        if (loadEventInfo.dataSpec == null) {
            Log.e(TAG, "onLoadStarted(): dataSpec is null");
            return;
        }
        // The parts are joined with single spaces. A helper that returns "" leaves two spaces in a
        // row, for example when the format is null or a media time is C.TIME_UNSET. The field
        // order is uri, data type, track type, format, start, end and elapsed realtime. The other
        // load callbacks repeat that order.
        String string = "onLoadStarted(): " +
                "uri: " + loadEventInfo.dataSpec.uri + " " +
                getDataTypeName(mediaLoadData.dataType) + " " +
                getTrackTypeName(mediaLoadData.trackType) + " " +
                getFormatDescription(mediaLoadData.trackType, mediaLoadData.trackFormat) + " " +
                getTimeRangeText("mediaStartTimeMs", mediaLoadData.mediaStartTimeMs) + " " +
                getTimeRangeText("mediaEndTimeMs", mediaLoadData.mediaEndTimeMs) + " " +
                "elapsedRealtimeMs: " + loadEventInfo.elapsedRealtimeMs;
        Log.d(TAG, string);
    }

    @Override
    public void onLoadCompleted(int windowIndex,
                   MediaSource.MediaPeriodId mediaPeriodId,
                   LoadEventInfo loadEventInfo,
                   MediaLoadData mediaLoadData) {

        // Average bits per second of the loaded chunk over its media time span: 500000 bytes with
        // mediaStartTimeMs 2000 and mediaEndTimeMs 6000 gives 4000000 bits / 4.0 s = 1000000.
        long bitrate = Math.round(loadEventInfo.bytesLoaded * 8L / ((mediaLoadData.mediaEndTimeMs - mediaLoadData.mediaStartTimeMs) / 1000.0));
        // Same null guard as onLoadStarted. It comes after the bitrate line, which reads only the media
        // times and the byte count.
        if (loadEventInfo.dataSpec == null) {
            Log.e(TAG, "onLoadCompleted(): dataSpec is null");
            return;
        }

        // The fields come in the same order as in onLoadStarted, followed by load duration, bytes
        // loaded and the bitrate computed above. That keeps lines for the same uri comparable.
        String messageString = "onLoadCompleted(): " +
                "uri: " + loadEventInfo.dataSpec.uri + " " +
                getDataTypeName(mediaLoadData.dataType) + " " +
                getTrackTypeName(mediaLoadData.trackType) + " " +
                getFormatDescription(mediaLoadData.trackType, mediaLoadData.trackFormat) + " " +
                getTimeRangeText("mediaStartTimeMs", mediaLoadData.mediaStartTimeMs) + " " +
                getTimeRangeText("mediaEndTimeMs", mediaLoadData.mediaEndTimeMs) + " " +
                "elapsedRealtimeMs: " + loadEventInfo.elapsedRealtimeMs + " " +
                "loadDurationMs: " + loadEventInfo.loadDurationMs + " " +
                "bytesLoaded: " + loadEventInfo.bytesLoaded + " " +
                "realBitrate: " + bitrate;
        Log.d(TAG, messageString);
    }

    @Override
    public void onLoadCanceled(int windowIndex,
                   MediaSource.MediaPeriodId mediaPeriodId,
                   LoadEventInfo loadEventInfo,
                   MediaLoadData mediaLoadData) {
        // The message has the same fields as onLoadCompleted up to bytesLoaded, but no computed
        // bitrate. This callback therefore does no division.
        if (loadEventInfo.dataSpec == null) {
            Log.e(TAG, "onLoadCanceled(): dataSpec is null");
            return;
        }

        String messageString = "onLoadCanceled(): " +
                "uri: " + loadEventInfo.dataSpec.uri + " " +
                getDataTypeName(mediaLoadData.dataType) + " " +
                getTrackTypeName(mediaLoadData.trackType) + " " +
                getFormatDescription(mediaLoadData.trackType, mediaLoadData.trackFormat) + " " +
                getTimeRangeText("mediaStartTimeMs", mediaLoadData.mediaStartTimeMs) + " " +
                getTimeRangeText("mediaEndTimeMs", mediaLoadData.mediaEndTimeMs) + " " +
                "elapsedRealtimeMs: " + loadEventInfo.elapsedRealtimeMs + " " +
                "loadDurationMs: " + loadEventInfo.loadDurationMs + " " +
                "bytesLoaded: " + loadEventInfo.bytesLoaded;
        Log.d(TAG, messageString);

    }

    @Override
    public void onLoadError(int windowIndex,
                   MediaSource.MediaPeriodId mediaPeriodId,
                   LoadEventInfo loadEventInfo,
                   MediaLoadData mediaLoadData,
                   IOException error,
                   boolean wasCanceled) {

        if (loadEventInfo.dataSpec == null) {
            Log.e(TAG, "onLoadError(): dataSpec is null");
            return;
        }

        // The IOException is appended through its toString(), which gives the exception class name
        // and message. The whole line is still logged at debug level, not error level.
        String messageString = "onLoadError(): " +
                "uri: " + loadEventInfo.dataSpec.uri + " " +
                getDataTypeName(mediaLoadData.dataType) + " " +
                getTrackTypeName(mediaLoadData.trackType) + " " +
                getFormatDescription(mediaLoadData.trackType, mediaLoadData.trackFormat) + " " +
                getTimeRangeText("mediaStartTimeMs", mediaLoadData.mediaStartTimeMs) + " " +
                getTimeRangeText("mediaEndTimeMs", mediaLoadData.mediaEndTimeMs) + " " +
                "elapsedRealtimeMs: " + loadEventInfo.elapsedRealtimeMs + " " +
                "loadDurationMs: " + loadEventInfo.loadDurationMs + " " +
                "bytesLoaded: " + loadEventInfo.bytesLoaded + " " +
                "error: " + error + " " +
                "wasCanceled: " + wasCanceled;
        Log.d(TAG, messageString);
    }

    @Override
    public void onDownstreamFormatChanged(int windowIndex,
                   MediaSource.MediaPeriodId mediaPeriodId,
                   MediaLoadData mediaLoadData) {
        // The titles passed here already carry their own "(ms):" wording, so the output reads e.g.
        // "start time(ms): 1000".
        String string = "onDownstreamFormatChanged(): " +
                getTrackTypeName(mediaLoadData.trackType) + " " +
                getFormatDescription(mediaLoadData.trackType, mediaLoadData.trackFormat) + " " +
                getReasonText(mediaLoadData.trackSelectionReason) + " " +
                getSelectionDataText(mediaLoadData.trackSelectionData) + " " +
                getTimeRangeText("start time(ms):", mediaLoadData.mediaStartTimeMs) + " " +
                getTimeRangeText("end time(ms): ", mediaLoadData.mediaEndTimeMs);
        Log.d(TAG, string);
    }

    @Override
    public void onUpstreamDiscarded(int windowIndex,
                  MediaSource.MediaPeriodId mediaPeriodId,
                  MediaLoadData mediaLoadData) {
        // Only the track type and the media time range are logged here. There is no uri, format or
        // selection reason, and an unset time drops out as an empty string.
        String string = "onUpstreamDiscarded(): " +
                getTrackTypeName(mediaLoadData.trackType) + " " +
                getTimeRangeText("mediaStartTimeMs", mediaLoadData.mediaStartTimeMs) + " " +
                getTimeRangeText("mediaEndTimeMs", mediaLoadData.mediaEndTimeMs);
        Log.d(TAG, string);

    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // The raw integer is always logged first. A known state therefore produces two debug
        // lines, and an unknown state produces one debug line followed by one error line.
        Log.d(TAG, "onPlaybackStateChanged(): playbackState: " + playbackState);
        String stateString;
        switch (playbackState) {

            case Player.STATE_IDLE:
                stateString = "onPlayerStateChanged(): STATE_IDLE";
                break;
            case Player.STATE_BUFFERING:
                stateString = "onPlayerStateChanged((): STATE_BUFFERING";
                break;
            case Player.STATE_READY:
                stateString = "onPlayerStateChanged(): STATE_READY";
                break;
            case Player.STATE_ENDED:
                stateString = "onPlayerStateChanged(): STATE_ENDED";
                break;
            // An unrecognised state is logged at error level and returns early, so it does not
            // also reach the debug log below.
            default:
                stateString = "onPlayerStateChanged(): unexpected playback state: " + playbackState;
                Log.e(TAG, stateString);
                return;
        }
        Log.d(TAG, stateString);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Only the cause's message is logged, not the error's own. With no cause the text is "null
        // message". A cause whose message is null prints "null".
        Throwable cause = error.getCause();
        String causeMessage;
        if (cause != null)
            causeMessage = cause.getMessage();
        else
            causeMessage = "null message";
        Log.e(TAG, "onPlayerError(): " + causeMessage);
    }


    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        // The reason is logged as its raw integer constant, with no name lookup like the one
        // getReasonText does for selection reasons.
        Log.d(TAG, "onPlayWhenReadyChanged(): playWhenReady: " + playWhenReady + " reason: " + reason);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Log.d(TAG, "onIsLoadingChanged: isLoading: " + isLoading);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // The discontinuity reason is printed as a raw integer right after the prefix. Then come
        // the period index and position in ms before and after the jump, for example
        // "onPositionDiscontinuity: 1 oldPosition period: 0 timestamp: 5000 newPosition period: 0
        // timestamp: 30000".
        Log.d(
                TAG,
                "onPositionDiscontinuity: "
                        + reason
                        + " oldPosition period: "
                        + oldPosition.periodIndex
                        + " timestamp: "
                        + oldPosition.positionMs
                        + " newPosition period: "
                        + newPosition.periodIndex
                        + " timestamp: "
                        + newPosition.positionMs
        );
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Log.d(TAG, "onPRepeatModeChanged(): repeatMode: " + repeatMode);
    }

    /**
     * Each period logs only its duration in seconds. Each window logs duration, seekable and
     * dynamic inside parentheses, with no separator between windows. An empty timeline prints
     * "periods: [] windows: []".
     */
    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        // Both counts are read once before the loops. With zero periods or zero windows the
        // matching loop body never runs, and only the brackets are written.
        int periodCount = timeline.getPeriodCount();
        int windowCount = timeline.getWindowCount();
        // A single window and a single period object are reused for every index instead of being
        // allocated per entry.
        Timeline.Window window = new Timeline.Window();
        Timeline.Period period = new Timeline.Period();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onTimelineChanged() ");
        stringBuilder.append("periods: ");
        stringBuilder.append("[");
        for (int i = 0; i < periodCount; i++) {
            // getPeriod fills the shared period object in place. Its duration must be read before
            // the next iteration overwrites it.
            timeline.getPeriod(i, period);
            // The duration goes through getTimeSeconds, so an unknown duration prints "?". A 30000
            // ms period prints "30.00" followed by a space, which also leaves a trailing space
            // before "]".
            stringBuilder.append(getTimeSeconds(period.getDurationMs()));
            stringBuilder.append(" ");
        }
        stringBuilder.append("]");
        stringBuilder.append(" ");
        stringBuilder.append("windows: ");
        stringBuilder.append("[");
        for (int i = 0; i < windowCount; i++) {
            // getWindow overwrites the reused window object on each pass. All three fields are
            // appended before the loop moves on.
            timeline.getWindow(i, window);
            stringBuilder.append("(duration: ");
            stringBuilder.append(getTimeSeconds(window.getDurationMs()));
            stringBuilder.append(", ");
            stringBuilder.append("seekable: ");
            stringBuilder.append(window.isSeekable);
            stringBuilder.append(", ");
            stringBuilder.append("dynamic: ");
            stringBuilder.append(window.isDynamic);
            stringBuilder.append(")");
        }
        stringBuilder.append("]");
        Log.d(TAG, stringBuilder.toString());
    }

    @Override
    public void onVideoInputFormatChanged(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        // A null format or null evaluation is printed as "null" instead of being dereferenced.
        Log.d(TAG, "onDecoderInputFormatChanged(): " + "format: " +
                (format == null ? "null" : format.toString()) + " " +
                "decoderName: " +
                (decoderReuseEvaluation != null ? decoderReuseEvaluation.decoderName : "null"));
    }

    @Override
    public void onAudioInputFormatChanged(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        // The audio path prints the same "onDecoderInputFormatChanged()" label as the video path.
        // Only the format contents show which renderer the line came from.
        Log.d(TAG, "onDecoderInputFormatChanged(): " + "format: " +
                (format == null ? "null" : format.toString()) + " " +
                "decoderName: " +
                (decoderReuseEvaluation != null ? decoderReuseEvaluation.decoderName : "null"));
    }

    @Override
    public void onAudioPositionAdvancing(AnalyticsListener.EventTime eventTime, long playoutStartSystemTimeMs) {
        // The EventTime is appended through its own toString(), then a colon and the playout start
        // time in ms.
        Log.d(TAG, "onAudioPositionAdvancing(): " + eventTime + ":" + playoutStartSystemTimeMs);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Log.d(TAG, "onShuffleModeEnabledChanged: " + shuffleModeEnabled);
    }

    @Override
    public void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, VideoSize videoSize) {
        // Printed as width x height, for example "1920x1080".
        Log.d(TAG, "onVideoSizeChanged(): " + videoSize.width + "x" + videoSize.height);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        // String.format here uses the device's default locale, so the decimal separator can differ
        // from the one produced by getTimeSeconds.
        Log.d(TAG, "playbackParameters " + String.format("[speed=%.2f, pitch=%.2f]", playbackParameters.speed, playbackParameters.pitch));
    }

    @Override
    public void onAudioDisabled(AnalyticsListener.EventTime eventTime, DecoderCounters counters) {
        Log.d(TAG, "onAudioDisabled()");
    }

    @Override
    public void onVideoDisabled(AnalyticsListener.EventTime eventTime, DecoderCounters counters) {
        Log.d(TAG, "onVideoDisabled()");
    }

    @Override
    public void onRenderedFirstFrame(AnalyticsListener.EventTime eventTime, Object output, long renderTimeMs) {
        Log.d(TAG, "onRenderedFirstFrame()");
    }

    @Override
    public void onAudioDecoderInitialized(
            AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        // Decoder initialisation is logged with the decoder name, the timestamp at which it
        // finished and how long it took, all in ms. The video callback below uses the same layout.
        Log.d(
                TAG,
                "onAudioDecoderInitialized(): "
                        + "decoderName: "
                        + decoderName
                        + ", "
                        + "initializedTimestampMs: "
                        + initializedTimestampMs
                        + ", "
                        + "initializationDurationMs: "
                        + initializationDurationMs
        );
    }

    @Override
    public void onVideoDecoderInitialized(
            AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        Log.d(
                TAG,
                "onVideoDecoderInitialized(): "
                        + "decoderName: "
                        + decoderName
                        + ", "
                        + "initializedTimestampMs: "
                        + initializedTimestampMs
                        + ", "
                        + "initializationDurationMs: "
                        + initializationDurationMs
        );
    }

    /**
     * Codes outside 1 to 5 come out as "UNKNOWN or CUSTOM". The result is always wrapped in
     * parentheses.
     */
    private static String getDataTypeName(int dataType) {
        String trackType;
        switch (dataType) {
            case C.DATA_TYPE_MANIFEST:
                trackType = "MANIFEST";
                break;
            case C.DATA_TYPE_MEDIA:
                trackType = "MEDIA";
                break;
            case C.DATA_TYPE_MEDIA_INITIALIZATION:
                trackType = "MEDIA_INIT";
                break;
            case C.DATA_TYPE_DRM:
                trackType = "DRM";
                break;
            case C.DATA_TYPE_TIME_SYNCHRONIZATION:
                trackType = "TIME_SYNC";
                break;
            default:
                trackType = "UNKNOWN or CUSTOM";
                break;
        }
        // Even the fallback label is wrapped, so callers always get text such as "(MEDIA)" or
        // "(UNKNOWN or CUSTOM)".
        return "(" + trackType + ")";
    }

    private static String getTimeRangeText(String title, long elapsedMs) {
        // C.TIME_UNSET yields "", so an unset time adds nothing but its separating spaces. Any
        // other value gives the title, a space and the number. For example, ("mediaStartTimeMs",
        // 2000) returns "mediaStartTimeMs 2000", and ("start time(ms):", 1000) returns "start
        // time(ms): 1000".
        return  elapsedMs == C.TIME_UNSET ? "" :title + " " + elapsedMs;
    }


    /**
     * Returns "" for a null format. Track type 2 adds width x height and frame rate. Track type 1
     * adds the sample rate only when it is not -1. Every other type shows just bitrate and codec,
     * all wrapped in parentheses.
     */
    private static String getFormatDescription(int trackType, Format format) {
        if (null == format)
            return "";
        String formatDescription = "";
        // Fields the format does not know are printed as they are stored. An unknown bitrate shows
        // as Format.NO_VALUE (-1) and a missing codec string shows as "null".
        formatDescription += "bitrate: " + format.bitrate + " ";
        formatDescription += "codec: " + format.codecs;
        if (trackType == C.TRACK_TYPE_VIDEO) {
            // Width, height and frame rate are printed raw with no unknown-value check. A
            // 1920x1080 format at 25 fps adds " 1920x1080 framerate: 25.0".
            formatDescription += " " + format.width + "x" + format.height + " " + "framerate: " + format.frameRate;
        } else if (trackType == C.TRACK_TYPE_AUDIO) {
            if (format.sampleRate != Format.NO_VALUE)
                formatDescription += " audioSampling: " + format.sampleRate;
        }
        // The parentheses are added only after the type-specific parts, so they enclose the whole
        // description. For example: "(bitrate: 128000 codec: mp4a.40.2 audioSampling: 48000)".
        formatDescription = "(" + formatDescription + ")";
        return formatDescription;
    }

    /**
     * A null selection object contributes nothing. Otherwise it is appended through its
     * toString().
     */
    private static String getSelectionDataText(Object selectionData) {
        String string = "";
        if (selectionData != null) {
            // The label and the object's text are concatenated with no separator between entries.
            // Any object type is accepted because only toString() is used.
            string += "selection data: " + selectionData;
        }
        return string;
    }

    /**
     * Codes other than 1 to 4 are reported as "UNKNOWN".
     */
    private static String getReasonText(int reason) {
        String text;
        switch (reason) {
            case C.SELECTION_REASON_ADAPTIVE:
                text = "ADAPTIVE";
                break;
            case C.SELECTION_REASON_INITIAL:
                text = "INITIAL";
                break;
            case C.SELECTION_REASON_MANUAL:
                text = "MANUAL";
                break;
            case C.SELECTION_REASON_TRICK_PLAY:
                text = "TRICK_PLAY";
                break;
            default:
                text = "UNKNOWN";
                break;
        }

        // The result always starts with "reason: ", even for the fallback. An unmatched code gives
        // "reason: UNKNOWN".
        return "reason: " + text;
    }


    /**
     * Codes 1, 2, 3 and 5 have names. Every other value, including 4, falls into the default
     * label.
     */
    private static String getTrackTypeName(int trackType) {
        String trackTypeString;
        switch (trackType) {
            case C.TRACK_TYPE_AUDIO:
                trackTypeString = "AUDIO";
                break;
            case C.TRACK_TYPE_VIDEO:
                trackTypeString = "VIDEO";
                break;
            case C.TRACK_TYPE_TEXT:
                trackTypeString = "TEXT";
                break;
            case C.TRACK_TYPE_METADATA:
                trackTypeString = "METADATA";
                break;
            default:
                trackTypeString = "UNKNOWN, DEFAULT or CUSTOM";
                break;
        }

        // The result always has the "type " prefix, for example "type VIDEO" or "type UNKNOWN,
        // DEFAULT or CUSTOM".
        return "type " + trackTypeString;
    }

    /**
     * The formatter is created once per class and used by every call to getTimeSeconds.
     */
    private static final NumberFormat timeFormat;

    static {
        // Locale.US fixes the decimal point to '.', whatever the device locale is. Timeline
        // durations therefore read the same on every device.
        timeFormat = NumberFormat.getInstance(Locale.US);
        // Setting both the minimum and maximum fraction digits to 2 forces exactly two decimals.
        // Whole seconds still show ".00", so 4000 ms prints "4.00".
        timeFormat.setMinimumFractionDigits(2);
        timeFormat.setMaximumFractionDigits(2);
        // With grouping off, 1234567 ms prints "1234.57" and not "1,234.57".
        timeFormat.setGroupingUsed(false);
    }

    /**
     * The sentinel becomes "?". Other values are shown in seconds with exactly two decimals, so
     * 125500 ms prints "125.50" and 1234567 ms prints "1234.57".
     */
    private static String getTimeSeconds(long timeMs) {
        // The value is cast to float before dividing, so the division keeps the fraction and is
        // not truncated. The formatter then rounds to two places, so 999 ms gives 0.999 and prints
        // "1.00".
        return timeMs == C.TIME_UNSET ? "?" : timeFormat.format((float) timeMs / 1000);
    }

}
