/*
 * Static checks on the Context's configuration and system features that tell apart a TV and a
 * large screen; the class cannot be instantiated.
 */
package device;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

/**
 * What kind of device the app runs on.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /**
     * A TV: the UI runs in television mode or the device has the leanback feature.
     */
    public static boolean isTelevision(Context context) {
        // getSystemService can return null for this service, so it is checked before the mode is
        // read.
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return true;
        }
        // The fallback when the UI mode is not television or the service is missing.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    /**
     * A screen of the large size class or bigger.
     */
    public static boolean isLargeScreen(Context context) {
        // The mask keeps only the size bits. The size constants rise from small (1) to xlarge (4),
        // so >= LARGE accepts large (3) and xlarge (4).
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
