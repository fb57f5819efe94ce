/*
 * Asks the VerifyUserExist endpoint whether an e-mail address has an account, and blocks until the
 * reply arrives. The request is serialized with Gson and sent through a fresh RequestManager, then
 * the raw HTTP reply is checked and parsed into VerifyUserExistResponse. Every failure path
 * becomes a VerifyUserExistException that carries either a string resource id or the server's own
 * message.
 */
package br.com.fennobex.framework.video.user;

import br.com.fennobex.base.network.HttpResponse;
import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.framework.video.R;
import br.com.fennobex.framework.video.business.Business;
import br.com.fennobex.framework.video.user.exception.VerifyUserExistException;
import br.com.fennobex.framework.video.user.request.VerifyUserExistRequest;
import br.com.fennobex.framework.video.user.response.VerifyUserExistResponse;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;

public class UserServiceManager {

    public static final String TAG = UserServiceManager.class.getSimpleName();

    private static final String URL_USER_EXIST = "/VerifyUserExist";

    private RequestManager mRequest;

    public boolean fetchUserExists(final VerifyUserExistRequest request) throws VerifyUserExistException {

        Gson gson = new Gson();
        String requestString = gson.toJson(request);

            // Perform request
            this.mRequest = new RequestManager();

            // Each call stores a new RequestManager in mRequest, replacing the previous one.
            HttpResponse response = this.mRequest.performRequestSync(Business.BASE_URL + URL_USER_EXIST, requestString, false);
            int httpStatus = response.getHttpStatus();
            byte[] responseContent = response.getData();
        try {
            // Parse response
            if (httpStatus == HttpURLConnection.HTTP_OK && responseContent != null && responseContent.length > 0) {
                String jsonResponse = new String(responseContent);
                JSONObject jsonResponseObject = new JSONObject(jsonResponse);
                gson = new Gson();
                VerifyUserExistResponse verifyResponse = gson.fromJson(jsonResponseObject.toString(), VerifyUserExistResponse.class);
                // A result code of 0 means success. Any other code throws with the message sent by
                // the server, so result 1 gives the server's text rather than a resource id.
                if (verifyResponse.getVerifyUserExistResult().getResult() == 0) {
                    return verifyResponse.getVerifyUserExistResult().isExists();
                } else {
                    throw new VerifyUserExistException(verifyResponse.getVerifyUserExistResult().getMessage());
                }

            } else {
                throw new VerifyUserExistException(R.string.server_response_error);
            }
        } catch (JSONException e) {
            throw new VerifyUserExistException(R.string.json_parse_error);
        }
    }



}
