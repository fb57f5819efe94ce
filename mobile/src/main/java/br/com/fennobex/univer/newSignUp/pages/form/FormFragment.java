/*
 * Lets the sign-up screen validate and read whichever country form is shown.
 */
package br.com.fennobex.univer.newSignUp.pages.form;

import br.com.fennobex.looke.models.SignUpModel;

public interface FormFragment {
    SignUpModel getModel();
    boolean isValid();
}
