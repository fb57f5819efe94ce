/*
 * Prepares the activity's window before the JS app loads.
 */
package startup;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Readies the activity before the JS app loads.
 */
public final class AppLoadHelper {
    private AppLoadHelper() {
    }

    /**
     * A TV app is watched, not touched: the screen stays on while the activity is shown.
     */
    public static void prepare(Activity activity) {
        // The flag belongs to this window, so the screen stays on only while the window is
        // visible.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
