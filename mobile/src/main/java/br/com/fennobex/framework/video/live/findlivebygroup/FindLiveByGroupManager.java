/*
 * Blocking lookup of live items by group. fetchLives serialises the request with Gson, sends it
 * with performRequestSync and maps the JSON reply to FindLiveGridByGroupResponse. A
 * RequestException from the request manager propagates to the caller, so this must not run where
 * blocking is forbidden.
 */
package br.com.fennobex.framework.video.live.findlivebygroup;

import br.com.fennobex.base.framework.RequestException;
import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.framework.video.business.Business;
import br.com.fennobex.framework.video.live.findlivegridbygroup.FindLiveGridByGroupResponse;
import br.com.fennobex.framework.video.live.findlivegridbygroup.FindLiveGridByGroupResult;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import org.json.JSONObject;

public class FindLiveByGroupManager {

    private static final String URL_FIND_LIVE_BY_GROUP = "/FindLiveGridByGroup";

    /**
     * One RequestManager is created per manager and reused by every fetchLives call.
     */
    private final RequestManager mRequestManager;

    public FindLiveByGroupManager() {
        mRequestManager = new RequestManager();
    }

    public FindLiveGridByGroupResponse fetchLives(FindLiveByGroupRequest request) throws RequestException {

        // The same Gson both writes the request and reads the reply, so dates in both use minute
        // precision; a time of 14:05:59 is written as T14:05, dropping the seconds.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm").create();

        String json = gson.toJson(request);

        JSONObject response = mRequestManager.performRequestSync(Business.BASE_URL + URL_FIND_LIVE_BY_GROUP, json);

        FindLiveGridByGroupResponse responseLiveByGroup;
        // A null reply becomes a response wrapping an empty list, so callers get an empty result
        // instead of null.
        if (response != null) {
            responseLiveByGroup = gson.fromJson(response.toString(), FindLiveGridByGroupResponse.class);

        } else {
            responseLiveByGroup = new FindLiveGridByGroupResponse(new FindLiveGridByGroupResult(new ArrayList<>()));
        }

        return responseLiveByGroup;
    }


}
