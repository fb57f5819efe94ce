/*
 * Exposes an integer width and height for anything with a size.
 */
package app.player;

public interface Sized {
    int getWidth();
    int getHeight();
}
