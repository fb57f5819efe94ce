/*
 * A checked exception with an optional message and no state of its own.
 */
package br.com.fennobex.looke.ui.components.downloadbutton;

public class InvalidParameterException extends Exception {
    public InvalidParameterException() {}

    public InvalidParameterException(String message) {
        super(message);
    }
}
