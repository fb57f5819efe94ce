package app.screen;

import android.util.DisplayMetrics;

/**
 * Copies the given metrics and sets their density and scaled density
 * to half of those of the reference metrics.
 */
class HalfDensityDisplayMetricsAdjuster implements DisplayMetricsAdjuster {
  @Override
  public DisplayMetrics adjust(
      DisplayMetrics currentMetrics,
      DisplayMetrics screenMetrics
  ) {
    DisplayMetrics displayMetrics = new DisplayMetrics();
    displayMetrics.setTo(currentMetrics);
    // Densities come from the reference, not currentMetrics, so repeated calls never compound,
    // e.g. 3.0 always gives 1.5.
    displayMetrics.density = screenMetrics.density / 2;
    displayMetrics.scaledDensity = screenMetrics.scaledDensity / 2;
    return displayMetrics;
  }
}
