/*
 * RequestException with a fixed code, for replies that cannot be turned into the expected
 * response.
 */
package br.com.fennobex.base.framework;

import br.com.fennobex.base.R;

/**
 * A reply that does not make a valid response. Its error code is R.string.invalid_request.
 */
public class InvalidRequestException extends RequestException {

    public InvalidRequestException() {
        super(R.string.invalid_request);
    }
}
