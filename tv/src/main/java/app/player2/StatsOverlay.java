/*
 * Shows the player's debug text in a TextView with three more lines of network and buffer figures
 * below it. The analytics collector delivers bandwidth estimates to onBandwidthEstimate, which
 * rebuilds statsText and asks the superclass to redraw. The superclass then reads getDebugString,
 * which joins its own text to statsText. statsText is the only state shared between the callback
 * and the redraw. Construction adds this object as a listener, and release() removes it and stops
 * the superclass updates, so those two calls bracket the overlay's life.
 */
package app.player2;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.util.DebugTextViewHelper;

import android.content.Context;
import android.widget.TextView;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Overlay that appends three lines of network and buffer figures to the text built by its
 * superclass. Only onBandwidthEstimate computes anything here; every other listener callback is passed through
 * unchanged.
 */
public class StatsOverlay extends DebugTextViewHelper implements AnalyticsListener {

    /**
     * Kept only to reach the view's Context for size formatting; the superclass is handed the same
     * view through super and does the drawing itself.
     */
    private final TextView textView;
    /**
     * Kept so that release() removes the listener from the same analytics collector the
     * constructor added it to.
     */
    private final ExoPlayer player;

    /**
     * Three line breaks, the same count as the text built in onBandwidthEstimate, so the appended block takes the
     * same number of lines before the first update arrives.
     */
    private String statsText = "\n\n\n";

    /**
     * This object is registered as a listener during construction and is removed only by
     * release(), so each instance needs a matching release() call.
     */
    public StatsOverlay(ExoPlayer player, TextView textView) {
        // The superclass receives the same player and view. This class adds text only by
        // overriding getDebugString and by asking for a redraw.
        super(player, textView);
        this.player = player;
        // Both fields are assigned before the listener is added below, because onBandwidthEstimate
        // reads textView and release() reads player.
        this.textView = textView;

        // listener to get info to display
        player.getAnalyticsCollector().addListener(this);
    }

    /**
     * Returns the block last built by onBandwidthEstimate, or the three bare line breaks if no
     * estimate has arrived yet.
     */
    private String getStatsText() {
        return statsText;
    }

    /**
     * Each call replaces statsText outright, so the overlay shows only the most recent estimate
     * and keeps nothing from earlier calls. The closing updateAndPost call redraws the view with
     * the new text at once.
     */
    @Override
    public void onBandwidthEstimate(AnalyticsListener.EventTime eventTime, int droppedFrames, long bytesLoaded, long bitrateEstimate) {
        // A fresh formatter is built on each call, so no formatter instance is shared between
        // callbacks. The buffered duration is read as a time since the epoch in the default time
        // zone, which for whole-hour offsets leaves minutes and seconds as given: 65432 ms prints
        // as 1:05:432. Hours are not in the pattern, so 3723000 ms prints as 2:03:000.
        DateFormat formatter = new SimpleDateFormat("m:ss:SSS");
        Context ctx = textView.getContext();
        // The whole text is rebuilt on every call. Network activity is bytesLoaded * 1000 /
        // droppedFrames, and a zero or negative divisor prints a plain 0 instead of dividing. For
        // example, 300000 over 1500 gives 200000, which is then shown through formatFileSize with
        // "ps" appended. The multiplication is long arithmetic, so it overflows only above about
        // 9.2 * 10^15 bytes. The connection speed is bitrateEstimate divided by 8 and passed to
        // formatFileSize, which uses the view's context for its formatting, again with "ps"
        // appended.
        statsText =
                "\n" +
                        "conn speed: " + android.text.format.Formatter.formatFileSize(ctx, bitrateEstimate / 8) + "ps" + "\n" +
                        "buffer health: " + formatter.format(new Date(eventTime.totalBufferedDurationMs)) + "\n" +
                        "network activity: " + ((droppedFrames > 0) ? android.text.format.Formatter.formatFileSize(ctx, (bytesLoaded * 1000) / (droppedFrames)) : 0) + "ps"
        ;
        // trigger refresh
        updateAndPost();
    }

    /**
     * Called by the superclass whenever it redraws the view, including the redraw asked for by
     * onBandwidthEstimate. The extra lines therefore appear with every refresh of the superclass
     * text.
     */
    @Override
    protected String getDebugString() {
        // The stats block follows the superclass text and opens with its own line break, so it
        // always starts on a new line.
        return super.getDebugString() + getStatsText();
    }

