/*
 * Looks up channels synchronously on the FindChannel endpoint under Business.BASE_URL. Gson
 * serializes the FindChannelRequest and maps the whole reply onto FindChannelResponse.
 */
package br.com.fennobex.framework.video.channel;

import br.com.fennobex.base.framework.RequestException;
import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

public class FindChannelManager {

    private static final String URL_FIND_CHANNEL = "/FindChannel";

    private final RequestManager mRequestManager;

    public FindChannelManager() {
        mRequestManager = new RequestManager();
    }

    /**
     * A RequestException from the transport propagates; it is not caught here.
     */
    public FindChannelResponse fetchChannels(FindChannelRequest request) throws RequestException {

        String params = new Gson().toJson(request);
        final JSONObject responseJSON = mRequestManager.performRequestSync(Business.BASE_URL + URL_FIND_CHANNEL, params);

        if (responseJSON != null) {
            // Gson fills FindChannelResponse and its nested FindChannelResult through the
            // annotated keys.
            return new Gson().fromJson(responseJSON.toString(), FindChannelResponse.class);
        } else {
            // A null reply still gives a non-null result holding an empty channel list.
            return new FindChannelResponse(new FindChannelResult(new ArrayList<Channel>()));
        }

    }
}
