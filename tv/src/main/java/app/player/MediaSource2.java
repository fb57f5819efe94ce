/*
 * Describes a selectable media source by id, type, title and load state.
 */
package app.player;

public interface  MediaSource2 {
    boolean isLoaded();
    String getId();
    String getType();
    String getTitle();
}
