/*
 * Instance helpers that match e-mail input against the platform pattern, rejecting null or empty
 * input first, and pass CPF checks to DocumentValidator.
 */
package br.com.fennobex.base;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks what a user typed as login: an e-mail address or a CPF.
 */
public class InputValidateUtils {

    public boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public boolean isValidCPF(String cpf) {
        return DocumentValidator.isValidCpf(cpf);
    }
}
