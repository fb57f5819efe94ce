package app.player2;

import W.C_2;
import W.I_2;
import W.J_2;
import W.O_2;
import W.P_2;
import W.Q_2;
import W.S_2;
import W.b0_2;
import W.g0_2;
import W.k0_2;
import W.o0_2;
import W.o_2;
import W.w_2;

import h0.A_2;

import java.io.IOException;
import java.util.List;

import x0.B_2;
import x0.F_2;
import x0.G_2;
import x0.N_2;
import x0.y_2;

/**
 * Implements three listener interfaces so one instance can be registered for each, funnelling a
 * few callbacks into one ExoPlayerController. Only methods that call delegate reach it. Every
 * other callback hands this and its arguments to a static helper, and the delegate never hears of
 * it.
 */
public class AnalyticsForwarder implements g0.c_2, Q_2.d_2, N_2 {
    private final ExoPlayerController delegate;

    /**
     * The delegate is not checked here; a null one makes the first forwarded callback throw
     * NullPointerException.
     */
    AnalyticsForwarder(ExoPlayerController delegate) {
        this.delegate = delegate;
    }

    /**
     * Playing-state changes arriving here and through J do not reach the delegate, which learns of
     * playback only through G0 and q1.
     */
    @Override
    public void A0(boolean isPlaying) {
        S_2.j(this, isPlaying);
    }

    @Override
    public void A1(int playlistChangeBegin, int playlistChangeEnd) {
        S_2.E(this, playlistChangeBegin, playlistChangeEnd);
    }

    @Override
    public void B0(int mediaItemIndex) {
        S_2.w(this, mediaItemIndex);
    }

    @Override
    public void B1(g0.c_2.a_2 eventTime, boolean isLoading) {
        g0.b_2.J(this, eventTime, isLoading);
    }

    @Override
    public void C0(b0_2 timeline, int reason) {
        // The reason is dropped, so the delegate hears of every timeline change alike.
        delegate.onTimelineChanged(timeline);
    }

    @Override
    public void C1(g0.c_2.a_2 eventTime, String decoderName, long initializedTimestampMs) {
        g0.b_2.m0(this, eventTime, decoderName, initializedTimestampMs);
    }

    @Override
    public void D0(boolean shuffleModeEnabled) {
        S_2.h(this, shuffleModeEnabled);
    }

    @Override
    public void D1(g0.c_2.a_2 eventTime, J_2 tracks) {
        g0.b_2.N(this, eventTime, tracks);
    }

    @Override
    public void E0(float volume) {
        S_2.J(this, volume);
    }

