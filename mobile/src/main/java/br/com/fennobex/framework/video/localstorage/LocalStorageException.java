/*
 * Checked exception for local storage failures, carrying only a message.
 */
package br.com.fennobex.framework.video.localstorage;

public class LocalStorageException extends Exception {
    public LocalStorageException(String message) {
        super(message);
    }
}
