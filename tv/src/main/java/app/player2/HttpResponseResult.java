/*
 * Holds one HTTP outcome, either a body from the byte-array constructor or a failure from the
 * exception constructor, and derives the reported status from whichever was given.
 */
package app.player2;

import app.http.HttpResponse;
import androidx.media3.datasource.HttpDataSource;

public class HttpResponseResult implements HttpResponse {
    private byte[] data = new byte[0];
    private Exception exception;
    private HttpDataSource.InvalidResponseCodeException httpException;

    /**
     * Built from an exception, the body stays an empty array.
     */
    public HttpResponseResult(Exception e) {
        this.exception = e;
        if (e instanceof HttpDataSource.InvalidResponseCodeException) {
            this.httpException = (HttpDataSource.InvalidResponseCodeException) e;
        }
    }

    @Override
    public String getStatusCode() {
        int statusCode;
        if (this.exception == null) {
            statusCode = 200;
        } else {
            statusCode = 0;
        }

        // An InvalidResponseCodeException overrides the 0 with the server's code, for example 404,
        // so only other exceptions report 0.
        if (this.httpException != null) {
            statusCode = this.httpException.responseCode;
        }
        return String.valueOf(statusCode);
    }

    @Override
    public byte[] getBody() {
        return data;
    }

    /**
     * The exception stays null here, so getStatusCode reports 200.
     */
    public HttpResponseResult(byte[] data) {
        this.data = data;
    }
}
