/*
 * Registers a new user by posting a SignUpRequest as JSON to /AddFullUser. signUp with a callback
 * sends it asynchronously. It reports a zero Result through onSignUpResponse and any other Result
 * through the String overload of onSignUpError, while network failures use the int overload. The
 * blocking signUp returns the parsed SignUpResponse, or an empty one. The shared instance keeps
 * one RequestManager and the most recent callback, which the listener reads when the reply
 * arrives.
 */
package br.com.fennobex.framework.video.signup;

import br.com.fennobex.base.framework.RequestException;
import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * Ação responsável por cadastrar um novo usuário.
 */
public class SignUpManager {

    public static final String TAG = SignUpManager.class.getSimpleName();

    private static final String URL = "/AddFullUser";

    private final RequestManager mRequestManager;

    private static SignUpManager instance;

    /** Callback a ser utilizado pela Activity para receber resposta. */
    private SignUpRequestCallback mCallback;

    public interface SignUpRequestCallback {

        void onSignUpResponse(SignUpResponse result);

        void onSignUpError(int errorMessage);

        void onSignUpError(String message);

    }

    /**
     * Retorna instância synchronizada do {SignUpManager}.
     */
    public static synchronized SignUpManager getInstance() {
        // The method is synchronized, so concurrent first calls still create a single instance.
        if (instance == null)
            instance = new SignUpManager();
        return instance;
    }

    public SignUpManager() {
        mRequestManager = new RequestManager();
    }

    public void signUp(SignUpRequest request, final SignUpRequestCallback callback) {
        mCallback = callback;
        Gson gson = new Gson();
        String jsonRequest = gson.toJson(request);
        JSONObject params;

        try {
            params = new JSONObject(jsonRequest);
            performWebFetch(params);
        } catch (JSONException e) {
            // A JSON read failure is only logged; no request goes out and no callback fires.
            e.printStackTrace();
        }
    }

    public SignUpResponse signUp(SignUpRequest request) throws RequestException {
        Gson gson = new Gson();
        String jsonRequest = gson.toJson(request);

        JSONObject response = mRequestManager.performRequestSync(Business.BASE_URL + URL, jsonRequest);

        // A null reply yields a default SignUpResponse rather than null, unlike findAddress in
        // FindZipManager, so callers always get an object back.
        if (response == null) {
            return new SignUpResponse();
        } else {
            SignUpResponseParser parser = new SignUpResponseParser(response);
            return parser.parse();
        }
    }


    /**
     * Ação Responsável por realizar a requisição para o servidor web.
     */
    private void performWebFetch(JSONObject params) {
        mRequestManager.performRequest(Business.BASE_URL + URL, params, new OnRequestPerformedListener() {
            @Override
            public void onRequestPerformed(JSONObject response) {
                if (mCallback != null) {
                    SignUpResponseParser parser = new SignUpResponseParser(response);
                    SignUpResponse signUpResponse = parser.parse();

                    // Result 0 means success, the same value as RESULT_OK in SignUpResponseParser;
                    // for example, Result 3 sends the server's Message text to
                    // onSignUpError(String).
                    if (signUpResponse.getResult() == 0) {
                        mCallback.onSignUpResponse(parser.parse());
                    } else {
                        mCallback.onSignUpError(signUpResponse.getMessage());
                    }
                }
            }

            @Override
            public void onRequestError(int errorMessage) {
                if (mCallback != null) {
                    // errorMessage is the int code from RequestManager, reported through the int
                    // overload.
                    mCallback.onSignUpError(errorMessage);
                }
            }
        });
    }

}
