package app.player2;

import W.MediaItem;
import W.ParserException;
import W.PlaybackException;
import W.Player;
import W.Timeline;
import W.TrackSelectionOverride;
import W.TrackSelectionParameters;
import W.Tracks;

import Z.d0_2;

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

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.ui.PlayerView;

import A7.PlaybackConfig;
import A7.YouboraOptions;

import c0.A_2;
import c0.s_2;

import com.facebook.react.bridge.ReactApplicationContext;
import com.bratator.nxpal.downloadmanager.DownloadManager;
import com.bratator.nxpal.downloadmanager.DownloadStore;
import com.bratator.nxpal.service.PlayerService;
import com.bratator.react.video.NativePlayerView;

import g0.w0_2;

import j0.DashManifest;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import K7.DeviceUtils;

import m7.PlayerResources;
import m7.ViewIds;

import n7.PlaybackError;

import org.json.JSONException;
import org.json.JSONObject;

import app.player.AudioTrackInfo;
import app.player.ContentType;
import app.player.MediaPlayer;
import app.player.PlaybackSession;
import app.player.PlaybackState;
import app.player.PlayerExtras;
import app.player.PlayerListener;
import app.player.Provider;
import app.player.SubtitleTrackInfo;
import app.player.ThumbnailData;

import t7.PlayerCallbacks;

import w7.AnalyticsManager;

import x0.B_2;
import x0.F_2;
import x0.Y_2;
import x0.y_2;

import y7.DrmInterceptor;

/**
 * Wraps a single ExoPlayer behind MediaPlayer. Positions, durations and boundaries handed to
 * callers are in seconds. For live content, positions are UTC seconds once firstPeriodUtcTime is
 * known.
 */
public class NitroxExoPlayer implements MediaPlayer {
	private static final String TAG = NitroxExoPlayer.class.toString();
	/**
	 * Stands in for a null subtitle selection, so the list is searched for a group -1, track -1
	 * entry instead of giving -1 at once.
	 */
	private static final TrackFormat UNSELECTED_TRACK = new TrackFormat(-1, -1, true);
	/**
	 * Shared by all instances. stop() stores the bandwidth estimate here, and the next constructor
	 * seeds its meter with it. 0 or less falls back to 8,000,000.
	 */
	private static long lastBitrate = 0L;
	private final ReactApplicationContext reactContext;
	private final Context appContext;
	private final PlaybackRetryPolicy playbackRecovery = new PlaybackRetryPolicy();
	private final PlaybackSession content;
	private final AnalyticsManager analytics = AnalyticsManager.getInstance();
	private final boolean isLargeScreen;
	private final boolean bindPlayerService;
	private final PlayerCallbacks eventSink = new PlayerCallbacks();
	private final PlayerView playerView;
	private final VideoTrackList trackHolder = new VideoTrackList();
	private final VideoRectTracker videoViewHolder;
	private final ListenerMultiplexer analyticsListeners;
	private final EventLogger eventLogger;
	private final B0.j_2 bandwidthMeter;
	private final A0.n_2 trackSelector;
	private final c0.h_2.a_2 dataSourceFactory;
	private final RendererIndexes trackRendererHelper;
	private final TrackInfoBuilder trackBuilder;
	private final Map httpHeaders;
	private AnalyticsForwarder playerListener;
	private long lastSegmentLoadTime = 0L;
	private long notFoundStartTime = 0L;
	private long lastLoadDuration = 0L;
	private long timeToLive = 0L;
	private long firstPeriodUtcTime = 0L;
	private boolean timelineReady = false;
	private float speed;
	private F_2 mediaSource;
	private boolean hasStarted;
	private boolean isOffline = false;
	private Boolean dynamicTimeline;
	private Uri originalUri;
	private long lastSeekTime = 0L;
	private Handler mainHandler;
	private G6.u_2 lastTrackGroups;
	private TrackInfoHolder trackLists = new TrackInfoHolder();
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
	private long playbackBoundaryStart;
	private long playlistStartMillis = 0L;
	/**
	 * Service failures are logged and not propagated. On disconnect the field is cleared, so
	 * setSession skips the service.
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
	 * Adds the view now, while the player itself is built in initialize(). The track selector
	 * exists here, so setMaxVideoHeight works before initialize().
	 */
	public NitroxExoPlayer(ReactApplicationContext context, PlaybackSession session, NativePlayerView viewGroup,
			PlaybackConfig.PlaybackRequest playbackRequest) {
		this.reactContext = context;
		this.appContext = context.getApplicationContext();
		this.content = session;
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		PlayerView playerView = (PlayerView) layoutInflater.inflate(PlayerResources.playerView, (ViewGroup) null);
		this.playerView = playerView;
		viewGroup.addView(playerView, new FrameLayout.LayoutParams(-1, -1));
		if (playbackRequest.enableDebugView != null && playbackRequest.enableDebugView) {
			this.statsLayout = (LinearLayout) layoutInflater.inflate(PlayerResources.statsLayout, (ViewGroup) null);
			viewGroup.addView(this.statsLayout);
			this.subtitleView = (TextView) context.getCurrentActivity().findViewById(ViewIds.statsText);
		}

		this.videoViewHolder = new VideoRectTracker(playerView);
		viewGroup.refreshLayout();
		this.analyticsListeners = new ListenerMultiplexer();
		this.eventLogger = new EventLogger();
		long initialBitrate = lastBitrate;
		if (initialBitrate <= 0L) {
			initialBitrate = 8000000L;
		}

		Log.d(TAG, "NitroxExoPlayer: initialBitrate: " + initialBitrate);
		// Must be built before createHttpDataSourceFactory, which passes this meter to the HTTP
		// factory.
		this.bandwidthMeter = (new B0.j_2.b_2(this.appContext)).d(initialBitrate).a();
		this.httpHeaders = playbackRequest.httpHeaders;
		this.dataSourceFactory = this.createHttpDataSourceFactory(this.httpHeaders);
		A0.a_2.b_2 trackSelectionFactory = new A0.a_2.b_2(10000, 15000, 10000, 1.0F);
		this.trackSelector = new A0.n_2(this.appContext, trackSelectionFactory);
		RendererIndexes rendererIndexes = new RendererIndexes(this.trackSelector);
		this.trackRendererHelper = rendererIndexes;
		this.trackBuilder = new TrackInfoBuilder(rendererIndexes);
		if (playbackRequest.maxVideoHeight != null) {
			this.setMaxVideoHeight(playbackRequest.maxVideoHeight);
		}

		this.bindPlayerService = !DeviceUtils.isTelevision(this.appContext);
		this.isLargeScreen = DeviceUtils.isLargeScreen(this.appContext);
	}

