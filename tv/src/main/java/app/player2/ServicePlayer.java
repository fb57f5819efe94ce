/*
 * Wraps a media3 Player for session-facing controls while sending playback actions to a separate
 * MediaPlayer. Play and pause become rate changes, seeks are converted and passed to the
 * MediaPlayer, and stop goes there as well. The metadata and the available commands come from
 * state held here, set through setMediaItem and setPlaybackControls, instead of from the wrapped
 * player.
 */
package app.player2;

import controller.PlaybackController;
import app.playback.ContentMetadata;
import app.playback.PlaybackControls;
import app.player.MediaPlayer;

import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;

import android.net.Uri;
import android.util.Log;

/**
 * A forwarding player that sets custom flags for command availability.
 */
public class ServicePlayer extends ForwardingPlayer implements PlaybackController {
    /**
     * Every instance shares this as the fallback used when null flags are set.
     */
    private static final PlaybackControls defaultFlags = new PlaybackControls();
    private final MediaPlayer seekPlayer;
    private MediaMetadata mediaItem = MediaMetadata.EMPTY;
    private PlaybackControls controlFlags = defaultFlags;

    public ServicePlayer(MediaPlayer seekPlayer, Player player) {
        super(player);
        this.seekPlayer = seekPlayer;
    }

    @Override
    public void pause() {
        seekPlayer.setRate(0);
    }

    @Override
    public void seekBack() {
        // The position comes from the wrapped player and then goes through the overridden seekTo.
        // Below 10000 ms the target is negative: 4000 gives -6000, which seekTo turns into
        // seekableStart - 6.
        seekTo(getCurrentPosition() - 10000);
    }

    @Override
    public MediaMetadata getMediaMetadata() {
        return mediaItem;
    }

    @Override
    public void play() {
        seekPlayer.setRate(1);
    }

    @Override
    public void setMediaItem(ContentMetadata nextContent) {
        // Null content resets the item to MediaMetadata.EMPTY. A missing artworkUri leaves the artwork null
        // rather than being parsed.
        mediaItem = nextContent == null ? MediaMetadata.EMPTY
            : new MediaMetadata.Builder()
                .setTitle(nextContent.title)
                .setSubtitle(nextContent.program)
                .setArtworkUri(nextContent.artworkUri != null ?
                    Uri.parse(nextContent.artworkUri)
                    : null
                )
            .build();
    }

    @Override
    public void seekForward() {
        seekTo(getCurrentPosition() + 10000);
    }

    @Override
    public void seekTo(long position) {
        Log.d("SampleExoPlayerServicePlayer", "seekTo: position: " + position);
        // Integer division truncates toward zero, so a position of 12345 adds 12 to seekableStart
        // and -6000 subtracts 6.
        long seekTo = seekPlayer.getSettings().seekableStart + (position/1000);
        seekPlayer.setPosition(seekTo);
    }

    @Override
    public void setPlaybackControls(PlaybackControls flags) {
        controlFlags = flags == null ? defaultFlags : flags;
    }

    @Override
    public Player.Commands getAvailableCommands() {
        // Live content never gets seek commands, whatever the flags allow. Play/pause follows
        // allowPause alone.
        boolean seekable = !seekPlayer.isLive();
        boolean canSeekBack = seekable && controlFlags.allowSkipBackward;
        boolean canSeekForward = seekable && controlFlags.allowSkipForward;
        // The command set is built from scratch, so commands of the wrapped player not added here
        // are not reported. Seeking within the item is offered when either direction is allowed.
        boolean canSkip = canSeekBack || canSeekForward;
        // command ids: 1 play/pause, 11 seek back, 12 seek forward, 5 seek in current item
        return new Player.Commands.Builder()
            .addIf(Player.COMMAND_PLAY_PAUSE, controlFlags.allowPause)
            .addIf(Player.COMMAND_SEEK_BACK, canSeekBack)
            .addIf(Player.COMMAND_SEEK_FORWARD, canSeekForward)
            .addIf(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, canSkip)
            .build();
    }

    @Override
    public void stop() {
        seekPlayer.stop();
    }
}
