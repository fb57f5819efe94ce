/*
 * Returns a fresh copy of the given metrics and ignores the reference, so densities stay as
 * measured.
 */
package app.screen;

import android.util.DisplayMetrics;

/**
 * Returns an unchanged copy of the given metrics.
 */
class IdentityDisplayMetricsAdjuster implements DisplayMetricsAdjuster {
  @Override
  public DisplayMetrics adjust(
      DisplayMetrics currentMetrics,
      DisplayMetrics realMetrics
  ) {
    final DisplayMetrics displayMetrics = new DisplayMetrics();
    displayMetrics.setTo(currentMetrics);
    return displayMetrics;
  }
}
