/*
 * Adds a shadow to drawn text using the stored offsets, blur radius and color; as a CharacterStyle
 * it changes drawing only, not measured size.
 */
package app.text.spans;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

import androidx.annotation.NonNull;

/**
 * Sets a shadow layer for drawing.
 */
public final class ShadowTextSpan extends CharacterStyle implements TextSpanMarker {
  private final int color;
  private final float dx;
  private final float dy;
  private final float radius;

  public ShadowTextSpan(float dx, float dy, float radius, int color) {
    this.dx = dx;
    this.dy = dy;
    this.radius = radius;
    this.color = color;
  }

  @Override
  public void updateDrawState(@NonNull TextPaint textPaint) {
    // Under Paint's contract a radius of 0 removes the shadow layer.
    textPaint.setShadowLayer(radius, dx, dy, color);
  }
}
