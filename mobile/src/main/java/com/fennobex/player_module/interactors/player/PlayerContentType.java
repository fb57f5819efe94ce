package com.fennobex.player_module.interactors.player;

import androidx.annotation.IntDef;

import com.google.android.exoplayer2.C;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Contants IDs for content types to be used on {@link PlayerData#PlayerData(int, String, Uri, long, String, boolean, boolean, int)}.
 */

@IntDef(flag = true,
        value = {
                C.TYPE_DASH,
                C.TYPE_SS,
                C.TYPE_HLS,
                C.TYPE_OTHER})
@Retention(RetentionPolicy.SOURCE)
public @interface PlayerContentType {
}
