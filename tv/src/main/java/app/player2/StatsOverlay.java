package app.player2;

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

import android.content.Context;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;

import h0.A_2;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import x0.B_2;
import x0.y_2;

/**
 * Overlay that appends three lines of network and buffer figures to the text built by its
 * superclass. Only P computes anything here; every other listener callback is passed through
 * unchanged.
 */
public class StatsOverlay extends C0.a_2 implements g0.c_2 {

    private final TextView textView;
    private final ExoPlayer player;

    /**
     * Three line breaks, the same count as the text built in P, so the appended block takes the
     * same number of lines before the first update arrives.
     */
    private String statsText = "\n\n\n";

    /**
     * This object is registered as a listener during construction and is removed only by
     * release(), so each instance needs a matching release() call.
     */
    public StatsOverlay(ExoPlayer player, TextView textView) {
        super(player, textView);
        this.player = player;
        this.textView = textView;

        // listener to get info to display
        player.j().T0(this);
    }

    private String getStatsText() {
        return statsText;
    }

    @Override
    public void P(g0.c_2.a_2 eventTime, int droppedFrames, long bytesLoaded, long bitrateEstimate) {
        DateFormat formatter = new SimpleDateFormat("m:ss:ms");
        Context ctx = textView.getContext();
        // The whole text is rebuilt on every call. Network activity is bytesLoaded * 1000 /
        // droppedFrames, and a zero or negative divisor prints a plain 0 instead of dividing. For
        // example, 300000 over 1500 gives 200000, which is then shown through formatFileSize with
        // "ps" appended. The multiplication is long arithmetic, so it overflows only above about
        // 9.2 * 10^15 bytes. The connection speed is bitrateEstimate passed straight to
        // formatFileSize, which uses the view's context for its formatting, again with "ps"
        // appended.
        statsText =
                "\n" +
                        "conn speed: " + android.text.format.Formatter.formatFileSize(ctx, bitrateEstimate) + "ps" + "\n" +
                        "buffer health: " + formatter.format(new Date(eventTime.j)) + "\n" +
                        "network activity: " + ((droppedFrames > 0) ? android.text.format.Formatter.formatFileSize(ctx, (bytesLoaded * 1000) / (droppedFrames)) : 0) + "ps"
        ;
        // trigger refresh
        t();
    }

    @Override
    protected String c() {
        // The stats block follows the superclass text and opens with its own line break, so it
        // always starts on a new line.
        return super.c() + getStatsText();
    }

    public final void release() {
        // Removal passes the same object that the constructor registered. release() is final, so
        // subclasses cannot leave out this step.
        player.j().H(this);
        s();
    }

    /**
     * This and every override below only forward to the matching static method on g0.b_2, with
     * this as the first argument. They keep no state and change nothing in the overlay.
     */
    @Override public void B1(g0.c_2.a_2 eventTime, boolean canRender) {
        g0.b_2.J(this, eventTime, canRender);
    }

    @Override public void C1(g0.c_2.a_2 eventTime, String decoderName, long durationMs) {
        g0.b_2.m0(this, eventTime, decoderName, durationMs);
    }

    @Override public void D1(g0.c_2.a_2 eventTime, J_2 newPlaybackParameters) {
        g0.b_2.N(this, eventTime, newPlaybackParameters);
    }

    @Override public void E1(g0.c_2.a_2 eventTime, y_2 loadEventInfo, B_2 mediaLoadData) {
        g0.b_2.G(this, eventTime, loadEventInfo, mediaLoadData);
    }

    @Override public void F(g0.c_2.a_2 eventTime, o_2 deviceInfo) {
        g0.b_2.r(this, eventTime, deviceInfo);
    }

    @Override public void F1(g0.c_2.a_2 eventTime, boolean shuffleModeEnabled) {
        g0.b_2.f0(this, eventTime, shuffleModeEnabled);
    }

    @Override public void G1(g0.c_2.a_2 eventTime, int totalBytesLoaded, long totalLoadTimeMs) {
        g0.b_2.B(this, eventTime, totalBytesLoaded, totalLoadTimeMs);
    }

    @Override public void H1(g0.c_2.a_2 eventTime, int averageBitrateBps, long droppedFrames, long totalFrames) {
        g0.b_2.m(this, eventTime, averageBitrateBps, droppedFrames, totalFrames);
    }

    @Override public void I(g0.c_2.a_2 eventTime) {
        g0.b_2.A(this, eventTime);
    }

    @Override public void I1(g0.c_2.a_2 eventTime, boolean playWhenReady, int reason) {
        g0.b_2.V(this, eventTime, playWhenReady, reason);
    }

    @Override public void J(g0.c_2.a_2 eventTime, boolean isPlaying) {
        g0.b_2.E(this, eventTime, isPlaying);
    }

    @Override public void K1(g0.c_2.a_2 eventTime, A_2.a_2 cueGroup) {
        g0.b_2.l(this, eventTime, cueGroup);
    }

