/*
 * Constants only: MAP_KEY locates the map, and FIRST_KEY is a key within it.
 */
package castmedia;

/**
 * The keys of the "remotePlayback" map of a cast request's metadata. The schema's own key names are not in
 * the tree; these neutral names stand for them.
 */
public final class RemotePlaybackFields {
    public static final String MAP_KEY = "remotePlayback";
    public static final String FIRST_KEY = "first";

    private RemotePlaybackFields() {
    }
}
