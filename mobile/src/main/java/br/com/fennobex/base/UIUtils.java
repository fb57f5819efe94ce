/*
 * Static helpers that size and orient the UI from the display metrics and the default display.
 */
package br.com.fennobex.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

public class UIUtils {

    private UIUtils() {
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static float convertDpToPx(Context context, float dp) {
        // Multiplies by the display density: 16 dp on a screen of density 2.0 gives 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * The whole screen, system bars included. In landscape the longer side is the width.
     */
    public static UIDimentions getRealScreenSize(Context context, boolean landscape) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        windowManager.getDefaultDisplay().getRealSize(size);
        // The sides are sorted instead of taking x and y as given, so the result does not depend
        // on the current rotation; a 1080x1920 display gives 1920x1080 when landscape is true.
        int longSide = Math.max(size.x, size.y);
        int shortSide = Math.min(size.x, size.y);
        return landscape ? new UIDimentions(longSide, shortSide) : new UIDimentions(shortSide, longSide);
    }

    /**
     * Keeps the activity in its current orientation until unlockScreenRotation.
     */
    public static void lockScreenRotation(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    }

    public static void unlockScreenRotation(Activity activity) {
        // UNSPECIFIED lets the system choose the orientation again.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}
