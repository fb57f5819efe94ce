package app.player2;

import W.O_2;
import W.P_2;
import W.Q_2;
import W.b0_2;
import W.k0_2;
import W.o0_2;
import W.w_2;

import android.util.Log;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.Locale;

import x0.B_2;
import x0.F_2;
import x0.N_2;
import x0.y_2;

class EventLogger
        implements
        Q_2.d_2,
        l0.v_2,
        g0.c_2,
        N_2 {

    /**
     * Class.toString() prefixes "class ", so the tag reads "class
     * app.player2.PlayerWrapper.logger". Anything that filters logcat on this tag has to match
     * that exact text.
     */
    private static final String TAG = PlayerWrapper.class + ".logger";

    @Override
    public void W0(g0.c_2.a_2 eventTime) {
        Log.d(TAG, "drmKeysLoaded");
    }

    @Override
    public void l(g0.c_2.a_2 eventTime) {
        Log.d(TAG, "drmKeysRestored");
    }

    @Override
    public void W(g0.c_2.a_2 eventTime) {
        Log.d(TAG, "drmKeysRemoved");
    }

    @Override
    public void m1(g0.c_2.a_2 eventTime, Exception error) {
        Log.e(TAG, "onDrmSessionManagerError: " + error.getMessage());
    }

    @Override
    public void Z(g0.c_2.a_2 eventTime, f0.k_2 counters) {
        Log.d(TAG, "onAudioEnabled()");
    }

    @Override
    public void U(g0.c_2.a_2 eventTime, f0.k_2 counters) {
        Log.d(TAG, "onVideoEnabled()");
    }

    @Override
    public void c1(k0_2 tracksInfo) {
        if (null == tracksInfo) {
            Log.e(TAG, "onTracksInfoChanged: tracksInfo is null, skipping...");
        }
    }

    @Override
    public void G1(g0.c_2.a_2 eventTime, int droppedFrames, long elapsedMs) {
        Log.d(TAG, eventTime.i + "onDroppedVideoFrames(): count: " + droppedFrames + ", elapsedMs: " + elapsedMs);
    }

    @Override
    public void P(g0.c_2.a_2 eventTime, int totalLoadTimeMs,
                  long totalBytesLoaded, long bitrateEstimate) {
        Log.d(TAG, "onBandwidthEstimate(): estimated bitrate: " + bitrateEstimate);
    }

    @Override
    public void r0(int windowIndex,
                   F_2.b_2 mediaPeriodId,
                   y_2 loadEventInfo,
                   B_2 mediaLoadData) {
        // The message below reads loadEventInfo.b.a, so a null b is logged as an error and the
        // callback returns before building it.
        if (loadEventInfo.b == null) {
            Log.e(TAG, "onLoadStarted(): dataSpec is null");
            return;
        }
        String string = "onLoadStarted(): " +
                "uri: " + loadEventInfo.b.a + " " +
                getDataTypeName(mediaLoadData.a) + " " +
                getTrackTypeName(mediaLoadData.b) + " " +
                getFormatDescription(mediaLoadData.b, mediaLoadData.c) + " " +
                getTimeRangeText("mediaStartTimeMs", mediaLoadData.f) + " " +
                getTimeRangeText("mediaEndTimeMs", mediaLoadData.g) + " " +
                "elapsedRealtimeMs: " + loadEventInfo.e;
        Log.d(TAG, string);
    }

    @Override
    public void J1(int windowIndex,
                   F_2.b_2 mediaPeriodId,
                   y_2 loadEventInfo,
                   B_2 mediaLoadData) {

        // Average bits per second of the loaded chunk over its media time span: 500000 bytes with
        // mediaStartTimeMs 2000 and mediaEndTimeMs 6000 gives 4000000 bits / 4.0 s = 1000000.
        long bitrate = Math.round(loadEventInfo.g * 8L / ((mediaLoadData.g - mediaLoadData.f) / 1000.0));
        // Same null guard as onLoadStarted. It comes after the bitrate line, which reads only g, f
        // and the byte count.
        if (loadEventInfo.b == null) {
            Log.e(TAG, "onLoadCompleted(): dataSpec is null");
            return;
        }

        String messageString = "onLoadCompleted(): " +
                "uri: " + loadEventInfo.b.a + " " +
                getDataTypeName(mediaLoadData.a) + " " +
                getTrackTypeName(mediaLoadData.b) + " " +
                getFormatDescription(mediaLoadData.b, mediaLoadData.c) + " " +
                getTimeRangeText("mediaStartTimeMs", mediaLoadData.f) + " " +
                getTimeRangeText("mediaEndTimeMs", mediaLoadData.g) + " " +
                "elapsedRealtimeMs: " + loadEventInfo.e + " " +
                "loadDurationMs: " + loadEventInfo.f + " " +
                "bytesLoaded: " + loadEventInfo.g + " " +
                "realBitrate: " + bitrate;
        Log.d(TAG, messageString);
    }

    @Override
    public void k0(int windowIndex,
                   F_2.b_2 mediaPeriodId,
                   y_2 loadEventInfo,
                   B_2 mediaLoadData) {
        if (loadEventInfo.b == null) {
            Log.e(TAG, "onLoadCanceled(): dataSpec is null");
            return;
        }

        String messageString = "onLoadCanceled(): " +
                "uri: " + loadEventInfo.b.a + " " +
                getDataTypeName(mediaLoadData.a) + " " +
                getTrackTypeName(mediaLoadData.b) + " " +
                getFormatDescription(mediaLoadData.b, mediaLoadData.c) + " " +
                getTimeRangeText("mediaStartTimeMs", mediaLoadData.f) + " " +
                getTimeRangeText("mediaEndTimeMs", mediaLoadData.g) + " " +
                "elapsedRealtimeMs: " + loadEventInfo.e + " " +
                "loadDurationMs: " + loadEventInfo.f + " " +
                "bytesLoaded: " + loadEventInfo.g;
        Log.d(TAG, messageString);

    }

    @Override
    public void t1(int windowIndex,
                   F_2.b_2 mediaPeriodId,
                   y_2 loadEventInfo,
                   B_2 mediaLoadData,
                   IOException error,
                   boolean wasCanceled) {

        if (loadEventInfo.b == null) {
            Log.e(TAG, "onLoadError(): dataSpec is null");
            return;
        }

        String messageString = "onLoadError(): " +
                "uri: " + loadEventInfo.b.a + " " +
                getDataTypeName(mediaLoadData.a) + " " +
                getTrackTypeName(mediaLoadData.b) + " " +
                getFormatDescription(mediaLoadData.b, mediaLoadData.c) + " " +
                getTimeRangeText("mediaStartTimeMs", mediaLoadData.f) + " " +
                getTimeRangeText("mediaEndTimeMs", mediaLoadData.g) + " " +
                "elapsedRealtimeMs: " + loadEventInfo.e + " " +
                "loadDurationMs: " + loadEventInfo.f + " " +
                "bytesLoaded: " + loadEventInfo.g + " " +
                "error: " + error + " " +
                "wasCanceled: " + wasCanceled;
        Log.d(TAG, messageString);
    }

    @Override
    public void o1(int windowIndex,
                   F_2.b_2 mediaPeriodId,
                   B_2 mediaLoadData) {
        // The titles passed here already carry their own "(ms):" wording, so the output reads e.g.
        // "start time(ms): 1000".
        String string = "onDownstreamFormatChanged(): " +
                getTrackTypeName(mediaLoadData.b) + " " +
                getFormatDescription(mediaLoadData.b, mediaLoadData.c) + " " +
                getReasonText(mediaLoadData.d) + " " +
                getSelectionDataText(mediaLoadData.e) + " " +
                getTimeRangeText("start time(ms):", mediaLoadData.f) + " " +
                getTimeRangeText("end time(ms): ", mediaLoadData.g);
        Log.d(TAG, string);
    }

    @Override
    public void R(int windowIndex,
                  F_2.b_2 mediaPeriodId,
                  B_2 mediaLoadData) {
        String string = "onUpstreamDiscarded(): " +
                getTrackTypeName(mediaLoadData.b) + " " +
                getTimeRangeText("mediaStartTimeMs", mediaLoadData.f) + " " +
                getTimeRangeText("mediaEndTimeMs", mediaLoadData.g);
        Log.d(TAG, string);

    }

    @Override
    public void G0(int playbackState) {
        Log.d(TAG, "onPlaybackStateChanged(): playbackState: " + playbackState);
        String stateString;
        switch (playbackState) {

            case 1:
                stateString = "onPlayerStateChanged(): STATE_IDLE";
                break;
            case 2:
                stateString = "onPlayerStateChanged((): STATE_BUFFERING";
                break;
            case 3:
                stateString = "onPlayerStateChanged(): STATE_READY";
                break;
            case 4:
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
    public void z1(O_2 error) {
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
    public void q1(boolean playWhenReady, int reason) {
        Log.d(TAG, "onPlayWhenReadyChanged(): playWhenReady: " + playWhenReady + " reason: " + reason);
    }

    @Override
    public void D0(boolean isLoading) {
        Log.d(TAG, "onIsLoadingChanged: isLoading: " + isLoading);
    }

    @Override
    public void f1(Q_2.e_2 oldPosition, Q_2.e_2 newPosition, int reason) {
        Log.d(
                TAG,
                "onPositionDiscontinuity: "
                        + reason
                        + " oldPosition period: "
                        + oldPosition.f
                        + " timestamp: "
                        + oldPosition.g
                        + " newPosition period: "
                        + newPosition.f
                        + " timestamp: "
                        + newPosition.g
        );
    }

    @Override
    public void t0(int repeatMode) {
        Log.d(TAG, "onPRepeatModeChanged(): repeatMode: " + repeatMode);
    }

    /**
     * Each period logs only its duration in seconds. Each window logs duration, seekable and
     * dynamic inside parentheses, with no separator between windows. An empty timeline prints
     * "periods: [] windows: []".
     */
    @Override
    public void C0(b0_2 timeline, int reason) {
        int periodCount = timeline.m();
        int windowCount = timeline.t();
        // A single window and a single period object are reused for every index instead of being
        // allocated per entry.
        b0_2.d_2 window = new b0_2.d_2();
        b0_2.b_2 period = new b0_2.b_2();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onTimelineChanged() ");
        stringBuilder.append("periods: ");
        stringBuilder.append("[");
        for (int i = 0; i < periodCount; i++) {
            timeline.j(i, period);
            stringBuilder.append(getTimeSeconds(period.l()));
            stringBuilder.append(" ");
        }
        stringBuilder.append("]");
        stringBuilder.append(" ");
        stringBuilder.append("windows: ");
        stringBuilder.append("[");
        for (int i = 0; i < windowCount; i++) {
            timeline.r(i, window);
            stringBuilder.append("(duration: ");
            stringBuilder.append(getTimeSeconds(window.e()));
            stringBuilder.append(", ");
            stringBuilder.append("seekable: ");
            stringBuilder.append(window.h);
            stringBuilder.append(", ");
            stringBuilder.append("dynamic: ");
            stringBuilder.append(window.i);
            stringBuilder.append(")");
        }
        stringBuilder.append("]");
        Log.d(TAG, stringBuilder.toString());
    }

    @Override
    public void j1(g0.c_2.a_2 eventTime, w_2 format, f0.l_2 decoderReuseEvaluation) {
        // A null format or null evaluation is printed as "null" instead of being dereferenced.
        Log.d(TAG, "onDecoderInputFormatChanged(): " + "format: " +
                (format == null ? "null" : format.toString()) + " " +
                "decoderName: " +
                (decoderReuseEvaluation != null ? decoderReuseEvaluation.a : "null"));
    }

    @Override
    public void p0(g0.c_2.a_2 eventTime, w_2 format, f0.l_2 decoderReuseEvaluation) {
        Log.d(TAG, "onDecoderInputFormatChanged(): " + "format: " +
                (format == null ? "null" : format.toString()) + " " +
                "decoderName: " +
                (decoderReuseEvaluation != null ? decoderReuseEvaluation.a : "null"));
    }

    @Override
    public void g0(g0.c_2.a_2 eventTime, long playoutStartSystemTimeMs) {
        Log.d(TAG, "onAudioPositionAdvancing(): " + eventTime + ":" + playoutStartSystemTimeMs);
    }

    @Override
    public void I0(boolean shuffleModeEnabled) {
        Log.d(TAG, "onShuffleModeEnabledChanged: " + shuffleModeEnabled);
    }

    @Override
    public void i0(g0.c_2.a_2 eventTime, o0_2 videoSize) {
        // Printed as width x height, for example "1920x1080".
        Log.d(TAG, "onVideoSizeChanged(): " + videoSize.a + "x" + videoSize.b);
    }

    @Override
    public void w0(P_2 playbackParameters) {
        // String.format here uses the device's default locale, so the decimal separator can differ
        // from the one produced by getTimeSeconds.
        Log.d(TAG, "playbackParameters " + String.format("[speed=%.2f, pitch=%.2f]", playbackParameters.a, playbackParameters.b));
    }

    @Override
    public void U0(g0.c_2.a_2 eventTime, f0.k_2 counters) {
        Log.d(TAG, "onAudioDisabled()");
    }

    @Override
    public void V0(g0.c_2.a_2 eventTime, f0.k_2 counters) {
        Log.d(TAG, "onVideoDisabled()");
    }

    @Override
    public void n0(g0.c_2.a_2 eventTime, Object output, long renderTimeMs) {
        Log.d(TAG, "onRenderedFirstFrame()");
    }

    @Override
    public void e(
            g0.c_2.a_2 eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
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
    public void X(
            g0.c_2.a_2 eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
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
            case 4:
                trackType = "MANIFEST";
                break;
            case 1:
                trackType = "MEDIA";
                break;
            case 2:
                trackType = "MEDIA_INIT";
                break;
            case 3:
                trackType = "DRM";
                break;
            case 5:
                trackType = "TIME_SYNC";
                break;
            default:
                trackType = "UNKNOWN or CUSTOM";
                break;
        }
        return "(" + trackType + ")";
    }

    // -9223372036854775807L marks an unset time
    private static String getTimeRangeText(String title, long elapsedMs) {
        return  elapsedMs == -9223372036854775807L ? "" :title + " " + elapsedMs;
    }


    /**
     * Returns "" for a null format. Track type 2 adds width x height and frame rate. Track type 1
     * adds the sample rate only when it is not -1. Every other type shows just bitrate and codec,
     * all wrapped in parentheses.
     */
    private static String getFormatDescription(int trackType, w_2 format) {
        if (null == format)
            return "";
        String formatDescription = "";
        formatDescription += "bitrate: " + format.i + " ";
        formatDescription += "codec: " + format.j;
        if (trackType == 2) {
            formatDescription += " " + format.t + "x" + format.u + " " + "framerate: " + format.v;
        } else if (trackType == 1) {
            if (format.C != -1)
                formatDescription += " audioSampling: " + format.C;
        }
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
            case 3:
                text = "ADAPTIVE";
                break;
            case 1:
                text = "INITIAL";
                break;
            case 2:
                text = "MANUAL";
                break;
            case 4:
                text = "TRICK_PLAY";
                break;
            default:
                text = "UNKNOWN";
                break;
        }

        return "reason: " + text;
    }


    /**
     * Codes 1, 2, 3 and 5 have names. Every other value, including 4, falls into the default
     * label.
     */
    private static String getTrackTypeName(int trackType) {
        String trackTypeString;
        switch (trackType) {
            case 1:
                trackTypeString = "AUDIO";
                break;
            case 2:
                trackTypeString = "VIDEO";
                break;
            case 3:
                trackTypeString = "TEXT";
                break;
            case 5:
                trackTypeString = "METADATA";
                break;
            default:
                trackTypeString = "UNKNOWN, DEFAULT or CUSTOM";
                break;
        }

        return "type " + trackTypeString;
    }

    private static final NumberFormat timeFormat;

    static {
        timeFormat = NumberFormat.getInstance(Locale.US);
        timeFormat.setMinimumFractionDigits(2);
        timeFormat.setMaximumFractionDigits(2);
        timeFormat.setGroupingUsed(false);
    }

    /**
     * The sentinel becomes "?". Other values are shown in seconds with exactly two decimals, so
     * 125500 ms prints "125.50" and 1234567 ms prints "1234.57".
     */
    private static String getTimeSeconds(long timeMs) {
        return timeMs == -9223372036854775807L ? "?" : timeFormat.format((float) timeMs / 1000);
    }

}
