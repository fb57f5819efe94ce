package app.player2;

import app.http.HttpResponse;
import c0.A_2;

public class HttpResponseResult implements HttpResponse {
    private byte[] data = new byte[0];
    private Exception exception;
    private A_2 httpException;

    /**
     * Built from an exception, the body stays an empty array.
     */
    public HttpResponseResult(Exception e) {
        this.exception = e;
        if (e instanceof A_2) {
            this.httpException = (A_2) e;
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

        if (this.httpException != null) {
            statusCode = this.httpException.n;
        }
        return String.valueOf(statusCode);
    }

    @Override
    public byte[] getBody() {
        return data;
    }

    public HttpResponseResult(byte[] data) {
        this.data = data;
    }
}
