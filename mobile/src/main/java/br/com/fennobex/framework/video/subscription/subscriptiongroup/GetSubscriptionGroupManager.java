/*
 * Loads the list of subscription groups from the web service at Business.BASE_URL plus
 * /GetSubscriptionGroups. It can either block and return the parsed reply, or work asynchronously
 * through Callbacks. On the async path, Gson turns the request object into a JSON string, which is
 * reparsed into a JSONObject and handed to RequestManager. The listener then parses the reply,
 * sets each detail's checked flag from its group and reports to the callback. Both paths parse
 * dates with the pattern yyyy-MM-dd'T'HH:mm.
 */
package br.com.fennobex.framework.video.subscription.subscriptiongroup;

import br.com.fennobex.base.framework.RequestException;
import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.framework.video.R;
import br.com.fennobex.framework.video.business.Business;
import br.com.fennobex.framework.video.subscription.funcodedetail.GetFuncodeDetailManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSubscriptionGroupManager {
    public static final String TAG = GetFuncodeDetailManager.class.getSimpleName();
    private static final String URL = "/GetSubscriptionGroups";
    private final RequestManager mRequest;

    public GetSubscriptionGroupManager() {
        mRequest = new RequestManager();
    }

    /**
     * Blocking variant: it sends a GetSubscriptionGroupRequest that holds only the base request
     * fields. A RequestException from performRequestSync propagates to the caller, and the method
     * returns null when the request manager hands back no JSON. Unlike the async path, it sets no
     * checked flags.
     */
    public GetSubscriptionGroupsResponse fetchRequest() throws RequestException {
        final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm").create();
        final String request = gson.toJson(new GetSubscriptionGroupRequest());
        final JSONObject json = mRequest.performRequestSync(Business.BASE_URL + URL, request);
        return json != null ? gson.fromJson(json.toString(), GetSubscriptionGroupsResponse.class) : null;
    }

    public void fetchRequest(GetSubscriptionGroupRequest req, final Callbacks callback) {
        final Gson gson = new Gson();
        final String request = gson.toJson(req);
        JSONObject jsonRequest;
        try {
            // RequestManager.performRequest takes a JSONObject, so the Gson string is reparsed
            // here. If that parse fails, the callback gets json_parse_error and no request is
            // sent.
            jsonRequest = new JSONObject(request);
            performWebFetch(jsonRequest, callback);
        } catch (JSONException e) {
            if (callback != null)
                callback.onSubscriptionGroupError(R.string.json_parse_error);
            e.printStackTrace();
        }
    }

    private void performWebFetch(final JSONObject json, final Callbacks callback) {
        mRequest.performRequest(Business.BASE_URL + URL, json, new OnRequestPerformedListener() {
            @Override
            public void onRequestPerformed(JSONObject obj) {
                if (callback != null) {
                    //Cria um gson com o formato especificado.
                    final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm").create();
                    GetSubscriptionGroupsResponse response = gson.fromJson(obj.toString(), GetSubscriptionGroupsResponse.class);

                    /**
                     * Laço para setar as repectivas checagens.
                     **/
                    if (response != null && response.getSubscriptionGroupsResult() != null
                            && response.getSubscriptionGroupsResult().getSubscriptionGroups() != null) {
                        // Only reached when both the result and its group list are present;
                        // otherwise the callback gets server_response_error and never receives a
                        // response.
                        for (SubscriptionGroup subscriptionGroup : response.getSubscriptionGroupsResult().getSubscriptionGroups()) {
                            if (subscriptionGroup.getSubscriptionGroupDetails() == null)
                                continue;
                            for (SubscriptionGroupDetail subscriptionGroupDetail : subscriptionGroup.getSubscriptionGroupDetails()) {
                                // A group with groupDefault 1 has every detail checked, and any
                                // other value, such as 0, leaves them all unchecked. Either way,
                                // whatever checked value was parsed is replaced.
                                subscriptionGroupDetail.setChecked(subscriptionGroup.getGroupDefault() == 1);
                            }
                        }
                    } else {
                        // The callers read the group list unchecked.
                        callback.onSubscriptionGroupError(R.string.server_response_error);
                        return;
                    }

                    callback.onSubscriptionGroupResponse(response);
                }
            }

            @Override
            public void onRequestError(int errorMessage) {
                if (callback != null)
                    callback.onSubscriptionGroupError(errorMessage);
            }
        });
    }

    public interface Callbacks {
        void onSubscriptionGroupResponse(GetSubscriptionGroupsResponse getSubscriptionResponse);

        void onSubscriptionGroupError(int errorMessage);
    }
}
