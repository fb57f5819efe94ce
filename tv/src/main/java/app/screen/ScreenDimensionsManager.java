/*
 * Eagerly created singleton that tracks content-view size and window density as ScreenDimensions
 * and tells registered listeners when either changes. Size updates only arrive after initialize,
 * which starts size tracking, optionally builds a DisplayMetricsUpdater, and records the starting
 * dimensions without notifying anyone. Each later size change first rewrites display metrics, then
 * reads the window density back from DisplayMetricsHolder. terminate drops both helpers, after
 * which apply does nothing.
 */
package app.screen;

import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;

import com.facebook.react.uimanager.DisplayMetricsHolder;
import com.bratator.MainActivity;

import java.util.concurrent.CopyOnWriteArrayList;

public class ScreenDimensionsManager {

  private static final ScreenDimensionsManager instance = new ScreenDimensionsManager();
  private final CopyOnWriteArrayList<ScreenDimensionsListener> listeners;
  private DisplayMetricsUpdater displayMetricsUpdater;
  private ScreenSizeManager screenSizeManager;
  private ScreenDimensions screenDimensions;

  private ScreenDimensionsManager() {
    listeners = new CopyOnWriteArrayList<>();
    // Starting value of 0x0 at scale 1 until initialize replaces it, so getScreenDimensions never
    // returns null.
    screenDimensions = new ScreenDimensions(new Size(0, 0), 1);
  }

  public static ScreenDimensionsManager getInstance() {
    return instance;
  }

  /**
   * Adjusting display metrics is disabled on Huawei devices.
   *
   * @return whether display metrics should be adjusted
   */
  private static boolean shouldAdjustDisplayMetrics() {
    // Exact, case-sensitive match on the manufacturer string; any other value enables adjusting.
    return !Build.MANUFACTURER.equals("HUAWEI");
  }

  private void onScreenSizeChange(@NonNull Size screenSize) {
    if (displayMetricsUpdater != null) {
      // Runs before the density read below, so the new ScreenDimensions carry the density just
      // written for this size.
      displayMetricsUpdater.updateDisplayMetrics(screenSize);
    }
    DisplayMetrics displayMetrics = DisplayMetricsHolder.getWindowDisplayMetrics();
    ScreenDimensions newScreenDimensions =
        new ScreenDimensions(screenSize, displayMetrics.density);
    if (screenDimensions.equals(newScreenDimensions)) {
      return;
    }
    Log.i("ScreenDimensionsManager", "onScreenSizeChange: screen dimensions changed to " + newScreenDimensions);
    screenDimensions = newScreenDimensions;
    // CopyOnWriteArrayList iterates a snapshot, so a listener may add or remove listeners inside
    // its callback without disturbing this loop; a listener added twice is notified twice.
    for (ScreenDimensionsListener listener : listeners) {
      listener.onScreenDimensionsChanged(screenDimensions);
    }
  }

  public void addListener(@NonNull ScreenDimensionsListener listener) {
    listeners.add(listener);
  }

  public @NonNull
  ScreenDimensions getScreenDimensions() {
    return screenDimensions;
  }

  public void initialize(@NonNull MainActivity activity) {
    Log.d("ScreenDimensionsManager", "initialize");
    screenSizeManager = new ScreenSizeManager(activity, this::onScreenSizeChange);
    displayMetricsUpdater = shouldAdjustDisplayMetrics()
        ? new DisplayMetricsUpdater(activity)
        : null;
    if (displayMetricsUpdater == null) {
      Log.i("ScreenDimensionsManager", "Adjusting display metrics is disabled due to layout problems on Huawei devices");
    }
    Size screenSize = screenSizeManager.getSize();
    // Read after the updater's constructor has written adjusted metrics, so the starting scale
    // already reflects any halving.
    DisplayMetrics displayMetrics = DisplayMetricsHolder.getWindowDisplayMetrics();
    screenDimensions = new ScreenDimensions(screenSize, displayMetrics.density);
  }

  /**
   * Writes the adjusted display metrics for the current screen size again, as after a size
   * change. Nothing happens before initialize or where adjusting is disabled.
   */
  public void apply() {
    if (displayMetricsUpdater != null && screenSizeManager != null) {
      displayMetricsUpdater.updateDisplayMetrics(screenSizeManager.getSize());
    }
  }

  public void removeListener(@NonNull ScreenDimensionsListener listener) {
    listeners.remove(listener);
  }

  public void terminate() {
    Log.d("ScreenDimensionsManager", "terminate");
    screenSizeManager = null;
    displayMetricsUpdater = null;
  }

  public interface ScreenDimensionsListener {
    void onScreenDimensionsChanged(@NonNull ScreenDimensions screenDimensions);
  }
}
