/*
 * Carries a fixed int inside spanned text without affecting measurement or drawing.
 */
package app.text.spans;

public final class IntValueHolder implements TextSpanMarker {
  private final int value;

  public IntValueHolder(int value) {
    this.value = value;
  }

  public final int getValue() {
    return value;
  }
}
