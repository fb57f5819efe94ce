/*
 * Describes a track by an ID, a type and a title taken from lowercased constructor strings, and
 * compares equal to any MediaSource2 with those three values.
 */
package app.player2;

import app.player.MediaSource2;

public class TrackDescriptor extends TrackFormat implements MediaSource2 {

    private final String label;

    private final String scheme;
    private String type;

    /**
     * width, height and selected go to TrackFormat, which exposes them as the group index, the
     * track index and the loaded flag.
     */
    public TrackDescriptor(int width, int height, String trackId, String localizedLabel, String mimeType, boolean selected) {
        super(width, height, selected);
        this.label = trackId.toLowerCase();
        this.type = localizedLabel.toLowerCase();
        this.scheme = mimeType.toLowerCase();
    }


    @Override
    public String getId() {
        return label;
    }

    @Override
    public String getTitle() {
        return scheme;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (o instanceof MediaSource2) {
            MediaSource2 d = (MediaSource2) o;
            // The comparison is case-sensitive, so another source's values must also be lowercase
            // to match.
            return label.equals(d.getId()) && this.type.equals(d.getType()) && scheme.equals(d.getTitle());
        }
        return false;
    }

    public void setType(String type) {
        // Stored as given, not lowercased as in the constructor.
        this.type = type;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "{" + super.toString() + " - " + label + ", " + type + ", " + scheme + "}";

    }
}
