/*
 * A checked exception for login failures that carries only a message.
 */
package br.com.fennobex.looke.login.dto;

public class LoginException extends Exception {

    public LoginException(String message) {
        super(message);
    }
}
