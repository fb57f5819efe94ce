/*
 * Immutable holder for a content item's title, program, live flag and artwork uri, built from a
 * React Native ReadableMap.
 */
package app.playback;

import com.facebook.react.bridge.ReadableMap;

public class ContentMetadata {
    public final String title;
    public final String program;
    public final boolean isLive;
    public final String artworkUri;

    public ContentMetadata(final String title, final String program, final boolean isLive, final String artworkUri) {
        this.title = title;
        this.program = program;
        this.isLive = isLive;
        this.artworkUri = artworkUri;
    }

    /**
     * Reads all four content keys without checking for them first, unlike MediaInfo2, so the map
     * is expected to carry every one of them.
     */
    public static ContentMetadata fromReadableMap(ReadableMap contentMetadataMap) {
        String title = contentMetadataMap.getString("contentTitle");
        String program = contentMetadataMap.getString("contentProgram");
        boolean isLive = contentMetadataMap.getBoolean("contentIsLive");
        String artworkUri = contentMetadataMap.getString("contentArtworkUri");

        return new ContentMetadata(title, program, isLive, artworkUri);
    }
}
