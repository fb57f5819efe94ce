/*
 * The two onError overloads separate message text from a string resource id.
 */
package br.com.fennobex.base.base;

/**
 * Result of a request: the parsed response, the server's message, or the id of a string
 * resource that describes the failure.
 */
public interface RequestCallback<T> {

    void onSuccess(T response);

    void onError(String errorMessage);

    void onError(int errorCode);
}
