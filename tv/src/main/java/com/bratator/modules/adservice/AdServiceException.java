/*
 * Unchecked exception for ad service failures, with an optional cause, so callers need not declare
 * it.
 */
package com.bratator.modules.adservice;

public class AdServiceException extends RuntimeException {
    public AdServiceException(String message) {
        super(message);
    }

    public AdServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
