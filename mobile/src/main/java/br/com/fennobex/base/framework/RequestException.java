/*
 * Checked exception that carries a string resource id, so the UI can show a localized message
 * through getErrorCode.
 */
package br.com.fennobex.base.framework;

/**
 * A failed request. The error code is the id of the string resource that describes the failure.
 */
public class RequestException extends Exception {

    private final int mErrorCode;

    public RequestException(int errorCode) {
        super();
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
