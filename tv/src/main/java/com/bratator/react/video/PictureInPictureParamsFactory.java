/*
 * Creates PictureInPictureParams builders from one static method, which needs API level O or
 * higher, so callers must check the device version first.
 */
package com.bratator.react.video;

import android.app.PictureInPictureParams;
import android.os.Build;

import androidx.annotation.RequiresApi;

public abstract class PictureInPictureParamsFactory {
    @RequiresApi(Build.VERSION_CODES.O)
    public static PictureInPictureParams.Builder newBuilder() {
        return new PictureInPictureParams.Builder();
    }
}
