/*
 * Stores two ints, returned as the group index and the track index, plus a support flag; matches
 * compares two formats by those indexes.
 */
package app.player2;

class TrackFormat {

    private final int width;
    private final int height;
    private final boolean supported;

    TrackFormat(int width, int height, boolean supported) {
        this.width = width;
        this.height = height;
        this.supported = supported;
    }

    public static boolean matches(TrackFormat s1, TrackFormat s2) {
        // True when both are null, or when both are non-null with equal group and track indexes. A
        // single null gives false.
        return s1 == null && s2 == null || !(s1 == null || s2 == null) && !(s1.getGroupIndex() != s2.getGroupIndex() || s1.getTrackIndex() != s2.getTrackIndex());
    }

    public boolean isLoaded() {
        return supported;
    }

    public int getGroupIndex() {
        return width;
    }

    public int getTrackIndex() {
        return height;
    }

    @Override
    public String toString() {
        return "media track: " + width + "/" + height + " supported: " + supported;
    }
}
