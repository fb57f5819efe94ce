/*
 * Reserves a blank box of a given width in a line of text. draw paints nothing, and getSize
 * returns the width while reporting font metrics that reach ascent pixels above the baseline and
 * nothing below it.
 */
package app.text.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Modified version of {@link android.text.style.ReplacementSpan ReplacementSpan}
 * with overridden {@link #getSize}.
 */
public final class PlaceholderSpan extends ReplacementSpan implements TextSpanMarker {
  private final int ascent;
  private final int height;
  private final int width;

  public PlaceholderSpan(int height, int width, int ascent) {
    this.height = height;
    this.width = width;
    this.ascent = ascent;
  }

  public final int getAscent() {
    return ascent;
  }

  public final int getHeight() {
    return height;
  }

  public final int getWidth() {
    return width;
  }

  @Override
  public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
      int bottom, @NonNull Paint paint) {
  }

  @Override
  public int getSize(
      @NonNull Paint paint,
      CharSequence text,
      int start,
      int end,
      @Nullable Paint.FontMetricsInt fm
  ) {
    // fm may be null, in which case only the width is reported. For example, an ascent of 40 sets
    // ascent and top to -40 and descent and bottom to 0.
    if (fm != null) {
      fm.ascent = -ascent;
      fm.descent = 0;
      fm.top = fm.ascent;
      fm.bottom = 0;
    }
    return width;
  }
}