	private d0.c_2.c_3 createDownloadDataSourceBuilder() {
		return (new d0.c_2.c_3()).i(DownloadManager.getDownloadCache(this.appContext))
				.k(DownloadManager.getDownloadConfig()).j(null);
	}

	/**
	 * A null map means no extra headers. User-Agent is also taken from the map and set on its own,
	 * while the whole map is passed as headers.
	 */
	private c0.h_2.a_2 createHttpDataSourceFactory(Map map) {
		String userAgent = null;
		if (map != null) {
			userAgent = (String) map.get("User-Agent");
		}

		s_2.b_2 httpDataSourceFactory = (new s_2.b_2()).f(this.bandwidthMeter);
		if (userAgent != null) {
			httpDataSourceFactory.g(userAgent);
		}
		if (map != null) {
			httpDataSourceFactory.d(map);
		}

		return new c0.r_2(this.appContext, this.bandwidthMeter, httpDataSourceFactory);
	}

	/**
	 * Throws when no download request exists. DRM is configured only when request.o is non-null
	 * and the JSON in request.q parses and yields a UUID. A parse failure logs and builds the item
	 * without DRM.
	 */
	private MediaItem buildDownloadMediaItem2() {
		s0.v_2 request = this.findDownloadRequest();
		if (request == null) {
			throw new IllegalStateException("buildDownloadMediaItem(): Could not find download request for download: " + this.sourceUri.toString());
		} else {
			MediaItem.Builder mediaItemBuilder = (new MediaItem.Builder())
					.e(request.a).l(request.l).b(request.p)
					.g(request.m).i(request.n);

			if (request.o != null) {
				UUID drmUuid = null;
				String licenseUrl = null;

				try {
					JSONObject drmInfo = new JSONObject(new String(request.q));
					licenseUrl = drmInfo.optString("licenseUrl");
					drmUuid = d0_2.d0(drmInfo.optString("drmType"));
				} catch (JSONException e) {
					Log.e(TAG, "buildDownloadMediaItem: drm exception", e);
				}

				if (drmUuid != null) {
					mediaItemBuilder.c((new MediaItem.DrmConfiguration.Builder(drmUuid)).l(request.o).o(licenseUrl).i());
				}
			}

			return mediaItemBuilder.a();
		}
	}

	/**
	 * Offline items skip the DRM session manager from this.provider. mainHandler must already
	 * exist, so initialize() has to run first.
	 */
	private F_2 createMediaSource(F_2.a_2 mediaSourceFactory) {
		MediaItem mediaItem;
		if (this.isOffline) {
			mediaItem = this.buildDownloadMediaItem2();
		} else {
			mediaSourceFactory = mediaSourceFactory.d(PlayerUtils.buildDrmSessionManagerProvider(this.provider));
			mediaItem = MediaItem.c(this.sourceUri);
		}

		F_2 mediaSource = mediaSourceFactory.c(mediaItem);
		mediaSource.s(this.mainHandler, this.analyticsListeners);
		return mediaSource;
	}

	/**
	 * Codes 0 DASH, 1 SS, 2 HLS and 4 other. Any other code, 3 included, throws. Online DASH and
	 * SS get a separate HTTP factory for manifests, while HLS and other use the given factory for
	 * everything.
	 */
	private F_2.a_2 buildMediaSourceFactory2(int contentType, c0.h_2.a_2 dataSourceFactory) {
		F_2.a_2 factory;
		switch(contentType) {
			case 0:
				Log.d(TAG, "buildMediaSourceFactory(): TYPE_DASH");
				if (this.isOffline) {
					factory = new DashMediaSource.Factory(dataSourceFactory);
				} else {
					factory = new DashMediaSource.Factory(new androidx.media3.exoplayer.dash.d_2.a_2(dataSourceFactory),
							this.createHttpDataSourceFactory(this.httpHeaders));
				}
				break;
			case 1:
				Log.d(TAG, "buildMediaSourceFactory(): TYPE_SS");
				if (this.isOffline) {
					factory = new SsMediaSource.Factory(dataSourceFactory);
				} else {
					factory = new SsMediaSource.Factory(
							new androidx.media3.exoplayer.smoothstreaming.a_2.a_3(dataSourceFactory),
							this.createHttpDataSourceFactory(this.httpHeaders));
				}
				break;
			case 2:
				Log.d(TAG, "buildMediaSourceFactory(): TYPE_HLS");
				factory = new HlsMediaSource.Factory(dataSourceFactory);
				break;
			case 4:
				Log.d(TAG, "buildMediaSourceFactory(): TYPE_OTHER");
				factory = new Y_2.b_2(dataSourceFactory);
				break;
			default:
				throw new IllegalStateException("Unsupported content type: " + contentType);
		}

		return factory;
	}

	private void buildTrackList2(Tracks trackGroups) {
		String TAG = NitroxExoPlayer.TAG;
		Log.d(TAG, "buildTrackList()");
		this.trackRendererHelper.clear();
		this.trackRendererHelper.update(this.player);
		this.trackLists = this.trackBuilder.build(trackGroups);
		this.trackHolder.setTracks(this.trackLists.videoTracks);
		Log.d(TAG, "buildTrackLists(): " + this.trackLists);
	}

	private void clearView() {
		Log.d(TAG, "clearView");
		this.playerView.setVisibility(View.GONE);
	}

	/**
	 * Returns the first match, or -1 for a null target or no match.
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

	private s0.v_2 findDownloadRequest() {
		return (new DownloadStore(DownloadManager.getDownloadManager(this.appContext)))
				.findRequest(this.sourceUri.toString().replaceFirst("download://", ""));
	}

	/**
	 * Returns UTC seconds: the period start plus player.G1(), divided by 1000. With no period
	 * start it falls back to wall-clock seconds minus timeToLive.
	 */
	private long getLivePosition() {
		if (!this.timelineReady) {
			// C.TIME_UNSET
			return -9223372036854775807L;
		}
		if (this.firstPeriodUtcTime > 0L && this.player != null) {
			long livePlayerPosition = this.firstPeriodUtcTime + this.player.G1();
			return livePlayerPosition / 1000L;
		} else {
			long livePlayerPosition = System.currentTimeMillis() / 1000L;
			return livePlayerPosition - this.timeToLive;
		}
	}

