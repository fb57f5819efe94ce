/*
 * Checked exception holding just a caller-supplied detail message, nothing else.
 */
package br.com.fennobex.framework.video.exceptions;

public class InvalidStateException extends Exception
{
    public InvalidStateException(String detailMessage)
    {
        super(detailMessage);
    }
}
