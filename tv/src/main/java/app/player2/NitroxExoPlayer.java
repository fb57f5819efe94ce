/*
 * Wraps a Media3 ExoPlayer behind the MediaPlayer interface. It turns a source string into a DASH,
 * SmoothStreaming, HLS or progressive media source, played online or from the download cache, and
 * reports state, tracks and errors through a PlayerCallbacks sink. The constructor builds the
 * view, bandwidth meter, data source factory and track selector. reset() then creates the player
 * and its listeners, setContent() records the URI, setSpeedAt() or start() prepares playback, and
 * release() tears everything down. Positions handed out and accepted are in seconds; for live
 * content they are UTC seconds derived from firstPeriodUtcTime (milliseconds) and timeToLive
 * (seconds), which onTimelineChanged and setSession maintain. The package-private on… methods take
 * player and load events and drive stall recovery, error mapping and track-list updates.
 */
package app.player2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.ParserException;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.dash.DefaultDashChunkSource;
import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.hls.HlsManifest;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.BehindLiveWindowException;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultAllocator;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.ui.PlayerView;

import analytics.YouboraManager;

import app.playback.MediaInfo2;
import app.playback.PlaybackHandler;

import com.facebook.react.bridge.ReactApplicationContext;
import com.bratator.nxpal.downloadmanager.DownloadManager;
import com.bratator.nxpal.downloadmanager.DownloadStore;
import com.bratator.nxpal.service.PlayerService;
import com.bratator.react.video.NativePlayerView;

import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import common.MediaSourceInfo;

import device.DeviceUtils;

import resources.PlayerResources;
import resources.ViewIds;

import org.json.JSONException;
import org.json.JSONObject;

import app.events.PlayerCallbacks;
import app.player.ContentType;
import app.player.MediaPlayer;
import app.player.MediaSource2;
import app.player.PlaybackSession;
import app.player.PlaybackState;
import app.player.PlayerExtras;
import app.player.PlayerListener;
import app.player.Provider;
import app.player.ThumbnailData;

import drm.DrmInterceptor;

public class NitroxExoPlayer implements MediaPlayer {
	private static final String TAG = NitroxExoPlayer.class.toString();
	/**
	 * Placeholder with group and track index -1; indexOfTrackOrDefault looks up a null subtitle
	 * selection as this value.
	 */
	private static final TrackFormat UNSELECTED_TRACK = new TrackFormat(-1, -1, true);
	/**
	 * Static, so shared by every instance: stop() stores the meter's bitrate estimate here, and
	 * the next constructor seeds its bandwidth meter from it, falling back to 8,000,000 while it
	 * is zero or negative.
	 */
	private static long lastBitrate = 0L;
	private final ReactApplicationContext reactContext;
	private final Context appContext;
	/**
	 * Restarts are scheduled on it after certain renderer and source errors; onPlaybackStarted
	 * resets it each time the player reaches the ready state.
	 */
	private final PlaybackRetryPolicy playbackRecovery = new PlaybackRetryPolicy();
	private final PlaybackSession content;
	private final YouboraManager analytics = YouboraManager.getInstance();
	private final boolean isLargeScreen;
	/**
	 * True only on non-television devices; reset() binds PlayerService only in that case.
	 */
	private final boolean bindPlayerService;
	private final PlayerCallbacks eventSink = new PlayerCallbacks();
	private final PlayerView playerView;
	private final VideoTrackList trackHolder = new VideoTrackList();
	private final VideoRectTracker videoViewHolder;
	/**
	 * Receives media source events registered in createMediaSource; setSpeedAt refills it with
	 * playerListener and eventLogger before each start.
	 */
	private final ListenerMultiplexer analyticsListeners;
	private final EventLogger eventLogger;
	private final DefaultBandwidthMeter bandwidthMeter;
	private final DefaultTrackSelector trackSelector;
	private final DataSource.Factory dataSourceFactory;
	private final RendererIndexes trackRendererHelper;
	private final TrackInfoBuilder trackBuilder;
	private final Map httpHeaders;
	/**
	 * Created in reset() together with the player, so it stays null until reset() has run.
	 */
	private AnalyticsForwarder playerListener;
	/**
	 * Wall-clock ms of the last completed media segment load; 0 means none since the last start,
	 * and onLoadCompleted3 then ignores manifest loads.
	 */
	private long lastSegmentLoadTime = 0L;
	/**
	 * Wall-clock ms of the first HTTP 404 in an unbroken run; every completed load and every start
	 * reset it to 0.
	 */
	private long notFoundStartTime = 0L;
	private long lastLoadDuration = 0L;
	/**
	 * Seconds by which playback trails wall-clock time; subtracted from wall-clock seconds to get
	 * the live edge in getSettings, getDuration, getLivePosition and seekToPosition.
	 */
	private long timeToLive = 0L;
	/**
	 * UTC ms of the timeline window start, taken from HLS program date time or the DASH window
	 * start; 0 means unknown, which sends live position and range math to their fallbacks.
	 */
	private long firstPeriodUtcTime = 0L;
	/**
	 * False until the first onTimelineChanged; until then getLivePosition returns C.TIME_UNSET.
	 */
	private boolean timelineReady = false;
	/**
	 * Last requested rate. Only its zero versus non-zero value reaches the player, through
	 * setVolume; restartPlayback reuses it.
	 */
	private float speed;
	private MediaSource mediaSource;
	private boolean hasStarted;
	private boolean isOffline = false;
	/**
	 * Null until the first DASH timeline with a nonzero window start. It then holds whether that
	 * manifest was dynamic and flips to false once on a dynamic-to-static change.
	 */
	private Boolean dynamicTimeline;
	private Uri originalUri;
	/**
	 * Wall-clock ms of the last seek; onLoadCompleted3 skips its stall restart within 1,000 ms of
	 * it.
	 */
	private long lastSeekTime = 0L;
	private Handler mainHandler;
	/**
	 * Track groups seen by the last onTracksChanged; an unequal new list clears pending requests
	 * and rebuilds trackLists.
	 */
	private ImmutableList<Tracks.Group> lastTrackGroups;
	private TrackInfoHolder trackLists = new TrackInfoHolder();
	/**
	 * selectedAudioTrack holds a requested audio track until onTracksChanged sees the player apply
	 * it, and lastAudioTrack is the track last reported to listeners; the subtitle pair below
	 * works the same way.
	 */
	private TrackDescriptor selectedAudioTrack = null;
	private TrackDescriptor lastAudioTrack = null;
	private TrackKey selectedSubtitleTrack = null;
	private TrackKey lastSubtitleTrack = null;
	private ExoPlayer player;
	private PlayerService playerService;
	private LinearLayout statsLayout = null;
	private TextView subtitleView = null;
	private StatsOverlay captions = null;
	private Uri sourceUri;
	private long playbackStartTime = 0L;
	private DrmInterceptor provider;
	private boolean audioMuted = false;
	/**
	 * Lower bound in seconds set by setLoopRange; 0 means no bound in getSeekableStart.
	 */
	private long playbackBoundaryStart;
	/**
	 * DASH window start in UTC ms remembered while the manifest kind is unchanged, used to rebase
	 * the position when a dynamic manifest turns static.
	 */
	private long playlistStartMillis = 0L;
	/**
	 * On connect, hands the service a ServicePlayer wrapping this object and the current player,
	 * then applies the session params; any exception there is only logged. On disconnect the
	 * reference is dropped, and release() then skips unbinding.
	 */
	private final ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			Log.d(NitroxExoPlayer.TAG, "onServiceConnected: player service connected");

