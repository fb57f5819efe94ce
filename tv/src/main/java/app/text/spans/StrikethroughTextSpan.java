/*
 * StrikethroughSpan subclass that also implements TextSpanMarker, adding no behavior.
 */
package app.text.spans;

import android.text.style.StrikethroughSpan;

public final class StrikethroughTextSpan extends StrikethroughSpan
    implements TextSpanMarker {
}
