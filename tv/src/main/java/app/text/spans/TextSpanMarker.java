package app.text.spans;

/**
 * Marks the spans the app puts into text, so they can be told apart from other spans.
 */
public interface TextSpanMarker {
}
