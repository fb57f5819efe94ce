/*
 * Mutable width and height pair, as returned by UIUtils.getRealScreenSize.
 */
package br.com.fennobex.base;

/**
 * A size in pixels.
 */
public class UIDimentions {

    public int width;
    public int height;

    public UIDimentions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