    @Override public void L(g0.c_2.a_2 eventTime, int playbackSuppressionReason) {
        g0.b_2.R(this, eventTime, playbackSuppressionReason);
    }

    @Override public void L1(g0.c_2.a_2 eventTime, boolean isLoading) {
        g0.b_2.D(this, eventTime, isLoading);
    }

    @Override public void M(g0.c_2.a_2 eventTime, A_2.a_2 cues) {
        g0.b_2.k(this, eventTime, cues);
    }

    @Override public void M1(g0.c_2.a_2 eventTime, int oldRepeatMode) {
        g0.b_2.X(this, eventTime, oldRepeatMode);
    }

    @Override public void N(g0.c_2.a_2 eventTime, int totalBufferedDurationMs, int bitrateEstimate) {
        g0.b_2.g0(this, eventTime, totalBufferedDurationMs, bitrateEstimate);
    }

    @Override public void N1(g0.c_2.a_2 eventTime, O_2 error) {
        g0.b_2.T(this, eventTime, error);
    }

    @Override public void O(g0.c_2.a_2 eventTime, String decoderName) {
        g0.b_2.o0(this, eventTime, decoderName);
    }

    @Override public void O1(g0.c_2.a_2 eventTime, boolean playWhenReady, int playbackState) {
        g0.b_2.O(this, eventTime, playWhenReady, playbackState);
    }

    @Override
    public void P1(g0.c_2.a_2 eventTime, k0_2 tracks) {
        g0.b_2.j0(this, eventTime, tracks);
    }

    @Override public void Q(g0.c_2.a_2 eventTime, I_2 metadata) {
        g0.b_2.W(this, eventTime, metadata);
    }

    @Override public void Q1(g0.c_2.a_2 eventTime, List metadataList) {
        g0.b_2.q(this, eventTime, metadataList);
    }

    @Override public void R0(g0.c_2.a_2 eventTime, O_2 error) {
        g0.b_2.S(this, eventTime, error);
    }

    @Override public void S(g0.c_2.a_2 eventTime, y_2 loadEventInfo, B_2 mediaLoadData) {
        g0.b_2.F(this, eventTime, loadEventInfo, mediaLoadData);
    }

    @Override public void S0(g0.c_2.a_2 eventTime, B_2 mediaLoadData) {
        g0.b_2.t(this, eventTime, mediaLoadData);
    }

    @Override public void T(g0.c_2.a_2 eventTime) {
        g0.b_2.x(this, eventTime);
    }

    @Override public void U(g0.c_2.a_2 eventTime, f0.k_2 decoderCounters) {
        g0.b_2.q0(this, eventTime, decoderCounters);
    }

    @Override public void U0(g0.c_2.a_2 eventTime, f0.k_2 decoderCounters) {
        g0.b_2.f(this, eventTime, decoderCounters);
    }

    @Override public void V0(g0.c_2.a_2 eventTime, f0.k_2 decoderCounters) {
        g0.b_2.p0(this, eventTime, decoderCounters);
    }

    @Override public void W(g0.c_2.a_2 eventTime) {
        g0.b_2.v(this, eventTime);
    }

    @Override public void W0(g0.c_2.a_2 eventTime) {
        g0.b_2.u(this, eventTime);
    }

    @Override public void X(g0.c_2.a_2 eventTime, String decoderName, long initializationTimestampMs, long initializationDurationMs) {
        g0.b_2.n0(this, eventTime, decoderName, initializationTimestampMs, initializationDurationMs);
    }

    @Override public void Z(g0.c_2.a_2 eventTime, f0.k_2 decoderCounters) {
        g0.b_2.g(this, eventTime, decoderCounters);
    }

    @Override public void a0(g0.c_2.a_2 eventTime, int reason, boolean positionDiscontinuity) {
        g0.b_2.s(this, eventTime, reason, positionDiscontinuity);
    }

    @Override public void a1(g0.c_2.a_2 eventTime, W.c_2 mediaItem) {
        g0.b_2.a(this, eventTime, mediaItem);
    }

    @Override public void b0(Q_2 player, g0.c_2.b_2 events) {
        g0.b_2.C(this, player, events);
    }

    @Override public void c0(g0.c_2.a_2 eventTime, Exception error) {
        g0.b_2.j(this, eventTime, error);
    }

    @Override public void d1(g0.c_2.a_2 eventTime, int state) {
        g0.b_2.y(this, eventTime, state);
    }

    @Override public void e(g0.c_2.a_2 eventTime, String outputMode, long renderedFirstFrameTimestampMs, long initializationDurationMs) {
        g0.b_2.d(this, eventTime, outputMode, renderedFirstFrameTimestampMs, initializationDurationMs);
    }

    @Override public void e0(g0.c_2.a_2 eventTime, int reason) {
        g0.b_2.a0(this, eventTime, reason);
    }

    @Override public void e1(g0.c_2.a_2 eventTime, C_2 mediaItem, int reason) {
        g0.b_2.L(this, eventTime, mediaItem, reason);
    }

