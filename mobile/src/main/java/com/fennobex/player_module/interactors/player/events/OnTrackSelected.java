/*
 * Event pairing a selected ExoPlayer Format with an integer track type; the fields are set only by
 * the constructor, since no setters exist.
 */
package com.fennobex.player_module.interactors.player.events;

import com.google.android.exoplayer2.Format;

public class OnTrackSelected {

    private Format mFormat;
    private int mType;

    public OnTrackSelected(Format format, int type) {
        mFormat = format;
        mType = type;
    }

    public Format getFormat() {
        return mFormat;
    }

    public int getType() {
        return mType;
    }
}
