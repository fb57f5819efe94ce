/*
 * A static shortcut that passes the mask pattern and the field to Mask.insert.
 */
package br.com.fennobex.looke.ui;

import android.text.TextWatcher;
import android.widget.EditText;

import br.com.fennobex.looke.helpers.Mask;

/**
 * Masks the text typed in a field; '#' marks a typed character. The masking is Mask's.
 */
public class MaskEditUtil {

    public static TextWatcher mask(EditText editText, String mask) {
        // Returns the TextWatcher that Mask.insert builds for this field and pattern.
        return Mask.insert(mask, editText);
    }
}
