/*
 * Holds string constants only, and the private constructor means it is never instantiated; MAP_KEY
 * names the map within the metadata, and the other five name keys inside that map.
 */
package castmedia;

/**
 * The keys of the "app" map of a cast request's metadata. The schema's own key names are not in
 * the tree; these neutral names stand for them.
 */
public final class AppFields {
    public static final String MAP_KEY = "app";
    public static final String FIRST_KEY = "first";
    public static final String SECOND_KEY = "second";
    public static final String THIRD_KEY = "third";
    public static final String FOURTH_KEY = "fourth";
    public static final String FIFTH_KEY = "fifth";

    private AppFields() {
    }
}
