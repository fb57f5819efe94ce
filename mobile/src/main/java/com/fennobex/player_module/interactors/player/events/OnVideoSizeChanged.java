/*
 * Immutable value object: the four values are set once in the constructor and only read through
 * getters.
 */
package com.fennobex.player_module.interactors.player.events;

/**
 * New size of the rendered video, as reported by the player.
 */
public class OnVideoSizeChanged {
    private final int mWidth;
    private final int mHeight;
    /**
     * Degrees the renderer did not apply itself, so the view has to rotate the output by this
     * much.
     */
    private final int mUnappliedRotationDegrees;
    /**
     * Width over height of one pixel: 1.0 means square pixels, and with 1.5 a 720-pixel-wide frame
     * shows 1080 wide.
     */
    private final float mPixelWidthHeightRatio;

    public OnVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        mWidth = width;
        mHeight = height;
        mUnappliedRotationDegrees = unappliedRotationDegrees;
        mPixelWidthHeightRatio = pixelWidthHeightRatio;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getUnappliedRotationDegrees() {
        return mUnappliedRotationDegrees;
    }

    public float getPixelWidthHeightRatio() {
        return mPixelWidthHeightRatio;
    }
}
