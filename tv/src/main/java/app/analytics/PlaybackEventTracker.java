/*
 * Gathers playback statistics from a stream of player callbacks and exposes them through getters.
 * Most callbacks are empty. A few of them add to a frame count and a byte total, keep the latest
 * load URL and two format strings, start a session on an event check, or pass errors to the error
 * reporter. The fields are plain mutable state: each getter returns whatever the most recent
 * callback wrote. reset() puts every field back to its constructor value.
 */
package app.analytics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import logging.DebugLog;

import reporting.ErrorReporter;

import W.C_2;
import W.I_2;
import W.J_2;
import W.O_2;
import W.P_2;
import W.Q_2;
import W.g0_2;
import W.k0_2;
import W.o0_2;
import W.o_2;
import W.w_2;

import Y.d_2;

import f0.k_2;
import f0.l_2;

import g0.c_2;

import h0.A_2;

import java.io.IOException;
import java.util.List;

import x0.B_2;
import x0.y_2;

/**
 * Implements the c_2 callback interface; the player side calls these methods, and the instance
 * only records or forwards what it receives.
 */
public class PlaybackEventTracker implements c_2 {

    /**
     * Serves three purposes: its config gates session start in b0, it is the receiver for
     * startSession, and it is the first argument of every error report from c0.
     */
    private final AnalyticsAdapter adapter;
    
    @Nullable
    private String loadUrl;
    @Nullable
    private String videoMimeType;
    @Nullable
    private String audioMimeType2;
    /**
     * Starts at -1, not 0, in both the constructor and reset(); G1 adds each reported count onto
     * that base.
     */
    private int droppedFrames;
    /**
     * Not derived from any position callback; P overwrites it with its fourth argument, so only
     * the most recent call's value survives.
     */
    private long lastPosition;
    /**
     * Running sum of P's third argument across calls since construction or the last reset().
     */
    private long accumulatedTime;
    
public PlaybackEventTracker(@NotNull AnalyticsAdapter adapter) {
super();
this.adapter = adapter;

        // The only field given a non-default start value; reset() must repeat this -1 so a reset
        // instance matches a new one.
        this.droppedFrames = -1;
    }
    
    public final int getDroppedFrames() {
        return this.droppedFrames;
    }
    
    public final long getAccumulatedTime() {
        return this.accumulatedTime;
    }
    
    public final long getLastPosition() {
        return this.lastPosition;
    }
    
    @Nullable
    public final String getAudioMimeType() {
        // Reads the audioMimeType2 field, which only p0 sets; it stays null until p0 runs and
        // again after reset().
        return this.audioMimeType2;
    }
    
    @Nullable
    public final String getLoadUrl() {
        return this.loadUrl;
    }
    
    @Nullable
    public final String getVideoMimeType() {
        return this.videoMimeType;
    }
    
    @Override
    public void b0(@NotNull Q_2 player, @NotNull c_2.b_2 events) {
        // 1007: audio renderer enabled
        if (events.a(1007)) {
            // Both conditions must hold: if the config is inactive, the event is dropped silently,
            // with no log line and no session.
            if (this.adapter.getConfig().isActive()) {
                DebugLog.logger.log("onEvents: EVENT_AUDIO_ENABLED");
                // The static helper takes the adapter explicitly as its receiver, so the call is
                // tied to this tracker's own adapter instance.
                AnalyticsAdapter.startSession$default(this.adapter, 0L, 1, null);
            }
        }
    }
    
    /**
     * Empty overrides like this one ignore their callback. Only b0, G1, K1, M, P, c0, j, j1 and p0
     * have bodies that change state or call out.
     */
    @Override
    public void B1(@NotNull c_2.a_2 eventTime, boolean value) {
    }
    
    @Override
    public void C1(@NotNull c_2.a_2 eventTime, @NotNull String decoderName,
            long initializationDurationMs) {
    }
    
    @Override
    public void D1(@NotNull c_2.a_2 eventTime, @NotNull J_2 metadata) {
    }
    
    @Override
    public void E1(@NotNull c_2.a_2 eventTime, @NotNull y_2 loadEventInfo,
            @NotNull B_2 mediaLoadData) {
    }
    
    @Override
    public void F(@NotNull c_2.a_2 eventTime, @NotNull o_2 deviceInfo) {
    }
    
    @Override
    public void F1(@NotNull c_2.a_2 eventTime, boolean value) {
    }
    
    @Override
    public void G1(@NotNull c_2.a_2 eventTime, int droppedFrameCount, long elapsedMs) {
        // Adds onto the -1 base. For example, counts of 3 and then 2 take the field from -1 to 2
        // and then to 4; a count of 0 leaves it unchanged.
        this.droppedFrames += droppedFrameCount;
    }
    
    @Override
    public void H1(@NotNull c_2.a_2 eventTime, int bufferSize,
            long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }
    
    @Override
    public void I(@NotNull c_2.a_2 eventTime) {
    }
    
