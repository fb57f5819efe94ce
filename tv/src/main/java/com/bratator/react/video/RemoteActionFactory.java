/*
 * Creates RemoteAction objects from one static method. RemoteAction exists only from API level O.
 */
package com.bratator.react.video;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;
import android.os.Build;

import androidx.annotation.NonNull;

public abstract class RemoteActionFactory {
    /**
     * TargetApi only silences lint; it adds no runtime check, so callers must make sure the device
     * is at level O or above.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static RemoteAction create(@NonNull Icon icon,
                                      @NonNull CharSequence title,
                                      @NonNull CharSequence contentDescription,
                                      @NonNull PendingIntent intent) {
        return new RemoteAction(icon, title, contentDescription, intent);
    }
}
