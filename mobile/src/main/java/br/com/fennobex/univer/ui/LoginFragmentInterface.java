/*
 * Lets the host switch the login button between its busy and normal states.
 */
package br.com.fennobex.univer.ui;

public interface LoginFragmentInterface {
    void setLoginButtonLoggingState();

    void setLoginButtonNormalState();
}
