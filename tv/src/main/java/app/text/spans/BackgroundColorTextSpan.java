/*
 * BackgroundColorSpan subclass that also implements TextSpanMarker; drawing behavior is inherited
 * unchanged.
 */
package app.text.spans;

import android.text.style.BackgroundColorSpan;

public final class BackgroundColorTextSpan extends BackgroundColorSpan
    implements TextSpanMarker {

  public BackgroundColorTextSpan(int color) {
    super(color);
  }
}
