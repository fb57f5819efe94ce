/*
 * Applies one letter spacing value, in ems as Paint.setLetterSpacing expects, to both measuring
 * and drawing, so laid-out widths match the drawn text.
 */
package app.text.spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.annotation.NonNull;

/**
 * Sets letter spacing for text which is measured and drawn.
 */
public final class LetterSpacingSpan extends MetricAffectingSpan implements TextSpanMarker {
  private final float letterSpacing;

  public LetterSpacingSpan(float letterSpacing) {
    this.letterSpacing = letterSpacing;
  }

  private void applyLetterSpacing(@NonNull TextPaint paint) {
    // NaN means the paint keeps its existing letter spacing instead of having it overwritten.
    if (!Float.isNaN(letterSpacing)) {
      paint.setLetterSpacing(letterSpacing);
    }
  }

  public final float getLetterSpacing() {
    return letterSpacing;
  }

  @Override
  public void updateDrawState(@NonNull TextPaint paint) {
    applyLetterSpacing(paint);
  }

  @Override
  public void updateMeasureState(@NonNull TextPaint paint) {
    applyLetterSpacing(paint);
  }
}
