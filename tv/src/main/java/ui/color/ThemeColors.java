/*
 * Static helpers that resolve theme color attributes through ThemeAttributes and combine colors
 * with ColorUtils; the blend helpers build on compositeColors, and blendThemeColors chains
 * attribute lookup into blending.
 */
package ui.color;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import resources.ThemeAttributes;

public abstract class ThemeColors {
    /**
     * Scales the existing alpha by alpha/255 with integer division, e.g. alpha 128 and factor 128
     * gives 128*128/255 = 64.
     */
    public static int withAlphaFactor(final int color, final int alpha) {
        return ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255);
    }

    public static int getThemeColor(final Context context, final int attributeResId, final int defaultValue) {
        final TypedValue typedValue = ThemeAttributes.resolve(context, attributeResId);
        // A null resolution falls back to defaultValue; otherwise the raw data field is returned
        // as the color.
        if (typedValue != null) {
            return typedValue.data;
        }
        return defaultValue;
    }

    public static int getThemeColorByName(final Context context, final int attributeResId, final String name) {
        return ThemeAttributes.resolveOrThrow(context, attributeResId, name);
    }

    public static int getViewThemeColor(final View view, final int attributeResId) {
        return ThemeAttributes.resolveForViewOrThrow(view, attributeResId);
    }

    public static int getViewThemeColorOrDefault(final View view, final int attributeResId, final int defaultValue) {
        return getThemeColor(view.getContext(), attributeResId, defaultValue);
    }

    public static boolean isColorLight(final int color) {
        // Zero, fully transparent black, is never light; otherwise luminance above 0.5 counts as
        // light.
        return color != 0 && ColorUtils.calculateLuminance(color) > 0.5;
    }

    public static int compositeColors(final int background, final int overlay) {
        // ColorUtils takes the foreground first, so the arguments are swapped here.
        return ColorUtils.compositeColors(overlay, background);
    }

    public static int blendColors(final int background, final int overlay, final float alpha) {
        // The overlay's alpha is multiplied by the float and rounded, e.g. 255 * 0.5 = 127.5
        // becomes 128, before compositing.
        return compositeColors(background, ColorUtils.setAlphaComponent(overlay, Math.round(Color.alpha(overlay) * alpha)));
    }

    public static int blendThemeColors(final View view, final int backgroundAttr, final int overlayAttr, final float alpha) {
        return blendColors(getViewThemeColor(view, backgroundAttr), getViewThemeColor(view, overlayAttr), alpha);
    }
}
