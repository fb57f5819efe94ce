package app.player;

import android.content.Context;
import android.graphics.Rect;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.bratator.react.video.NativePlayerView;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import app.playback.PlaybackHandler;
import app.playback.PlayerCallbacks;

import app.player2.NitroxExoPlayer;
import app.player2.SourceUris;

import common.AppExecutors;

import media.player.AudioPlayer;
import media.player2.NitroxMediaPlayer;

import drm.DrmInterceptor;
import drm.HeadendInterceptor;
import drm.MiddlewareInterceptor;
import drm.PortalInterceptor;
import drm.ServiceInterceptor;

public class PlayerFactory implements Runnable {
    private static final String TAG = PlayerFactory.class.toString();

    /**
     * volatile, so a thread that skips the lock in getInstance never sees a half-built instance.
     */
    private static volatile PlayerFactory instance = null;
    private ReactApplicationContext context;
    private AudioFocusRequest focusRequest;
    private PlayerCallbacks listener;
    /**
     * Carries the player built in run() back to the thread blocked in getPlayer2.
     */
    private final BlockingQueue<Player> pendingPlayers = new LinkedBlockingQueue<>();
    /**
     * These three fields hold the pending request between getPlayer2 scheduling run() and run()
     * reading them.
     */
    private PlaybackSession source;
    private NativePlayerView view;
    private PlaybackHandler.PlaybackRequest config;

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the null check
     * is repeated inside it.
     */
    static public PlayerFactory getInstance() {
        if (PlayerFactory.instance == null) {
            synchronized (PlayerFactory.class) {
                if (PlayerFactory.instance == null) {
                    PlayerFactory.instance = new PlayerFactory();
                }
            }
        }
        return PlayerFactory.instance;
    }

    private PlayerFactory() {
    }

    public static boolean isMp3Source(String sourceUrl) {
        // The match ignores case, so "Song.MP3" is treated as an MP3 source. A null URL throws
        // NullPointerException here.
        sourceUrl = sourceUrl.toLowerCase();
        return sourceUrl.endsWith(".mp3") || sourceUrl.startsWith("data:audio/mpeg;base64,");
    }

    private boolean isDvbSource(final String sourceUrl) {
        return sourceUrl.toLowerCase().startsWith("dvbc://") || sourceUrl.toLowerCase().startsWith("dvbt://");
    }

    private Player createPlayer(final PlaybackSession source, final NativePlayerView view, final PlaybackHandler.PlaybackRequest config) {
        Player player;
        DrmInterceptor interceptor = null;
        final String deviceType = config.title;
        // Checked before audio focus is requested, so an invalid source leaves focus untouched.
        if (source == null || source.id == null) {
            Log.e(PlayerFactory.TAG, "createPlayer: can't create player without content with valid URI");
            return null;
        }
        // A refused focus request is only logged, and creation still goes ahead.
        if (!this.requestAudioFocus()) {
            Log.w(PlayerFactory.TAG, "createPlayer: can't gain audio focus");
        }

        if (isMp3Source(source.id)) {
            player = new AudioPlayer(context.getApplicationContext());
        } else if (isDvbSource(source.id)) {
            Log.d(PlayerFactory.TAG, "Using MediaPlayer-based implementation");
            player = new NitroxMediaPlayer(context.getApplicationContext(), source, view, config);
        } else {
            Log.d(PlayerFactory.TAG, "Using ExoPlayer-based implementation");
            player = new NitroxExoPlayer(this.context, source, view, config);
            // Only the ExoPlayer branch can get an interceptor. MP3 and DVB players never do.
            if (!SourceUris.isClear(source.id)) {
                interceptor = this.createRenderer(deviceType, source);
                player.setProvider(interceptor);
            }
        }

        player.setParams(this.extras);
        player.reset();
        // The interceptor is linked to the wrapper, not the raw player, so its calls go through
        // ThreadSafePlayer.
        final Player result = new ThreadSafePlayer(player);
        if (interceptor != null) {
            interceptor.setPlayer(result);
        }
        return result;
    }

