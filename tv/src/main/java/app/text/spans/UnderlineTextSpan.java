/*
 * UnderlineSpan subclass that also implements TextSpanMarker, adding no behavior.
 */
package app.text.spans;

import android.text.style.UnderlineSpan;

public final class UnderlineTextSpan extends UnderlineSpan implements TextSpanMarker {
}
