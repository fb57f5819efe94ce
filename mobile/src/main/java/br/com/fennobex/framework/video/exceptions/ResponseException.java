/*
 * Checked exception that carries either a detail message or an integer error code.
 */
package br.com.fennobex.framework.video.exceptions;

public class ResponseException extends Exception
{
    /**
     * Stays -1 when the no-argument or message constructor is used.
     */
    private int mErrorCode = -1;

    public ResponseException()
    {
        super();
    }

    public ResponseException(int errorCode)
    {
        super();

        this.mErrorCode = errorCode;
    }

    public ResponseException(String detailMessage)
    {
        super(detailMessage);
    }

    public int getErrorCode()
    {
        return this.mErrorCode;
    }
}
