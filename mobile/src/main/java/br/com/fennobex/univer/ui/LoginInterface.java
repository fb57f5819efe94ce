/*
 * Calls a login-screen fragment makes on its host activity: user actions, child registration,
 * screen height and snackbar messages.
 */
package br.com.fennobex.univer.ui;

public interface LoginInterface {
    void loginClick(String mEmail, String mPass);

    void signUpClick();

    void backTxtClick();

    void setChildInterface(LoginFragmentInterface claroNavigationView);

    void loadForgotFragment();

    void setRetrieveInterface(RetrievePassInterface childActivity);

    int getScreenHeight();

    void retrievePass(String email);

    void showMessage(String message, int snackbarLength);
}
