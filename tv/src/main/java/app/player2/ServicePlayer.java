package app.player2;

import controller.PlaybackController;
import app.playback.ContentMetadata;
import app.playback.PlaybackControls;
import player.Player;

import W.I_2;
import W.Q_2;
import W.x_2;

import android.net.Uri;
import android.util.Log;

/**
 * A forwarding player that sets custom flags for command availability.
 */
class ServicePlayer extends x_2 implements PlaybackController {
    /**
     * Shared instance used whenever null flags are given, so controlFlags is never null.
     */
    private static final PlaybackControls defaultFlags = new PlaybackControls();
    private final Player seekPlayer;
    private I_2 mediaItem = I_2.J;
    private PlaybackControls controlFlags = defaultFlags;

    public ServicePlayer(Player seekPlayer, Q_2 player) {
        super(player);
        this.seekPlayer = seekPlayer;
    }

    @Override
    public void E() {
        seekPlayer.setRate(0);
    }

    @Override
    public void E1() {
        seekPlayer.setPosition(seekPlayer.getDuration() - 10);
    }

    @Override
    public I_2 F1() {
        return mediaItem;
    }

    @Override
    public void O() {
        seekPlayer.setRate(1);
    }

    @Override
    public void setMediaItem(ContentMetadata nextContent) {
        // Null content resets the item to I_2.J. A missing artworkUri leaves the artwork null
        // rather than being parsed.
        mediaItem = nextContent == null ? I_2.J
            : new I_2.b_2()
                .o0(nextContent.title)
                .n0(nextContent.subtitle)
                .R(nextContent.artworkUri != null ?
                    Uri.parse(nextContent.artworkUri)
                    : null
                )
            .I();
    }

    @Override
    public void B1() {
        seekPlayer.setPosition(seekPlayer.getDuration() + 10);
    }

    @Override
    public void d0(long position) {
        Log.d("SampleExoPlayerServicePlayer", "seekTo: position: " + position);
        // This uses integer division. Position 90500 with a seek range starting at 2000 gives 2000
        // + 90 = 2090, and the remaining 500 is dropped.
        long seekTo = seekPlayer.getSeekRange().start + (position/1000);
        seekPlayer.setPosition(seekTo);
    }

    @Override
    public void setPlaybackControls(PlaybackControls flags) {
        controlFlags = flags == null ? defaultFlags : flags;
    }

    @Override
    public Q_2.b_2 p0() {
        // Live content never gets seek commands, whatever the flags allow. Play/pause follows
        // canPlayPause alone.
        boolean seekable = !seekPlayer.isLive();
        boolean canSeekBack = seekable && controlFlags.canSeekBack;
        boolean canSeekForward = seekable && controlFlags.canSeekForward;
        boolean canSkip = canSeekBack || canSeekForward;
        // command ids: 1 play/pause, 11 seek back, 12 seek forward, 5 seek in current item
        return new Q_2.b_2.a_2()
            .e(1, controlFlags.canPlayPause)
            .e(11, canSeekBack)
            .e(12, canSeekForward)
            .e(5, canSkip)
            .f();
    }

    @Override
    public void stop() {
        seekPlayer.stop();
    }
}
