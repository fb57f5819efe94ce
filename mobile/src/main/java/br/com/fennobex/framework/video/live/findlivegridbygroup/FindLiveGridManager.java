/*
 * Sends a FindLiveGridByGroupRequest to the FindLiveGridByGroup path and turns the reply into a
 * FindLiveGridByGroupResponse. One Gson, built per call with a date pattern, both serializes the
 * request and parses the reply, so the LiveGrid dates nested inside are read with that pattern.
 * The call goes through RequestManager.performRequestSync with Business.BASE_URL as the prefix.
 */
package br.com.fennobex.framework.video.live.findlivegridbygroup;

import br.com.fennobex.base.framework.RequestException;
import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import org.json.JSONObject;

public class FindLiveGridManager {

    private static final String URL_FIND_LIVE_GRID = "/FindLiveGridByGroup";

    private final RequestManager mRequestManager;

    public FindLiveGridManager() {
        mRequestManager = new RequestManager();
    }

    /**
     * A null reply yields an envelope around an empty list rather than null, while a
     * RequestException from the request manager reaches the caller unchanged.
     */
    public FindLiveGridByGroupResponse fetchLiveGrids(FindLiveGridByGroupRequest findLiveBySlugRequest) throws RequestException {

        // Gson uses this pattern (year-month-day, a literal T, hour:minute, no seconds) for every
        // Date field it reads, which here means the start, current and end times of LiveGrid.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm")
                .create();


        String jsonString = gson.toJson(findLiveBySlugRequest);
        JSONObject response = mRequestManager.performRequestSync(Business.BASE_URL + URL_FIND_LIVE_GRID, jsonString);
        if (response != null) {
            // The JSONObject is turned back into text only so that this same Gson, with its date
            // pattern, can bind it to the response classes.
            return gson.fromJson(response.toString(), FindLiveGridByGroupResponse.class);
        } else {
            // Fallback keeps callers from null-checking the envelope or the list when no reply
            // arrives.
            return new FindLiveGridByGroupResponse(new FindLiveGridByGroupResult(new ArrayList<LiveEventGrid>()));
        }
    }
}
