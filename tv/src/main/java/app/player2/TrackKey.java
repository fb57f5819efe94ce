/*
 * A track identity made of an id, returned as the URI, and a type, plus the size and default flag
 * kept by TrackFormat. It equals any MediaSource with the same URI and type. The comparison is
 * case-sensitive, after the constructor has lowercased both values.
 */
package app.player2;

import app.player.MediaSource;

class TrackKey extends TrackFormat implements MediaSource {
    private final String id;
    private String type;

    // creates a key without height and width, marked as default
    TrackKey(String id, String type) {
        // -1 marks an unknown height and width.
        this(-1, -1, id, type, true);
    }

    TrackKey(
        int height,
        int width,
        String id,
        String type,
        boolean isDefault
    ) {
        super(height, width, isDefault);

        // todo: not sure a good to way to keep all trackKeys lowercase
        this.id = id.toLowerCase();
        this.type = type.toLowerCase();
    }

    @Override
    public String getUri() {
        return this.id;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == null) {
            return false;
        }

        // self test
        if(obj == this) {
            return true;
        }

        if(!(obj instanceof MediaSource)) {
            return false;
        }

        MediaSource key = (MediaSource)obj;
        return
                this.id.equals(key.getUri()) &&
                this.type.equals(key.getType());
    }

    public void setType(String type) {
        // Unlike the constructor, this stores the type as given, so a type set here as "Audio" no
        // longer equals a key whose type is "audio".
        this.type = type;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "{" +
             super.toString() + " - " +
             id  + ", " +
             type +
           "}";
    }

}
