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

    /**
     * Two nulls are equal and one null is not. Otherwise only width and height are compared; the
     * supported flag is ignored.
     */
    public static boolean areFormatsEqual(TrackFormat s1, TrackFormat s2) {
        return s1 == null && s2 == null || !(s1 == null || s2 == null) && !(s1.getWidth() != s2.getWidth() || s1.getHeight() != s2.getHeight());
    }

    public boolean isLoaded() {
        return supported;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return "media track: " + width + "/" + height + " supported: " + supported;
    }
}
