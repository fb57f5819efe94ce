/*
 * Checked exception that carries only the detail message given at construction.
 */
package br.com.fennobex.framework.video.exceptions;

public class InvalidParameterException extends Exception
{
    public InvalidParameterException(String detailMessage)
    {
        super(detailMessage);
    }
}
