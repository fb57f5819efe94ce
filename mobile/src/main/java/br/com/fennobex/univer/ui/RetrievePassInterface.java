/*
 * Callback the login host uses to tell the password-recovery screen that its request has finished.
 */
package br.com.fennobex.univer.ui;

public interface RetrievePassInterface {

    void retrieveFeedback();
}