    @Override
    public void I1(@NotNull c_2.a_2 eventTime, boolean flag, int reason) {
    }
    
    @Override
    public void J(@NotNull c_2.a_2 eventTime, boolean value) {
    }
    
    @Override
    public void K1(c_2.a_2 eventTime, A_2.a_2 audioTrackConfig) {
        // Hands the callback, with this tracker as the listener argument, to the static helper l
        // in g0.b_2; no local state changes.
        g0.b_2.l(this, eventTime, audioTrackConfig);
    }
    
    @Override
    public void L(@NotNull c_2.a_2 eventTime, int value) {
    }
    
    @Override
    public void L1(@NotNull c_2.a_2 eventTime, boolean value) {
    }
    
    @Override
    public void M(c_2.a_2 eventTime, A_2.a_2 audioTrackConfig) {
        // Same delegation pattern as K1, but to helper k.
        g0.b_2.k(this, eventTime, audioTrackConfig);
    }
    
    @Override
    public void M1(@NotNull c_2.a_2 eventTime, int value) {
    }
    
    @Override
    public void N(@NotNull c_2.a_2 eventTime, int width, int height) {
    }
    
    @Override
    public void N1(@NotNull c_2.a_2 eventTime, @Nullable O_2 error) {
    }
    
    @Override
    public void O(@NotNull c_2.a_2 eventTime, @NotNull String decoderName) {
    }
    
    @Override
    public void O1(@NotNull c_2.a_2 eventTime, boolean flag, int reason) {
    }
    
    @Override
    public void P(@NotNull c_2.a_2 eventTime,
            int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        // Accumulates across calls. For example, calls with 1000 and then 500 as the third
        // argument leave accumulatedTime at 1500, starting from 0.
        this.accumulatedTime += totalBytesLoaded;
        // Plain assignment, not a sum, so earlier values are lost on each call.
        this.lastPosition = bitrateEstimate;
    }
    
    @Override
    public void P1(@NotNull c_2.a_2 eventTime, @NotNull k0_2 tracks) {
    }
    
    @Override
    public void Q(@NotNull c_2.a_2 eventTime, @NotNull I_2 playlistMetadata) {
    }
    
    @Override
    public void Q1(@NotNull c_2.a_2 eventTime, @NotNull List cues) {
    }
    
    @Override
    public void R0(@NotNull c_2.a_2 eventTime, @NotNull O_2 error) {
    }
    
    @Override
    public void S(@NotNull c_2.a_2 eventTime, @NotNull y_2 loadEventInfo,
            @NotNull B_2 mediaLoadData) {
    }
    
    @Override
    public void S0(@NotNull c_2.a_2 eventTime, @NotNull B_2 mediaLoadData) {
    }
    
    @Override
    public void T(@NotNull c_2.a_2 eventTime) {
    }
    
    @Override
    public void U(@NotNull c_2.a_2 eventTime, @NotNull k_2 decoderCounters) {
    }
    
    @Override
    public void U0(@NotNull c_2.a_2 eventTime, @NotNull k_2 decoderCounters) {
    }
    
    @Override
    public void V0(@NotNull c_2.a_2 eventTime, @NotNull k_2 decoderCounters) {
    }
    
    @Override
    public void W(@NotNull c_2.a_2 eventTime) {
    }
    
    @Override
    public void W0(@NotNull c_2.a_2 eventTime) {
    }
    
    @Override
    public void X(@NotNull c_2.a_2 eventTime, @NotNull String decoderName,
            long initializedTimestampMs, long initializationDurationMs) {
    }
    
    @Override
    public void Z(@NotNull c_2.a_2 eventTime, @NotNull k_2 decoderCounters) {
    }
    
    @Override
    public void a0(@NotNull c_2.a_2 eventTime, int volume, boolean muted) {
    }
    
    @Override
    public void a1(@NotNull c_2.a_2 eventTime, @NotNull W.c_2 audioAttributes) {
    }
    
    @Override
    public void c0(@NotNull c_2.a_2 eventTime, @NotNull Exception audioSinkError) {
        // The second argument is the cause's class name, or null when the exception has no cause;
        // the message can also be null. No tracker field changes here, so a report does not
        // disturb the collected statistics.
        ErrorReporter.reportError$default(this.adapter,
                audioSinkError.getCause() == null ? null : audioSinkError.getCause().getClass().getName(),
                audioSinkError.getMessage(), null, null,
                12, null);
    }
    
    @Override
    public void d1(@NotNull c_2.a_2 eventTime, int value) {
    }
    
    @Override
    public void e(@NotNull c_2.a_2 eventTime, @NotNull String decoderName,
            long initializedTimestampMs, long initializationDurationMs) {
    }
    
    @Override
    public void e0(@NotNull c_2.a_2 eventTime, int value) {
    }
    
    @Override
    public void e1(@NotNull c_2.a_2 eventTime, @Nullable C_2 mediaItem, int reason) {
    }
    
