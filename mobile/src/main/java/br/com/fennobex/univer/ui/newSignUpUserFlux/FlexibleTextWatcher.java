/*
 * Gives the sign-up package one static entry point that delegates to Mask.insert and returns its
 * watcher. The private constructor prevents instantiation.
 */
package br.com.fennobex.univer.ui.newSignUpUserFlux;

import android.text.TextWatcher;
import android.widget.EditText;

import br.com.fennobex.looke.helpers.Mask;

/**
 * Masks what is typed in a payment field, e.g. "####-####-####-####" for the card number or
 * "##/####" for the expiry; '#' marks a typed character. The masking is the shared Mask watcher's.
 */
public class FlexibleTextWatcher {

    private FlexibleTextWatcher() {
    }

    public static TextWatcher insert(String mask, EditText editText) {
        return Mask.insert(mask, editText);
    }
}
