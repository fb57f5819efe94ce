/*
 * Event naming a selected track by its Format and an integer type. The fields are not final, but
 * nothing here changes them after construction.
 */
package com.example.player_module.interactors.player.events;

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
