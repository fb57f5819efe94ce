/*
 * Fetches the list of live groups: serializes a FindLiveGroupRequest, sends it through
 * RequestManager.performRequestSync to the FindLiveGroup path under Business.BASE_URL, and parses
 * the returned JSONObject into a FindLiveGroupResponse.
 */
package br.com.fennobex.framework.video.live.findlivegroup;

import br.com.fennobex.base.framework.RequestException;
import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

public class FindLiveGroupManager {

    private static final String URL_FIND_LIVE_GROUP = "/FindLiveGroup";

    private final RequestManager mRequestManager;

    public FindLiveGroupManager() {
        mRequestManager = new RequestManager();
    }

    /**
     * Uses default Gson instances, which is enough because LiveGroup has no Date fields; a null
     * reply becomes an envelope around an empty list, and RequestException passes through to the
     * caller.
     */
    public FindLiveGroupResponse fetchLiveGroups(FindLiveGroupRequest findLiveRequest) throws RequestException {
        String jsonString = new Gson().toJson(findLiveRequest);
        JSONObject response = mRequestManager.performRequestSync(Business.BASE_URL + URL_FIND_LIVE_GROUP, jsonString);
        if (response != null) {
            // The JSONObject is printed back to text only so Gson can bind it to the response
            // classes.
            return new Gson().fromJson(response.toString(), FindLiveGroupResponse.class);
        } else {
            return new FindLiveGroupResponse(new FindLiveGroupResult(new ArrayList<LiveGroup>()));
        }
    }
}
