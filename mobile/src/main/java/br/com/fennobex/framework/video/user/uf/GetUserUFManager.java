/*
 * Sends an e-mail and token to the GetUserUF endpoint synchronously and parses the JSON reply with
 * Gson into GetUserUFResponse.
 */
package br.com.fennobex.framework.video.user.uf;

import br.com.fennobex.base.framework.RequestException;
import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;

import org.json.JSONObject;

public class GetUserUFManager {

    private final String URL = "/GetUserUF";

    private final RequestManager mRequestManager = new RequestManager();


    /**
     * Blocks the calling thread and returns null when no JSON comes back; a RequestException from
     * the request manager propagates to the caller.
     */
    public GetUserUFResponse requestUF(final String email, final String token) throws RequestException {
        GetUserUFRequest request = new GetUserUFRequest(email, token);

        Gson gson = new Gson();
        String requestToSend = gson.toJson(request);

        // Perform request
        JSONObject jsonResponse = this.mRequestManager.performRequestSync(Business.BASE_URL + URL, requestToSend);
        // This null check is the only validation, so mResult inside the parsed response may still
        // be null.
        if (jsonResponse != null) {
            gson = new Gson();
            GetUserUFResponse response = gson.fromJson(jsonResponse.toString(), GetUserUFResponse.class);

            return response;
        }
        return null;
    }

}
