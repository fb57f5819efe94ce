/*
 * AbsoluteSizeSpan subclass that also implements TextSpanMarker, adding no behavior.
 */
package app.text.spans;

import android.text.style.AbsoluteSizeSpan;

public final class AbsoluteTextSizeSpan extends AbsoluteSizeSpan implements TextSpanMarker {
  public AbsoluteTextSizeSpan(int size) {
    super(size);
  }
}
