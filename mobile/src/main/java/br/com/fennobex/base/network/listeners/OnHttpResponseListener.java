/*
 * Raw-level HTTP callback: the body stays as bytes and the status code is passed on as received.
 */
package br.com.fennobex.base.network.listeners;

/**
 * Called on the main thread with the status and body of a reply, or with the failure that kept
 * the request from getting one.
 */
public interface OnHttpResponseListener {

    void onHttpResponse(int statusCode, byte[] data);

    void onHttpResponseError(Throwable error);
}
