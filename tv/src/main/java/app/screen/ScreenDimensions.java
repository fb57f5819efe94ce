/*
 * Immutable value holding a content size in pixels and a density. It is compared by value, which
 * lets ScreenDimensionsManager skip notifications when nothing changed.
 */
package app.screen;

import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class ScreenDimensions {
  /**
   * Width in pixels.
   */
  public final int width;
  /**
   * Height in pixels.
   */
  public final int height;
  /**
   * Display density.
   */
  public final Float scale;

  public ScreenDimensions(int width, int height, float scale) {
    this.width = width;
    this.height = height;
    this.scale = scale;
  }

  public ScreenDimensions(@NonNull Size screenSize, float scale) {
    this(screenSize.getWidth(), screenSize.getHeight(), scale);
  }

  /**
   * Square sizes are not landscape: 1920x1080 gives true and 1080x1080 gives false.
   */
  public boolean isLandscape() {
    return width > height;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (o == null) {
      return false;
    }
    if (this == o) {
      return true;
    }
    if (!(o instanceof ScreenDimensions)) {
      return false;
    }
    ScreenDimensions that = (ScreenDimensions) o;
    // Float.equals compares bit patterns, so NaN scales equal each other while 0.0 and -0.0
    // differ; hashCode agrees because Objects.hash uses the same Float values.
    return width == that.width &&
        height == that.height &&
        scale.equals(that.scale);
  }

  @Override
  public int hashCode() {
    return Objects.hash(width, height, scale);
  }

  @NonNull
  @Override
  public String toString() {
    return "ScreenDimensions{" +
        "width=" + width +
        ", height=" + height +
        ", scale=" + scale +
        '}';
  }
}
