/*
 * ForegroundColorSpan subclass that also implements TextSpanMarker; text color behavior is
 * inherited unchanged.
 */
package app.text.spans;

import android.text.style.ForegroundColorSpan;

public final class ForegroundColorTextSpan extends ForegroundColorSpan implements TextSpanMarker {
  public ForegroundColorTextSpan(int color) {
    super(color);
  }
}
