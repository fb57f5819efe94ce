/*
 * Sends profile create-or-update, delete and list calls to the server synchronously and turns each
 * JSON reply into a typed response. Every method follows the same path. Gson serializes the
 * request object, and the shared RequestManager posts it to Business.BASE_URL plus a fixed path
 * and waits for the reply. Gson then maps the returned JSON onto the matching response wrapper. A
 * RequestException from the request manager reaches the caller unchanged.
 */
package br.com.fennobex.framework.video.profile;

import br.com.fennobex.base.framework.RequestException;
import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.framework.video.business.Business;
import br.com.fennobex.framework.video.profile.request.InsertOrUpdateProfileRequest;
import br.com.fennobex.framework.video.profile.request.ProfileRequest;
import br.com.fennobex.framework.video.profile.response.AddOrUpdateProfileResponse;
import br.com.fennobex.framework.video.profile.response.DeleteProfileResponse;
import br.com.fennobex.framework.video.profile.response.GetProfileResponse;

import com.google.gson.Gson;

import org.json.JSONObject;

public class ProfileManager {
    private static final String URL_INSERT_OR_UPDATE = "/AddOrUpdateProfile";
    private static final String URL_DELETE = "/DeleteProfile";
    private static final String URL_LIST = "/GetProfiles";

    /**
     * One RequestManager per ProfileManager, reused by all three calls.
     */
    private final RequestManager mRequestManager;

    public ProfileManager() {
        mRequestManager = new RequestManager();
    }

    public AddOrUpdateProfileResponse isertOrUpdateProfile(InsertOrUpdateProfileRequest request) throws RequestException {
        String json = new Gson().toJson(request);
        JSONObject jsonResponse = mRequestManager.performRequestSync(Business.BASE_URL + URL_INSERT_OR_UPDATE, json);

        // A null reply yields an empty wrapper rather than null, so callers always get an object,
        // but its result getter returns null; the other two methods follow the same rule.
        if (jsonResponse != null)
            return new Gson().fromJson(jsonResponse.toString(), AddOrUpdateProfileResponse.class);
        else
            return new AddOrUpdateProfileResponse();
    }

    public DeleteProfileResponse deleteProfile(ProfileRequest request) throws RequestException {
        String json = new Gson().toJson(request);
        JSONObject jsonResponse = mRequestManager.performRequestSync(Business.BASE_URL + URL_DELETE, json);

        if (jsonResponse != null)
            return new Gson().fromJson(jsonResponse.toString(), DeleteProfileResponse.class);
        else
            return new DeleteProfileResponse();
    }

    public GetProfileResponse listProfiles(ProfileRequest request) throws RequestException {
        String json = new Gson().toJson(request);
        JSONObject jsonResponse = mRequestManager.performRequestSync(Business.BASE_URL + URL_LIST, json);

        if (jsonResponse != null)
            return new Gson().fromJson(jsonResponse.toString(), GetProfileResponse.class);
        else
            return new GetProfileResponse();
    }
}
