/*
 * Reads the metrics of the default display through the Activity's window manager and combines the
 * density with the TV check of DeviceUtils.
 */
package app.device;

import android.app.Activity;
import android.util.DisplayMetrics;

import device.DeviceUtils;

/**
 * Checks of the display density the UI is laid out for.
 */
public final class DensityChecks {
    private DensityChecks() {
    }

    /**
     * A TV whose display reports twice the base density or more (xhdpi and up): there the UI is
     * laid out at half the density, one dp per pixel of a 1080p panel.
     */
    public static boolean isHalfDensity(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Density 2.0 is 320 dpi: a TV that reports 2.0 or 3.0 gives true, one at 1.5 gives false,
        // and any device that is not a TV gives false.
        return DeviceUtils.isTelevision(activity) && metrics.density >= 2f;
    }
}
