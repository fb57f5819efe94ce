/*
 * Bridges playback, analytics and media-source callbacks from a media3 player into one
 * NitroxExoPlayer, cutting each forwarded event down to the few values the delegate takes. Twelve
 * overrides call the delegate: five from the Player.Listener shape, five from AnalyticsListener
 * and two from MediaSourceEventListener. Each makes exactly one call, and the only branching is a
 * boolean-to-float choice. The only state is the delegate reference, fixed in the constructor, so
 * no call order is required and no callback depends on an earlier one. Which forwarding methods
 * can ever run depends on which listener roles the caller registers the instance for.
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
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.io.IOException;
import java.util.List;

/**
 * Implements three listener interfaces so one instance can be registered for each, funnelling a
 * few callbacks into one NitroxExoPlayer. Only methods that call delegate reach it. Every
 * other callback hands its arguments to the interface default, and the delegate never hears of
 * it.
 */
public class AnalyticsForwarder implements AnalyticsListener, Player.Listener, MediaSourceEventListener {
    /**
     * Set once and never reassigned, so every forwarded callback over the forwarder's lifetime
     * reaches the same player object, and nothing else is kept between calls.
     */
    private final NitroxExoPlayer delegate;

    /**
     * The delegate is not checked here; a null one makes the first forwarded callback throw
     * NullPointerException.
     */
    AnalyticsForwarder(NitroxExoPlayer delegate) {
        // Only the reference is stored. The forwarder never registers itself with anything, so
        // whoever builds it must add it as a listener for each role whose callbacks should reach
        // the delegate.
        this.delegate = delegate;
    }