			try {
				PlayerService.LocalBinder localBinder = (PlayerService.LocalBinder) binder;
				NitroxExoPlayer.this.playerService = localBinder.getService();
				NitroxExoPlayer.this.playerService.startSession(
						new ServicePlayer(NitroxExoPlayer.this, NitroxExoPlayer.this.player));
				NitroxExoPlayer.this.playerService.applyMetadataAndLimits(NitroxExoPlayer.this.content.getParams());
			} catch (Exception e) {
				Log.e(NitroxExoPlayer.TAG, "onServiceConnected: error starting player service", e);
			}

		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			Log.d(NitroxExoPlayer.TAG, "onServiceDisconnected: player service disconnected");
			NitroxExoPlayer.this.playerService = null;
		}
	};


	/**
	 * Inflates the player view into the given parent at full size and, when the debug view is
	 * requested, the stats layout. The ExoPlayer itself is not built here; reset() does that.
	 */
	public NitroxExoPlayer(ReactApplicationContext context, PlaybackSession session, NativePlayerView viewGroup,
			PlaybackHandler.PlaybackRequest playbackRequest) {
		this.reactContext = context;
		this.appContext = context.getApplicationContext();
		this.content = session;
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		PlayerView playerView = (PlayerView) layoutInflater.inflate(PlayerResources.playerView, null);
		this.playerView = playerView;
		viewGroup.addView(playerView, new FrameLayout.LayoutParams(-1, -1));
		if (playbackRequest.enableDebugView != null && playbackRequest.enableDebugView) {
			this.statsLayout = (LinearLayout) layoutInflater.inflate(PlayerResources.statsLayout, null);
			viewGroup.addView(this.statsLayout);
			// Looked up through the current activity rather than the inflated layout, so it relies
			// on the stats layout having just been added to the view group.
			this.subtitleView = (TextView) context.getCurrentActivity().findViewById(ViewIds.statsText);
		}

		this.videoViewHolder = new VideoRectTracker(playerView);
		viewGroup.layoutOnUiThread();
		this.analyticsListeners = new ListenerMultiplexer();
		this.eventLogger = new EventLogger();
		// Example: an estimate of 3,500,000 carried over from an earlier stop() is used as is,
		// while 0 becomes 8,000,000.
		long initialBitrate = lastBitrate;
		if (initialBitrate <= 0L) {
			initialBitrate = 8000000L;
		}

		Log.d(TAG, "NitroxExoPlayer: initialBitrate: " + initialBitrate);
		// Must exist before the data source factory below, which registers it as transfer listener
		// so that every load feeds the estimate.
		this.bandwidthMeter = (new DefaultBandwidthMeter.Builder(this.appContext)).setInitialBitrateEstimate(initialBitrate).build();
		this.httpHeaders = playbackRequest.metadata;
		this.dataSourceFactory = this.createHttpDataSourceFactory(this.httpHeaders);
		// Media3 parameters: at least 10,000 ms buffered before switching up, at most 15,000 ms
		// buffered before switching down, 10,000 ms kept after a discard, and the full bandwidth
		// estimate used (fraction 1.0).
		AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(10000, 15000, 10000, 1.0F);
		this.trackSelector = new DefaultTrackSelector(this.appContext, trackSelectionFactory);
		RendererIndexes rendererIndexes = new RendererIndexes(this.trackSelector);
		this.trackRendererHelper = rendererIndexes;
		this.trackBuilder = new TrackInfoBuilder(rendererIndexes);
		// setPriority uses trackSelector, so this must follow its creation.
		if (playbackRequest.maxVideoHeight != null) {
			this.setPriority(playbackRequest.maxVideoHeight);
		}

		// Both device checks are read once here and fixed for the life of the instance.
		this.bindPlayerService = !DeviceUtils.isTelevision(this.appContext);
		this.isLargeScreen = DeviceUtils.isLargeScreen(this.appContext);
	}

	/**
	 * Reads downloaded data from the download cache and falls back to the download upstream; the
	 * null write sink factory makes the cache read-only during playback.
	 */
	private CacheDataSource.Factory createDownloadDataSourceBuilder() {
		return (new CacheDataSource.Factory()).setCache(DownloadManager.getDownloadCache(this.appContext))
				.setUpstreamDataSourceFactory(DownloadManager.getDownloadConfig()).setCacheWriteDataSinkFactory(null);
	}

	/**
	 * The User-Agent entry, when present, also becomes the agent, and the whole map is sent as
	 * default request headers; a null map leaves the library defaults. Called once in the
	 * constructor and again for each online DASH or SmoothStreaming factory, each call giving a
	 * new factory that reports to the same bandwidth meter.
	 */
	private DataSource.Factory createHttpDataSourceFactory(Map map) {
		String userAgent = null;
		if (map != null) {
			userAgent = (String) map.get("User-Agent");
		}

		DefaultHttpDataSource.Factory httpDataSourceFactory = (new DefaultHttpDataSource.Factory()).setTransferListener(this.bandwidthMeter);
		if (userAgent != null) {
			httpDataSourceFactory.setUserAgent(userAgent);
		}
		if (map != null) {
			httpDataSourceFactory.setDefaultRequestProperties(map);
		}

		return new DefaultDataSourceFactory(this.appContext, this.bandwidthMeter, httpDataSourceFactory);
	}

	/**
	 * Throws when no download request exists. DRM is configured only when request.keySetId is
	 * non-null and the JSON in request.data parses and yields a UUID. A parse failure logs and
	 * builds the item without DRM.
	 */
	private MediaItem buildDownloadMediaItem2() {
		DownloadRequest request = this.findDownloadRequest();
		if (request == null) {
			throw new IllegalStateException("buildDownloadMediaItem(): Could not find download request for download: " + this.sourceUri.toString());
		} else {
			// Copies id, URI, stream keys, MIME type and cache key from the stored request so the
			// cache data source can find the downloaded data.
			MediaItem.Builder mediaItemBuilder = (new MediaItem.Builder())
					.setMediaId(request.id).setUri(request.uri).setStreamKeys(request.streamKeys)
					.setMimeType(request.mimeType).setCustomCacheKey(request.customCacheKey);

			// Only requests that carry a stored key set get a DRM configuration; that key set id
			// is passed on so the stored license is used.
			if (request.keySetId != null) {
				UUID drmUuid = null;
				String licenseUrl = null;

				try {
					JSONObject drmInfo = new JSONObject(new String(request.data));
					licenseUrl = drmInfo.optString("licenseUrl");
					drmUuid = Util.getDrmUuid(drmInfo.optString("drmType"));
				} catch (JSONException e) {
					Log.e(TAG, "buildDownloadMediaItem: drm exception", e);
				}

				if (drmUuid != null) {
					mediaItemBuilder.setDrmConfiguration((new MediaItem.DrmConfiguration.Builder(drmUuid)).setKeySetId(request.keySetId).setLicenseUri(licenseUrl).build());
				}
			}

			return mediaItemBuilder.build();
		}
	}

	/**
	 * Offline items take their DRM setup from the stored download request; online items use a DRM
	 * session manager provider built from whatever setProvider stored. Source events are posted on
	 * mainHandler to analyticsListeners, so reset() must have set mainHandler first.
	 */
	private MediaSource createMediaSource(MediaSource.Factory mediaSourceFactory) {
		MediaItem mediaItem;
		if (this.isOffline) {
			mediaItem = this.buildDownloadMediaItem2();
		} else {
			mediaSourceFactory = mediaSourceFactory.setDrmSessionManagerProvider(PlayerUtils.buildDrmSessionManagerProvider(this.provider));
			mediaItem = MediaItem.fromUri(this.sourceUri);
		}

		MediaSource mediaSource = mediaSourceFactory.createMediaSource(mediaItem);
		mediaSource.addEventListener(this.mainHandler, this.analyticsListeners);
		return mediaSource;
	}

	/**
	 * Maps a C.CONTENT_TYPE_* value to a factory. Online DASH and SmoothStreaming load chunks
	 * through dataSourceFactory but manifests through a fresh header-carrying HTTP factory; the
	 * offline variants, HLS and progressive use dataSourceFactory for everything. Any other type
	 * throws IllegalStateException, which setSpeedAt does not catch.
	 */
	private MediaSource.Factory buildMediaSourceFactory2(int contentType, DataSource.Factory dataSourceFactory) {
		MediaSource.Factory factory;
		switch(contentType) {
			case C.CONTENT_TYPE_DASH:
				Log.d(TAG, "buildMediaSourceFactory(): TYPE_DASH");
				if (this.isOffline) {
					factory = new DashMediaSource.Factory(dataSourceFactory);
				} else {
					factory = new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(dataSourceFactory),
							this.createHttpDataSourceFactory(this.httpHeaders));
				}
				break;
			case C.CONTENT_TYPE_SS:
				Log.d(TAG, "buildMediaSourceFactory(): TYPE_SS");
				if (this.isOffline) {
					factory = new SsMediaSource.Factory(dataSourceFactory);
				} else {
					factory = new SsMediaSource.Factory(
							new DefaultSsChunkSource.Factory(dataSourceFactory),
							this.createHttpDataSourceFactory(this.httpHeaders));
				}
				break;
			case C.CONTENT_TYPE_HLS:
				Log.d(TAG, "buildMediaSourceFactory(): TYPE_HLS");
				factory = new HlsMediaSource.Factory(dataSourceFactory);
				break;
			case C.CONTENT_TYPE_OTHER:
				Log.d(TAG, "buildMediaSourceFactory(): TYPE_OTHER");
				factory = new ProgressiveMediaSource.Factory(dataSourceFactory);
				break;
			default:
				throw new IllegalStateException("Unsupported content type: " + contentType);
		}

		return factory;
	}

	/**
	 * Refreshes renderer indexes from the current player before building, because trackBuilder
	 * shares the same RendererIndexes object; the new video list also goes to trackHolder, which
	 * supplies the video selection reported in onTracksChanged.
	 */
	private void buildTrackList2(Tracks trackGroups) {
		String TAG = NitroxExoPlayer.TAG;
		Log.d(TAG, "buildTrackList()");
		this.trackRendererHelper.clear();
		this.trackRendererHelper.update(this.player);
		this.trackLists = this.trackBuilder.build(trackGroups);
		this.trackHolder.setTracks(this.trackLists.videoTracks);
		Log.d(TAG, "buildTrackLists(): " + this.trackLists);
	}

	/**
	 * Hides the view instead of removing it; release() has already detached it from its parent by
	 * the time this runs.
	 */
	private void clearView() {
		Log.d(TAG, "clearView");
		this.playerView.setVisibility(View.GONE);
	}

	/**
	 * Linear search with TrackFormat.matches returning the first match; a null target or no match
	 * gives -1. Every list element must be a TrackFormat or the cast fails.
	 */
	private int indexOfTrack(List list, TrackFormat targetTrack) {
		int foundIndex = -1;
		if (targetTrack != null) {

			for (int trackIndex = 0; trackIndex < list.size(); ++trackIndex) {
				TrackFormat candidate = (TrackFormat) list.get(trackIndex);
				if (TrackFormat.matches(candidate, targetTrack)) {
					foundIndex = trackIndex;
					break;
				}
			}
		}

		return foundIndex;
	}

	private DownloadRequest findDownloadRequest() {
		return (new DownloadStore(DownloadManager.getDownloadManager(this.appContext)))
				.getRequest(this.sourceUri.toString().replaceFirst("download://", ""));
	}

	/**
	 * Returns UTC seconds: the period start plus the player position, divided by 1000. With no
	 * period start it falls back to wall-clock seconds minus timeToLive.
	 */
	private long getLivePosition() {
		if (!this.timelineReady) {
			return C.TIME_UNSET;
		}
		// Example: firstPeriodUtcTime 50,000 ms and player position 12,000 ms give 62; without a
		// period start, wall-clock 1,000 s with timeToLive 60 gives 940.
		if (this.firstPeriodUtcTime > 0L && this.player != null) {
			long livePlayerPosition = this.firstPeriodUtcTime + this.player.getCurrentPosition();
			return livePlayerPosition / 1000L;
		} else {
			long livePlayerPosition = System.currentTimeMillis() / 1000L;
			return livePlayerPosition - this.timeToLive;
		}
	}

	/**
	 * Result in seconds. Example: firstPeriodUtcTime 100,000 ms on live content gives 105; a
	 * boundary start of 120 raises it to 120, while 90 leaves 105. With no period start on
	 * non-live content the result is 0 unless a boundary is set.
	 */
	private long getSeekableStart() {
		long seekableStart = this.firstPeriodUtcTime / 1000L;
		if (this.isLive()) {
			seekableStart += 5L;
		}

		if (this.playbackBoundaryStart != 0L) {
			seekableStart = Math.max(this.playbackBoundaryStart, seekableStart);
		}

		return seekableStart;
	}

	/**
	 * Unlike indexOfTrack, a null selection does not give -1 at once: it is searched as
	 * UNSELECTED_TRACK, so a list entry that matches that placeholder is reported when nothing is
	 * selected.
	 */
	private int indexOfTrackOrDefault(List list, TrackFormat selectedTrack) {
		if (selectedTrack == null) {
			selectedTrack = UNSELECTED_TRACK;
		}
		return this.indexOfTrack(list, selectedTrack);
	}

	/**
	 * trackRendererIndex is only checked against -1. Returns the first selected track of the first
	 * selected group of trackType; groupIndex counts every group in tracks, the same indexing
	 * selectTrack2 uses to build its override. Null means nothing of that type is selected.
	 */
	private TrackFormat getSelectedTrack2(Tracks tracks, int trackRendererIndex, int trackType) {
		if (trackRendererIndex == -1) {
			Log.e(TAG, "getSelectedTrack(): unknown rendererIndex = "
					+ trackRendererIndex + " provided, track not selected, returning false");
			return null;
		}

		ImmutableList<Tracks.Group> trackGroups = tracks.getGroups();

		for (int groupIndex = 0; groupIndex < trackGroups.size(); ++groupIndex) {
			Tracks.Group trackGroup = trackGroups.get(groupIndex);
			if (trackGroup.getType() == trackType && trackGroup.isSelected()) {
				for (int trackIndex = 0; trackIndex < trackGroup.length; ++trackIndex) {
					boolean isSelected = trackGroup.isTrackSelected(trackIndex);
					boolean isSupported = trackGroup.isTrackSupported(trackIndex);
					if (isSelected) {
						return new TrackFormat(groupIndex, trackIndex, isSupported);
					}
				}
			}
		}

		return null;
	}

	/**
	 * Reads the position before restarting through setSpeedAt at position 5, which seekToPosition
	 * clamps up to the seekable start when that is later. Returns whether the earlier position was
	 * above 0 s; callers report an unknown error when it was not.
	 */
	private boolean handleBehindLiveWindow() {
		long position = this.player.getCurrentPosition() / 1000L;
		Log.d(TAG, "handleBehindLiveWindowException: position: " + position);
		this.restartPlayback(5L);
		return position > 0L;
	}

	/**
	 * Every type other than LIVE, NPLTV included, keeps its current position for a scheduled
	 * restart; LIVE uses 0, which setSpeedAt does not seek to.
	 */
	private void handleExoPlaybackException(ExoPlaybackException playbackException) {
		long positionOnError;
		if (this.content.type != ContentType.LIVE) {
			Log.d(TAG, "handleExoPlaybackException: VOD stream - seeking after restart necessary");
			positionOnError = this.getPosition();
		} else {
			Log.d(TAG, "handleExoPlaybackException: live stream - seeking after restart is not required");
			positionOnError = 0L;
		}

		// exception type: 0 = source, 1 = renderer, 2 = unexpected
		switch(playbackException.type) {
			case ExoPlaybackException.TYPE_UNEXPECTED:
				Log.d(TAG, "handleExoPlaybackException: unexpected error - "
						+ playbackException.getUnexpectedException().getClass() + ", " + playbackException.getUnexpectedException().getMessage());
				this.eventSink.onError(MediaSourceInfo.ERR_MAPPLAYER_UNKNOWN_ERROR);
				break;
			case ExoPlaybackException.TYPE_RENDERER:
				Throwable throwable = playbackException.getRendererException();
				Log.d(TAG, "handleExoPlaybackException: renderer error - "
						+ throwable.getClass() + ", " + throwable.getMessage());
				// Crypto code 4 schedules a restart from positionOnError; a CryptoException is
				// neither of the excluded types below, so it is still reported as an unknown
				// error.
				if (throwable instanceof MediaCodec.CryptoException) {
					int errorCode = ((MediaCodec.CryptoException) throwable).getErrorCode();
					Log.d(TAG, "handleExoPlaybackException: CryptoException.errorCode: " + errorCode);
					if (errorCode == 4) {
						this.playbackRecovery.scheduleRestart(this, positionOnError);
					}
				}

				// No error is reported for a DrmSessionException cause, or for an IllegalStateException
				// whose message contains "drm" in any case.
				if (!(throwable instanceof DrmSession.DrmSessionException)
						&& (!(throwable instanceof IllegalStateException)
						|| throwable.getMessage() == null || !throwable.getMessage().toLowerCase().contains("drm"))) {
					this.eventSink.onError(MediaSourceInfo.ERR_MAPPLAYER_UNKNOWN_ERROR);
				}
				break;
			case ExoPlaybackException.TYPE_SOURCE:
				Log.d(TAG, "handleExoPlaybackException: source error - "
						+ playbackException.getSourceException().getClass() + ", " + playbackException.getSourceException().getMessage());
				Throwable cause = playbackException.getCause();
				// Reports nothing when the restart happened from a position above 0 s.
				if (cause instanceof BehindLiveWindowException) {
					if (!this.handleBehindLiveWindow()) {
						this.eventSink.onError(MediaSourceInfo.ERR_MAPPLAYER_UNKNOWN_ERROR);
					}
				} else if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
					int httpStatus = ((HttpDataSource.InvalidResponseCodeException) cause).responseCode;
					this.eventSink.onError(httpStatus == HttpURLConnection.HTTP_NOT_FOUND
							? MediaSourceInfo.ERR_MAPPLAYER_SOURCE_NOT_FOUND : MediaSourceInfo.ERR_MAPPLAYER_SOURCE_ERROR);
				} else if (cause instanceof ParserException) {
					this.eventSink.onError(MediaSourceInfo.ERR_MAPPLAYER_SOURCE_CORRUPTED);
				} else {
					// Any other source cause both schedules a restart and reports an unknown
					// error.
					Log.d(TAG, "handleExoPlaybackException: restarting playback on source error");
					this.playbackRecovery.scheduleRestart(this, positionOnError);
					this.eventSink.onError(MediaSourceInfo.ERR_MAPPLAYER_UNKNOWN_ERROR);
				}
				break;
			default:
				Log.e(TAG, "handleExoPlaybackException: unsupported error type = " + playbackException.type);
				this.eventSink.onError(MediaSourceInfo.ERR_MAPPLAYER_UNKNOWN_ERROR);
		}

	}

	/**
	 * Expired only when licenseUnlimited is false and the current ms have reached
	 * licenseExpiryTimestamp; e.g. expiry 5,000 with now 5,000 is expired. A missing key or
	 * unparsable data is logged and counts as not expired, so playback proceeds.
	 */
	private boolean isOfflineLicenseExpired(DownloadRequest mediadownload) {
		boolean isOfflineLicenseExpired = false;
		try {
			JSONObject drmInfo = new JSONObject(new String(mediadownload.data));
			long licenseExpiryTimestamp = drmInfo.getLong("licenseExpiryTimestamp");
			boolean licenseUnlimited = drmInfo.getBoolean("licenseUnlimited");
			if (!licenseUnlimited && System.currentTimeMillis() >= licenseExpiryTimestamp) {
				isOfflineLicenseExpired = true;
			}
		} catch (JSONException e) {
			Log.e(TAG, "isOfflineLicenseExpired: exception", e);
		}
		return isOfflineLicenseExpired;
	}

	/**
	 * Passes the full list and the selected index, -1 when none, to listeners; onTracksChanged
	 * uses this for new selections as well as deselections.
	 */
	private void notifyAudioTrackDeselected(List l, int index) {
		this.eventSink.onAudioTracksChanged(l, index);
	}

	private void notifySubtitleTrackDeselected(List l, int index) {
		this.eventSink.onSubtitleTracksChanged(l, index);
	}

	/**
	 * Runs on every transition to ready, so the buffering-end and playing events and the recovery
	 * reset repeat after each rebuffer, while playbackStartTime is set only while it is 0 and
	 * onFirstStart fires only once per instance.
	 */
	private void onPlaybackStarted() {
		this.eventSink.onBufferingEnd();
		this.playbackRecovery.reset();
		if (this.playbackStartTime == 0L) {
			this.playbackStartTime = this.firstPeriodUtcTime + this.player.getCurrentPosition();
		}

		this.eventSink.onPlaying();
		// Mute is kept as a disabled audio track type in the track selection parameters, so it is
		// reapplied here each time playback becomes ready.
		this.setAudioMuted(this.audioMuted);
		if (!this.hasStarted) {
			this.eventSink.onFirstStart(this.isLargeScreen);
			this.hasStarted = true;
		}
	}

	private void pause2() {
		if (this.player != null) {
			Log.d(TAG, "pause()");
			this.player.setPlayWhenReady(false);
		}
	}

	/**
	 * For NPLTV, a position before the seekable start is first moved up to it; e.g. position 90
	 * with seekable start 105 seeks to 105 before playing resumes.
	 */
	private void resume2() {
		if (this.player != null) {
			Log.d(TAG, "resume()");
			if (this.content.type == ContentType.NPLTV) {
				PlaybackState playbackState = this.getSettings();
				long position = playbackState.position;
				if (position != C.TIME_UNSET && position < playbackState.seekableStart) {
					this.setPosition(playbackState.seekableStart);
				}
			}
			this.player.setPlayWhenReady(true);
		}
	}

	private boolean selectAudioTrack2(TrackDescriptor track) {
		Log.d(TAG, "selectAudioTrack(): " + track);
		// 1 = audio track type
		return this.selectTrack2(C.TRACK_TYPE_AUDIO, track);
	}

	private boolean selectTextTrack2(TrackFormat track) {
		Log.d(TAG, "selectTextTrack(): " + track);
		// 3 = text track type
		return this.selectTrack2(C.TRACK_TYPE_TEXT, track);
	}

	/**
	 * rendererType is a C.TRACK_TYPE_* value mapped to a renderer index after refreshing the
	 * indexes; -1 means the player has no such renderer. The override replaces any existing
	 * override of that track type and keeps all other parameters. track.getGroupIndex() indexes
	 * every group of the current tracks, as produced by getSelectedTrack2.
	 */
	private boolean selectTrack2(int rendererType, TrackFormat track) {
		Log.d(TAG, "selectTrack(): rendererType = " + rendererType + ", " + track);
		boolean trackSelected = false;
		if (this.player == null) {
			Log.e(TAG, "selectTrack(): player is null, returning false");
		} else {
			this.trackRendererHelper.update(this.player);
			int rendererIndex = this.trackRendererHelper.getRendererIndex(rendererType);
			if (rendererIndex == -1) {
				Log.e(TAG, "selectTrack(): unknown rendererType = " + rendererType + " provided, track not selected, returning false");
			} else {
				Tracks tracks = this.player.getCurrentTracks();
				if (tracks == null) {
					Log.e(TAG, "selectTrack(): tracks is null, returning false");
				} else {
					List trackGroups = tracks.getGroups();
					TrackSelectionOverride selectionOverride = null;
					// A null track is accepted only when rendererType resolves to the text
					// renderer index; for any other renderer it returns false and changes nothing.
					if (track == null) {
						int disabledRendererIndex = this.trackRendererHelper.getTextRendererIndex();
						String status = rendererIndex == disabledRendererIndex
								? "disabling text renderer" : "returning false";
						Log.d(TAG, "selectTrack(): provided track is null, " + status);
						if (rendererIndex != disabledRendererIndex) {
							return false;
						}
					} else {
						Tracks.Group trackGroup = (Tracks.Group) trackGroups.get(track.getGroupIndex());
						selectionOverride = new TrackSelectionOverride(trackGroup.getMediaTrackGroup(), track.getTrackIndex());
					}

					TrackSelectionParameters.Builder trackSelection =
							this.player.getTrackSelectionParameters().buildUpon();

					trackSelection.setOverrideForType(selectionOverride);
					this.player.setTrackSelectionParameters(trackSelection.build());
					trackSelected = true;
				}
			}
		}

		return trackSelected;
	}

	/**
	 * pos is in seconds: media time for non-live content, UTC seconds for live content. A live
	 * target is clamped to getSeekableStart(), rebased by subtracting firstPeriodUtcTime, and
	 * checked against a live edge of wall-clock minus timeToLive. Example: window start 100,000
	 * ms, seekable start 105, request 103: clamped to 105, rebased to 5, below the edge, so the
	 * player seeks to 5,000 ms.
	 */
	private void seekToPosition(long pos, boolean bypassChecks) {
		Log.d(TAG, "NitroxExoPlayer.setPosition() position=" + pos
				+ "/" + (this.player == null ? 0L : this.player.getDuration() / 1000L));
		if (this.player != null) {
			boolean shouldCheckRange = false;
			long durationMs = this.player.getDuration();
			// Without bypassChecks, a seek is dropped while the duration is still unset, unless
			// the player is idle (state 1).
			if (!bypassChecks && this.player.getPlaybackState() != Player.STATE_IDLE && durationMs == C.TIME_UNSET) {
				Log.d(TAG, "NitroxExoPlayer.setPosition() duration is not set, ignore");
				return;
			}

			long trackDuration = durationMs / 1000L;
			long timeShiftBufferThreshold = this.getSeekableStart();
			long targetPosition = pos;

			if (targetPosition > 0L && this.isLive()) {
				if (!bypassChecks && this.firstPeriodUtcTime == 0L) {
					Log.e(TAG, "setPosition: positionInFirstPeriodInUTCTime is 0, abort skip");
					return;
				}

				// positions before the seekable start are clamped to it
				if (targetPosition < timeShiftBufferThreshold) {
					targetPosition = timeShiftBufferThreshold;
					shouldCheckRange = true;
				}

				targetPosition -= this.firstPeriodUtcTime / 1000L;
				trackDuration = (System.currentTimeMillis() - this.firstPeriodUtcTime) / 1000L - this.timeToLive;
			}

			// Applies only with a known positive duration; e.g. non-live content with duration 30
			// and target 45 reports end of stream and seeks to 30 s.
			if (trackDuration > 0L && targetPosition >= trackDuration) {
				Log.d(TAG, "NitroxExoPlayer.setPosition() position greater than duration ("
						+ trackDuration + "), go to the end of stream");
				if (!this.isLive()) {
					this.eventSink.onEndOfStream();
				}

				targetPosition = trackDuration;
			} else if (targetPosition < 0L || shouldCheckRange) {
				Log.d(TAG, "NitroxExoPlayer.setPosition() position less than 0, notify about BOS");
				long firstPossiblePosition = shouldCheckRange ? targetPosition : 0L;
				if (this.content.type == ContentType.NPLTV) {
					firstPossiblePosition = Math.max(timeShiftBufferThreshold - this.firstPeriodUtcTime / 1000L, 0L);
				}

				if (!this.isLive()) {
					this.eventSink.onBeginOfStream();
				}

				targetPosition = firstPossiblePosition;
			}

			// Stamped before seeking so that onLoadCompleted3 does not take the pause in segment
			// loads around the seek for a stall.
			this.lastSeekTime = System.currentTimeMillis();
			this.player.seekTo(targetPosition * 1000L);
		} else {
			Log.e(TAG, "setPosition(): player == null");
		}

	}

	/**
	 * Turns a whole track type (C.TRACK_TYPE_*) off or on through the player's parameters; before
	 * reset() has created the player it only logs.
	 */
	private void setRendererDisabled2(int type, boolean disabled) {
		if (this.player == null) {
			Log.e(TAG, "setRendererDisabled(): player is null");
		} else {
			TrackSelectionParameters.Builder trackSelection =
					 this.player.getTrackSelectionParameters().buildUpon();
			trackSelection.setTrackTypeDisabled(type, disabled);
			this.player.setTrackSelectionParameters(trackSelection.build());
		}
	}

	/**
	 * Returns the DRM interceptor stored by setProvider, null until it is called.
	 */
	@Override
	public DrmInterceptor getStatus() {
		return this.provider;
	}

	/**
	 * Sets the subtitle track despite its name. Null turns off the text type once tracks are
	 * mapped; a TrackKey different from the pending request re-enables text if needed, is stored
	 * as pending and is applied, and onTracksChanged reports it once the player selects it.
	 * Returns false when nothing changes.
	 */
	@Override
	public boolean canHandle(app.player.MediaSource subtitle) {
		Log.d(TAG, "setSubtitleTrack(): track = " + subtitle);
		if (!this.trackRendererHelper.hasRenderers()) {
			Log.e(TAG, "setSubtitleTrack: renderers not found");
			return false;
		} else if (subtitle == null) {
			Log.d(TAG, "setSubtitleTrack(): disabling subtitles");
			if (this.trackSelector.getCurrentMappedTrackInfo() == null) {
				Log.e(TAG, "setSubtitleTrack(): mappedTrackInfo is null -> subtitle track unchanged");
				return false;
			} else {
				this.setRendererDisabled2(3, true);
				this.selectedSubtitleTrack = null;
				return true;
			}
		} else if (!(subtitle instanceof TrackKey)) {
			Log.e(TAG, "setSubtitleTrack(): Incorrect type of track");
			return false;
		} else if (subtitle.equals(this.selectedSubtitleTrack)) {
			Log.d(TAG, "setSubtitleTrack(): selected track = " + subtitle + " is the current track -> subtitle track unchanged");
			return false;
		} else if (this.player == null) {
			Log.e(TAG, "setSubtitleTrack(): player is null, returning false");
			return false;
		} else {
			TrackSelectionParameters.Builder trackSelection =
					this.player.getTrackSelectionParameters().buildUpon();
			// Type 3 is re-enabled when it is in the current disabled set, since a null subtitle left it
			// disabled.
			if (trackSelection.build().disabledTrackTypes.contains(3)) {
				this.setRendererDisabled2(3, false);
			}

			this.selectedSubtitleTrack = (TrackKey) subtitle;
			Log.d(TAG, "Setting track: " + subtitle);
			return this.selectTextTrack2(this.selectedSubtitleTrack);
		}
	}

	/**
	 * Seconds; 0 without a player or a known duration. NPLTV subtracts timeToLive, e.g. 3,600 s
	 * with timeToLive 60 gives 3,540, and a negative result becomes 0.
	 */
	public long getDuration() {
		Log.d(TAG, "TvPlayer.getDuration");
		if (this.player == null) {
			Log.e(TAG, "getPosition(): player == null");
			return 0L;
		} else {
			long duration = this.player.getDuration();
			if (duration == C.TIME_UNSET) {
				return 0L;
			} else {
				duration /= 1000L;
				if (this.content.type == ContentType.NPLTV) {
					duration -= this.timeToLive;
				}

				return duration > 0L ? duration : 0L;
			}
		}
	}

	/**
	 * Uses originalUri, so setContent must have run first.
	 */
	@Override
	public String getId() {
		return this.originalUri.toString();
	}

	public void onLoadStarted(AnalyticsListener.EventTime eventTime, long value) {
		this.eventSink.onLoadStarted();
	}

	@Override
	public void readBounds(Rect rect) {
		this.videoViewHolder.getDisplayRect(rect);
	}

	void onBitrateChanged(int bitrate) {
		Log.d(TAG, "onBitrateChanged: " + bitrate);
		this.eventSink.onBitrateChanged(bitrate);
	}

	/**
	 * Seconds: media time for non-live content; for live content UTC seconds from getLivePosition,
	 * which is C.TIME_UNSET before the first timeline.
	 */
	@Override
	public long getPosition() {
		if (this.player == null) {
			Log.e(TAG, "getPosition: this.player == null");
			return 0L;
		} else {
			return !this.isLive() ? this.player.getCurrentPosition() / 1000L : this.getLivePosition();
		}
	}

	/**
	 * Detects stalls: every completed load clears the 404 timer, media segments stamp
	 * lastSegmentLoadTime, and manifest loads check the gap since that stamp. Example: buffering
	 * with play-when-ready, last segment 16,000 ms ago and last seek 5 s ago restarts non-LIVE
	 * content at its current position and LIVE at 0; a 9,000 ms gap only logs.
	 */
	void onLoadCompleted3(MediaLoadData loadData) {
		long positionOnError = 0L;
		this.notFoundStartTime = 0L;
		// 1 = media segment
		if (loadData.dataType == C.DATA_TYPE_MEDIA) {
			this.lastSegmentLoadTime = System.currentTimeMillis();
			this.lastLoadDuration = loadData.mediaEndTimeMs - loadData.mediaStartTimeMs;
			// A negative media time span is stored as 0.
			if (this.lastLoadDuration < 0L) {
				this.lastLoadDuration = 0L;
			}
		}

		// 4 = manifest
		if (loadData.dataType == C.DATA_TYPE_MANIFEST) {
			long now = System.currentTimeMillis();
			String message;
			if (this.lastSegmentLoadTime == 0L) {
				message = "onLoadCompleted(): no media segment has been loaded yet since channel zap - ignoring";
			} else if (this.player != null && this.player.getPlaybackState() == Player.STATE_BUFFERING) {
				if (!this.player.getPlayWhenReady()) {
					message = "onLoadCompleted(): player paused: " + !this.player.getPlayWhenReady();
				} else if (now < this.lastSegmentLoadTime) {
					message = "onLoadCompleted(): unexpected - current time earlier than timestamp of completed loading last media segment - ignoring";
				} else {
					long sinceLastSegment = now - this.lastSegmentLoadTime;
					// Restarts only when all of these hold: at least 15,000 ms without a segment,
					// the player is buffering, plays when ready, and no seek within the last 1,000 ms.
					if (sinceLastSegment >= 15000L) {
						if (this.content.type != ContentType.LIVE) {
							Log.d(TAG, "onLoadCompleted(): VOD stream - seeking after restart necessary");
							positionOnError = this.getPosition();
						} else {
							Log.d(TAG, "onLoadCompleted(): live stream - seeking after restart is not required");
						}

						// positionOnError stays 0 for LIVE, which passes this check; for NPLTV and
						// dynamic TEST content getPosition gives C.TIME_UNSET before the first
						// timeline, which blocks the restart.
						if (positionOnError != C.TIME_UNSET && System.currentTimeMillis() - this.lastSeekTime > 1000L) {
							Log.e(TAG, "onLoadCompleted(): restarting playback as player isn't downloading "
									+ "media segments anymore and we are not skipping");
							this.restartPlayback(positionOnError);
							return;
						}

						message = "onLoadCompleted(): positionOnError == C.TIME_UNSET";
					} else {
						message = "onLoadCompleted(): too early (" + sinceLastSegment
								+ " ms) since the last media segment was loaded - ignoring";
					}
				}
			} else {
				message = "onLoadCompleted(): no new media segment is being downloaded, but player is not in buffering state - ignoring";
			}

			Log.d(TAG, message);
		}
	}

	@Override
	public List getAudioTracks() {
		return this.trackLists.audioTracks;
	}

	/**
	 * Only HTTP 404, either the exception itself or its direct cause, counts. The first 404 starts
	 * a timer, and a later 404 more than 45,000 ms after it stops the player and reports
	 * SOURCE_NOT_FOUND; since any completed load clears the timer, only an unbroken run of 404s
	 * ends playback. Example: 404s at 0 and 30,000 ms do nothing; another at 46,000 ms stops.
	 */
	public void onLoadError3(int dataType, MediaSource.MediaPeriodId id, LoadEventInfo spec, MediaLoadData eventTime,
			IOException prefetchErr, boolean isNetworkErr) {
		if (this.player != null) {
			if (spec.dataSpec == null) {
				Log.e(TAG, "onLoadError(): dataSpec is null");
			} else {
				Throwable cause = prefetchErr instanceof HttpDataSource.InvalidResponseCodeException
						? prefetchErr : prefetchErr.getCause();
				if (!(cause instanceof HttpDataSource.InvalidResponseCodeException)) {
					Log.w(TAG, "onLoadError(): not http error, ignore " + prefetchErr.toString());
				} else {
					HttpDataSource.InvalidResponseCodeException httpException = (HttpDataSource.InvalidResponseCodeException) cause;
					if (httpException.responseCode != HttpURLConnection.HTTP_NOT_FOUND) {
						Log.w(TAG, "onLoadError(): not HTTP_NOT_FOUND error, ignore " + prefetchErr.toString());
					} else {
						if (this.notFoundStartTime == 0L) {
							this.notFoundStartTime = System.currentTimeMillis();
						} else {
							long notFoundDuration = System.currentTimeMillis() - this.notFoundStartTime;
							if (notFoundDuration > 45000L) {
								this.stop();
								this.eventSink.onError(MediaSourceInfo.ERR_MAPPLAYER_SOURCE_NOT_FOUND);
							}
						}

					}
				}
			}
		}
	}

	/**
	 * Works only when the player view has RelativeLayout params; the rect's right and bottom are
	 * used directly as width and height, not as edges. Example: (100, 50, 640, 360) gives margins
	 * 100 and 50 with a 640 by 360 view.
	 */
	@Override
	public void applyBounds(Rect videoRect) {
		String TAG = NitroxExoPlayer.TAG;
		Log.d(TAG, "CALL rect (" + videoRect.left + ", " + videoRect.top + ", " + videoRect.right + ", "
				+ videoRect.bottom + ")");
		if (this.playerView != null && this.playerView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.playerView.getLayoutParams();
			int width = videoRect.right;
			// a 1280x720 rect means the full screen
			if (width == 1280 && videoRect.bottom == 720) {
				layoutParams.leftMargin = 0;
				layoutParams.topMargin = 0;
				layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
				layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
			} else {
				layoutParams.leftMargin = videoRect.left;
				layoutParams.topMargin = videoRect.top;
				layoutParams.height = videoRect.bottom;
				layoutParams.width = width;
			}

			Log.d(TAG, "Scheduling task to UI thread from setRect()");
			Log.d(TAG, "Executing task on UI thread from setRect()");
			this.playerView.setLayoutParams(layoutParams);
			this.playerView.requestLayout();
		} else {
			Log.e(TAG, "Layer NOT found");
		}
	}

	void onPlaybackSpeedChanged(float playbackSpeed) {
		this.eventSink.onPlaybackSpeedChanged(playbackSpeed);
	}

	/**
	 * Moves the player view, and the stats layout when it is shown, from whatever parent it has
	 * now into newPlayerView, then lays out the new parent; the current parent is cast to
	 * NativePlayerView.
	 */
	@Override
	public void swapViews(NativePlayerView oldPlayerView, NativePlayerView newPlayerView) {
		if (newPlayerView == null) {
			Log.e(TAG, "swapPlayerViews: cannot swap views");
		} else {
			ViewGroup parent = (NativePlayerView) this.playerView.getParent();
			if (parent != null) {
				Log.d(TAG, "swapPlayerViews: removing playerView from oldPlayerView");
				parent.removeView(this.playerView);
			}

			Log.d(TAG, "swapPlayerViews: adding playerView to newPlayerView");
			newPlayerView.addView(this.playerView);
			if (this.statsLayout != null) {
				if (parent != null) {
					parent.removeView(this.statsLayout);
				}

				newPlayerView.addView(this.statsLayout);
			}

			newPlayerView.layoutOnUiThread();
		}
	}

	/**
	 * ExoPlaybackException goes to handleExoPlaybackException; other errors are mapped by error
	 * code. Behind-live-window restarts playback and falls through to an unknown error only when
	 * the position was not above 0; codes PlayerUtils deems ignored report nothing, and anything
	 * unmatched ends as an unknown error.
	 */
	void onPlayerError(PlaybackException error) {
		Log.e(TAG, "onPlayerError: error - " + error.getErrorCodeName() + ": " + error.getMessage());

		if (error instanceof ExoPlaybackException) {
			Log.d(TAG, "onPlayerError: handling ExoPlaybackException");
			this.handleExoPlaybackException((ExoPlaybackException) error);
			return;
		}

		switch(error.errorCode) {
			// behind live window
			case PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW:
				if (this.handleBehindLiveWindow()) {
					return;
				}
				break;
			// bad HTTP status
			case PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS:
				Throwable cause = error.getCause();
				if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
					int httpStatus = ((HttpDataSource.InvalidResponseCodeException) cause).responseCode;
					this.eventSink.onError(httpStatus == HttpURLConnection.HTTP_NOT_FOUND
							? MediaSourceInfo.ERR_MAPPLAYER_SOURCE_NOT_FOUND : MediaSourceInfo.ERR_MAPPLAYER_SOURCE_ERROR);
				} else {
					this.eventSink.onError(MediaSourceInfo.ERR_MAPPLAYER_SOURCE_ERROR);
				}
				return;
			default:
				if (PlayerUtils.isSourceCorruptedError(error.errorCode)) {
					this.eventSink.onError(MediaSourceInfo.ERR_MAPPLAYER_SOURCE_CORRUPTED);
					return;
				}
				if (PlayerUtils.isDecodingError(error.errorCode)) {
					this.eventSink.onError(MediaSourceInfo.ERR_MAPPLAYER_DECODING_ERROR);
					return;
				}
				if (PlayerUtils.isFormatUnsupportedError(error.errorCode)) {
					this.eventSink.onError(MediaSourceInfo.ERR_MAPPLAYER_FORMAT_NOT_SUPPORTED_ERROR);
					return;
				}
				if (PlayerUtils.isIgnoredError(error.errorCode)) {
					return;
				}
				break;
		}

		this.eventSink.onError(MediaSourceInfo.ERR_MAPPLAYER_UNKNOWN_ERROR);
	}

	@Override
	public void addListener(PlayerListener listener) {
		this.eventSink.addListener(listener);
	}

	/**
	 * Caps video height only and leaves width unbounded; e.g. 720 limits selection to tracks at
	 * most 720 high, while 0 or less clears all video size constraints.
	 */
	@Override
	public void setPriority(Integer maxVideoHeight) {
		if (maxVideoHeight.intValue() > 0) {
			DefaultTrackSelector selector = this.trackSelector;
			selector.setParameters(selector.buildUponParameters().setMaxVideoSize(Integer.MAX_VALUE, maxVideoHeight).build());
		} else {
			DefaultTrackSelector selector = this.trackSelector;
			selector.setParameters(selector.buildUponParameters().clearVideoSizeConstraints().build());
		}
	}

	@Override
	public long getBufferedPosition() {
		if (this.player == null) {
			Log.e(TAG, "getBufferedPosition: this.player == null");
			return 0L;
		}
		return this.player.getBufferedPosition() / 1000L;
	}

	@Override
	public List getSubtitles() {
		return this.trackLists.subtitleTracks;
	}

	void onPlaybackStateChanged(int state) {
		switch (state) {
			// buffering
			case Player.STATE_BUFFERING:
				this.eventSink.onBuffering();
				break;
			// ready
			case Player.STATE_READY:
				this.onPlaybackStarted();
				break;
			// ended
			case Player.STATE_ENDED:
				this.eventSink.onEndOfStream();
				break;
			default:
				break;
		}
	}

	/**
	 * position is in seconds. Only DASH manifests with thumbnails give a result; for a dynamic
	 * manifest on non-live content the ms position is shifted by firstPeriodUtcTime, e.g. 30 s
	 * with window start 100,000 ms asks for 130,000. The current bitrate estimate is passed to
	 * extractThumbnail as well.
	 */
	@Override
	public ThumbnailData createThumbnail(long position) {
		if (this.player != null && this.trackLists.hasThumbnails) {
			Object manifest = this.player.getCurrentManifest();
			if (!(manifest instanceof DashManifest)) {
				return null;
			}

			DashManifest dashManifest = (DashManifest) manifest;
			long bitrateEstimate = this.bandwidthMeter.getBitrateEstimate();
			Log.d(TAG, "getThumbnail: bitrateEstimate: " + bitrateEstimate);
			long positionMs = position * 1000L;
			return DashManifestUtils.extractThumbnail(dashManifest,
					dashManifest.dynamic && !this.isLive() ? positionMs + this.firstPeriodUtcTime : positionMs,
					bitrateEstimate);
		}
		return null;
	}

	void onRenderedFirstFrame3() {
		Log.d(TAG, "onRenderedFirstFrame()");
	}

	/**
	 * Switching from LIVE to NPLTV freezes the current lag as timeToLive: wall-clock 1,000 s with
	 * live position 940 gives 60, which NPLTV duration, range and seek math then subtract. Only
	 * the type is copied into the held session; the new params feed the analytics options and a
	 * connected service.
	 */
	@Override
	public void setSession(PlaybackSession playbackSession) {
		if (this.content.type == ContentType.LIVE && playbackSession.type == ContentType.NPLTV) {
			this.timeToLive = System.currentTimeMillis() / 1000L - this.getPosition();
		}

		Log.d(TAG, "NitroxExoPlayer.setContent: " + playbackSession.type + " timeToLive: " + this.timeToLive);
		this.content.type = playbackSession.type;
		PlayerExtras extras = playbackSession.getParams();
		MediaInfo2 youboraOptions = (MediaInfo2) extras.getObject("youbora");
		if (youboraOptions != null) {
			this.analytics.updateOptions(youboraOptions);
		}

		PlayerService service = this.playerService;
		if (service != null) {
			service.applyMetadataAndLimits(extras);
		}

	}

	/**
	 * Derives firstPeriodUtcTime from the first window: HLS takes it only with program date time,
	 * DASH whenever the window start is nonzero, mapping TIME_UNSET to 0. For DASH it also tracks
	 * dynamic versus static manifests and, for TEST content on the first dynamic one, computes
	 * timeToLive. LIVE content with no UTC start gets a timeToLive from duration minus position.
	 * Sets timelineReady, after which getLivePosition gives values.
	 */
	void onTimelineChanged(Timeline timeline) {
		if (this.player != null) {
			Object id = this.player.getCurrentManifest();
			Timeline.Window timelineWindow = new Timeline.Window();
			if (timeline.getWindowCount() > 0) {
				timelineWindow = timeline.getWindow(0, timelineWindow);
			}

			// For one provider on DASH, the first default key id of the current period is stored
			// as the session param keyId.
			if (this.content.provider == Provider.HBO && this.mediaSource instanceof DashMediaSource && id != null) {
				String keyId = DashManifestUtils.getFirstDefaultKid((DashManifest) id, this.player.getCurrentPeriodIndex());
				this.content.setStringParam("keyId", keyId);
			}

			if (this.mediaSource instanceof HlsMediaSource && id != null) {
				if (((HlsManifest) id).mediaPlaylist.hasProgramDateTime && timelineWindow.windowStartTimeMs > 0L) {
					this.firstPeriodUtcTime = timelineWindow.windowStartTimeMs;
					Log.d(TAG, "onTimelineChanged: HLS positionInFirstPeriodInUTCTime: " + this.firstPeriodUtcTime);
				}
			} else if (this.mediaSource instanceof DashMediaSource && id != null) {
				long windowStart = timelineWindow.windowStartTimeMs;
				if (windowStart != 0L) {
					if (windowStart == C.TIME_UNSET) {
						windowStart = 0L;
					}

					this.firstPeriodUtcTime = windowStart;
					DashManifest manifest = (DashManifest) id;
					if (this.dynamicTimeline == null) {
						this.dynamicTimeline = manifest.dynamic;
						if (manifest.dynamic && this.timeToLive == 0L && this.content.type == ContentType.TEST) {
							this.timeToLive = (this.player.getDuration() - this.player.getCurrentPosition()) / 1000L;
							Log.d(TAG, "onTimelineChanged: timeToLive: " + this.timeToLive);
						}
					} else if (!manifest.dynamic && this.dynamicTimeline) {
						this.dynamicTimeline = false;
						long positionInWindow =  this.player.getCurrentPosition() - this.playlistStartMillis;
						if (positionInWindow < 0L) {
							Log.d(TAG, "onTimelineChanged: DASH dynamic->static transition, current position is not relative");
							positionInWindow = this.player.getCurrentPosition();
						}

						Log.d(TAG, "onTimelineChanged: DASH dynamic->static transition, recalculating current position: "
								+ this.player.getCurrentPosition() + " -> " + positionInWindow + " playlistStart: " + this.playlistStartMillis);
						this.player.seekTo(positionInWindow);
					} else {
						// While the manifest kind stays as first seen, the window start is
						// remembered for that rebase.
						this.playlistStartMillis = this.firstPeriodUtcTime;
					}

					Log.d(TAG, "onTimelineChanged: DASH positionInFirstPeriodInUTCTime: " + this.firstPeriodUtcTime);
				}
			}

			// Example: duration 3,600,000 ms and position 3,540,000 ms give timeToLive 60.
			if (this.firstPeriodUtcTime == 0L && this.content.type == ContentType.LIVE) {
				this.timeToLive = (this.player.getDuration() - this.player.getCurrentPosition()) / 1000L;
				Log.d(TAG, "onTimelineChanged: timeToLive: " + this.timeToLive);
			}

			this.timelineReady = true;
			// What follows only logs the window span in local time together with position and
			// buffer figures.
			if (this.firstPeriodUtcTime > 0L) {
				DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date dateStart = new Date(this.firstPeriodUtcTime);
				String playlistStart = dateFormat.format(dateStart);
				Date dateEnd = new Date(this.firstPeriodUtcTime + this.player.getDuration());
				String playlistEnd = dateFormat.format(dateEnd);
				long relativePosition = timelineWindow.getPositionInFirstPeriodMs();
				long absolutePosition = this.player.getCurrentPosition() / 1000L;
				long duration = this.player.getDuration() / 1000L;
				int bufferedPercentage = this.player.getBufferedPercentage();
				long bufferedPosition = this.player.getBufferedPosition() / 1000L;
				Log.d(TAG, "onTimelineChanged: playlist boundaries: " + playlistStart + " - " + playlistEnd
						+ ", position: " + absolutePosition + "/" + bufferedPosition +
						"/" + duration + " " + bufferedPercentage + "% buffered."
						+ " Window position relative to its first period: " + relativePosition);
			}

		}
	}

	/**
	 * Despite the name, toggles the statistics overlay: true inflates the stats layout into the
	 * player view's parent and starts a StatsOverlay on the current player, false removes both.
	 * Repeating the current state does nothing, and without a parent nothing happens.
	 */
	@Override
	public void setLooping(boolean visible) {
		NativePlayerView parent = (NativePlayerView) this.playerView.getParent();
		if (parent == null) {
			return;
		}

		if (visible) {
			if (this.statsLayout != null) {
				return;
			}

			this.statsLayout = (LinearLayout) LayoutInflater.from(this.reactContext).inflate(PlayerResources.statsLayout, null);
			parent.addView(this.statsLayout);
			this.subtitleView = (TextView) this.reactContext.getCurrentActivity().findViewById(ViewIds.statsText);
			if (this.captions == null) {
				this.captions = new StatsOverlay(this.player, this.subtitleView);
				this.captions.start();
			}
		} else {
			if (this.statsLayout == null) {
				return;
			}

			parent.removeView(this.statsLayout);
			this.statsLayout = null;
			this.subtitleView = null;
			if (this.captions != null) {
				this.captions.stop();
				this.captions = null;
			}
		}

		parent.layoutOnUiThread();
	}

	/**
	 * Reports audio, subtitle and video selections to listeners. New track groups clear pending
	 * requests and rebuild the lists. If neither pending request has just taken effect, the
	 * player's current selections are looked up and reported; otherwise only the applied requests
	 * are reported and moved into the last* fields. Thumbnail availability is reported only when
	 * this update changed it.
	 */
	void onTracksChanged(Tracks tracksInfo) {
		if (this.player == null) {
			return;
		}

		// Returns early until the selector has mapped tracks, since renderer indexes and track
		// lists are built from that mapping.
		if (this.trackSelector.getCurrentMappedTrackInfo() == null) {
			return;
		}

		ImmutableList<Tracks.Group> trackGroups = tracksInfo.getGroups();
		boolean sameTrackGroups = trackGroups.equals(this.lastTrackGroups);
		boolean hadThumbnails = this.trackLists.hasThumbnails;
		if (!sameTrackGroups) {
			this.lastTrackGroups = trackGroups;
			this.selectedAudioTrack = null;
			this.selectedSubtitleTrack = null;
			this.buildTrackList2(tracksInfo);
		}

		TrackInfoHolder lists = this.trackLists;
		List audioTracks = lists.audioTracks;
		List subtitleTracks = lists.subtitleTracks;
		List videoTracks = lists.videoTracks;
		TrackFormat currentAudioTrack = this.getSelectedTrack2(tracksInfo,
				this.trackRendererHelper.getAudioRendererIndex(), 1);
		TrackFormat currentSubtitleTrack = this.getSelectedTrack2(tracksInfo,
				this.trackRendererHelper.getTextRendererIndex(), 3);
		// a requested track counts as applied once the player reports it as selected
		boolean audioTrackApplied = this.selectedAudioTrack != null
				&& this.selectedAudioTrack != this.lastAudioTrack
				&& TrackFormat.matches(currentAudioTrack, this.selectedAudioTrack);
		boolean subtitleTrackApplied = this.selectedSubtitleTrack != null
				&& this.selectedSubtitleTrack != this.lastSubtitleTrack
				&& TrackFormat.matches(currentSubtitleTrack, this.selectedSubtitleTrack);

		String TAG = NitroxExoPlayer.TAG;
		Log.d(TAG, "selectedAudioTrack: " + currentAudioTrack);
		Log.d(TAG, "selectedSubtitleTrack: " + currentSubtitleTrack);
		// The != tests above compare references, so a pending request that is the same object as
		// the last reported track does not count as newly applied.
		if (!audioTrackApplied && !subtitleTrackApplied) {
			int audioIndex = this.indexOfTrack(audioTracks, currentAudioTrack);
			this.lastAudioTrack = audioIndex >= 0 ? (TrackDescriptor) audioTracks.get(audioIndex) : null;
			this.notifyAudioTrackDeselected(audioTracks, audioIndex);
			// Subtitles go through the placeholder lookup, while audio with no selection reports
			// -1.
			int subtitleIndex = this.indexOfTrackOrDefault(subtitleTracks, currentSubtitleTrack);
			this.lastSubtitleTrack = subtitleIndex >= 0 ? (TrackKey) subtitleTracks.get(subtitleIndex) : null;
			this.notifySubtitleTrackDeselected(subtitleTracks, subtitleIndex);
		} else {
			if (audioTrackApplied) {
				this.notifyAudioTrackDeselected(audioTracks, audioTracks.indexOf(this.selectedAudioTrack));
				this.lastAudioTrack = this.selectedAudioTrack;
				this.selectedAudioTrack = null;
			}

			if (subtitleTrackApplied) {
				int subtitleIndex = this.selectedSubtitleTrack == null
						? this.indexOfTrackOrDefault(subtitleTracks, currentSubtitleTrack)
						: subtitleTracks.indexOf(this.selectedSubtitleTrack);
				this.notifySubtitleTrackDeselected(subtitleTracks, subtitleIndex);
				this.lastSubtitleTrack = this.selectedSubtitleTrack;
				this.selectedSubtitleTrack = null;
			}
		}

		this.eventSink.onVideoTracksChanged(videoTracks, this.trackHolder.getSelection());
		boolean hasThumbnails = this.trackLists.hasThumbnails;
		if (hadThumbnails != hasThumbnails) {
			this.eventSink.onThumbnailsAvailabilityChanged(hasThumbnails);
		}
	}

	/**
	 * Full (re)start: refills analyticsListeners, clears stall and 404 state, stops the player,
	 * builds a new media source, prepares and seeks. Offline sources need a stored download whose
	 * license has not expired and then play its request URI through the cache. Throws
	 * IllegalStateException when setContent was never called or the download is missing; start()
	 * and restartPlayback both come through here.
	 */
	@Override
	public void setSpeedAt(float rate, long position) {
		String TAG = NitroxExoPlayer.TAG;
		Log.d(TAG, "NitroxExoPlayer.start() rate: " + rate + ", position: " + position);
		this.analyticsListeners.clear();
		this.analyticsListeners.add(this.playerListener);
		this.analyticsListeners.add(this.eventLogger);
		if (this.player == null) {
			Log.e(TAG, "start(): player == null");
			this.eventSink.onError(MediaSourceInfo.ERR_MAPPLAYER_PLAYER_NOT_FOUND);
		} else if (this.sourceUri == null) {
			throw new IllegalStateException("start(): Source URI has not been set or is invalid");
		} else {
			this.speed = rate;
			this.lastLoadDuration = 0L;
			this.lastSegmentLoadTime = 0L;
			this.notFoundStartTime = 0L;
			this.stop();
			if (this.player == null) {
				Log.e(TAG, "start: player released meantime, abort starting playback");
				this.eventSink.onError(MediaSourceInfo.ERR_MAPPLAYER_PLAY_FAILED);
			} else {
				DataSource.Factory sourceDataFactory = this.dataSourceFactory;
				Uri mediaUri = this.originalUri;
				if (this.isOffline) {
					DownloadRequest mediaDownload = this.findDownloadRequest();
					if (mediaDownload == null) {
						throw new IllegalStateException("start(): Could not find download request for download: "
								+ this.sourceUri.toString());
					}

					if (this.isOfflineLicenseExpired(mediaDownload)) {
						Log.e(TAG, "start: offline license expired");
						this.eventSink.onError(MediaSourceInfo.ERR_MAPPLAYER_OFFLINE_LICENSE_EXPIRED);
						return;
					}

					mediaUri = mediaDownload.uri;
					sourceDataFactory = this.createDownloadDataSourceBuilder();
				}

				// The type is inferred from both the requested URI and the one actually played,
				// which differ for downloads.
				int contentType = PlayerUtils.inferContentType(this.sourceUri, mediaUri);
				this.mediaSource = this.createMediaSource(this
						.buildMediaSourceFactory2(contentType, sourceDataFactory));
				this.player.setPlayWhenReady(true);
				this.player.setMediaSource(this.mediaSource);
				this.player.prepare();
				// Position 0 skips the seek for LIVE and TEST so they start at the player's
				// default position; other types and any nonzero position seek with bypassChecks,
				// since the duration is not yet known right after prepare.
				if (position == 0L) {
					ContentType currentType = this.content.type;
					if (currentType != ContentType.LIVE && currentType != ContentType.TEST) {
						this.seekToPosition(position, true);
					}
				} else {
					this.seekToPosition(position, true);
				}

				// Reapplies the stored rate. Zero pauses, so the setPlayWhenReady(true) call above is undone.
				this.setVolume(this.speed);
				this.eventSink.onStart();
			}
		}
	}

	void onVideoEnabled3() {
		Log.d(TAG, "onVideoEnabled()");
	}

	/**
	 * Returns range and position in seconds. LIVE ends at the current position; NPLTV and dynamic
	 * DASH TEST end at the live edge, wall-clock seconds minus timeToLive. Starts come from
	 * getSeekableStart, or equal the position when no UTC start is known; TEST without a dynamic
	 * DASH manifest falls through to the default, start 0 with end from getDuration().
	 */
	@Override
	public PlaybackState getSettings() {
		if (this.player == null) {
			Log.e(TAG, "getPosition: this.player == null");
			return new PlaybackState(0L);
		} else {
			long position = this.getPosition();
			long end = this.getDuration();
			long start;
			switch(this.content.type) {
				case LIVE:
					if (this.firstPeriodUtcTime == 0L) {
						start = position;
					} else {
						start = this.getSeekableStart();
					}

					end = position;
					break;
				case NPLTV:
					start = this.getSeekableStart();
					end = System.currentTimeMillis() / 1000L - this.timeToLive;
					break;
				case TEST:
					Object manifest = this.player.getCurrentManifest();
					if (manifest instanceof DashManifest && ((DashManifest) manifest).dynamic) {
						if (this.firstPeriodUtcTime == 0L) {
							start = position;
						} else {
							start = this.getSeekableStart();
						}

						end = System.currentTimeMillis() / 1000L - this.timeToLive;
						break;
					}
				default:
					start = 0L;
					break;
			}

			return new PlaybackState(start, position, end);
		}
	}

	void onVideoSizeChanged3(int width, int height) {
		Log.d(TAG, "onVideoSizeChanged(): w/h = " + width + "/" + height);
		if (this.playerView != null && this.playerView.getParent() instanceof NativePlayerView) {
			((NativePlayerView) this.playerView.getParent()).layoutOnUiThread();
		}

	}

	/**
	 * Sets the rate despite its name: 0 pauses, any other value resumes through resume2, which may
	 * first move NPLTV forward to the seekable start.
	 */
	@Override
	public void setVolume(Float playbackSpeed) {
		Log.d(TAG, "NitroxExoPlayer.setSpeed(): speed=" + playbackSpeed);
		if (this.player == null) {
			Log.e(TAG, "setSpeed(): player == null");
		} else {
			this.speed = playbackSpeed;
			if (playbackSpeed.floatValue() == 0.0F) {
				this.pause2();
			} else {
				this.resume2();
			}
		}
	}

	/**
	 * Every error is forwarded; only fatal ones also stop the player, which stays allocated for a
	 * later start.
	 */
	@Override
	public void handlePlaybackError(MediaSourceInfo error) {
		Log.e(TAG, "handlePlaybackError: " + error);
		this.eventSink.onError(error);
		if (error.isFatal()) {
			this.stop();
		}

	}

	/**
	 * Reuses the last rate, so a restart while paused at rate 0 stays paused.
	 */
	void restartPlayback(long position) {
		this.setSpeedAt(this.speed, position);
	}

	@Override
	public PlaybackSession getSession() {
		return this.content;
	}

	/**
	 * Creates the ExoPlayer; playback methods see a null player until this runs. Load control
	 * keeps 20,000 to 30,000 ms buffered, starts after 2,500 ms and after a rebuffer after 5,000
	 * ms, has no byte target and lets time thresholds win; allocations are 65,536 bytes and
	 * trimmed on reset. The shared trackSelector and bandwidthMeter go into the player, so
	 * setPriority and the bitrate estimate act on it.
	 */
	@Override
	public void reset() {
		DefaultLoadControl loadControl =
				(new DefaultLoadControl.Builder())
						.setAllocator(new DefaultAllocator(true, 65536)).setBufferDurationsMs(20000, 30000, 2500, 5000).setTargetBufferBytes(-1).setPrioritizeTimeOverSizeThresholds(true)
						.build();


		this.mainHandler = new Handler(Looper.getMainLooper());
		this.player = (new ExoPlayer.Builder(this.appContext, new DefaultRenderersFactory(this.appContext),
				new DefaultMediaSourceFactory(this.appContext), this.trackSelector,
				loadControl, this.bandwidthMeter,
				new DefaultAnalyticsCollector(Clock.DEFAULT))).build();
		this.playerListener = new AnalyticsForwarder(this);
		this.player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
		// Each listener is registered as analytics and as player listener. release() removes the
		// same pairs.
		this.player.addAnalyticsListener(this.playerListener);
		this.player.addAnalyticsListener(this.eventLogger);
		this.player.addListener(this.playerListener);
		this.player.addListener(this.eventLogger);
		if (this.playerView != null) {
			this.playerView.setPlayer(this.player);
		}

		// The overlay starts here only when the constructor already inflated the debug view.
		if (this.subtitleView != null && this.captions == null) {
			this.captions = new StatsOverlay(this.player, this.subtitleView);
			this.captions.start();
		}

		MediaInfo2 youboraOptions = (MediaInfo2) this.content.getParams().getObject("youbora");
		if (youboraOptions != null) {
			this.analytics.attach(this.reactContext, this.player, this.bandwidthMeter, youboraOptions, this.content);
		}

		// Binding is asynchronous; the service receives the player later in onServiceConnected.
		if (this.bindPlayerService) {
			Intent serviceIntent = new Intent(this.appContext, PlayerService.class);
			this.appContext.bindService(serviceIntent, this.serviceConnection, Context.BIND_AUTO_CREATE);
		}

	}

	/**
	 * Stops the player (saving the bitrate estimate for the next instance), detaches analytics and
	 * the overlay, removes the listener pairs, releases and nulls the player, then removes the
	 * views and closes the event sink. The service is unbound only if it has connected.
	 */
	@Override
	public void release() {
		Log.d(TAG, "NitroxExoPlayer.release()");
		this.videoViewHolder.stopTracking();
		if (this.player != null) {
			this.stop();
			this.analytics.detach();
			if (this.captions != null) {
				this.captions.stop();
				this.captions = null;
			}

			this.player.stop();
			this.player.removeAnalyticsListener(this.playerListener);
			this.player.removeAnalyticsListener(this.eventLogger);
			this.player.removeListener(this.playerListener);
			this.player.removeListener(this.eventLogger);
			this.player.release();
			this.player = null;
			ViewGroup parent = (NativePlayerView) this.playerView.getParent();
			parent.removeView(this.playerView);
			if (this.statsLayout != null) {
				parent.removeView(this.statsLayout);
			}

			this.analyticsListeners.clear();
			this.clearView();
			this.eventSink.onStop();
			this.eventSink.release();
		} else {
			Log.e(TAG, "release(): player == null");
		}

		if (this.playerService != null) {
			this.appContext.unbindService(this.serviceConnection);
			this.playerService = null;
		}

	}

	@Override
	public void setProvider(DrmInterceptor provider) {
		this.provider = provider;
	}

	/**
	 * Mutes by disabling the audio track type rather than changing volume; onPlaybackStarted
	 * reapplies the stored flag.
	 */
	@Override
	public void setAudioMuted(boolean audioMuted) {
		Log.d(TAG, "setAudioMuted: " + audioMuted);
		this.audioMuted = audioMuted;
		this.setRendererDisabled2(1, audioMuted);
	}

	/**
	 * Goes through the duration and UTC-start checks, so a seek before the duration is known is
	 * dropped unless the player is idle.
	 */
	@Override
	public void setPosition(long position) {
		this.seekToPosition(position, false);
	}

	/**
	 * Plays at rate 1 from position 0, which for LIVE and TEST means the player's default start.
	 */
	@Override
	public void start() {
		this.setSpeedAt(1.0F, 0L);
	}

	/**
	 * Keeps the player for reuse; the estimate saved here seeds the next instance's meter, e.g.
	 * 5,000,000 becomes its initial bitrate.
	 */
	@Override
	public void stop() {
		Log.d(TAG, "NitroxExoPlayer.stop()");
		if (this.player != null) {
			lastBitrate = this.bandwidthMeter.getBitrateEstimate();
			Log.d(TAG, "stop: lastBitrate: " + lastBitrate);
			this.player.stop();
		} else {
			Log.e(TAG, "stop(): player == null");
		}

	}

	/**
	 * Stores only the start, in seconds, as the floor used by getSeekableStart.
	 */
	@Override
	public void setLoopRange(long videoWinStart, long videoWinEnd) {
		Log.d(TAG, "setPlaybackBoundaries: " + videoWinStart + " - " + videoWinEnd);
		this.playbackBoundaryStart = videoWinStart;
	}

	/**
	 * Must precede setSpeedAt. Both URIs start out equal, the download check decides offline
	 * playback, and the held session's id and type are overwritten.
	 */
	@Override
	public void setContent(String source, ContentType contentType) {
		this.sourceUri = Uri.parse(source);
		this.isOffline = PlayerUtils.isDownloadUri(source);
		this.originalUri = this.sourceUri;
		this.content.id = source;
		this.content.type = contentType;

		Log.d(TAG, "setSource(): URL = " + source);
	}

	@Override
	public void setParams(PlayerExtras params) {
	}

	@Override
	public boolean isPlaying() {
		return false;
	}

	@Override
	public void removeListener(PlayerListener listener) {
		this.eventSink.removeListener(listener);
	}

	/**
	 * LIVE and NPLTV always count as live and TEST only with a dynamic DASH manifest; without a
	 * player nothing is live.
	 */
	@Override
	public boolean isLive() {
		if (this.player == null) {
			return false;
		}
		switch(this.content.type) {
			case LIVE:
			case NPLTV:
				return true;
			case TEST: {
				Object manifest = this.player.getCurrentManifest();
				if (manifest instanceof DashManifest) {
					return ((DashManifest) manifest).dynamic;
				}
				return false;
			}
			default:
				return false;
		}
	}

	/**
	 * Sets the audio track despite its name: it needs renderers and a TrackDescriptor that differs
	 * from the pending request, which is then stored and applied; onTracksChanged reports it once
	 * the player selects it. Returns false when nothing was requested.
	 */
	@Override
	public boolean canPlay(MediaSource2 track) {
		Log.d(TAG, "setAudioTrack(): track = " + track);
		if (!this.trackRendererHelper.hasRenderers()) {
			Log.e(TAG, "setAudioTrack: renderers not found");
			return false;
		} else if (!(track instanceof TrackDescriptor)) {
			Log.e(TAG, "setAudioTrack(): Incorrect type of track");
			return false;
		} else if (track.equals(this.selectedAudioTrack)) {
			Log.d(TAG, "setAudioTrack(): selected track = " + track + " is the current track -> audio track unchanged");
			return false;
		} else {
			Log.d(TAG, "setAudioTrack(): Setting track: " + track);
			this.selectedAudioTrack = (TrackDescriptor) track;
			return this.selectAudioTrack2(this.selectedAudioTrack);
		}
	}

}
