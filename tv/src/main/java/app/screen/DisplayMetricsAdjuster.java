/*
 * Computes adjusted display metrics from given metrics and a reference set.
 */
package app.screen;

import android.util.DisplayMetrics;

interface DisplayMetricsAdjuster {
  DisplayMetrics adjust(DisplayMetrics currentMetrics, DisplayMetrics realMetrics);
}
