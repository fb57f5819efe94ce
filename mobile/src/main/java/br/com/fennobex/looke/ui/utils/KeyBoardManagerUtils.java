/*
 * Hides the soft keyboard using the window token of the activity's currently focused view. When
 * nothing has focus, or the input method service is unavailable, it does nothing.
 */
package br.com.fennobex.looke.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardManagerUtils {
    public static void hideKeyboard(Activity activity) {
        //Hide o teclado com base no último item focado
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
