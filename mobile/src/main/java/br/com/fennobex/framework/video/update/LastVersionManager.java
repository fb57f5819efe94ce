/*
 * Fetches a version descriptor from a caller-given URL with an asynchronous GET and parses it into
 * LastVersionResponse. fetch only forwards to performWebFetch, whose listener maps each outcome
 * onto Callbacks. A non-empty 200 body goes to onSuccess, an empty one goes to onError with
 * InvalidResultException, and transport failures go to onError with the thrown cause.
 */
package br.com.fennobex.framework.video.update;

import br.com.fennobex.base.network.HttpMethod;
import br.com.fennobex.base.network.HttpRequest;
import br.com.fennobex.base.network.listeners.OnHttpResponseListener;

import com.google.gson.Gson;

import java.net.HttpURLConnection;

public class LastVersionManager {

    public void fetch(final String url, final Callbacks callbacks) {
        performWebFetch(url, callbacks);
    }

    private void performWebFetch(final String url, final Callbacks callbacks) {

        // Prepare the request
        HttpRequest.Entity entity = new HttpRequest.Entity();
        entity.setUrl(url);
        entity.setTimeout(10000);
        entity.setHttpMethod(HttpMethod.GET);


        // Perform the request
        HttpRequest request = new HttpRequest();
        request.performRequestAsync(entity, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(final int httpStatus, final byte[] content) {
                // Parse response
                if (httpStatus == HttpURLConnection.HTTP_OK) {
                    String response = null;
                    if (content.length > 0) {
                        // Prepare string reponse
                        response = new String(content);

                        Gson gson = new Gson();
                        LastVersionResponse lastVersionResponse = gson.fromJson(response, LastVersionResponse.class);
                        // callbacks is used without a null check, so a caller must always pass
                        // one.
                        callbacks.onSuccess(lastVersionResponse);
                    } else {
                        callbacks.onError(new InvalidResultException());
                    }
                }
            }

            @Override
            public void onHttpResponseError(final Throwable throwable) {
                callbacks.onError(throwable);
            }
        });
    }

    public interface Callbacks {
        void onSuccess(LastVersionResponse response);

        void onError(Throwable throwable);
    }
}
