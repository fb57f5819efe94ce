/*
 * Captures the default display's metrics once as a fixed reference, then writes adjusted window
 * and screen metrics into DisplayMetricsHolder, both at construction and whenever
 * updateDisplayMetrics is called with a new size. The adjuster is chosen by
 * DensityChecks.isHalfDensity at construction and derives each result from that reference, so
 * densities never compound across repeated calls. At construction a write is skipped when density
 * and scaled density come out unchanged, while calls to updateDisplayMetrics always write both.
 */
package app.screen;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;

import com.facebook.react.uimanager.DisplayMetricsHolder;

import app.device.DensityChecks;

/**
 * Adjusts the window and screen display metrics held by {@link DisplayMetricsHolder}
 * using a {@link DisplayMetricsAdjuster} chosen for the device.
 */
class DisplayMetricsUpdater {
  private final Activity activity;
  private final DisplayMetricsAdjuster adjuster;
  /**
   * Filled once by initializeDisplayMetrics and not changed afterwards. Every adjust call passes
   * it as the reference, so under halving a density of 2.0 always yields 1.0 and never 0.5.
   */
  private final DisplayMetrics screenMetrics = new DisplayMetrics();

  public DisplayMetricsUpdater(Activity activity) {
    this.activity = activity;
    adjuster = DensityChecks.isHalfDensity(activity)
        ? new HalfDensityDisplayMetricsAdjuster()
        : new IdentityDisplayMetricsAdjuster();
    initializeDisplayMetrics();
  }

  private void adjustScreenMetrics(DisplayMetrics defaultMetrics, boolean isForce) {
    DisplayMetrics display = new DisplayMetrics();
    display.setTo(defaultMetrics);
    // getRealMetrics overwrites the copied fields with the real display's values, so the screen
    // metrics take the full display size rather than a size passed to updateDisplayMetrics.
    activity.getWindowManager().getDefaultDisplay().getRealMetrics(display);
    DisplayMetrics metrics = adjuster.adjust(display, screenMetrics);
    // With the identity adjuster the densities match and the non-forced write is skipped; halving
    // makes them differ, so the holder is written.
    if (!isForce && isDensityUnchanged(display, metrics)) {
      Log.d(
          "DisplayMetricsUpdater",
          "adjustScreenDisplayMetrics: there is no need to adjust the screen density - keeping current screen display metrics"
      );
    } else {
      DisplayMetricsHolder.setScreenDisplayMetrics(metrics);
      Log.i("DisplayMetricsUpdater",
          "adjustScreenDisplayMetrics: adjusted screen display metrics " + metrics);
    }
  }

  private void adjustWindowMetrics(DisplayMetrics defaultMetrics, boolean isForce) {
    DisplayMetrics metrics = adjuster.adjust(defaultMetrics, screenMetrics);
    if (!isForce && isDensityUnchanged(defaultMetrics, metrics)) {
      Log.d(
          "DisplayMetricsUpdater",
          "adjustWindowDisplayMetrics: there is no need to adjust the window density - keeping current window display metrics"
      );
    } else {
      DisplayMetricsHolder.setWindowDisplayMetrics(metrics);
      Log.i("DisplayMetricsUpdater", "adjustWindowDisplayMetrics: adjusted window display metrics " + metrics);
    }
  }

  private static boolean isDensityUnchanged(DisplayMetrics currentMetrics,
      DisplayMetrics updatedMetrics) {
    return currentMetrics.density == updatedMetrics.density
        && currentMetrics.scaledDensity == updatedMetrics.scaledDensity;
  }

  private void initializeDisplayMetrics() {
    activity.getWindowManager().getDefaultDisplay().getMetrics(screenMetrics);
    Log.i("DisplayMetricsUpdater", "initializeDisplayMetrics: initial display metrics: " + screenMetrics);
    adjustWindowMetrics(screenMetrics, false);
    adjustScreenMetrics(screenMetrics, false);
  }

  public void updateDisplayMetrics(Size screenSize) {
    Log.d("DisplayMetricsUpdater", "updateDisplayMetrics: screen size " + screenSize);
    DisplayMetrics updatedMetrics = new DisplayMetrics();
    updatedMetrics.setTo(screenMetrics);
    updatedMetrics.widthPixels = screenSize.getWidth();
    updatedMetrics.heightPixels = screenSize.getHeight();
    adjustWindowMetrics(updatedMetrics, true);
    adjustScreenMetrics(updatedMetrics, true);
  }
}
