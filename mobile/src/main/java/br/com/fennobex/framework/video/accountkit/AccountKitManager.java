/*
 * Fetches data for a token from the GetAccountkitData endpoint under Business.BASE_URL. The
 * request object is serialized with Gson and sent either asynchronously, with results reported
 * through the two callback interfaces, or synchronously, returning the result or throwing
 * GetAccountKitException. Both paths store their RequestManager in mRequest, so cancelRequest acts
 * on the most recently started request only.
 */
package br.com.fennobex.framework.video.accountkit;

import br.com.fennobex.base.network.HttpResponse;
import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.framework.video.R;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;

public class AccountKitManager {

    public interface OnAccountKitSuccess {
        void onSuccess(AccountKitResult response);
    }

    public interface OnAccountKitError {
        void onError(int errorId);
    }

    public static final String TAG = AccountKitManager.class.getSimpleName();

    private static final String URL = "/GetAccountkitData";

    private RequestManager mRequest;

    /**
     * Serializes to a JSON string, then into a JSONObject for RequestManager; if that conversion
     * fails, onError gets json_parse_error and no request is sent. Both callbacks may be null.
     */
    public void fetchRequest(AccountKitRequest response, final OnAccountKitSuccess onAccountKitSuccess, final OnAccountKitError onAccountKitError) {
        String request = new Gson().toJson(response);

        try {
            final JSONObject jsonObject = new JSONObject(request);
            performWebFetch(jsonObject, onAccountKitSuccess, onAccountKitError);
        } catch (JSONException e) {
            if (onAccountKitError != null) {
                onAccountKitError.onError(R.string.json_parse_error);
            }
            e.printStackTrace();
        }
    }

    public void cancelRequest() {
        if (mRequest != null) {
            mRequest.cancel();
            // Cleared so a second call does nothing.
            mRequest = null;
        }
    }

    private void performWebFetch(JSONObject requestBody, final OnAccountKitSuccess onAccountKitSuccess, final OnAccountKitError onAccountKitError) {
        // Replaces any earlier request without cancelling it; the earlier one can then no longer
        // be cancelled here.
        mRequest = new RequestManager();
        mRequest.performRequest(Business.BASE_URL + URL, requestBody, new OnRequestPerformedListener() {
            @Override
            public void onRequestPerformed(JSONObject response) {
                if (onAccountKitSuccess != null) {
                    // Unwraps the GetAccountkitDataResult object and passes it on without checking
                    // its result code.
                    AccountKitResponse accountKitResponse = new Gson().fromJson(response.toString(), AccountKitResponse.class);
                    onAccountKitSuccess.onSuccess(accountKitResponse.getAccountKitResult());
                }
            }

            @Override
            public void onRequestError(int errorId) {
                if (onAccountKitError != null) {
                    onAccountKitError.onError(errorId);
                }
            }
        });
    }

    /**
     * Blocks until the response arrives. A result is returned only for HTTP 200 with a non-empty
     * body whose result code is 0. A non-zero code throws with the server's message, any other
     * status or an empty body throws server_response_error, and malformed JSON throws
     * json_parse_error.
     */
    public AccountKitResult fetchRequest(AccountKitRequest response) throws GetAccountKitException {
        String request = new Gson().toJson(response);

        mRequest = new RequestManager();
        HttpResponse httpResponse = mRequest.performRequestSync(Business.BASE_URL + URL, request, false);
        int status = httpResponse.getHttpStatus();
        byte[] data = httpResponse.getData();

        try {
            if (status == HttpURLConnection.HTTP_OK && data != null && data.length > 0) {
                // Decodes the bytes with the platform default charset.
                String response1 = new String(data);
                // Parsing through JSONObject first turns malformed text into a JSONException,
                // which is reported as json_parse_error.
                JSONObject jsonObject = new JSONObject(response1);

                AccountKitResponse accountKitResponse = new Gson().fromJson(jsonObject.toString(), AccountKitResponse.class);
                if (accountKitResponse.getAccountKitResult().getResult() == 0) {
                    return accountKitResponse.getAccountKitResult();
                } else {
                    throw new GetAccountKitException(accountKitResponse.getAccountKitResult().getMessage());
                }
            } else {
                throw new GetAccountKitException(R.string.server_response_error);
            }
        } catch (JSONException e) {
            throw new GetAccountKitException(R.string.json_parse_error);
        }
    }
}
