/*
 * Describes playable media by a URI string and a type string.
 */
package app.player;

public interface MediaSource {
    String getUri();

    String getType();
}
