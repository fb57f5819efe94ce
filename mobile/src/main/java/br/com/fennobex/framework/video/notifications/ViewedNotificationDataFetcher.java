/*
 * Tells the server that a notification was viewed by posting the serialized request to
 * ViewedNotification without waiting for any outcome.
 */
package br.com.fennobex.framework.video.notifications;

import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;

public class ViewedNotificationDataFetcher {

    private static final String URL = "/ViewedNotification";

    public void fetchData(ViewedNotificationRequest request) {
        String jsonBody = new Gson().toJson(request);
        RequestManager requestManager = new RequestManager();
        // No listener is passed, so the caller gets neither a result nor an error from this
        // request.
        requestManager.performRequest(Business.BASE_URL + URL, jsonBody, null, false);
    }
}
