/*
 * Shows short or long toasts from a string resource id or a plain string, and every method does
 * nothing when the context is null, so callers need no null check of their own.
 */
package br.com.fennobex.looke.ui.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /**
     * messageId is a string resource id. Nothing is shown without a context.
     */
    public static void showMessage(Context context, int messageId) {
        if (context != null) {
            Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same null rule as the resource-id version, for text built at run time.
     */
    public static void showMessage(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Long duration, resource id only; there is no long variant for a plain string.
     */
    public static void showLongMessage(Context context, int messageId) {
        if (context != null) {
            Toast.makeText(context, messageId, Toast.LENGTH_LONG).show();
        }
    }
}
