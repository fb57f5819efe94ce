/*
 * Sends a social login request to the server and returns the parsed reply. The request goes out as
 * Gson JSON to the base URL plus a fixed path, and the JSON reply is read back with Gson.
 */
package br.com.fennobex.framework.video.login.social;

import br.com.fennobex.base.framework.RequestException;
import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;

import org.json.JSONObject;

public class SocialLoginManager {

    private static final String URL = "/SocialLogin";
    private final RequestManager mRequestManager = new RequestManager();

    public SocialLoginResponse login(SocialLoginRequest request) throws RequestException {
        String json = new Gson().toJson(request);
        JSONObject response = mRequestManager.performRequestSync(Business.BASE_URL + URL, json);

        if (response != null) {
            return new Gson().fromJson(response.toString(), SocialLoginResponse.class);
        } else {
            // A null reply gives a response that wraps an empty result instead of returning null.
            return new SocialLoginResponse(new SocialLoginResult());
        }
    }
}