    /**
     * The listener is removed before stop(), so no later bandwidth callback can call updateAndPost
     * and redraw the view after the superclass updates have ended.
     */
    public final void release() {
        // Removal passes the same object that the constructor registered. release() is final, so
        // subclasses cannot leave out this step.
        player.getAnalyticsCollector().removeListener(this);
        // This is the superclass stop(). It ends the superclass's own updates, and the view keeps
        // the text it last showed.
        stop();
    }

    /**
     * This and every override below only forward to the matching default method of
     * AnalyticsListener. They keep no state and change nothing in the overlay.
     */
    @Override public void onIsLoadingChanged(AnalyticsListener.EventTime eventTime, boolean canRender) {
        AnalyticsListener.super.onIsLoadingChanged(eventTime, canRender);
    }

    /**
     * First of two onAudioDecoderInitialized overloads. Java tells them apart by their parameter
     * lists, three values after eventTime here and four in the one further down, so each must keep
     * its exact signature to stay an override.
     */
    @Override public void onAudioDecoderInitialized(AnalyticsListener.EventTime eventTime, String decoderName, long durationMs) {
        AnalyticsListener.super.onAudioDecoderInitialized(eventTime, decoderName, durationMs);
    }

    @Override public void onMetadata(AnalyticsListener.EventTime eventTime, Metadata newPlaybackParameters) {
        AnalyticsListener.super.onMetadata(eventTime, newPlaybackParameters);
    }

    @Override public void onLoadStarted(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onLoadStarted(eventTime, loadEventInfo, mediaLoadData);
    }

    @Override public void onDeviceInfoChanged(AnalyticsListener.EventTime eventTime, DeviceInfo deviceInfo) {
        AnalyticsListener.super.onDeviceInfoChanged(eventTime, deviceInfo);
    }

    @Override public void onShuffleModeChanged(AnalyticsListener.EventTime eventTime, boolean shuffleModeEnabled) {
        AnalyticsListener.super.onShuffleModeChanged(eventTime, shuffleModeEnabled);
    }

    /**
     * The network activity line does not use this callback. It is computed from the droppedFrames
     * argument that onBandwidthEstimate receives.
     */
    @Override public void onDroppedVideoFrames(AnalyticsListener.EventTime eventTime, int totalBytesLoaded, long totalLoadTimeMs) {
        AnalyticsListener.super.onDroppedVideoFrames(eventTime, totalBytesLoaded, totalLoadTimeMs);
    }

    @Override public void onAudioUnderrun(AnalyticsListener.EventTime eventTime, int averageBitrateBps, long droppedFrames, long totalFrames) {
        AnalyticsListener.super.onAudioUnderrun(eventTime, averageBitrateBps, droppedFrames, totalFrames);
    }

    @Override public void onSeekStarted(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onSeekStarted(eventTime);
    }

