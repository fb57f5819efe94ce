/*
 * Immutable: each value is set once in a constructor and then read directly, as
 * PositionUpdateEvent does.
 */
package app.player;

/**
 * A player's position and the seekable range around it, in seconds.
 */
public class PlaybackState {
    public final long seekableStart;
    public final long position;
    public final long seekableEnd;

    /**
     * A state that knows only the position; the range starts at 0 and ends at the position.
     */
    public PlaybackState(long position) {
        // Example: PlaybackState(30) is [0, 30, 30], which is also how toString prints it.
        this(0L, position, position);
    }

    public PlaybackState(long seekableStart, long position, long seekableEnd) {
        this.seekableStart = seekableStart;
        this.position = position;
        this.seekableEnd = seekableEnd;
    }

    @Override
    public String toString() {
        return "[" + seekableStart + ", " + position + ", " + seekableEnd + "]";
    }
}