    @Override
    public void f0(@NotNull c_2.a_2 eventTime, boolean value) {
    }
    
    @Override
    public void g0(@NotNull c_2.a_2 eventTime, long value) {
    }
    
    @Override
    public void g1(@NotNull c_2.a_2 eventTime) {
    }
    
    @Override
    public void h(@NotNull c_2.a_2 eventTime, @NotNull P_2 playbackParameters) {
    }
    
    @Override
    public void h0(@NotNull c_2.a_2 eventTime, float volume) {
    }
    
    @Override
    public void h1(@NotNull c_2.a_2 eventTime, long value) {
    }
    
    @Override
    public void i(@NotNull c_2.a_2 eventTime, @NotNull Q_2.b_2 availableCommands) {
    }
    
    @Override
    public void i0(@NotNull c_2.a_2 eventTime, @NotNull o0_2 videoSize) {
    }
    
    @Override
    public void i1(@NotNull c_2.a_2 eventTime, @NotNull I_2 mediaMetadata) {
    }
    
    @Override
    public void j(@NotNull c_2.a_2 eventTime, @NotNull y_2 loadEventInfo,
            @NotNull B_2 mediaLoadData) {
        // Replaces any earlier value, so after several calls only the last info's c field,
        // converted with toString, is kept; reset() sets it back to null.
        this.loadUrl = loadEventInfo.c.toString();
    }
    
    @Override
    public void j0(@NotNull c_2.a_2 eventTime, int value) {
    }
    
    @Override
    public void j1(@NotNull c_2.a_2 eventTime,
            @NotNull w_2 format, @Nullable l_2 decoderReuseEvaluation) {
        // Overwrites videoMimeType with the format's j field on each call; the value is kept as
        // given, with no null check.
        this.videoMimeType = format.j;
    }
    
    @Override
    public void k(@NotNull c_2.a_2 eventTime, @NotNull Exception videoCodecError) {
    }
    
    @Override
    public void k1(@NotNull c_2.a_2 eventTime) {
    }
    
    @Override
    public void l(@NotNull c_2.a_2 eventTime) {
    }
    
    @Override
    public void l0(@NotNull c_2.a_2 eventTime, @NotNull B_2 mediaLoadData) {
    }
    
    @Override
    public void l1(@NotNull c_2.a_2 eventTime, int value) {
    }
    
    @Override
    public void m(@NotNull c_2.a_2 eventTime, @NotNull y_2 loadEventInfo,
            @NotNull B_2 mediaLoadData, @NotNull IOException error, boolean wasCanceled) {
    }
    
    @Override
    public void m0(@NotNull c_2.a_2 eventTime, @NotNull g0_2 trackSelectionParameters) {
    }
    
    @Override
    public void m1(@NotNull c_2.a_2 eventTime, @NotNull Exception error) {
    }
    
    @Override
    public void n0(@NotNull c_2.a_2 eventTime, @NotNull Object output, long renderTimeMs) {
    }
    
    @Override
    public void n1(@NotNull c_2.a_2 eventTime, long totalProcessingOffsetUs, int frameCount) {
    }
    
    @Override
    public void o(@NotNull c_2.a_2 eventTime, @NotNull Q_2.e_2 oldPosition,
            @NotNull Q_2.e_2 newPosition, int reason) {
    }
    
    @Override
    public void o0(@NotNull c_2.a_2 eventTime, @NotNull String decoderName,
            long initializationDurationMs) {
    }
    
    @Override
    public void p(@NotNull c_2.a_2 eventTime, @NotNull String decoderName) {
    }
    
    @Override
    public void p0(@NotNull c_2.a_2 eventTime,
            @NotNull w_2 format, @Nullable l_2 decoderReuseEvaluation) {
        // Mirrors j1, but stores into audioMimeType2, which getAudioMimeType returns.
        this.audioMimeType2 = format.j;
    }
    
    @Override
    public void q0(@NotNull c_2.a_2 eventTime, int width, int height,
            int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }
    
    @Override
    public void s0(@NotNull c_2.a_2 eventTime, long value) {
    }
    
    @Override
    public void s1(@NotNull c_2.a_2 eventTime, @NotNull Exception audioCodecError) {
    }
    
    @Override
    public void v1(@NotNull c_2.a_2 eventTime, @NotNull d_2 cueGroup) {
    }
    
    @Override
    public void w1(@NotNull c_2.a_2 eventTime, long value) {
    }
    
    /**
     * Restores all six fields to their constructor values, including droppedFrames to -1 rather
     * than 0. The adapter reference is final and is kept. Callers who want fresh figures should
     * read the getters before calling this, because nothing is saved.
     */
    public final void reset() {
        this.droppedFrames = -1;
        this.accumulatedTime = 0L;
        this.lastPosition = 0L;
        this.loadUrl = null;
        this.videoMimeType = null;
        this.audioMimeType2 = null;
    }
}