    /**
     * Playing-state changes arriving here and through onIsPlayingChanged(eventTime, isPlaying) do not reach the delegate, which learns of
     * playback only through onPlaybackStateChanged and onPlayWhenReadyChanged.
     */
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
    }

    /**
     * Surface size changes stay with the default. The only size the delegate receives is the video
     * width and height from the analytics onVideoSizeChanged that takes a VideoSize.
     */
    @Override
    public void onSurfaceSizeChanged(int playlistChangeBegin, int playlistChangeEnd) {
        Player.Listener.super.onSurfaceSizeChanged(playlistChangeBegin, playlistChangeEnd);
    }

    /**
     * Neither form of onPlaybackSuppressionReasonChanged forwards, so a suppression reason reaches
     * the delegate only if it also shows up as a playback state change.
     */
    @Override
    public void onPlaybackSuppressionReasonChanged(int mediaItemIndex) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(mediaItemIndex);
    }

    @Override
    public void onIsLoadingChanged(AnalyticsListener.EventTime eventTime, boolean isLoading) {
        AnalyticsListener.super.onIsLoadingChanged(eventTime, isLoading);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        // The reason is dropped, so the delegate hears of every timeline change alike.
        delegate.onTimelineChanged(timeline);
    }

    /**
     * All audio and video decoder initialization and release overloads stay with the defaults, so
     * no decoder name or initialization time reaches the delegate.
     */
    @Override
    public void onAudioDecoderInitialized(AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs) {
        AnalyticsListener.super.onAudioDecoderInitialized(eventTime, decoderName, initializedTimestampMs);
    }

    /**
     * Neither onIsLoadingChanged overload, nor either onLoadingChanged overload, is forwarded, so
     * the delegate gets no loading flag from this class.
     */
    @Override
    public void onIsLoadingChanged(boolean shuffleModeEnabled) {
        Player.Listener.super.onIsLoadingChanged(shuffleModeEnabled);
    }

    @Override
    public void onMetadata(AnalyticsListener.EventTime eventTime, Metadata tracks) {
        AnalyticsListener.super.onMetadata(eventTime, tracks);
    }

    /**
     * Every player volume and device volume callback, in both the Player.Listener and the
     * analytics form, is left to the defaults.
     */
    @Override
    public void onVolumeChanged(float volume) {
        Player.Listener.super.onVolumeChanged(volume);
    }

    /**
     * Despite the shared name, the delegate's onLoadStarted is not called from here or from the
     * MediaSourceEventListener onLoadStarted. Its only caller in this class is
     * onAudioPositionAdvancing.
     */
    @Override
    public void onLoadStarted(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onLoadStarted(eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void onDeviceInfoChanged(AnalyticsListener.EventTime eventTime, DeviceInfo audioAttributes) {
        AnalyticsListener.super.onDeviceInfoChanged(eventTime, audioAttributes);
    }

    /**
     * Moving to another media item is not passed on in either form, and the mediaItem and reason
     * values are not read anywhere in this class.
     */
    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onShuffleModeChanged(AnalyticsListener.EventTime eventTime, boolean shuffleModeEnabled) {
        AnalyticsListener.super.onShuffleModeChanged(eventTime, shuffleModeEnabled);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // The state value is passed on unchanged; repeats are not filtered here.
        delegate.onPlaybackStateChanged(playbackState);
    }

    /**
     * Dropped-frame counts and the offsets from onVideoFrameProcessingOffset are not forwarded, so
     * the delegate gets no rendering-quality figures from this class.
     */
    @Override
    public void onDroppedVideoFrames(AnalyticsListener.EventTime eventTime, int windowIndex, long mediaTimeMs) {
        AnalyticsListener.super.onDroppedVideoFrames(eventTime, windowIndex, mediaTimeMs);
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
        Player.Listener.super.onAvailableCommandsChanged(availableCommands);
    }

    @Override
    public void onAudioUnderrun(AnalyticsListener.EventTime eventTime, int windowIndex, long windowDurationMs, long bytesLoaded) {
        AnalyticsListener.super.onAudioUnderrun(eventTime, windowIndex, windowDurationMs, bytesLoaded);
    }

    /**
     * A seek is not reported as such. It can reach the delegate only indirectly, if it leads to a
     * callback that is forwarded, such as a playback state change.
     */
    @Override
    public void onSeekStarted(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onSeekStarted(eventTime);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean scrubbingModeEnabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(scrubbingModeEnabled);
    }

    /**
     * The analytics form is left to the default. The delegate's rate signal comes only from the
     * one-boolean Player.Listener form further down.
     */
    @Override
    public void onPlayWhenReadyChanged(AnalyticsListener.EventTime eventTime, boolean tunneling, int mode) {
        AnalyticsListener.super.onPlayWhenReadyChanged(eventTime, tunneling, mode);
    }

    @Override
    public void onIsPlayingChanged(AnalyticsListener.EventTime eventTime, boolean isPlaying) {
        AnalyticsListener.super.onIsPlayingChanged(eventTime, isPlaying);
    }

    /**
     * Both track selection parameter callbacks stay with the defaults, so selection constraints
     * set on the player are not mirrored to the delegate.
     */
    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters notification) {
        Player.Listener.super.onTrackSelectionParametersChanged(notification);
    }

    @Override
    public void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // Of the four arguments only the load data reaches the delegate. Of this interface's load
        // callbacks only this and onLoadError are forwarded; the others go to the defaults.
        delegate.onLoadCompleted3(mediaLoadData);
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo audioAttributes) {
        Player.Listener.super.onDeviceInfoChanged(audioAttributes);
    }

    @Override
    public void onAudioTrackInitialized(AnalyticsListener.EventTime eventTime, AudioSink.AudioTrackConfig metadata) {
        AnalyticsListener.super.onAudioTrackInitialized(eventTime, metadata);
    }

    /**
     * The analytics form of the timeline callback is not forwarded. Timeline updates reach the
     * delegate only from the Player.Listener form, which carries the Timeline object itself.
     */
    @Override
    public void onTimelineChanged(AnalyticsListener.EventTime eventTime, int reason) {
        AnalyticsListener.super.onTimelineChanged(eventTime, reason);
    }

    @Override
    public void onDeviceVolumeChanged(int reason, boolean playWhenReady) {
        Player.Listener.super.onDeviceVolumeChanged(reason, playWhenReady);
    }

    @Override
    public void onLoadingChanged(AnalyticsListener.EventTime eventTime, boolean loading) {
        AnalyticsListener.super.onLoadingChanged(eventTime, loading);
    }

    @Override
    public void onAudioTrackReleased(AnalyticsListener.EventTime eventTime, AudioSink.AudioTrackConfig metadata) {
        AnalyticsListener.super.onAudioTrackReleased(eventTime, metadata);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int reason) {
        Player.Listener.super.onPlayerStateChanged(playWhenReady, reason);
    }

    /**
     * None of the three onPositionDiscontinuity overloads forwards, so the delegate gets no old or
     * new position from this class.
     */
    @Override
    public void onPositionDiscontinuity(AnalyticsListener.EventTime eventTime, int reason) {
        AnalyticsListener.super.onPositionDiscontinuity(eventTime, reason);
    }

    @Override
    public void onSurfaceSizeChanged(AnalyticsListener.EventTime eventTime, int oldDeviceVolume, int newDeviceVolume) {
        AnalyticsListener.super.onSurfaceSizeChanged(eventTime, oldDeviceVolume, newDeviceVolume);
    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(long timeoutMs) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(timeoutMs);
    }

    /**
     * Both onPlayerErrorChanged forms stay with the defaults, including a change back to a null
     * error. The delegate hears of errors only through the Player.Listener onPlayerError.
     */
    @Override
    public void onPlayerErrorChanged(AnalyticsListener.EventTime eventTime, PlaybackException playbackParameters) {
        AnalyticsListener.super.onPlayerErrorChanged(eventTime, playbackParameters);
    }

    @Override
    public void onVideoDecoderReleased(AnalyticsListener.EventTime eventTime, String decoderName) {
        AnalyticsListener.super.onVideoDecoderReleased(eventTime, decoderName);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onPlayerStateChanged(AnalyticsListener.EventTime eventTime, boolean deviceMuted, int volume) {
        AnalyticsListener.super.onPlayerStateChanged(eventTime, deviceMuted, volume);
    }

    /**
     * The delegate's bitrate comes from the video input format, not from bandwidth estimates,
     * which are dropped here along with the buffered duration.
     */
    @Override
    public void onBandwidthEstimate(AnalyticsListener.EventTime eventTime, int totalBufferedDurationMs, long newBitrateEstimate, long streamId) {
        AnalyticsListener.super.onBandwidthEstimate(eventTime, totalBufferedDurationMs, newBitrateEstimate, streamId);
    }

    @Override
    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
    }

    /**
     * The analytics tracks callback is not forwarded. The delegate receives Tracks only from the
     * Player.Listener form, without an event time.
     */
    @Override
    public void onTracksChanged(AnalyticsListener.EventTime eventTime, Tracks trackInfo) {
        AnalyticsListener.super.onTracksChanged(eventTime, trackInfo);
    }

    @Override
    public void onPlaylistMetadataChanged(AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata) {
        AnalyticsListener.super.onPlaylistMetadataChanged(eventTime, mediaMetadata);
    }

    @Override
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    /**
     * None of the four onCues overloads forwards, so cue text for subtitles never passes through
     * this class.
     */
    @Override
    public void onCues(AnalyticsListener.EventTime eventTime, List cues) {
        AnalyticsListener.super.onCues(eventTime, cues);
    }

    /**
     * Both upstream-discarded forms stay with the defaults, so discarded media data leaves no
     * trace at the delegate.
     */
    @Override
    public void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        MediaSourceEventListener.super.onUpstreamDiscarded(windowIndex, mediaPeriodId, mediaLoadData);
    }

    /**
     * The analytics error form is not forwarded. A failure reaches the delegate once, through the
     * Player.Listener onPlayerError, not twice.
     */
    @Override
    public void onPlayerError(AnalyticsListener.EventTime eventTime, PlaybackException error) {
        AnalyticsListener.super.onPlayerError(eventTime, error);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.Listener.super.onLoadingChanged(isLoading);
    }

    /**
     * Canceled loads reported here, or through the MediaSourceEventListener onLoadCanceled, are
     * not forwarded. A cancellation reaches the delegate only when it arrives as the
     * MediaSourceEventListener onLoadError with wasCanceled true.
     */
    @Override
    public void onLoadCanceled(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onLoadCanceled(eventTime, loadEventInfo, mediaLoadData);
    }

    /**
     * Both downstream format callbacks stay with the defaults. The delegate's only format-derived
     * value is the video bitrate from onVideoInputFormatChanged.
     */
    @Override
    public void onDownstreamFormatChanged(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onDownstreamFormatChanged(eventTime, mediaLoadData);
    }

    /**
     * No DRM session, key or session-manager error callback forwards, so the delegate learns
     * nothing of DRM state from this class.
     */
    @Override
    public void onDrmSessionAcquired(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onDrmSessionAcquired(eventTime);
    }

    /**
     * onVideoEnabled, onAudioDisabled, onVideoDisabled and onAudioEnabled share one shape, but only onVideoEnabled reaches the delegate, and it passes on neither
     * the event time nor the counters.
     */
    @Override
    public void onVideoEnabled(AnalyticsListener.EventTime eventTime, DecoderCounters counters) {
        // The counters and event time are not read, so even a call with null counters reaches the
        // delegate the same way.
        delegate.onVideoEnabled3();
    }

    @Override
    public void onAudioDisabled(AnalyticsListener.EventTime eventTime, DecoderCounters counters) {
        AnalyticsListener.super.onAudioDisabled(eventTime, counters);
    }

    @Override
    public void onVideoDisabled(AnalyticsListener.EventTime eventTime, DecoderCounters counters) {
        // The delegate hears of video being enabled but, from this class, never of it being
        // disabled.
        AnalyticsListener.super.onVideoDisabled(eventTime, counters);
    }

    @Override
    public void onDrmKeysRemoved(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onDrmKeysRemoved(eventTime);
    }

    @Override
    public void onDrmKeysLoaded(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onDrmKeysLoaded(eventTime);
    }

    @Override
    public void onVideoDecoderInitialized(AnalyticsListener.EventTime eventTime, String decoderName, long initializationDurationMs, long decodedFrames) {
        AnalyticsListener.super.onVideoDecoderInitialized(eventTime, decoderName, initializationDurationMs, decodedFrames);
    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    @Override
    public void onAudioEnabled(AnalyticsListener.EventTime eventTime, DecoderCounters counters) {
        AnalyticsListener.super.onAudioEnabled(eventTime, counters);
    }

    /**
     * The argument-free Player.Listener form is not forwarded. The delegate's first-frame notice
     * comes from the analytics form taking an event time, output and render time.
     */
    @Override
    public void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public void onDeviceVolumeChanged(AnalyticsListener.EventTime eventTime, int surfaceWidth, boolean volumeMuted) {
        AnalyticsListener.super.onDeviceVolumeChanged(eventTime, surfaceWidth, volumeMuted);
    }

    @Override
    public void onAudioAttributesChanged(AnalyticsListener.EventTime eventTime, AudioAttributes audioAttributes) {
        AnalyticsListener.super.onAudioAttributesChanged(eventTime, audioAttributes);
    }

    /**
     * Neither onEvents form forwards, so the delegate sees only individually forwarded callbacks,
     * never the batched set of events.
     */
    @Override
    public void onEvents(Player player, AnalyticsListener.Events events) {
        AnalyticsListener.super.onEvents(player, events);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override
    public void onAudioSinkError(AnalyticsListener.EventTime eventTime, Exception error) {
        AnalyticsListener.super.onAudioSinkError(eventTime, error);
    }

    /**
     * Only this track callback is forwarded; the other track and metadata callbacks go to the defaults.
     */
    @Override
    public void onTracksChanged(Tracks trackInfo) {
        // The Tracks object goes on whole, with no filtering by type, support or selection here.
        delegate.onTracksChanged(trackInfo);
    }

    /**
     * Audio session id changes in both forms stay with the defaults.
     */
    @Override
    public void onAudioSessionIdChanged(AnalyticsListener.EventTime eventTime, int droppedFrames) {
        AnalyticsListener.super.onAudioSessionIdChanged(eventTime, droppedFrames);
    }

    @Override
    public void onAudioDecoderInitialized(AnalyticsListener.EventTime eventTime, String decoderName, long initializationDurationMs, long audioUnderruns) {
        AnalyticsListener.super.onAudioDecoderInitialized(eventTime, decoderName, initializationDurationMs, audioUnderruns);
    }

    /**
     * The analytics form of the playback state callback is not forwarded, so each state change
     * reaches the delegate once, through the one-argument Player.Listener form.
     */
    @Override
    public void onPlaybackStateChanged(AnalyticsListener.EventTime eventTime, int state) {
        AnalyticsListener.super.onPlaybackStateChanged(eventTime, state);
    }

    @Override
    public void onMediaItemTransition(AnalyticsListener.EventTime eventTime, MediaItem mediaItem, int periodIndex) {
        AnalyticsListener.super.onMediaItemTransition(eventTime, mediaItem, periodIndex);
    }

    @Override
    public void onSkipSilenceEnabledChanged(AnalyticsListener.EventTime eventTime, boolean loading) {
        AnalyticsListener.super.onSkipSilenceEnabledChanged(eventTime, loading);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    /**
     * This is the only forwarded callback that passes the event time itself on.
     */
    @Override
    public void onAudioPositionAdvancing(AnalyticsListener.EventTime eventTime, long loadTaskId) {
        // The event time is handed on as the same object, and the long value is passed second
        // exactly as received.
        delegate.onLoadStarted(eventTime, loadTaskId);
    }

    @Override
    public void onDrmSessionReleased(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onDrmSessionReleased(eventTime);
    }

    /**
     * A speed set through playback parameters, say 1.5, does not reach the delegate's speed method
     * from either form of this callback.
     */
    @Override
    public void onPlaybackParametersChanged(AnalyticsListener.EventTime eventTime, PlaybackParameters effectParameters) {
        AnalyticsListener.super.onPlaybackParametersChanged(eventTime, effectParameters);
    }

    @Override
    public void onVolumeChanged(AnalyticsListener.EventTime eventTime, float newPlaybackSpeed) {
        AnalyticsListener.super.onVolumeChanged(eventTime, newPlaybackSpeed);
    }

    /**
     * Seek-back, seek-forward and max-seek-to-previous increments, in both forms, are left to the
     * defaults.
     */
    @Override
    public void onSeekBackIncrementChanged(AnalyticsListener.EventTime eventTime, long wakeLockRetentionTimeoutMs) {
        AnalyticsListener.super.onSeekBackIncrementChanged(eventTime, wakeLockRetentionTimeoutMs);
    }

    /**
     * Both available-commands callbacks stay with the defaults, so the delegate is not told which
     * player commands are allowed.
     */
    @Override
    public void onAvailableCommandsChanged(AnalyticsListener.EventTime eventTime, Player.Commands newAvalibleCommands) {
        AnalyticsListener.super.onAvailableCommandsChanged(eventTime, newAvalibleCommands);
    }

    /**
     * Of the two size callbacks only this one forwards; the other goes to the default. Width and height are
     * passed in that order, and a null size object throws here.
     */
    @Override
    public void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, VideoSize videoSize) {
        // Sizes are not filtered, so a VideoSize with zero width and height reaches the delegate
        // as 0 and 0.
        delegate.onVideoSizeChanged3(videoSize.width, videoSize.height);
    }

    @Override
    public void onMediaMetadataChanged(AnalyticsListener.EventTime eventTime, MediaMetadata deviceInfo) {
        AnalyticsListener.super.onMediaMetadataChanged(eventTime, deviceInfo);
    }

    /**
     * The analytics form is not forwarded. Completed loads reach the delegate only from the
     * MediaSourceEventListener form, and then only as their MediaLoadData.
     */
    @Override
    public void onLoadCompleted(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(AnalyticsListener.EventTime eventTime, int deviceModeEnabled) {
        AnalyticsListener.super.onPlaybackSuppressionReasonChanged(eventTime, deviceModeEnabled);
    }

    /**
     * The video and audio format callbacks take the same parameters, but only this one forwards,
     * and only the bitrate of the format; the reuse evaluation is dropped.
     */
    @Override
    public void onVideoInputFormatChanged(AnalyticsListener.EventTime eventTime, Format videoFormat, DecoderReuseEvaluation decoderReuseEvaluation) {
        // An unknown bitrate arrives as Format.NO_VALUE, -1, and is passed on unchanged. A null
        // format throws here before the delegate is called.
        delegate.onBitrateChanged(videoFormat.bitrate);
    }

    @Override
    public void onVideoCodecError(AnalyticsListener.EventTime eventTime, Exception error) {
        AnalyticsListener.super.onVideoCodecError(eventTime, error);
    }

    @Override
    public void onLoadCanceled(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        MediaSourceEventListener.super.onLoadCanceled(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
    }

    /**
     * The delegate gets no release notice from this class.
     */
    @Override
    public void onPlayerReleased(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onPlayerReleased(eventTime);
    }

    @Override
    public void onDrmKeysRestored(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onDrmKeysRestored(eventTime);
    }

    @Override
    public void onUpstreamDiscarded(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onUpstreamDiscarded(eventTime, mediaLoadData);
    }

    /**
     * Repeat and shuffle mode changes, in every form, stay with the defaults.
     */
    @Override
    public void onRepeatModeChanged(AnalyticsListener.EventTime eventTime, int repeatMode) {
        AnalyticsListener.super.onRepeatModeChanged(eventTime, repeatMode);
    }

    /**
     * The analytics onLoadError is not forwarded. Only the MediaSourceEventListener form, which
     * carries the window index and period id, reaches onLoadError3.
     */
    @Override
    public void onLoadError(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        AnalyticsListener.super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);
    }

    @Override
    public void onTrackSelectionParametersChanged(AnalyticsListener.EventTime eventTime, TrackSelectionParameters notification) {
        AnalyticsListener.super.onTrackSelectionParametersChanged(eventTime, notification);
    }

    @Override
    public void onDrmSessionManagerError(AnalyticsListener.EventTime eventTime, Exception error) {
        AnalyticsListener.super.onDrmSessionManagerError(eventTime, error);
    }

    /**
     * Output and render time are ignored, so the delegate learns only that the callback happened.
     */
    @Override
    public void onRenderedFirstFrame(AnalyticsListener.EventTime eventTime, Object output, long renderTimeMs) {
        delegate.onRenderedFirstFrame3();
    }

    @Override
    public void onVideoFrameProcessingOffset(AnalyticsListener.EventTime eventTime, long eventPlaybackPositionMs, int eventPlaybackState) {
        AnalyticsListener.super.onVideoFrameProcessingOffset(eventTime, eventPlaybackPositionMs, eventPlaybackState);
    }

    @Override
    public void onPositionDiscontinuity(AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPositionInfo, Player.PositionInfo newPositionInfo, int reason) {
        AnalyticsListener.super.onPositionDiscontinuity(eventTime, oldPositionInfo, newPositionInfo, reason);
    }

    @Override
    public void onVideoDecoderInitialized(AnalyticsListener.EventTime eventTime, String videoCodecs, long buffersAccessed) {
        AnalyticsListener.super.onVideoDecoderInitialized(eventTime, videoCodecs, buffersAccessed);
    }

    @Override
    public void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        MediaSourceEventListener.super.onDownstreamFormatChanged(windowIndex, mediaPeriodId, mediaLoadData);
    }

    @Override
    public void onAudioDecoderReleased(AnalyticsListener.EventTime eventTime, String audioCodecs) {
        AnalyticsListener.super.onAudioDecoderReleased(eventTime, audioCodecs);
    }

    @Override
    public void onAudioInputFormatChanged(AnalyticsListener.EventTime eventTime, Format videoFormat, DecoderReuseEvaluation decoderReuseEvaluation) {
        AnalyticsListener.super.onAudioInputFormatChanged(eventTime, videoFormat, decoderReuseEvaluation);
    }

    @Override
    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
    }

    @Override
    public void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, int pid, int bitrate, int sampleRate, float totalLossFraction) {
        AnalyticsListener.super.onVideoSizeChanged(eventTime, pid, bitrate, sampleRate, totalLossFraction);
    }

    /**
     * The boolean becomes 1.0 for true and 0.0 for false and the reason is dropped, so the
     * delegate never gets any other rate from here. onPlayerStateChanged, with the same shape, does not forward.
     */
    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        // Buffering does not change playWhenReady. While the flag stays true, a stall sends
        // nothing new here, and the delegate hears of it only through onPlaybackStateChanged.
        delegate.onPlaybackSpeedChanged(playWhenReady ? 1.0F : 0.0F);
    }

    @Override
    public void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        MediaSourceEventListener.super.onLoadStarted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public void onSeekForwardIncrementChanged(AnalyticsListener.EventTime eventTime, long bytes) {
        AnalyticsListener.super.onSeekForwardIncrementChanged(eventTime, bytes);
    }

    @Override
    public void onAudioCodecError(AnalyticsListener.EventTime eventTime, Exception error) {
        AnalyticsListener.super.onAudioCodecError(eventTime, error);
    }

    @Override
    public void onRepeatModeChanged(int audioSessionId) {
        Player.Listener.super.onRepeatModeChanged(audioSessionId);
    }

    /**
     * All six arguments pass through unchanged, including wasCanceled, so the delegate has to tell
     * cancellations from failures itself.
     */
    @Override
    public void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        // No argument is checked, so a null period id or load info reaches the delegate as it
        // came.
        delegate.onLoadError3(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData, error, wasCanceled);
    }

    /**
     * Skip-silence changes in both forms stay with the defaults.
     */
    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    @Override
    public void onCues(CueGroup cueGroup) {
        Player.Listener.super.onCues(cueGroup);
    }

    @Override
    public void onCues(AnalyticsListener.EventTime eventTime, CueGroup cueGroup) {
        AnalyticsListener.super.onCues(eventTime, cueGroup);
    }

    /**
     * Playback parameters from the Player.Listener form are dropped as well, so the delegate's
     * speed never reflects a real playback rate.
     */
    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
        Player.Listener.super.onPlaybackParametersChanged(parameters);
    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(AnalyticsListener.EventTime eventTime, long drmSessionId) {
        AnalyticsListener.super.onMaxSeekToPreviousPositionChanged(eventTime, drmSessionId);
    }

    @Override
    public void onMetadata(Metadata tracks) {
        Player.Listener.super.onMetadata(tracks);
    }

    @Override
    public void onCues(List metadata) {
        Player.Listener.super.onCues(metadata);
    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
        Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
    }

    /**
     * Only this error callback forwards; the other error and Exception callbacks go to the
     * defaults.
     */
    @Override
    public void onPlayerError(PlaybackException error) {
        // The same exception object is passed on, and its error code is not read or mapped here.
        delegate.onPlayerError(error);
    }
}