	/**
	 * Result is in seconds. Live content gets a 5 s margin past the period start. A non-zero
	 * playbackBoundaryStart wins when it is later. Example: period start 1,700,000,000,000 ms
	 * gives 1,700,000,005, and a boundary of 1,700,000,100 replaces it.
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

	private int indexOfTrackOrDefault(List list, TrackFormat selectedTrack) {
		if (selectedTrack == null) {
			selectedTrack = UNSELECTED_TRACK;
		}
		return this.indexOfTrack(list, selectedTrack);
	}

	/**
	 * A renderer index of -1 yields null. Otherwise the first selected track in the first matching
	 * selected group is returned, whether or not it is supported.
	 */
	private TrackFormat getSelectedTrack2(Tracks tracks, int trackRendererIndex, int trackType) {
		if (trackRendererIndex == -1) {
			Log.e(TAG, "getSelectedTrack(): unknown rendererIndex = "
					+ trackRendererIndex + " provided, track not selected, returning false");
			return null;
		}

		G6.u_2 trackGroups = tracks.b();

		for (int groupIndex = 0; groupIndex < trackGroups.size(); ++groupIndex) {
			Tracks.Group trackGroup = (Tracks.Group) trackGroups.get(groupIndex);
			if (trackGroup.e() == trackType && trackGroup.g()) {
				for (int trackIndex = 0; trackIndex < trackGroup.a; ++trackIndex) {
					boolean isSelected = trackGroup.i(trackIndex);
					boolean isSupported = trackGroup.j(trackIndex);
					if (isSelected) {
						return new TrackFormat(groupIndex, trackIndex, isSupported);
					}
				}
			}
		}

		return null;
	}

	/**
	 * Always restarts at 5 s. The position is read first because the restart stops the player.
	 * Returns false when that position was not positive, and callers then report an error.
	 */
	private boolean handleBehindLiveWindow() {
		long position = this.player.G1() / 1000L;
		Log.d(TAG, "handleBehindLiveWindowException: position: " + position);
		this.restartPlayback(5L);
		return position > 0L;
	}

	/**
	 * Maps renderer, source and unexpected failures to a PlaybackError, and in some cases
	 * schedules a restart.
	 */
	private void handleExoPlaybackException(ExoPlaybackException playbackException) {
		long positionOnError;
		// The restart position is read before anything else runs. Live content uses 0, so the
		// restart starts at the default live position.
		if (this.content.contentType != ContentType.LIVE) {
			Log.d(TAG, "handleExoPlaybackException: VOD stream - seeking after restart necessary");
			positionOnError = this.getPosition();
		} else {
			Log.d(TAG, "handleExoPlaybackException: live stream - seeking after restart is not required");
			positionOnError = 0L;
		}

		// exception type: 0 = source, 1 = renderer, 2 = unexpected
		switch(playbackException.t) {
			case 2:
				Log.d(TAG, "handleExoPlaybackException: unexpected error - "
						+ playbackException.q().getClass() + ", " + playbackException.q().getMessage());
				this.eventSink.onError(PlaybackError.ERR_MAPPLAYER_UNKNOWN_ERROR);
				break;
			case 1:
				Throwable throwable = playbackException.o();
				Log.d(TAG, "handleExoPlaybackException: renderer error - "
						+ throwable.getClass() + ", " + throwable.getMessage());
				if (throwable instanceof MediaCodec.CryptoException) {
					int errorCode = ((MediaCodec.CryptoException) throwable).getErrorCode();
					Log.d(TAG, "handleExoPlaybackException: CryptoException.errorCode: " + errorCode);
					// Crypto error code 4 schedules a restart. The error below is still reported
					// unless one of the exclusions matches.
					if (errorCode == 4) {
						this.playbackRecovery.scheduleRestart(this, positionOnError);
					}
				}

				// No error is reported for an l0.n_2.a_2 cause, or for an IllegalStateException
				// whose message contains "drm" in any case.
				if (!(throwable instanceof l0.n_2.a_2)
						&& (!(throwable instanceof IllegalStateException)
						|| throwable.getMessage() == null || !throwable.getMessage().toLowerCase().contains("drm"))) {
					this.eventSink.onError(PlaybackError.ERR_MAPPLAYER_UNKNOWN_ERROR);
				}
				break;
			case 0:
				Log.d(TAG, "handleExoPlaybackException: source error - "
						+ playbackException.p().getClass() + ", " + playbackException.p().getMessage());
				Throwable cause = playbackException.getCause();
				if (cause instanceof x0.b_2) {
					// A behind-live-window cause is reported only when handleBehindLiveWindow
					// returns false.
					if (!this.handleBehindLiveWindow()) {
						this.eventSink.onError(PlaybackError.ERR_MAPPLAYER_UNKNOWN_ERROR);
					}
				} else if (cause instanceof A_2) {
					int httpStatus = ((A_2) cause).n;
					this.eventSink.onError(httpStatus == HttpURLConnection.HTTP_NOT_FOUND
							? PlaybackError.ERR_MAPPLAYER_SOURCE_NOT_FOUND : PlaybackError.ERR_MAPPLAYER_SOURCE_ERROR);
				} else if (cause instanceof ParserException) {
					this.eventSink.onError(PlaybackError.ERR_MAPPLAYER_SOURCE_CORRUPTED);
				} else {
					// An unclassified source error both schedules a restart and reports an unknown
					// error.
					Log.d(TAG, "handleExoPlaybackException: restarting playback on source error");
					this.playbackRecovery.scheduleRestart(this, positionOnError);
					this.eventSink.onError(PlaybackError.ERR_MAPPLAYER_UNKNOWN_ERROR);
				}
				break;
			default:
				Log.e(TAG, "handleExoPlaybackException: unsupported error type = " + playbackException.t);
				this.eventSink.onError(PlaybackError.ERR_MAPPLAYER_UNKNOWN_ERROR);
		}

	}

