package br.com.fennobex.framework.video.signup;

import br.com.fennobex.base.framework.RequestException;
import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides a manager to perform user update requests.
 *
 */
public class UpdateUserManager {

    public final static String TAG = UpdateUserManager.class.getSimpleName();


    private static UpdateUserManager instance = null;
    /**
     * Created once per manager and shared by both the asynchronous and the synchronous update
     * calls.
     */
    private final RequestManager mRequestManager;

    private UpdateUserRequestCallback mCallback;

    // Requests Links
    private static final String URL = "/UpdateUser";

    /**
     * Returns an instance of this class.
     *
     * @return The instance of this class. This method will never return null;
     */
    public static synchronized UpdateUserManager getInstance() {
        if(instance == null) {
            instance = new UpdateUserManager();
        }

        return instance;
    }

    /**
     * Public, so callers may create separate managers alongside the shared instance returned by
     * getInstance().
     */
    public UpdateUserManager() {
        mRequestManager =  new RequestManager();
    }

    /**
     * Sends the user update request asynchronously.
     *
     * @param callback Receives the result of the request.
     */
    public void update(SignUpRequest request, UpdateUserRequestCallback callback) {
        // Stored in a field, so a later update() call replaces the listener of any request still
        // in flight.
        mCallback = callback;

        // Serialized with Gson and re-read as a JSONObject, which is the body type performRequest
        // takes.
        String json = new Gson().toJson(request);

        JSONObject jObj = null;
        try {
            jObj = new JSONObject(json);

            performWebFetch(jObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Method used to update the user in a synchronous way.
     *
     * @return The parsed response, or null when no response was received.
     * @throws RequestException When a general error happens.
     */
    public SignUpResponse  update(SignUpRequest request) throws RequestException {

        // Getting the contents of the response
        JSONObject response = mRequestManager.performRequestSync(Business.BASE_URL + URL, new Gson().toJson(request));

        // A null response comes back to the caller as null. A non-null one is parsed by the same
        // rules as the asynchronous path.
        if (response != null) {
            UpdateUserResponseParser parser = new UpdateUserResponseParser(response);
            return parser.parse();

        } else  {
            return null;
        }


    }

    private void performWebFetch(JSONObject json) {

        // Calls an API
        mRequestManager.performRequest(Business.BASE_URL + URL, json, new OnRequestPerformedListener() {

            @Override
            public void onRequestPerformed(JSONObject result) {

                if (mCallback != null) {
                    UpdateUserResponseParser responseParser = new UpdateUserResponseParser(result);
                    SignUpResponse updateUserResponse = responseParser.parse();


                    // Result 0 goes to the success callback. Any other value sends the Message
                    // from UpdateUserResult to the string error callback.
                    if(updateUserResponse.getResult() == 0){
                        mCallback.onUpdateUserResponse(responseParser.parse());
                    } else{
                        mCallback.onUpdateUserError(updateUserResponse.getMessage());
                    }

                }

            }

            @Override
            public void onRequestError(int codeError) {
                // Network failures use the int overload so callers can tell them apart from API
                // errors.
                if (mCallback != null) {
                    mCallback.onUpdateUserError(codeError);
                }
            }
        });
    }


    /**
     * Response callback of the user update request.
     */
    public interface UpdateUserRequestCallback {
        /**
         * Called only when UpdateUserResult.Result is 0; UserId is set only in that case.
         */
        void onUpdateUserResponse(SignUpResponse updateUserResponse);

        /**
         * Called when the request has been performed with success but the result denotes an API
         * error.
         *  @param message The error message returned by the API.
         */
        void onUpdateUserError(String message);

        /**
         * Called when the request fails due to a network or general connectivity error.
         */
        void onUpdateUserError(int errorCode);
    }
}
