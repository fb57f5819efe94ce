/*
 * Fetches the channel list asynchronously and reports it through Callbacks, and cancelRequest can
 * silence a fetch already in progress. fetchRequest converts the ListChannelRequest to JSON and
 * starts performWebFetch. That method issues a GET through HttpRequest and maps the reply to a
 * ListChannelResult with Gson. Errors reach the caller as Android string resource ids, not HTTP
 * status codes.
 */
package br.com.fennobex.framework.video.channel;

import br.com.fennobex.base.network.HttpMethod;
import br.com.fennobex.base.network.HttpRequest;
import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnHttpResponseListener;
import br.com.fennobex.framework.video.R;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

public class ListChannelManager {

    private static final String URL = "/ListChannel";

    public static final String TAG = ListChannelManager.class.getSimpleName();

    private RequestManager mRequest;

    /**
     * Holds the flag of the most recent fetch only. Each fetch gets its own instance, so an
     * earlier fetch not cancelled before a new one starts still delivers its result.
     */
    private AtomicBoolean mCancelled;

    public interface Callbacks {
        void onListChannelResult(ListChannelResult result);

        void onListChannelResponseError(int errorCode);
    }

    public void fetchRequest(ListChannelRequest request, final Callbacks callbacks) {

        String params = new Gson().toJson(request);

        JSONObject json = null;
        try {
            json = new JSONObject(params);
            performWebFetch(json, callbacks);
        } catch (JSONException e) {
            // The error code passed here is the resource id of the json_parse_error string.
            if (callbacks != null) {
                callbacks.onListChannelResponseError(R.string.json_parse_error);
            }
            e.printStackTrace();
        }

    }

    /**
     * mRequest and mCancelled are assigned together in performWebFetch, so a non-null mRequest
     * means mCancelled is set. Nulling mRequest afterwards makes a second cancel do nothing.
     */
    public void cancelRequest() {
        if (mRequest != null) {
            mRequest.cancel();
            mCancelled.set(true);
            mRequest = null;
        }
    }

    private void performWebFetch(JSONObject json, final Callbacks callback) {
        mRequest = new RequestManager();
        // The listener captures this local rather than reading mCancelled, so a later fetch
        // replacing the field cannot change what this fetch checks.
        final AtomicBoolean cancelled = new AtomicBoolean(false);
        mCancelled = cancelled;
        HttpRequest.Entity entity = new HttpRequest.Entity();
        entity.setUrl("https://media.example/catalog/channels/channels.json");
        entity.setTimeout(30000);
        entity.setHttpMethod(HttpMethod.GET);
        entity.addHeader("Content-Type","application/json");

        HttpRequest mHttpRequest = new HttpRequest();
        mHttpRequest.performRequestAsync(entity, new OnHttpResponseListener() {

            @Override
            public void onHttpResponse(int statusCode, byte[] data) {
                // Once the fetch is cancelled, the reply is dropped without any callback.
                if (cancelled.get()) {
                    return;
                }

                try {

                    // Any status other than 200, or a missing or empty body, is reported as
                    // server_response_error without any attempt to parse.
                    if (statusCode != 200 || data == null || data.length <= 0) {
                        if (callback != null) {
                            callback.onListChannelResponseError(br.com.fennobex.base.R.string.server_response_error);
                        }
                    } else {
                        final String responseStr = new String(data);
                        // Building the JSONObject first checks that the body is valid JSON;
                        // malformed text lands in the catch and is reported as json_parse_error.
                        final JSONObject responseJSON = new JSONObject(responseStr);
                        if (callback != null) {
                            final ListChannelResponse response = new Gson().fromJson(responseJSON.toString(), ListChannelResponse.class);

                            // getListChannelResult is null when the reply has no ListChannelResult
                            // key, and that null is passed on as is.
                            callback.onListChannelResult(response.getListChannelResult());
                        }
                    }

                } catch (JSONException e) {
                    if (callback != null) {
                        callback.onListChannelResponseError(br.com.fennobex.base.R.string.json_parse_error);
                    }
                }

            }

            @Override
            public void onHttpResponseError(Throwable e) {
                // Transport failures are also suppressed after cancellation; otherwise they are
                // reported as server_response_error.
                if (cancelled.get()) {
                    return;
                }
                if (callback != null) {
                    callback.onListChannelResponseError(br.com.fennobex.base.R.string.server_response_error);
                }
            }

        });
    }
}
