/*
 * Constants only: MAP_KEY locates the map, and the two others are keys within it.
 */
package castmedia;

/**
 * The keys of the "integration" map of a cast request's metadata. The schema's own key names are not in
 * the tree; these neutral names stand for them.
 */
public final class IntegrationFields {
    public static final String MAP_KEY = "integration";
    public static final String FIRST_KEY = "first";
    public static final String SECOND_KEY = "second";

    private IntegrationFields() {
    }
}
