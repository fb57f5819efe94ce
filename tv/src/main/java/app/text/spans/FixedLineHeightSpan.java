package app.text.spans;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

import androidx.annotation.NonNull;

/**
 * Sets a particular line height, overriding the text's natural one.
 */
public final class FixedLineHeightSpan implements LineHeightSpan, TextSpanMarker {
  private final int lineHeight;

  public FixedLineHeightSpan(float lineHeight) {
    // Rounded up so the line is never shorter than asked, e.g. 20.2 becomes 21.
    this.lineHeight = (int) Math.ceil(lineHeight);
  }

  @Override
  public void chooseHeight(
      CharSequence text,
      int start,
      int end,
      int spanStartV,
      int v,
      @NonNull Paint.FontMetricsInt fm
  ) {
    // Shrink the metrics step by step until they fit the line height,
    // or spread the remaining space evenly above and below.
    if (fm.descent > lineHeight) {
      fm.bottom = fm.descent = Math.min(lineHeight, fm.descent);
      fm.ascent = fm.top = 0;
    } else if (fm.descent - fm.ascent > lineHeight) {
      fm.top = fm.ascent = fm.descent - lineHeight;
      fm.bottom = fm.descent;
    } else if (fm.bottom - fm.ascent > lineHeight) {
      fm.top = fm.ascent;
      fm.bottom = fm.ascent + lineHeight;
    } else if (fm.bottom - fm.top > lineHeight) {
      fm.top = fm.bottom - lineHeight;
    } else {
      // Odd leftover space goes to the top: an extra of 2.5 moves top up by 3 and bottom down by
      // 2.
      float extra = (lineHeight - (fm.bottom - fm.top)) / 2.0F;
      int top = (int) (fm.top - Math.ceil(extra));
      int bottom = (int) (fm.bottom + Math.floor(extra));
      fm.top = fm.ascent = top;
      fm.bottom = fm.descent = bottom;
    }
  }
}
