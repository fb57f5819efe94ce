/*
 * Fetches the details of one funcode. fetchRequest turns the request model into JSON and starts a
 * RequestManager call to the details endpoint. On success, the reply is parsed into
 * GetFuncodeDetailResponse with a date-aware Gson and passed to the callback; on failure, an int
 * error id is passed instead. mRequest holds only the latest call, and that is what cancelRequest
 * stops.
 */
package br.com.fennobex.framework.video.subscription.funcodedetail;

import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.framework.video.R;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class GetFuncodeDetailManager {

    /**
     * A tag built from the class's simple name.
     */
    public static final String TAG = GetFuncodeDetailManager.class.getSimpleName();

    /**
     * The path is appended to Business.BASE_URL.
     */
    private static final String URL = "/GetFuncodeDetails";

    private RequestManager mRequest;

    /**
     * A JSON conversion failure is reported through onFuncodeDetailError with the json_parse_error
     * resource id, and no request is started.
     */
    public void fetchRequest(GetFuncodeDetailRequest requestModel, Callbacks callback) {
        Gson gson = new Gson();
        String jsonRequest = gson.toJson(requestModel);
        try {
            performWebFetch(new JSONObject(jsonRequest), callback);
        } catch (JSONException e) {
            if (callback != null) {
                callback.onFuncodeDetailError(R.string.json_parse_error);
            }
            e.printStackTrace();
        }
    }

    /**
     * Nulling the field after cancelling makes repeated calls harmless.
     */
    public void cancelRequest() {
        if (mRequest != null) {
            mRequest.cancel();
            mRequest = null;
        }
    }

    private void performWebFetch(JSONObject jsonRequest, final Callbacks callback) {
        mRequest = new RequestManager();
        mRequest.performRequest(Business.BASE_URL + URL, jsonRequest, new OnRequestPerformedListener() {

            @Override
            public void onRequestPerformed(JSONObject jsonObject) {

                if (callback != null) {
                    // Dates in the reply must match year-month-day, a literal T, then hours and
                    // minutes; the pattern has no seconds or zone, so text in another shape fails
                    // to parse.
                    Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm").create();
                    GetFuncodeDetailResponse funcodeDetailResponse = gson.fromJson(jsonObject.toString(),
                            GetFuncodeDetailResponse.class);
                    callback.onFuncodeDetailResponse(funcodeDetailResponse);
                }
            }

            @Override
            public void onRequestError(int resError) {
                if (callback != null) {
                    callback.onFuncodeDetailError(resError);
                }
            }
        });
    }

    /**
     * Receives either the parsed reply or an int error id.
     */
    public interface Callbacks {
        void onFuncodeDetailResponse(GetFuncodeDetailResponse funcodeDetail);

        void onFuncodeDetailError(int resError);
    }
}
