/*
 * Adds live and duration queries to Player; for example, setRate(1.5f) calls setVolume(1.5f).
 */
package app.player;

/**
 * A player for streams that can be live, such as the ExoPlayer and DVB players.
 */
public interface MediaPlayer extends Player {
    boolean isLive();
    long getDuration();

    /** Player's setVolume takes the playback rate (JS's playRate goes through it); rate 0 pauses. */
    default void setRate(float rate) {
        setVolume(rate);
    }
}
