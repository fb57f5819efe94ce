/*
 * Holds a width and a height, set separately through setters, with no check that either is
 * positive.
 */
package br.com.fennobex.framework.video.model;

/**
 * The video size read from the media's Resolution ("<width>x<height>").
 */
public class MediaAspectRatio {

    private int width;
    private int height;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
