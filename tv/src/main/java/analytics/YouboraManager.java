/*
 * Turns calls from JS and the events of one attached ExoPlayer into log lines, through a single
 * shared instance. initialize stores the account, startAnalytics and stopAnalytics flip a flag,
 * and attach hooks playbackListener onto a player so that its state changes become playback
 * reports. Every report ends in report, which drops it rather than queueing it while that gate is
 * closed, so events sent before initialize and startAnalytics are lost. All public methods lock
 * the instance.
 */
package analytics;

import android.content.Context;
import android.util.Log;

import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import java.util.Map;

import app.playback.MediaInfo2;
import app.player.PlaybackSession;
import com.bratator.react.youbora.YouboraConfig;

/**
 * The app's Youbora analytics: the account set by initialize, the app events JS reports and the
 * playback of the player attached to it. A report is written to the log under this class's tag
 * while an enabled account is set and analytics are started.
 */
public class YouboraManager {
    private static final String TAG = YouboraManager.class.getSimpleName();
    private static YouboraManager instance;

    private YouboraConfig config;
    private boolean started;
    private MediaInfo2 options;
    private ExoPlayer player;
    private BandwidthMeter bandwidthMeter;
    private PlaybackSession session;

    /**
     * Only the buffering and ended states are reported here; ready and idle give nothing, because
     * play and pause come from onIsPlayingChanged. An error adds the code's name, as in "error
     * ERROR_CODE_TIMEOUT".
     */
    private final AnalyticsListener playbackListener = new AnalyticsListener() {
        @Override
        public void onPlaybackStateChanged(EventTime eventTime, int state) {
            if (state == ExoPlayer.STATE_BUFFERING) {
                reportPlayback("buffer");
            } else if (state == ExoPlayer.STATE_ENDED) {
                reportPlayback("stop");
            }
        }

        @Override
        public void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {
            reportPlayback(isPlaying ? "play" : "pause");
        }

        @Override
        public void onPlayerError(EventTime eventTime, PlaybackException error) {
            reportPlayback("error " + error.getErrorCodeName());
        }
    };

    public static synchronized YouboraManager getInstance() {
        if (instance == null) {
            instance = new YouboraManager();
        }
        return instance;
    }

    /**
     * Sets the account; a null config (a required key was missing) is refused.
     */
    public synchronized void initialize(Context context, YouboraConfig config) {
        if (config == null) {
            throw new IllegalArgumentException("accountCode, appName, appVersion and enabled are required");
        }
        // Replaces any earlier account without touching an attached player, and leaves started as
        // it was.
        this.config = config;
        Log.d(TAG, "initialize: account " + config.accountCode + ", app " + config.appName + " " + config.appVersion);
    }

    /**
     * Detaches first, so the listener leaves the player before the account goes; started is reset,
     * so after a new initialize, startAnalytics must be called again.
     */
    public synchronized void uninitialize() {
        detach();
        config = null;
        started = false;
    }

    public synchronized void startAnalytics() {
        started = true;
    }

    public synchronized void stopAnalytics() {
        started = false;
    }

    public synchronized void reportEvent(String eventName, Map<String, String> parameters, Map<String, Double> values) {
        // Both maps are written through their toString, so a null map appears as "null".
        report("event " + eventName + " " + parameters + " " + values);
    }

    public synchronized void reportNavEvent(String navEventName) {
        report("navigation " + navEventName);
    }

    /**
     * The content options of the attached player's stream.
     */
    public synchronized void updateOptions(MediaInfo2 options) {
        this.options = options;
    }

    /**
     * Follows the playback of a player until detach or until another player is attached.
     */
    public synchronized void attach(Context context, ExoPlayer player, BandwidthMeter bandwidthMeter, MediaInfo2 options, PlaybackSession session) {
        // Detaching first takes the listener off a previous player, so only one player reports at
        // a time, and attaching the same player again leaves it registered once.
        detach();
        this.player = player;
        this.bandwidthMeter = bandwidthMeter;
        this.options = options;
        this.session = session;
        player.addAnalyticsListener(playbackListener);
        reportPlayback("init");
    }

    public synchronized void detach() {
        if (player == null) {
            return;
        }
        player.removeAnalyticsListener(playbackListener);
        player = null;
        bandwidthMeter = null;
        session = null;
    }

    private synchronized void reportPlayback(String event) {
        // Without an attached player, nothing is reported, as after detach.
        if (player == null) {
            return;
        }
        // Example: contentId 42, title News and isLive true give " content 42 \"News\" live";
        // without options this part is empty.
        String content = options == null ? "" : " content " + options.contentId + " \"" + options.title + "\"" + (options.isLive ? " live" : "");
        // The bitrate is the meter's estimate in bits per second, read at the moment of the
        // report.
        report("playback " + event + content + " url " + session.id + " bitrate " + bandwidthMeter.getBitrateEstimate());
    }

    private void report(String report) {
        if (config == null || !config.enabled || !started) {
            return;
        }
        // With username u, the line reads "u: playback play ..."; without a username, the report
        // stands alone.
        Log.i(TAG, (config.username != null ? config.username + ": " : "") + report);
    }
}
