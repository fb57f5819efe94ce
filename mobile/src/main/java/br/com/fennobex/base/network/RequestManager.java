/*
 * Wraps HttpRequest into JSON POST calls that report either a parsed JSONObject or a string
 * resource id for the error. The asynchronous overloads all funnel into the five-argument
 * performRequest, which fills in a 60-second timeout and no encryption where they are omitted. The
 * synchronous variants use 30 seconds and block the calling thread. A canceled flag, set through
 * setCanceled, is checked on the main thread just before each callback.
 */
package br.com.fennobex.base.network;

import android.util.Log;

import br.com.fennobex.base.R;
import br.com.fennobex.base.framework.RequestException;
import br.com.fennobex.base.network.listeners.OnHttpResponseListener;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.base.security.NativeSecurity;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestManager {

    private final static String TAG = RequestManager.class.getSimpleName();

    /**
     * Milliseconds, used for both the connect timeout and the read timeout of the connection.
     */
    private static final int DEFAULT_REQUEST_TIMEOUT = 60000;

    /**
     * Replaced by each request, so it only refers to the most recent one.
     */
    private HttpRequest mHttpRequest;
    /**
     * Read at the moment a callback is about to run, so setting it after a request was sent still
     * suppresses that request's result.
     */
    private boolean mCanceled = false;
    public void performRequest(String url, JSONObject body, OnRequestPerformedListener listener) {
        performRequest(url, DEFAULT_REQUEST_TIMEOUT, body, listener);
    }

    public void performRequest(String url, JSONObject body, OnRequestPerformedListener listener, boolean encrypt) {
        performRequest(url, DEFAULT_REQUEST_TIMEOUT, body, listener, encrypt);
    }

    public void performRequest(String url, String body, OnRequestPerformedListener listener, boolean encrypt) {
        performRequest(url, DEFAULT_REQUEST_TIMEOUT, body, listener, encrypt);
    }

    public void performRequest(String url, int timeout, JSONObject body, OnRequestPerformedListener listener) {
        performRequest(url, timeout, body, listener, false);
    }

    public void performRequest(String url, int timeout, JSONObject body, OnRequestPerformedListener listener, boolean encrypt) {
        // The body must not be null, since toString on it runs before any request is built.
        performRequest(url, timeout, body.toString(), listener, encrypt);
    }

    public void performRequest(String url, int timeout, String body1, final OnRequestPerformedListener listener, boolean encrypt) {
        final HttpRequest.Entity entity = new HttpRequest.Entity();
        entity.setUrl(url);
        entity.setTimeout(timeout);

        if (encrypt) {
            // The body's bytes are encrypted before sending, while the Content-Type header set
            // below still declares JSON.
            entity.setData(NativeSecurity.getInstance().encrypt(body1.getBytes()));
            // the plain body of an encrypted request is not logged
            Log.d(TAG, String.format("URL -> %s \n", url));
        } else {
            entity.setData(body1);
            Log.d(TAG, String.format("URL -> %s \n BODY -> %s \n", url, body1));
        }

        // método post por padrão caso não seja especificado
        entity.setHttpMethod(HttpMethod.POST);

        // Caso o content type não seja especificado será JSON por padrão
        String contentType = "application/json";

        entity.addHeader("Content-Type", contentType);

        mHttpRequest = new HttpRequest();
        mHttpRequest.performRequestAsync(entity, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int statusCode, byte[] data) {
                try {
                    // Only a 200 with a non-empty body is parsed. For example, a 201, a 204, or a
                    // 200 with a zero Content-Length all end in server_response_error.
                    if (statusCode == HttpURLConnection.HTTP_OK &&
                            data != null &&
                            data.length > 0) {
                        String jsonString = new String(data);
                        // Text that is not a JSON object makes this constructor throw, and that is
                        // reported as json_parse_error.
                        JSONObject json = new JSONObject(jsonString);

                        if (listener != null && !mCanceled) {
                            listener.onRequestPerformed(json);
                        }

                    } else {
                        if (listener != null && !mCanceled) {
                            listener.onRequestError(R.string.server_response_error);
                        }
                    }

                } catch (JSONException e) {
                    if (listener != null && !mCanceled) {
                        listener.onRequestError(R.string.json_parse_error);
                    }
                }
            }

            @Override
            public void onHttpResponseError(Throwable error) {
                error.printStackTrace();
                if (listener != null && !mCanceled) {
                    listener.onRequestError(R.string.server_response_error);
                }
            }
        });
    }

    /**
     * @param url        a url do servidor
     * @param jsonObject o json
     * @return JSONObject resposta
     */
    public JSONObject performRequestSync(String url, String jsonObject)
            throws RequestException {

        final HttpRequest.Entity entity = new HttpRequest.Entity();
        entity.setUrl(url);
        entity.setTimeout(30 * 1000); // 30 seconds out to the server
        entity.setData(jsonObject);

        Log.d(TAG, String.format("URL -> %s \n BODY -> %s \n", url, jsonObject));

        entity.setHttpMethod(HttpMethod.POST);

        // Caso o content type não seja especificado será JSON por padrão
        String contentType = "application/json";

        entity.addHeader("Content-Type", contentType);

        mHttpRequest = new HttpRequest();
        // Blocks until the response arrives or the timeout expires. On an I/O failure the response
        // keeps status 0 and null data, which falls into the error branch below.
        HttpResponse response = mHttpRequest.performRequest(entity);

        byte[] data = response.getData();
        int httpStatus = response.getHttpStatus();

        try {
            if (httpStatus == HttpURLConnection.HTTP_OK && data != null && data.length > 0) {
                String jsonString = new String(data);

                Log.d(TAG,
                        String.format("URL -> %s \n RESPONSE -> %s \n", url, jsonString));

                return new JSONObject(jsonString);
            } else {
                // This RequestException is not caught by the JSONException handler and leaves the
                // method unchanged.
                throw new RequestException(R.string.server_response_error);
            }

        } catch (JSONException e) {
            throw new RequestException(R.string.json_parse_error);
        }

    }

    /**
     * Returns the raw response without checking its status, so callers must inspect status and
     * data themselves; an I/O failure shows up as status 0 with null data.
     */
    public HttpResponse performRequestSync(String url, String body1, boolean encrypt) {
        final HttpRequest.Entity entity = new HttpRequest.Entity();
        entity.setUrl(url);
        entity.setTimeout(30 * 1000); // 30 seconds out to the server

        if (encrypt) {
            entity.setData(NativeSecurity.getInstance().encrypt(body1.getBytes()));
        } else {
            entity.setData(body1);
        }

        // método post por padrão caso não seja especificado
        entity.setHttpMethod(HttpMethod.POST);

        // Caso o content type não seja especificado será JSON por padrão
        String contentType = "application/json";

        entity.addHeader("Content-Type", contentType);

        mHttpRequest = new HttpRequest();
        return mHttpRequest.performRequest(entity);
    }

    /**
     * Affects only the asynchronous callbacks; the synchronous methods never read this flag.
     */
    public void setCanceled(boolean canceled) {
        mCanceled = canceled;
    }

    public void cancel() {
    }

}
