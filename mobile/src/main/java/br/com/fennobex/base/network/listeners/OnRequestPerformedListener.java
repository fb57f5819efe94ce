/*
 * Callback for requests whose reply is read as JSON, with a failure given as a resource id rather
 * than a Throwable.
 */
package br.com.fennobex.base.network.listeners;

import org.json.JSONObject;

/**
 * Called on the main thread with the parsed reply, or with the id of the string resource that
 * describes the failure.
 */
public interface OnRequestPerformedListener {

    void onRequestPerformed(JSONObject response);

    void onRequestError(int errorCode);
}