    @Override public void onPlayWhenReadyChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int reason) {
        AnalyticsListener.super.onPlayWhenReadyChanged(eventTime, playWhenReady, reason);
    }

    @Override public void onIsPlayingChanged(AnalyticsListener.EventTime eventTime, boolean isPlaying) {
        AnalyticsListener.super.onIsPlayingChanged(eventTime, isPlaying);
    }

    @Override public void onAudioTrackInitialized(AnalyticsListener.EventTime eventTime, AudioSink.AudioTrackConfig cueGroup) {
        AnalyticsListener.super.onAudioTrackInitialized(eventTime, cueGroup);
    }

    @Override public void onTimelineChanged(AnalyticsListener.EventTime eventTime, int playbackSuppressionReason) {
        AnalyticsListener.super.onTimelineChanged(eventTime, playbackSuppressionReason);
    }

    /**
     * This sits beside onIsLoadingChanged above. The two are separate methods with separate
     * overrides, so logic placed in one does not run when the other is called.
     */
    @Override public void onLoadingChanged(AnalyticsListener.EventTime eventTime, boolean isLoading) {
        AnalyticsListener.super.onLoadingChanged(eventTime, isLoading);
    }

    @Override public void onAudioTrackReleased(AnalyticsListener.EventTime eventTime, AudioSink.AudioTrackConfig cues) {
        AnalyticsListener.super.onAudioTrackReleased(eventTime, cues);
    }

    /**
     * One of two onPositionDiscontinuity overloads. This one takes a single int, and the one that
     * takes two PositionInfo values comes further down.
     */
    @Override public void onPositionDiscontinuity(AnalyticsListener.EventTime eventTime, int oldRepeatMode) {
        AnalyticsListener.super.onPositionDiscontinuity(eventTime, oldRepeatMode);
    }

    @Override public void onSurfaceSizeChanged(AnalyticsListener.EventTime eventTime, int totalBufferedDurationMs, int bitrateEstimate) {
        AnalyticsListener.super.onSurfaceSizeChanged(eventTime, totalBufferedDurationMs, bitrateEstimate);
    }

    /**
     * Errors pass through untouched here and in onPlayerError below. After an error the overlay
     * goes on showing the last stats it built.
     */
    @Override public void onPlayerErrorChanged(AnalyticsListener.EventTime eventTime, PlaybackException error) {
        AnalyticsListener.super.onPlayerErrorChanged(eventTime, error);
    }

    @Override public void onVideoDecoderReleased(AnalyticsListener.EventTime eventTime, String decoderName) {
        AnalyticsListener.super.onVideoDecoderReleased(eventTime, decoderName);
    }

    @Override public void onPlayerStateChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState) {
        AnalyticsListener.super.onPlayerStateChanged(eventTime, playWhenReady, playbackState);
    }

    @Override
    public void onTracksChanged(AnalyticsListener.EventTime eventTime, Tracks tracks) {
        AnalyticsListener.super.onTracksChanged(eventTime, tracks);
    }

    @Override public void onPlaylistMetadataChanged(AnalyticsListener.EventTime eventTime, MediaMetadata metadata) {
        AnalyticsListener.super.onPlaylistMetadataChanged(eventTime, metadata);
    }

    /**
     * Takes a raw List, so no element type is checked here. The CueGroup overload of onCues comes
     * further down and is a separate override.
     */
    @Override public void onCues(AnalyticsListener.EventTime eventTime, List metadataList) {
        AnalyticsListener.super.onCues(eventTime, metadataList);
    }

    @Override public void onPlayerError(AnalyticsListener.EventTime eventTime, PlaybackException error) {
        AnalyticsListener.super.onPlayerError(eventTime, error);
    }

    @Override public void onLoadCanceled(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onLoadCanceled(eventTime, loadEventInfo, mediaLoadData);
    }

    @Override public void onDownstreamFormatChanged(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onDownstreamFormatChanged(eventTime, mediaLoadData);
    }

    /**
     * This and the other DRM callbacks receive only the event time and record nothing for the
     * stats lines.
     */
    @Override public void onDrmSessionAcquired(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onDrmSessionAcquired(eventTime);
    }

    /**
     * The DecoderCounters passed to the enable and disable callbacks are not read, so decoder
     * figures never reach the overlay text.
     */
    @Override public void onVideoEnabled(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
        AnalyticsListener.super.onVideoEnabled(eventTime, decoderCounters);
    }

    @Override public void onAudioDisabled(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
        AnalyticsListener.super.onAudioDisabled(eventTime, decoderCounters);
    }

    @Override public void onVideoDisabled(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
        AnalyticsListener.super.onVideoDisabled(eventTime, decoderCounters);
    }

    @Override public void onDrmKeysRemoved(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onDrmKeysRemoved(eventTime);
    }

    @Override public void onDrmKeysLoaded(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onDrmKeysLoaded(eventTime);
    }

    /**
     * The four-value onVideoDecoderInitialized overload. The three-value one further down is a
     * separate override with its own signature.
     */
    @Override public void onVideoDecoderInitialized(AnalyticsListener.EventTime eventTime, String decoderName, long initializationTimestampMs, long initializationDurationMs) {
        AnalyticsListener.super.onVideoDecoderInitialized(eventTime, decoderName, initializationTimestampMs, initializationDurationMs);
    }

    @Override public void onAudioEnabled(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
        AnalyticsListener.super.onAudioEnabled(eventTime, decoderCounters);
    }

    @Override public void onDeviceVolumeChanged(AnalyticsListener.EventTime eventTime, int reason, boolean positionDiscontinuity) {
        AnalyticsListener.super.onDeviceVolumeChanged(eventTime, reason, positionDiscontinuity);
    }

    @Override public void onAudioAttributesChanged(AnalyticsListener.EventTime eventTime, AudioAttributes mediaItem) {
        AnalyticsListener.super.onAudioAttributesChanged(eventTime, mediaItem);
    }

    /**
     * Inside this method the name player refers to the parameter, which hides the field of the
     * same name. Code added here that needs the field must write this.player.
     */
    @Override public void onEvents(Player player, AnalyticsListener.Events events) {
        AnalyticsListener.super.onEvents(player, events);
    }

    @Override public void onAudioSinkError(AnalyticsListener.EventTime eventTime, Exception error) {
        AnalyticsListener.super.onAudioSinkError(eventTime, error);
    }

    @Override public void onAudioSessionIdChanged(AnalyticsListener.EventTime eventTime, int state) {
        AnalyticsListener.super.onAudioSessionIdChanged(eventTime, state);
    }

    @Override public void onAudioDecoderInitialized(AnalyticsListener.EventTime eventTime, String outputMode, long renderedFirstFrameTimestampMs, long initializationDurationMs) {
        AnalyticsListener.super.onAudioDecoderInitialized(eventTime, outputMode, renderedFirstFrameTimestampMs, initializationDurationMs);
    }

    @Override public void onPlaybackStateChanged(AnalyticsListener.EventTime eventTime, int reason) {
        AnalyticsListener.super.onPlaybackStateChanged(eventTime, reason);
    }

    @Override public void onMediaItemTransition(AnalyticsListener.EventTime eventTime, MediaItem mediaItem, int reason) {
        AnalyticsListener.super.onMediaItemTransition(eventTime, mediaItem, reason);
    }

    @Override public void onSkipSilenceEnabledChanged(AnalyticsListener.EventTime eventTime, boolean shuffleModeEnabled) {
        AnalyticsListener.super.onSkipSilenceEnabledChanged(eventTime, shuffleModeEnabled);
    }

    @Override public void onAudioPositionAdvancing(AnalyticsListener.EventTime eventTime, long timeMs) {
        AnalyticsListener.super.onAudioPositionAdvancing(eventTime, timeMs);
    }

    @Override public void onDrmSessionReleased(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onDrmSessionReleased(eventTime);
    }

    @Override public void onPlaybackParametersChanged(AnalyticsListener.EventTime eventTime, PlaybackParameters metadata) {
        AnalyticsListener.super.onPlaybackParametersChanged(eventTime, metadata);
    }

    @Override public void onVolumeChanged(AnalyticsListener.EventTime eventTime, float volume) {
        AnalyticsListener.super.onVolumeChanged(eventTime, volume);
    }

    @Override public void onSeekBackIncrementChanged(AnalyticsListener.EventTime eventTime, long discardedBufferDurationMs) {
        AnalyticsListener.super.onSeekBackIncrementChanged(eventTime, discardedBufferDurationMs);
    }

    @Override public void onAvailableCommandsChanged(AnalyticsListener.EventTime eventTime, Player.Commands availableCommands) {
        AnalyticsListener.super.onAvailableCommandsChanged(eventTime, availableCommands);
    }

    /**
     * One of two onVideoSizeChanged overloads. This one takes a VideoSize object, and the one
     * further down takes width, height, rotation and ratio as separate values.
     */
    @Override public void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, VideoSize videoSize) {
        AnalyticsListener.super.onVideoSizeChanged(eventTime, videoSize);
    }

    @Override public void onMediaMetadataChanged(AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata) {
        AnalyticsListener.super.onMediaMetadataChanged(eventTime, mediaMetadata);
    }

    @Override public void onLoadCompleted(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData);
    }

    @Override public void onPlaybackSuppressionReasonChanged(AnalyticsListener.EventTime eventTime, int reason) {
        AnalyticsListener.super.onPlaybackSuppressionReasonChanged(eventTime, reason);
    }

    /**
     * Format changes do not show up in the stats lines. Only the bandwidth callback feeds
     * statsText.
     */
    @Override public void onVideoInputFormatChanged(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation evaluation) {
        AnalyticsListener.super.onVideoInputFormatChanged(eventTime, format, evaluation);
    }

    @Override public void onVideoCodecError(AnalyticsListener.EventTime eventTime, Exception error) {
        AnalyticsListener.super.onVideoCodecError(eventTime, error);
    }

    /**
     * The player's release arrives here as a callback, but this method does not call the overlay's
     * release(). The listener therefore stays on the collector until release() is called
     * explicitly.
     */
    @Override public void onPlayerReleased(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onPlayerReleased(eventTime);
    }

    @Override public void onDrmKeysRestored(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onDrmKeysRestored(eventTime);
    }

    @Override public void onUpstreamDiscarded(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onUpstreamDiscarded(eventTime, mediaLoadData);
    }

    @Override public void onRepeatModeChanged(AnalyticsListener.EventTime eventTime, int playbackState) {
        AnalyticsListener.super.onRepeatModeChanged(eventTime, playbackState);
    }

    /**
     * The IOException and the wasCanceled flag are handed on and not kept, so a load failure
     * leaves the stats lines as they were.
     */
    @Override public void onLoadError(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        AnalyticsListener.super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);
    }

    @Override public void onTrackSelectionParametersChanged(AnalyticsListener.EventTime eventTime, TrackSelectionParameters trackSelectionParameters) {
        AnalyticsListener.super.onTrackSelectionParametersChanged(eventTime, trackSelectionParameters);
    }

    @Override public void onDrmSessionManagerError(AnalyticsListener.EventTime eventTime, Exception error) {
        AnalyticsListener.super.onDrmSessionManagerError(eventTime, error);
    }

    @Override public void onRenderedFirstFrame(AnalyticsListener.EventTime eventTime, Object output, long renderTimeMs) {
        AnalyticsListener.super.onRenderedFirstFrame(eventTime, output, renderTimeMs);
    }

    @Override public void onVideoFrameProcessingOffset(AnalyticsListener.EventTime eventTime, long videoFrameProcessingOffsetUs, int frameCount) {
        AnalyticsListener.super.onVideoFrameProcessingOffset(eventTime, videoFrameProcessingOffsetUs, frameCount);
    }

    @Override public void onPositionDiscontinuity(AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        AnalyticsListener.super.onPositionDiscontinuity(eventTime, oldPosition, newPosition, reason);
    }

    @Override public void onVideoDecoderInitialized(AnalyticsListener.EventTime eventTime, String decoderName, long durationMs) {
        AnalyticsListener.super.onVideoDecoderInitialized(eventTime, decoderName, durationMs);
    }

    @Override public void onAudioDecoderReleased(AnalyticsListener.EventTime eventTime, String decoderName) {
        AnalyticsListener.super.onAudioDecoderReleased(eventTime, decoderName);
    }

    @Override public void onAudioInputFormatChanged(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        AnalyticsListener.super.onAudioInputFormatChanged(eventTime, format, decoderReuseEvaluation);
    }

    @Override public void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        AnalyticsListener.super.onVideoSizeChanged(eventTime, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    @Override public void onSeekForwardIncrementChanged(AnalyticsListener.EventTime eventTime, long droppedFrames) {
        AnalyticsListener.super.onSeekForwardIncrementChanged(eventTime, droppedFrames);
    }

    @Override public void onAudioCodecError(AnalyticsListener.EventTime eventTime, Exception error) {
        AnalyticsListener.super.onAudioCodecError(eventTime, error);
    }

    /**
     * The CueGroup overload of onCues. The raw List overload above is a separate override.
     */
    @Override public void onCues(AnalyticsListener.EventTime eventTime, CueGroup sample) {
        AnalyticsListener.super.onCues(eventTime, sample);
    }

    /**
     * None of the forwarding overrides, this one included, calls updateAndPost. Within this class,
     * only onBandwidthEstimate asks for a redraw.
     */
    @Override public void onMaxSeekToPreviousPositionChanged(AnalyticsListener.EventTime eventTime, long positionMs) {
        AnalyticsListener.super.onMaxSeekToPreviousPositionChanged(eventTime, positionMs);
    }
}
