/*
 * Callers read the status as a string and the body as raw bytes.
 */
package app.http;

/**
 * The outcome of an HTTP request: its status code as text and its body.
 */
public interface HttpResponse {
    String getStatusCode();

    byte[] getBody();
}