	/**
	 * Missing or malformed fields count as not expired. An unlimited license never expires. The
	 * expiry is compared against currentTimeMillis, and equality counts as expired.
	 */
	private boolean isOfflineLicenseExpired(s0.v_2 mediadownload) {
		boolean isOfflineLicenseExpired = false;
		try {
			JSONObject drmInfo = new JSONObject(new String(mediadownload.q));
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

	private void notifyAudioTrackDeselected(List l, int index) {
		this.eventSink.onAudioTracksChanged(l, index);
	}

	private void notifySubtitleTrackDeselected(List l, int index) {
		this.eventSink.onSubtitleTracksChanged(l, index);
	}

	/**
	 * Runs on every ready state. The retry policy resets and the mute state is reapplied each
	 * time. playbackStartTime and onFirstStart are set only once per instance.
	 */
	private void onPlaybackStarted() {
		this.eventSink.onBufferingEnd();
		this.playbackRecovery.reset();
		if (this.playbackStartTime == 0L) {
			this.playbackStartTime = this.firstPeriodUtcTime + this.player.G1();
		}

		this.eventSink.onPlaying();
		this.setAudioMuted(this.audioMuted);
		if (!this.hasStarted) {
			this.eventSink.onFirstStart(this.isLargeScreen);
			this.hasStarted = true;
		}
	}

	private void pause2() {
		if (this.player != null) {
			Log.d(TAG, "pause()");
			this.player.X0(false);
		}
	}

	/**
	 * An NPLTV position that has fallen behind the seekable start is moved up to it before
	 * resuming.
	 */
	private void resume2() {
		if (this.player != null) {
			Log.d(TAG, "resume()");
			if (this.content.contentType == ContentType.NPLTV) {
				PlaybackState playbackState = this.getPlaybackState();
				long position = playbackState.position;
				if (position != -9223372036854775807L && position < playbackState.seekableStart) {
					this.setPosition(playbackState.seekableStart);
				}
			}
			this.player.X0(true);
		}
	}

	private boolean selectAudioTrack2(TrackDescriptor track) {
		Log.d(TAG, "selectAudioTrack(): " + track);
		// 1 = audio track type
		return this.selectTrack2(1, track);
	}

	private boolean selectTextTrack2(TrackFormat track) {
		Log.d(TAG, "selectTextTrack(): " + track);
		// 3 = text track type
		return this.selectTrack2(3, track);
	}

	/**
	 * Returns true once parameters are applied, not when the player confirms; onTracksChanged
	 * handles confirmation. A null track is accepted only for the text renderer and sends a null
	 * override. The track's group index must be valid in the current tracks.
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
				Tracks tracks = this.player.f1();
				if (tracks == null) {
					Log.e(TAG, "selectTrack(): tracks is null, returning false");
				} else {
					List trackGroups = tracks.b();
					TrackSelectionOverride selectionOverride = null;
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
						selectionOverride = new TrackSelectionOverride(trackGroup.c(), track.getTrackIndex());
					}

					TrackSelectionParameters.Builder trackSelection =
							this.player.x1().F();

					trackSelection.O(selectionOverride);
					this.player.y0(trackSelection.D());
					trackSelected = true;
				}
			}
		}

		return trackSelected;
	}

	/**
	 * Takes pos in seconds. For live content pos is a UTC second, which is turned into a
	 * window-relative offset before seeking. Example: firstPeriodUtcTime 1,700,000,000,000 ms and
	 * pos 1,700,000,300 give a seek to 300,000 ms.
	 */
	private void seekToPosition(long pos, boolean bypassChecks) {
		Log.d(TAG, "NitroxExoPlayer.setPosition() position=" + pos
				+ "/" + (this.player == null ? 0L : this.player.s1() / 1000L));
		if (this.player != null) {
			boolean shouldCheckRange = false;
			long durationMs = this.player.s1();
			// Without bypassChecks, a seek is dropped while the duration is still unset, unless
			// player.B() is 1.
			if (!bypassChecks && this.player.B() != 1 && durationMs == -9223372036854775807L) {
				Log.d(TAG, "NitroxExoPlayer.setPosition() duration is not set, ignore");
				return;
			}

			long trackDuration = durationMs / 1000L;
			long timeShiftBufferThreshold = this.getSeekableStart();
			long targetPosition = pos;

			if (targetPosition > 0L && this.isLive()) {
				// A live seek needs the period start. Without it the UTC-to-window conversion
				// below would produce a huge offset.
				if (!bypassChecks && this.firstPeriodUtcTime == 0L) {
					Log.e(TAG, "setPosition: positionInFirstPeriodInUTCTime is 0, abort skip");
					return;
				}

				// positions before the seekable start are clamped to it
				if (targetPosition < timeShiftBufferThreshold) {
					targetPosition = timeShiftBufferThreshold;
					shouldCheckRange = true;
				}

				// Must run after the clamp, because timeShiftBufferThreshold is in the same UTC
				// seconds as pos.
				targetPosition -= this.firstPeriodUtcTime / 1000L;
				// For live, the end is how far the wall clock is past the period start, less
				// timeToLive. Example: now 1,700,000,600,000 ms, period start 1,700,000,000,000,
				// timeToLive 20 gives 580 s.
				trackDuration = (System.currentTimeMillis() - this.firstPeriodUtcTime) / 1000L - this.timeToLive;
			}

			if (trackDuration > 0L && targetPosition >= trackDuration) {
				Log.d(TAG, "NitroxExoPlayer.setPosition() position greater than duration ("
						+ trackDuration + "), go to the end of stream");
				if (!this.isLive()) {
					this.eventSink.onEndOfStream();
				}

				targetPosition = trackDuration;
			} else if (targetPosition < 0L || shouldCheckRange) {
				Log.d(TAG, "NitroxExoPlayer.setPosition() position less than 0, notify about BOS");
				long firstPossiblePosition = 0L;
				if (this.content.contentType == ContentType.NPLTV) {
					// For NPLTV the first position is the seekable start relative to the period,
					// never below 0.
					firstPossiblePosition = Math.max(timeShiftBufferThreshold - this.firstPeriodUtcTime / 1000L, 0L);
				}

				if (!this.isLive()) {
					this.eventSink.onBeginOfStream();
				}

				targetPosition = firstPossiblePosition;
			}

			// The stall watchdog in onLoadCompleted3 holds off for 1,000 ms after this timestamp.
			this.lastSeekTime = System.currentTimeMillis();
			this.player.d0(targetPosition * 1000L);
		} else {
			Log.e(TAG, "setPosition(): player == null");
		}

	}

	private void setRendererDisabled2(int type, boolean disabled) {
		if (this.player == null) {
			Log.e(TAG, "setRendererDisabled(): player is null");
		} else {
			TrackSelectionParameters.Builder trackSelection =
					 this.player.x1().F();
			trackSelection.Q(type, disabled);
			this.player.y0(trackSelection.D());
		}
	}

	@Override
	public DrmInterceptor getProvider() {
		return this.provider;
	}

	@Override
	public boolean setSubtitleTrack(SubtitleTrackInfo subtitle) {
		Log.d(TAG, "setSubtitleTrack(): track = " + subtitle);
		if (!this.trackRendererHelper.hasRenderers()) {
			Log.e(TAG, "setSubtitleTrack: renderers not found");
			return false;
		} else if (subtitle == null) {
			Log.d(TAG, "setSubtitleTrack(): disabling subtitles");
			if (this.trackSelector.o() == null) {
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
					this.player.x1().F();
			// Type 3 is re-enabled when it is in the current B set, since a null subtitle left it
			// disabled.
			if (trackSelection.D().B.contains(3)) {
				this.setRendererDisabled2(3, false);
			}

			this.selectedSubtitleTrack = (TrackKey) subtitle;
			Log.d(TAG, "Setting track: " + subtitle);
			return this.selectTextTrack2(this.selectedSubtitleTrack);
		}
	}

	/**
	 * Returns seconds, or 0 while unset. NPLTV subtracts timeToLive. The result never goes below
	 * 0.
	 */
	public long getDuration() {
		Log.d(TAG, "TvPlayer.getDuration");
		if (this.player == null) {
			Log.e(TAG, "getPosition(): player == null");
			return 0L;
		} else {
			long duration = this.player.s1();
			if (duration == -9223372036854775807L) {
				return 0L;
			} else {
				duration /= 1000L;
				if (this.content.contentType == ContentType.NPLTV) {
					duration -= this.timeToLive;
				}

				return duration > 0L ? duration : 0L;
			}
		}
	}

	@Override
	public String getId() {
		return this.originalUri.toString();
	}

	public void onLoadStarted(g0.c_2.a_2 eventTime, long value) {
		this.eventSink.onLoadStarted();
	}

	@Override
	public void readBounds(Rect rect) {
		this.videoViewHolder.readBounds(rect);
	}

	void onBitrateChanged(int bitrate) {
		Log.d(TAG, "onBitrateChanged: " + bitrate);
		this.eventSink.onBitrateChanged(bitrate);
	}

	@Override
	public long getPosition() {
		if (this.player == null) {
			Log.e(TAG, "getPosition: this.player == null");
			return 0L;
		} else {
			return !this.isLive() ? this.player.G1() / 1000L : this.getLivePosition();
		}
	}

	/**
	 * Stall watchdog. Media segment loads record their time, and each manifest load checks how
	 * long ago the last segment arrived. Any completed load ends a 404 streak.
	 */
	void onLoadCompleted3(B_2 loadData) {
		long positionOnError = 0L;
		this.notFoundStartTime = 0L;
		// 1 = media segment
		if (loadData.a == 1) {
			this.lastSegmentLoadTime = System.currentTimeMillis();
			this.lastLoadDuration = loadData.g - loadData.f;
			// A negative g - f difference is stored as 0.
			if (this.lastLoadDuration < 0L) {
				this.lastLoadDuration = 0L;
			}
		}

		// 4 = manifest
		if (loadData.a == 4) {
			long now = System.currentTimeMillis();
			String message;
			// 0 means no segment has arrived since start(), which resets it. The check is skipped
			// until one does.
			if (this.lastSegmentLoadTime == 0L) {
				message = "onLoadCompleted(): no media segment has been loaded yet since channel zap - ignoring";
			} else if (this.player != null && this.player.B() == 2) {
				if (!this.player.r0()) {
					message = "onLoadCompleted(): player paused: " + !this.player.r0();
				} else if (now < this.lastSegmentLoadTime) {
					message = "onLoadCompleted(): unexpected - current time earlier than timestamp of completed loading last media segment - ignoring";
				} else {
					long sinceLastSegment = now - this.lastSegmentLoadTime;
					// Restarts only when all of these hold: at least 15,000 ms without a segment,
					// player.B() is 2, r0() is true, and no seek within the last 1,000 ms.
					if (sinceLastSegment >= 15000L) {
						// Live content restarts at 0, which start() treats as "do not seek" for
						// LIVE. VOD content resumes where it stalled.
						if (this.content.contentType != ContentType.LIVE) {
							Log.d(TAG, "onLoadCompleted(): VOD stream - seeking after restart necessary");
							positionOnError = this.getPosition();
						} else {
							Log.d(TAG, "onLoadCompleted(): live stream - seeking after restart is not required");
						}

						if (positionOnError != -9223372036854775807L && System.currentTimeMillis() - this.lastSeekTime > 1000L) {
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
	 * Tracks a run of HTTP 404 load errors. Other errors neither count nor end the run. Only a
	 * completed load or start() clears it.
	 */
	public void onLoadError3(int dataType, F_2.b_2 id, y_2 spec, B_2 eventTime,
			IOException prefetchErr, boolean isNetworkErr) {
		if (this.player != null) {
			if (spec.b == null) {
				Log.e(TAG, "onLoadError(): dataSpec is null");
			} else {
				Throwable cause = prefetchErr.getCause();
				if (!(cause instanceof A_2)) {
					Log.w(TAG, "onLoadError(): not http error, ignore " + prefetchErr.toString());
				} else {
					A_2 httpException = (A_2) cause;
					if (httpException.n != HttpURLConnection.HTTP_NOT_FOUND) {
						Log.w(TAG, "onLoadError(): not HTTP_NOT_FOUND error, ignore " + prefetchErr.toString());
					} else {
						// The first 404 only starts the clock. A later 404 more than 45,000 ms
						// after it stops playback. Example: 404s at 0 s and 46 s give a
						// source-not-found error.
						if (this.notFoundStartTime == 0L) {
							this.notFoundStartTime = System.currentTimeMillis();
						} else {
							long notFoundDuration = System.currentTimeMillis() - this.notFoundStartTime;
							if (notFoundDuration > 45000L) {
								this.stop();
								this.eventSink.onError(PlaybackError.ERR_MAPPLAYER_SOURCE_NOT_FOUND);
							}
						}

					}
				}
			}
		}
	}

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
				layoutParams.width = -1;
				layoutParams.height = -1;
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

			newPlayerView.refreshLayout();
		}
	}

	/**
	 * Checks in this order: ExoPlaybackException handling, then known codes, then helper
	 * categories. Anything left over, including an unresolved 1002, is reported as unknown.
	 */
	void onPlayerError(PlaybackException error) {
		Log.e(TAG, "onPlayerError: error - " + error.f() + ": " + error.getMessage());

		if (error instanceof ExoPlaybackException) {
			Log.d(TAG, "onPlayerError: handling ExoPlaybackException");
			this.handleExoPlaybackException((ExoPlaybackException) error);
			return;
		}

		switch(error.a) {
			// behind live window
			case 1002:
				if (this.handleBehindLiveWindow()) {
					return;
				}
				break;
			// bad HTTP status
			case 2004:
				Throwable cause = error.getCause();
				if (cause instanceof A_2) {
					int httpStatus = ((A_2) cause).n;
					this.eventSink.onError(httpStatus == HttpURLConnection.HTTP_NOT_FOUND
							? PlaybackError.ERR_MAPPLAYER_SOURCE_NOT_FOUND : PlaybackError.ERR_MAPPLAYER_SOURCE_ERROR);
				} else {
					this.eventSink.onError(PlaybackError.ERR_MAPPLAYER_SOURCE_ERROR);
				}
				return;
			default:
				if (PlayerUtils.isSourceCorruptedError(error.a)) {
					this.eventSink.onError(PlaybackError.ERR_MAPPLAYER_SOURCE_CORRUPTED);
					return;
				}
				if (PlayerUtils.isDecodingError(error.a)) {
					this.eventSink.onError(PlaybackError.ERR_MAPPLAYER_DECODING_ERROR);
					return;
				}
				if (PlayerUtils.isFormatUnsupportedError(error.a)) {
					this.eventSink.onError(PlaybackError.ERR_MAPPLAYER_FORMAT_NOT_SUPPORTED_ERROR);
					return;
				}
				if (PlayerUtils.isIgnoredError(error.a)) {
					return;
				}
				break;
		}

		this.eventSink.onError(PlaybackError.ERR_MAPPLAYER_UNKNOWN_ERROR);
	}

	@Override
	public void addListener(PlayerListener listener) {
		this.eventSink.addListener(listener);
	}

	@Override
	public void setMaxVideoHeight(Integer maxVideoHeight) {
		if (maxVideoHeight.intValue() > 0) {
			A0.n_2 selector = this.trackSelector;
			selector.m(selector.G().N(Integer.MAX_VALUE, maxVideoHeight).D());
		} else {
			A0.n_2 selector = this.trackSelector;
			selector.m(selector.G().o0().D());
		}
	}

	@Override
	public long getBufferedPosition() {
		if (this.player == null) {
			Log.e(TAG, "getBufferedPosition: this.player == null");
			return 0L;
		}
		return this.player.h0() / 1000L;
	}

	@Override
	public List getSubtitles() {
		return this.trackLists.subtitleTracks;
	}

	void onPlaybackStateChanged(int state) {
		switch (state) {
			// buffering
			case 2:
				this.eventSink.onBuffering();
				break;
			// ready
			case 3:
				this.onPlaybackStarted();
				break;
			// ended
			case 4:
				this.eventSink.onEndOfStream();
				break;
			default:
				break;
		}
	}

	/**
	 * Only DASH manifests give thumbnails. position is in seconds. The period start is added only
	 * for a dynamic manifest on content that isLive treats as not live.
	 */
	@Override
	public ThumbnailData getThumbnail(long position) {
		if (this.player != null && this.trackLists.hasThumbnails) {
			Object manifest = this.player.L1();
			if (!(manifest instanceof DashManifest)) {
				return null;
			}

			DashManifest dashManifest = (DashManifest) manifest;
			long bitrateEstimate = this.bandwidthMeter.h();
			Log.d(TAG, "getThumbnail: bitrateEstimate: " + bitrateEstimate);
			long positionMs = position * 1000L;
			return DashManifestUtils.getThumbnail(dashManifest,
					dashManifest.d && !this.isLive() ? positionMs + this.firstPeriodUtcTime : positionMs,
					bitrateEstimate);
		}
		return null;
	}

	void onRenderedFirstFrame3() {
		Log.d(TAG, "onRenderedFirstFrame()");
	}

	@Override
	public void setSession(PlaybackSession playbackSession) {
		if (this.content.contentType == ContentType.LIVE && playbackSession.contentType == ContentType.NPLTV) {
			this.timeToLive = System.currentTimeMillis() / 1000L - this.getPosition();
		}

		Log.d(TAG, "NitroxExoPlayer.setContent: " + playbackSession.contentType + " timeToLive: " + this.timeToLive);
		this.content.contentType = playbackSession.contentType;
		PlayerExtras extras = playbackSession.getParams();
		YouboraOptions youboraOptions = (YouboraOptions) extras.get("youbora");
		if (youboraOptions != null) {
			this.analytics.updateOptions(youboraOptions);
		}

		PlayerService service = this.playerService;
		if (service != null) {
			service.applyMetadataAndLimits(extras);
		}

	}

	/**
	 * Derives firstPeriodUtcTime, timeToLive and the dynamic/static state from each new timeline.
	 * getLivePosition returns the unset value until this has run once.
	 */
	void onTimelineChanged(Timeline timeline) {
		if (this.player != null) {
			Object id = this.player.L1();
			Timeline.Window timelineWindow = new Timeline.Window();
			if (timeline.t() > 0) {
				timelineWindow = timeline.r(0, timelineWindow);
			}

			// The key id is stored only for that provider, and only for DASH, where the manifest
			// cast is valid.
			if (this.content.provider == Provider.HBO && this.mediaSource instanceof DashMediaSource && id != null) {
				String keyId = DashManifestUtils.getKeyId((DashManifest) id, this.player.x0());
				this.content.setProperty("keyId", keyId);
			}

			if (this.mediaSource instanceof HlsMediaSource && id != null) {
				if (((androidx.media3.exoplayer.hls.d_2) id).b.p && timelineWindow.f > 0L) {
					this.firstPeriodUtcTime = timelineWindow.f;
					Log.d(TAG, "onTimelineChanged: HLS positionInFirstPeriodInUTCTime: " + this.firstPeriodUtcTime);
				}
			} else if (this.mediaSource instanceof DashMediaSource && id != null) {
				long windowStart = timelineWindow.f;
				// A window value of 0 leaves the period start untouched. The unset marker is
				// stored as 0, which means unknown.
				if (windowStart != 0L) {
					if (windowStart == -9223372036854775807L) {
						windowStart = 0L;
					}

					this.firstPeriodUtcTime = windowStart;
					DashManifest manifest = (DashManifest) id;
					// dynamicTimeline is null until the first DASH manifest, then follows whether
					// the manifest is dynamic. For TEST content, timeToLive is taken once, from
					// the first dynamic manifest only.
					if (this.dynamicTimeline == null) {
						this.dynamicTimeline = manifest.d;
						if (manifest.d && this.timeToLive == 0L && this.content.contentType == ContentType.TEST) {
							this.timeToLive = (this.player.s1() - this.player.G1()) / 1000L;
							Log.d(TAG, "onTimelineChanged: timeToLive: " + this.timeToLive);
						}
					} else if (!manifest.d && this.dynamicTimeline) {
						this.dynamicTimeline = false;
						long positionInWindow =  this.player.G1() - this.playlistStartMillis;
						if (positionInWindow < 0L) {
							Log.d(TAG, "onTimelineChanged: DASH dynamic->static transition, current position is not relative");
							positionInWindow = this.player.G1();
						}

						Log.d(TAG, "onTimelineChanged: DASH dynamic->static transition, recalculating current position: "
								+ this.player.G1() + " -> " + positionInWindow + " playlistStart: " + this.playlistStartMillis);
						this.player.d0(positionInWindow);
					} else {
						// Remembers the period start on every update while the state is unchanged,
						// for use in a later dynamic-to-static switch.
						this.playlistStartMillis = this.firstPeriodUtcTime;
					}

					Log.d(TAG, "onTimelineChanged: DASH positionInFirstPeriodInUTCTime: " + this.firstPeriodUtcTime);
				}
			}

			// Live content with no UTC start falls back to a timeToLive in seconds, recomputed on
			// every timeline change.
			if (this.firstPeriodUtcTime == 0L && this.content.contentType == ContentType.LIVE) {
				this.timeToLive = (this.player.s1() - this.player.G1()) / 1000L;
				Log.d(TAG, "onTimelineChanged: timeToLive: " + this.timeToLive);
			}

			this.timelineReady = true;
			if (this.firstPeriodUtcTime > 0L) {
				DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date dateStart = new Date(this.firstPeriodUtcTime);
				String playlistStart = dateFormat.format(dateStart);
				Date dateEnd = new Date(this.firstPeriodUtcTime + this.player.s1());
				String playlistEnd = dateFormat.format(dateEnd);
				long relativePosition = timelineWindow.f();
				long absolutePosition = this.player.G1() / 1000L;
				long duration = this.player.s1() / 1000L;
				int bufferedPercentage = this.player.u0();
				long bufferedPosition = this.player.h0() / 1000L;
				Log.d(TAG, "onTimelineChanged: playlist boundaries: " + playlistStart + " - " + playlistEnd
						+ ", position: " + absolutePosition + "/" + bufferedPosition +
						"/" + duration + " " + bufferedPercentage + "% buffered."
						+ " Window position relative to its first period: " + relativePosition);
			}

		}
	}

	@Override
	public void setStatsVisible(boolean visible) {
		NativePlayerView parent = (NativePlayerView) this.playerView.getParent();
		if (parent == null) {
			return;
		}

		if (visible) {
			if (this.statsLayout != null) {
				return;
			}

			this.statsLayout = (LinearLayout) LayoutInflater.from(this.reactContext).inflate(PlayerResources.statsLayout, (ViewGroup) null);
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

		parent.refreshLayout();
	}

	/**
	 * Tracks are rebuilt only when the group list changes. A rebuild drops any pending audio or
	 * subtitle request, so they are not matched against the new lists.
	 */
	void onTracksChanged(Tracks tracksInfo) {
		if (this.player == null) {
			return;
		}

		if (this.trackSelector.o() == null) {
			return;
		}

		G6.u_2 trackGroups = tracksInfo.b();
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
		// With no pending request applied, the player's current choice is reported and remembered.
		// The audio index is -1 when nothing matches.
		if (!audioTrackApplied && !subtitleTrackApplied) {
			int audioIndex = this.indexOfTrack(audioTracks, currentAudioTrack);
			this.lastAudioTrack = audioIndex >= 0 ? (TrackDescriptor) audioTracks.get(audioIndex) : null;
			this.notifyAudioTrackDeselected(audioTracks, audioIndex);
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
		// The thumbnail event fires only when availability actually changes.
		if (hadThumbnails != hasThumbnails) {
			this.eventSink.onThumbnailsAvailabilityChanged(hasThumbnails);
		}
	}

	@Override
	public void start(float rate, long position) {
		String TAG = NitroxExoPlayer.TAG;
		Log.d(TAG, "NitroxExoPlayer.start() rate: " + rate + ", position: " + position);
		this.analyticsListeners.clear();
		this.analyticsListeners.add(this.playerListener);
		this.analyticsListeners.add(this.eventLogger);
		if (this.player == null) {
			Log.e(TAG, "start(): player == null");
			this.eventSink.onError(PlaybackError.ERR_MAPPLAYER_PLAYER_NOT_FOUND);
		} else if (this.sourceUri == null) {
			throw new IllegalStateException("start(): Source URI has not been set or is invalid");
		} else {
			this.speed = rate;
			this.lastLoadDuration = 0L;
			this.lastSegmentLoadTime = 0L;
			this.notFoundStartTime = 0L;
			// Stops before the new source is set. stop() also saves the bandwidth estimate that
			// the next instance starts from.
			this.stop();
			if (this.player == null) {
				Log.e(TAG, "start: player released meantime, abort starting playback");
				this.eventSink.onError(PlaybackError.ERR_MAPPLAYER_PLAY_FAILED);
			} else {
				c0.h_2.a_2 sourceDataFactory = this.dataSourceFactory;
				Uri mediaUri = this.originalUri;
				if (this.isOffline) {
					s0.v_2 mediaDownload = this.findDownloadRequest();
					if (mediaDownload == null) {
						throw new IllegalStateException("start(): Could not find download request for download: "
								+ this.sourceUri.toString());
					}

					// An expired offline license aborts before the player is touched, so the
					// previous stop leaves it idle.
					if (this.isOfflineLicenseExpired(mediaDownload)) {
						Log.e(TAG, "start: offline license expired");
						this.eventSink.onError(PlaybackError.ERR_MAPPLAYER_OFFLINE_LICENSE_EXPIRED);
						return;
					}

					mediaUri = mediaDownload.l;
					sourceDataFactory = this.createDownloadDataSourceBuilder();
				}

				int contentType = PlayerUtils.inferContentType(this.sourceUri, mediaUri);
				this.mediaSource = this.createMediaSource(this
						.buildMediaSourceFactory2(contentType, sourceDataFactory));
				this.player.X0(true);
				this.player.g(this.mediaSource);
				this.player.L();
				// Position 0 skips the seek for LIVE and TEST, so those start wherever the player
				// places them by default.
				if (position == 0L) {
					ContentType currentType = this.content.contentType;
					if (currentType != ContentType.LIVE && currentType != ContentType.TEST) {
						this.seekToPosition(position, true);
					}
				} else {
					this.seekToPosition(position, true);
				}

				// Reapplies the stored rate. Zero pauses, so the X0(true) call above is undone.
				this.setSpeed(this.speed);
				this.eventSink.onStart();
			}
		}
	}

	void onVideoEnabled3() {
		Log.d(TAG, "onVideoEnabled()");
	}

	@Override
	public PlaybackState getPlaybackState() {
		if (this.player == null) {
			Log.e(TAG, "getPosition: this.player == null");
			return new PlaybackState(0L);
		} else {
			long position = this.getPosition();
			long end = this.getDuration();
			long start;
			switch(this.content.contentType) {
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
					Object manifest = this.player.L1();
					if (manifest instanceof DashManifest && ((DashManifest) manifest).d) {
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
			((NativePlayerView) this.playerView.getParent()).refreshLayout();
		}

	}

	@Override
	public void setSpeed(Float playbackSpeed) {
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

	@Override
	public void handlePlaybackError(PlaybackError error) {
		Log.e(TAG, "handlePlaybackError: " + error);
		this.eventSink.onError(error);
		if (error.isFatal()) {
			this.stop();
		}

	}

	void restartPlayback(long position) {
		this.start(this.speed, position);
	}

	@Override
	public PlaybackSession getSession() {
		return this.content;
	}

	@Override
	public void initialize() {
		androidx.media3.exoplayer.f_2 loadControl =
				(new androidx.media3.exoplayer.f_2.b_2())
						.b(new B0.h_2(true, 65536)).c(20000, 30000, 2500, 5000).e(-1).d(true)
						.a();


		this.mainHandler = new Handler(Looper.getMainLooper());
		this.player = (new ExoPlayer.Builder(this.appContext, new f0.p_2(this.appContext),
				new x0.r_2(this.appContext), this.trackSelector,
				loadControl, this.bandwidthMeter,
				new w0_2(Z.f_2.a))).g();
		this.playerListener = new AnalyticsForwarder(this);
		this.player.h(2);
		// Each listener is registered through both R0 and i. release() removes the same pairs
		// through M0 and b.
		this.player.R0(this.playerListener);
		this.player.R0(this.eventLogger);
		this.player.i(this.playerListener);
		this.player.i(this.eventLogger);
		if (this.playerView != null) {
			this.playerView.setPlayer(this.player);
		}

		if (this.subtitleView != null && this.captions == null) {
			this.captions = new StatsOverlay(this.player, this.subtitleView);
			this.captions.start();
		}

		YouboraOptions youboraOptions = (YouboraOptions) this.content.getParams().get("youbora");
		if (youboraOptions != null) {
			this.analytics.attach(this.reactContext, this.player, this.bandwidthMeter, youboraOptions, this.content);
		}

		if (this.bindPlayerService) {
			Intent serviceIntent = new Intent(this.appContext, PlayerService.class);
			this.appContext.bindService(serviceIntent, this.serviceConnection, Context.BIND_AUTO_CREATE);
		}

	}

	@Override
	public void release() {
		Log.d(TAG, "NitroxExoPlayer.release()");
		this.videoViewHolder.release();
		if (this.player != null) {
			this.stop();
			this.analytics.detach();
			if (this.captions != null) {
				this.captions.stop();
				this.captions = null;
			}

			this.player.stop();
			this.player.M0(this.playerListener);
			this.player.M0(this.eventLogger);
			this.player.b(this.playerListener);
			this.player.b(this.eventLogger);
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

	@Override
	public void setAudioMuted(boolean audioMuted) {
		Log.d(TAG, "setAudioMuted: " + audioMuted);
		this.audioMuted = audioMuted;
		this.setRendererDisabled2(1, audioMuted);
	}

	@Override
	public void setPosition(long position) {
		this.seekToPosition(position, false);
	}

	@Override
	public void start() {
		this.start(1.0F, 0L);
	}

	@Override
	public void stop() {
		Log.d(TAG, "NitroxExoPlayer.stop()");
		if (this.player != null) {
			lastBitrate = this.bandwidthMeter.h();
			Log.d(TAG, "stop: lastBitrate: " + lastBitrate);
			this.player.stop();
		} else {
			Log.e(TAG, "stop(): player == null");
		}

	}

	@Override
	public void setPlaybackBoundaries(long videoWinStart, long videoWinEnd) {
		Log.d(TAG, "setPlaybackBoundaries: " + videoWinStart + " - " + videoWinEnd);
		this.playbackBoundaryStart = videoWinStart;
	}

	@Override
	public void setContent(String source, ContentType contentType) {
		this.sourceUri = Uri.parse(source);
		this.isOffline = PlayerUtils.isDownloadUri(source);
		this.originalUri = this.sourceUri;
		this.content.url = source;
		this.content.contentType = contentType;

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

	@Override
	public boolean isLive() {
		if (this.player == null) {
			return false;
		}
		switch(this.content.contentType) {
			case LIVE:
			case NPLTV:
				return true;
			case TEST: {
				Object manifest = this.player.L1();
				if (manifest instanceof DashManifest) {
					return ((DashManifest) manifest).d;
				}
				return false;
			}
			default:
				return false;
		}
	}

	@Override
	public boolean setAudioTrack(AudioTrackInfo track) {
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
