package app.player;

/**
 * A player for streams that can be live, such as the ExoPlayer and DVB players.
 */
public interface MediaPlayer extends Player {
    boolean isLive();
}