    private boolean requestAudioFocus() {
        final boolean[] isFocused = {false};
        final Context context = this.context.getApplicationContext();
        // Below API 26 focus is not requested at all and the request is reported as granted.
        // AudioFocusRequest only exists from API 26.
        if (Build.VERSION.SDK_INT < 26) {
            return true;
        }

        final AudioManager targetService =
                (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // Request audio focus for playback
        // Request permanent focus
        final AudioAttributes playbackAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).
                        build();

        // Kept in a field so abandonAudioFocus can hand the same request back.
        focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setAudioAttributes(playbackAttributes).
                build();

        final Object focusLock = new Object();


        // Request focus from targetService
        final int res = targetService.requestAudioFocus(focusRequest);
        synchronized (focusLock) {
            isFocused[0] = (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        }
        return isFocused[0];
    }

    private void abandonAudioFocus() {
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        // Skipping when nothing is held also makes a second call harmless, since the field is
        // cleared below.
        if (focusRequest == null) {
            return;
        }
        final Context context = this.context.getApplicationContext();
        final AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        am.abandonAudioFocusRequest(focusRequest);
        focusRequest = null;
    }

    private DrmInterceptor createRenderer(final String deviceType, final PlaybackSession source) {
        // The content provider wins: HBO and TOOLBOX pick their interceptor whatever the device
        // type is.
        switch (source.provider) {
            case HBO:
                return new ServiceInterceptor();
            case TOOLBOX:
                return new PortalInterceptor();

        }
        // Needed because a switch on a null String throws NullPointerException.
        if (deviceType == null) {
            return null;
        }

        // deviceType comes from config.title. For example, "Mega" with any other provider gives a
        // HeadendInterceptor, and an unknown value gives null, so the player gets no interceptor.
        switch (deviceType) {
            case "Espial":
                return new MiddlewareInterceptor();
            case "SeaChange":
            case "Mega":
                return new HeadendInterceptor();
        }
        return null;
    }

    public void setContext(final ReactApplicationContext context) {
        this.context = context;
    }

    public void setListener(final PlayerCallbacks listener) {
        this.listener = listener;
    }

    /**
     * With no listener set, the caller gets an empty Rect with all edges at zero.
     */
    public Rect getViewRect() {
        final Rect result = new Rect();
        if (this.listener != null) {
            this.listener.fillDisplayRect(result);
        }
        return result;
    }

    private PlayerExtras extras;

    /**
     * The player is released before audio focus is given up.
     */
    public void releasePlayer(final Player player) {
        player.release();
        this.abandonAudioFocus();
    }

    public Player getPlayer2(final PlaybackSession source, final NativePlayerView view, final PlaybackHandler.PlaybackRequest config) {
        // On the main thread the player is built directly, with no queue or executor involved.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return this.createPlayer(source, view, config);
        }

        // The lock lets only one off-main-thread request at a time fill the shared fields and wait
        // on the queue, so a second caller cannot overwrite a pending request.
        synchronized (this) {
            Log.d(PlayerFactory.TAG, "PlayerFactory: scheduling player creation");

            Log.d(PlayerFactory.TAG, "Scheduling task to UI thread from getPlayer()");
            this.source = source;
            this.view = view;
            this.config = config;
            final AppExecutors appExecutors = AppExecutors.getInstance();
            appExecutors.execute(this);

            Player player = null;
            try {
                // Blocks until run() puts a player. If the thread is interrupted, the method
                // returns null.
                player = pendingPlayers.take();
                Log.d(PlayerFactory.TAG, "Number of elements in the queue (shall always be zero at this point!): " + pendingPlayers.size());
            } catch (final InterruptedException e) {
                Log.e(PlayerFactory.TAG, "Interrupted while waiting for create player instance: " + e.getMessage());
            }
            return player;
        }
    }

    @Override
    public void run() {
        Log.d(PlayerFactory.TAG, "Executing task on UI thread from getPlayer()");
        try {
            pendingPlayers.put(createPlayer(source, view, config));
            // Clears the stored source once the player is in the queue. The view and config fields
            // keep their values until the next request.
            source = null;
        } catch (final InterruptedException e) {
            Log.e(PlayerFactory.TAG, "Interrupted while putting the player instance into the queue: " + e.getMessage());
        }
    }

    public boolean isReady() {
        // False when no listener has been set, otherwise whatever the listener reports from
        // isPlaying.
        return listener != null && listener.isPlaying();
    }
}
