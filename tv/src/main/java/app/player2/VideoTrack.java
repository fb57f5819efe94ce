/*
 * Adds a pixel width and height to the group index, track index and selection flag of TrackFormat,
 * and exposes the size through Sized.
 */
package app.player2;

import app.player.Sized;

/**
 * A video track by its size and its place in the player's track groups.
 */
class VideoTrack extends TrackFormat implements Sized {
    private final int width;
    private final int height;

    VideoTrack(int width, int height, int groupIndex, int trackIndex, boolean selected) {
        super(groupIndex, trackIndex, selected);
        this.width = width;
        this.height = height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        // Example: a 1920 by 1080 track prints as {<TrackFormat text> - 1920x1080}.
        return "{" + super.toString() + " - " + width + "x" + height + "}";
    }
}
