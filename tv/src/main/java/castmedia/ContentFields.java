/*
 * Holds constants only and cannot be instantiated; MAP_KEY is the map's own key, and the four
 * others are keys within that map.
 */
package castmedia;

/**
 * The keys of the "content" map of a cast request's metadata. The schema's own key names are not in
 * the tree; these neutral names stand for them.
 */
public final class ContentFields {
    public static final String MAP_KEY = "content";
    public static final String FIRST_KEY = "first";
    public static final String SECOND_KEY = "second";
    public static final String FIRST_OPTIONAL_KEY = "firstOptional";
    public static final String SECOND_OPTIONAL_KEY = "secondOptional";

    private ContentFields() {
    }
}