    @Override public void f0(g0.c_2.a_2 eventTime, boolean shuffleModeEnabled) {
        g0.b_2.e0(this, eventTime, shuffleModeEnabled);
    }

    @Override public void g0(g0.c_2.a_2 eventTime, long timeMs) {
        g0.b_2.i(this, eventTime, timeMs);
    }

    @Override public void g1(g0.c_2.a_2 eventTime) {
        g0.b_2.U(this, eventTime);
    }

    @Override public void h(g0.c_2.a_2 eventTime, P_2 metadata) {
        g0.b_2.P(this, eventTime, metadata);
    }

    @Override public void h0(g0.c_2.a_2 eventTime, float volume) {
        g0.b_2.v0(this, eventTime, volume);
    }

    @Override public void h1(g0.c_2.a_2 eventTime, long discardedBufferDurationMs) {
        g0.b_2.c0(this, eventTime, discardedBufferDurationMs);
    }

    @Override public void i(g0.c_2.a_2 eventTime, Q_2.b_2 availableCommands) {
        g0.b_2.n(this, eventTime, availableCommands);
    }

    @Override public void i0(g0.c_2.a_2 eventTime, o0_2 videoSize) {
        g0.b_2.u0(this, eventTime, videoSize);
    }

    @Override public void i1(g0.c_2.a_2 eventTime, I_2 mediaMetadata) {
        g0.b_2.M(this, eventTime, mediaMetadata);
    }

    @Override public void j(g0.c_2.a_2 eventTime, y_2 loadEventInfo, B_2 mediaLoadData) {
        g0.b_2.I(this, eventTime, loadEventInfo, mediaLoadData);
    }

    @Override public void j0(g0.c_2.a_2 eventTime, int reason) {
        g0.b_2.Q(this, eventTime, reason);
    }

    @Override public void j1(g0.c_2.a_2 eventTime, w_2 format, f0.l_2 evaluation) {
        g0.b_2.s0(this, eventTime, format, evaluation);
    }

    @Override public void k(g0.c_2.a_2 eventTime, Exception error) {
        g0.b_2.l0(this, eventTime, error);
    }

    @Override public void k1(g0.c_2.a_2 eventTime) {
        g0.b_2.d0(this, eventTime);
    }

    @Override public void l(g0.c_2.a_2 eventTime) {
        g0.b_2.w(this, eventTime);
    }

    @Override public void l0(g0.c_2.a_2 eventTime, B_2 mediaLoadData) {
        g0.b_2.k0(this, eventTime, mediaLoadData);
    }

    @Override public void l1(g0.c_2.a_2 eventTime, int playbackState) {
        g0.b_2.h0(this, eventTime, playbackState);
    }

    @Override public void m(g0.c_2.a_2 eventTime, y_2 loadEventInfo, B_2 mediaLoadData, IOException error, boolean wasCanceled) {
        g0.b_2.H(this, eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);
    }

    @Override public void m0(g0.c_2.a_2 eventTime, g0_2 trackSelectionParameters) {
        g0.b_2.i0(this, eventTime, trackSelectionParameters);
    }

    @Override public void m1(g0.c_2.a_2 eventTime, Exception error) {
        g0.b_2.z(this, eventTime, error);
    }

    @Override public void n0(g0.c_2.a_2 eventTime, Object output, long renderTimeMs) {
        g0.b_2.Z(this, eventTime, output, renderTimeMs);
    }

    @Override public void n1(g0.c_2.a_2 eventTime, long videoFrameProcessingOffsetUs, int frameCount) {
        g0.b_2.r0(this, eventTime, videoFrameProcessingOffsetUs, frameCount);
    }

    @Override public void o(g0.c_2.a_2 eventTime, Q_2.e_2 oldPosition, Q_2.e_2 newPosition, int reason) {
        g0.b_2.Y(this, eventTime, oldPosition, newPosition, reason);
    }

    @Override public void o0(g0.c_2.a_2 eventTime, String decoderName, long durationMs) {
        g0.b_2.c(this, eventTime, decoderName, durationMs);
    }

    @Override public void p(g0.c_2.a_2 eventTime, String decoderName) {
        g0.b_2.e(this, eventTime, decoderName);
    }

    @Override public void p0(g0.c_2.a_2 eventTime, w_2 format, f0.l_2 decoderReuseEvaluation) {
        g0.b_2.h(this, eventTime, format, decoderReuseEvaluation);
    }

    @Override public void q0(g0.c_2.a_2 eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        g0.b_2.t0(this, eventTime, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    @Override public void s0(g0.c_2.a_2 eventTime, long droppedFrames) {
        g0.b_2.K(this, eventTime, droppedFrames);
    }

    @Override public void s1(g0.c_2.a_2 eventTime, Exception error) {
        g0.b_2.b(this, eventTime, error);
    }

    @Override public void v1(g0.c_2.a_2 eventTime, Y.d_2 sample) {
        g0.b_2.p(this, eventTime, sample);
    }

    @Override public void w1(g0.c_2.a_2 eventTime, long positionMs) {
        g0.b_2.b0(this, eventTime, positionMs);
    }
}
