/*
 * Checked Throwable that only hands a message string to its superclass.
 */
package br.com.fennobex.framework.video.simultaneity;

public class SimultaneityException extends Throwable {
    public SimultaneityException(String message) {
        super(message);
    }
}