    @Override
    public void E1(g0.c_2.a_2 eventTime, y_2 loadEventInfo, B_2 mediaLoadData) {
        g0.b_2.G(this, eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void F(g0.c_2.a_2 eventTime, o_2 audioAttributes) {
        g0.b_2.r(this, eventTime, audioAttributes);
    }

    @Override
    public void F0(C_2 mediaItem, int reason) {
        S_2.l(this, mediaItem, reason);
    }

    @Override
    public void F1(g0.c_2.a_2 eventTime, boolean shuffleModeEnabled) {
        g0.b_2.f0(this, eventTime, shuffleModeEnabled);
    }

    @Override
    public void G0(int playbackState) {
        // The state value is passed on unchanged; repeats are not filtered here.
        delegate.onPlaybackStateChanged(playbackState);
    }

    @Override
    public void G1(g0.c_2.a_2 eventTime, int windowIndex, long mediaTimeMs) {
        g0.b_2.B(this, eventTime, windowIndex, mediaTimeMs);
    }

    @Override
    public void H0(Q_2.b_2 availableCommands) {
        S_2.b(this, availableCommands);
    }

    @Override
    public void H1(g0.c_2.a_2 eventTime, int windowIndex, long windowDurationMs, long bytesLoaded) {
        g0.b_2.m(this, eventTime, windowIndex, windowDurationMs, bytesLoaded);
    }

    @Override
    public void I(g0.c_2.a_2 eventTime) {
        g0.b_2.A(this, eventTime);
    }

    @Override
    public void I0(boolean scrubbingModeEnabled) {
        S_2.C(this, scrubbingModeEnabled);
    }

    @Override
    public void I1(g0.c_2.a_2 eventTime, boolean tunneling, int mode) {
        g0.b_2.V(this, eventTime, tunneling, mode);
    }

    @Override
    public void J(g0.c_2.a_2 eventTime, boolean isPlaying) {
        g0.b_2.E(this, eventTime, isPlaying);
    }

    @Override
    public void J0(g0_2 notification) {
        S_2.G(this, notification);
    }

    @Override
    public void J1(int windowIndex, F_2.b_2 mediaPeriodId, y_2 loadEventInfo, B_2 mediaLoadData) {
        // Of the four arguments only the load data reaches the delegate. Of this interface's load
        // callbacks only this and t1 are forwarded; k0, r0, R and o1 go to G_2.
        delegate.onLoadCompleted3(mediaLoadData);
    }

    @Override
    public void K0(o_2 audioAttributes) {
        S_2.e(this, audioAttributes);
    }

    @Override
    public void K1(g0.c_2.a_2 eventTime, A_2.a_2 metadata) {
        g0.b_2.l(this, eventTime, metadata);
    }

    @Override
    public void L(g0.c_2.a_2 eventTime, int reason) {
        g0.b_2.R(this, eventTime, reason);
    }

    @Override
    public void L0(int reason, boolean playWhenReady) {
        S_2.f(this, reason, playWhenReady);
    }

    @Override
    public void L1(g0.c_2.a_2 eventTime, boolean loading) {
        g0.b_2.D(this, eventTime, loading);
    }

    @Override
    public void M(g0.c_2.a_2 eventTime, A_2.a_2 metadata) {
        g0.b_2.k(this, eventTime, metadata);
    }

    @Override
    public void M0(boolean playWhenReady, int reason) {
        S_2.u(this, playWhenReady, reason);
    }

    @Override
    public void M1(g0.c_2.a_2 eventTime, int reason) {
        g0.b_2.X(this, eventTime, reason);
    }

    @Override
    public void N(g0.c_2.a_2 eventTime, int oldDeviceVolume, int newDeviceVolume) {
        g0.b_2.g0(this, eventTime, oldDeviceVolume, newDeviceVolume);
    }

    @Override
    public void N0(long timeoutMs) {
        S_2.A(this, timeoutMs);
    }

    @Override
    public void N1(g0.c_2.a_2 eventTime, O_2 playbackParameters) {
        g0.b_2.T(this, eventTime, playbackParameters);
    }

    @Override
    public void O(g0.c_2.a_2 eventTime, String decoderName) {
        g0.b_2.o0(this, eventTime, decoderName);
    }

    @Override
    public void O0(I_2 mediaMetadata) {
        S_2.m(this, mediaMetadata);
    }

    @Override
    public void O1(g0.c_2.a_2 eventTime, boolean deviceMuted, int volume) {
        g0.b_2.O(this, eventTime, deviceMuted, volume);
    }

    @Override
    public void P(g0.c_2.a_2 eventTime, int totalBufferedDurationMs, long newBitrateEstimate, long streamId) {
        g0.b_2.o(this, eventTime, totalBufferedDurationMs, newBitrateEstimate, streamId);
    }

    @Override
    public void P0(long seekBackIncrementMs) {
        S_2.B(this, seekBackIncrementMs);
    }

    @Override
    public void P1(g0.c_2.a_2 eventTime, k0_2 trackInfo) {
        g0.b_2.j0(this, eventTime, trackInfo);
    }

    @Override
    public void Q(g0.c_2.a_2 eventTime, I_2 mediaMetadata) {
        g0.b_2.W(this, eventTime, mediaMetadata);
    }

    @Override
    public void Q0(I_2 mediaMetadata) {
        S_2.v(this, mediaMetadata);
    }

    @Override
    public void Q1(g0.c_2.a_2 eventTime, List cues) {
        g0.b_2.q(this, eventTime, cues);
    }

    @Override
    public void R(int windowIndex, F_2.b_2 mediaPeriodId, B_2 mediaLoadData) {
        G_2.d(this, windowIndex, mediaPeriodId, mediaLoadData);
    }

    @Override
    public void R0(g0.c_2.a_2 eventTime, O_2 error) {
        g0.b_2.S(this, eventTime, error);
    }

    @Override
    public void R1(boolean isLoading) {
        S_2.i(this, isLoading);
    }

    @Override
    public void S(g0.c_2.a_2 eventTime, y_2 loadEventInfo, B_2 mediaLoadData) {
        g0.b_2.F(this, eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void S0(g0.c_2.a_2 eventTime, B_2 mediaLoadData) {
        g0.b_2.t(this, eventTime, mediaLoadData);
    }

    @Override
    public void T(g0.c_2.a_2 eventTime) {
        g0.b_2.x(this, eventTime);
    }

    /**
     * U, U0, V0 and Z share one shape, but only U reaches the delegate, and it passes on neither
     * the event time nor the counters.
     */
    @Override
    public void U(g0.c_2.a_2 eventTime, f0.k_2 counters) {
        delegate.onVideoEnabled3();
    }

    @Override
    public void U0(g0.c_2.a_2 eventTime, f0.k_2 counters) {
        g0.b_2.f(this, eventTime, counters);
    }

    @Override
    public void V0(g0.c_2.a_2 eventTime, f0.k_2 counters) {
        g0.b_2.p0(this, eventTime, counters);
    }

    @Override
    public void W(g0.c_2.a_2 eventTime) {
        g0.b_2.v(this, eventTime);
    }

    @Override
    public void W0(g0.c_2.a_2 eventTime) {
        g0.b_2.u(this, eventTime);
    }

    @Override
    public void X(g0.c_2.a_2 eventTime, String decoderName, long initializationDurationMs, long decodedFrames) {
        g0.b_2.n0(this, eventTime, decoderName, initializationDurationMs, decodedFrames);
    }

    @Override
    public void X0(W.c_2 audioAttributes) {
        S_2.a(this, audioAttributes);
    }

    @Override
    public void Y0(O_2 error) {
        S_2.t(this, error);
    }

    @Override
    public void Z(g0.c_2.a_2 eventTime, f0.k_2 counters) {
        g0.b_2.g(this, eventTime, counters);
    }

    @Override
    public void Z0() {
        S_2.y(this);
    }

    @Override
    public void a0(g0.c_2.a_2 eventTime, int surfaceWidth, boolean volumeMuted) {
        g0.b_2.s(this, eventTime, surfaceWidth, volumeMuted);
    }

    @Override
    public void a1(g0.c_2.a_2 eventTime, W.c_2 audioAttributes) {
        g0.b_2.a(this, eventTime, audioAttributes);
    }

    @Override
    public void b0(Q_2 player, g0.c_2.b_2 events) {
        g0.b_2.C(this, player, events);
    }

    @Override
    public void c(o0_2 videoSize) {
        S_2.I(this, videoSize);
    }

    @Override
    public void c0(g0.c_2.a_2 eventTime, Exception error) {
        g0.b_2.j(this, eventTime, error);
    }

    /**
     * Only this track callback is forwarded; D1, x0 and P1 go to helpers.
     */
    @Override
    public void c1(k0_2 trackInfo) {
        delegate.onTracksChanged(trackInfo);
    }

    @Override
    public void d1(g0.c_2.a_2 eventTime, int droppedFrames) {
        g0.b_2.y(this, eventTime, droppedFrames);
    }

    @Override
    public void e(g0.c_2.a_2 eventTime, String decoderName, long initializationDurationMs, long audioUnderruns) {
        g0.b_2.d(this, eventTime, decoderName, initializationDurationMs, audioUnderruns);
    }

    @Override
    public void e0(g0.c_2.a_2 eventTime, int state) {
        g0.b_2.a0(this, eventTime, state);
    }

    @Override
    public void e1(g0.c_2.a_2 eventTime, C_2 mediaItem, int periodIndex) {
        g0.b_2.L(this, eventTime, mediaItem, periodIndex);
    }

    @Override
    public void f0(g0.c_2.a_2 eventTime, boolean loading) {
        g0.b_2.e0(this, eventTime, loading);
    }

    @Override
    public void f1(Q_2.e_2 oldPosition, Q_2.e_2 newPosition, int reason) {
        S_2.x(this, oldPosition, newPosition, reason);
    }

    /**
     * This is the only forwarded callback that passes the event time itself on.
     */
    @Override
    public void g0(g0.c_2.a_2 eventTime, long loadTaskId) {
        delegate.onLoadStarted(eventTime, loadTaskId);
    }

    @Override
    public void g1(g0.c_2.a_2 eventTime) {
        g0.b_2.U(this, eventTime);
    }

    @Override
    public void h(g0.c_2.a_2 eventTime, P_2 effectParameters) {
        g0.b_2.P(this, eventTime, effectParameters);
    }

    @Override
    public void h0(g0.c_2.a_2 eventTime, float newPlaybackSpeed) {
        g0.b_2.v0(this, eventTime, newPlaybackSpeed);
    }

    @Override
    public void h1(g0.c_2.a_2 eventTime, long wakeLockRetentionTimeoutMs) {
        g0.b_2.c0(this, eventTime, wakeLockRetentionTimeoutMs);
    }

    @Override
    public void i(g0.c_2.a_2 eventTime, Q_2.b_2 newAvalibleCommands) {
        g0.b_2.n(this, eventTime, newAvalibleCommands);
    }

    /**
     * Of the two size callbacks only this one forwards; c goes to the helper. Fields a and b are
     * passed in that order, and a null size object throws here.
     */
    @Override
    public void i0(g0.c_2.a_2 eventTime, o0_2 videoSize) {
        delegate.onVideoSizeChanged3(videoSize.a, videoSize.b);
    }

    @Override
    public void i1(g0.c_2.a_2 eventTime, I_2 deviceInfo) {
        g0.b_2.M(this, eventTime, deviceInfo);
    }

    @Override
    public void j(g0.c_2.a_2 eventTime, y_2 loadEventInfo, B_2 mediaLoadData) {
        g0.b_2.I(this, eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void j0(g0.c_2.a_2 eventTime, int deviceModeEnabled) {
        g0.b_2.Q(this, eventTime, deviceModeEnabled);
    }

    /**
     * j1 and p0 take the same parameters, but only j1 forwards, and only field i of the format;
     * the reuse evaluation is dropped.
     */
    @Override
    public void j1(g0.c_2.a_2 eventTime, w_2 videoFormat, f0.l_2 decoderReuseEvaluation) {
        delegate.onBitrateChanged(videoFormat.i);
    }

    @Override
    public void k(g0.c_2.a_2 eventTime, Exception error) {
        g0.b_2.l0(this, eventTime, error);
    }

    @Override
    public void k0(int windowIndex, F_2.b_2 mediaPeriodId, y_2 loadEventInfo, B_2 mediaLoadData) {
        G_2.b(this, windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
    }

    @Override
    public void k1(g0.c_2.a_2 eventTime) {
        g0.b_2.d0(this, eventTime);
    }

    @Override
    public void l(g0.c_2.a_2 eventTime) {
        g0.b_2.w(this, eventTime);
    }

    @Override
    public void l0(g0.c_2.a_2 eventTime, B_2 mediaLoadData) {
        g0.b_2.k0(this, eventTime, mediaLoadData);
    }

    @Override
    public void l1(g0.c_2.a_2 eventTime, int repeatMode) {
        g0.b_2.h0(this, eventTime, repeatMode);
    }

    @Override
    public void m(g0.c_2.a_2 eventTime, y_2 loadEventInfo, B_2 mediaLoadData, IOException error, boolean wasCanceled) {
        g0.b_2.H(this, eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);
    }

    @Override
    public void m0(g0.c_2.a_2 eventTime, g0_2 notification) {
        g0.b_2.i0(this, eventTime, notification);
    }

    @Override
    public void m1(g0.c_2.a_2 eventTime, Exception error) {
        g0.b_2.z(this, eventTime, error);
    }

    /**
     * Output and render time are ignored, so the delegate learns only that the callback happened.
     */
    @Override
    public void n0(g0.c_2.a_2 eventTime, Object output, long renderTimeMs) {
        delegate.onRenderedFirstFrame3();
    }

    @Override
    public void n1(g0.c_2.a_2 eventTime, long eventPlaybackPositionMs, int eventPlaybackState) {
        g0.b_2.r0(this, eventTime, eventPlaybackPositionMs, eventPlaybackState);
    }

    @Override
    public void o(g0.c_2.a_2 eventTime, Q_2.e_2 oldPositionInfo, Q_2.e_2 newPositionInfo, int reason) {
        g0.b_2.Y(this, eventTime, oldPositionInfo, newPositionInfo, reason);
    }

    @Override
    public void o0(g0.c_2.a_2 eventTime, String videoCodecs, long buffersAccessed) {
        g0.b_2.c(this, eventTime, videoCodecs, buffersAccessed);
    }

    @Override
    public void o1(int windowIndex, F_2.b_2 mediaPeriodId, B_2 mediaLoadData) {
        G_2.a(this, windowIndex, mediaPeriodId, mediaLoadData);
    }

    @Override
    public void p(g0.c_2.a_2 eventTime, String audioCodecs) {
        g0.b_2.e(this, eventTime, audioCodecs);
    }

    @Override
    public void p0(g0.c_2.a_2 eventTime, w_2 videoFormat, f0.l_2 decoderReuseEvaluation) {
        g0.b_2.h(this, eventTime, videoFormat, decoderReuseEvaluation);
    }

    @Override
    public void p1(long seekForwardIncrementMs) {
        S_2.k(this, seekForwardIncrementMs);
    }

    @Override
    public void q0(g0.c_2.a_2 eventTime, int pid, int bitrate, int sampleRate, float totalLossFraction) {
        g0.b_2.t0(this, eventTime, pid, bitrate, sampleRate, totalLossFraction);
    }

    /**
     * The boolean becomes 1.0 for true and 0.0 for false and the reason is dropped, so the
     * delegate never gets any other rate from here. M0, with the same shape, does not forward.
     */
    @Override
    public void q1(boolean playWhenReady, int reason) {
        delegate.onPlaybackSpeedChanged(playWhenReady ? 1.0F : 0.0F);
    }

    @Override
    public void r0(int windowIndex, F_2.b_2 mediaPeriodId, y_2 loadEventInfo, B_2 mediaLoadData) {
        G_2.c(this, windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
    }

    @Override
    public void r1(Q_2 player, Q_2.c_2 events) {
        S_2.g(this, player, events);
    }

    @Override
    public void s0(g0.c_2.a_2 eventTime, long bytes) {
        g0.b_2.K(this, eventTime, bytes);
    }

    @Override
    public void s1(g0.c_2.a_2 eventTime, Exception error) {
        g0.b_2.b(this, eventTime, error);
    }

    @Override
    public void t0(int audioSessionId) {
        S_2.z(this, audioSessionId);
    }

    /**
     * All six arguments pass through unchanged, including wasCanceled, so the delegate has to tell
     * cancellations from failures itself.
     */
    @Override
    public void t1(int windowIndex, F_2.b_2 mediaPeriodId, y_2 loadEventInfo, B_2 mediaLoadData, IOException error, boolean wasCanceled) {
        delegate.onLoadError3(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData, error, wasCanceled);
    }

    @Override
    public void u0(boolean skipSilenceEnabled) {
        S_2.D(this, skipSilenceEnabled);
    }

    @Override
    public void v0(Y.d_2 cueGroup) {
        S_2.c(this, cueGroup);
    }

    @Override
    public void v1(g0.c_2.a_2 eventTime, Y.d_2 cueGroup) {
        g0.b_2.p(this, eventTime, cueGroup);
    }

    @Override
    public void w0(P_2 parameters) {
        S_2.p(this, parameters);
    }

    @Override
    public void w1(g0.c_2.a_2 eventTime, long drmSessionId) {
        g0.b_2.b0(this, eventTime, drmSessionId);
    }

    @Override
    public void x0(J_2 tracks) {
        S_2.n(this, tracks);
    }

    @Override
    public void y0(List metadata) {
        S_2.d(this, metadata);
    }

    @Override
    public void z0(int audioSessionId) {
        S_2.r(this, audioSessionId);
    }

    /**
     * Only this error callback forwards; R0, Y0 and the Exception callbacks c0, k, m1 and s1 go to
     * helpers.
     */
    @Override
    public void z1(O_2 error) {
        delegate.onPlayerError(error);
    }
}
