/*
 * Resolves theme attributes for views. resolve returns the TypedValue or null when the theme
 * leaves the attribute unset; resolveOrThrow turns that null into an IllegalArgumentException
 * naming the caller, and resolveForViewOrThrow supplies the view's context and class name as that
 * caller.
 */
package resources;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

/**
 * Values of theme attributes.
 */
public final class ThemeAttributes {
    private ThemeAttributes() {
    }

    /**
     * The attribute's value in the context's theme, or null when the theme does not set it.
     */
    public static TypedValue resolve(Context context, int attributeResId) {
        TypedValue typedValue = new TypedValue();
        // The true flag follows references to the final value, so data holds the resolved value
        // rather than a reference id.
        return context.getTheme().resolveAttribute(attributeResId, typedValue, true) ? typedValue : null;
    }

    /**
     * The attribute's data; an attribute the theme does not set throws, naming what needed it.
     */
    public static int resolveOrThrow(Context context, int attributeResId, String name) {
        TypedValue typedValue = resolve(context, attributeResId);
        if (typedValue == null) {
            throw new IllegalArgumentException(name + " requires the theme attribute "
                    + context.getResources().getResourceName(attributeResId) + " to be set");
        }
        return typedValue.data;
    }

    public static int resolveForViewOrThrow(View view, int attributeResId) {
        return resolveOrThrow(view.getContext(), attributeResId, view.getClass().getCanonicalName());
    }
}
