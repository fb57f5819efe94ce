/*
 * Fetches the country list from the server. fetchRequest turns a CountryRequest into JSON with
 * Gson, and performWebFetch posts it to the base URL plus "/GetCountries" through a new
 * RequestManager. The response listener maps the reply to GetCountriesResponse and passes its
 * GetCountriesResult to the caller's Callbacks. Transport errors and local JSON failures both
 * reach onCountryResponseError as an int. mRequest holds only the most recent request, so
 * cancelRequest stops that one and clears the field.
 */
package br.com.fennobex.framework.video.country;

import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.framework.video.R;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CountryManager {

    public static final String TAG = CountryManager.class.getSimpleName();

    private static final String URL = "/GetCountries";

    private RequestManager mRequest;

    public void fetchRequest(CountryRequest countryRequest, final Callbacks mCallback) {

        String countriesRequestJson = new Gson().toJson(countryRequest);

        try {

            // The Gson string is parsed again because performRequest takes a JSONObject. A
            // JSONException here reports the json_parse_error string id and sends nothing.
            JSONObject countriesRequest = new JSONObject(countriesRequestJson);

            performWebFetch(countriesRequest, mCallback);

        } catch (JSONException e) {
            if(mCallback != null){
                mCallback.onCountryResponseError(R.string.json_parse_error);
            }
            e.printStackTrace();
        }
    }

    public void cancelRequest(){

        if(mRequest != null){
            mRequest.cancel();
            mRequest = null;
        }

    }

    private void performWebFetch(JSONObject countriesRequest, final Callbacks callback) {

        // Each fetch makes a fresh RequestManager and overwrites mRequest, so cancelRequest
        // reaches only the one stored last.
        mRequest = new RequestManager();

        mRequest.performRequest(Business.BASE_URL + URL, countriesRequest, new OnRequestPerformedListener() {
            @Override
            public void onRequestPerformed(JSONObject response) {

                if(callback != null){
                    // With a null callback the request is still sent, but the reply is never
                    // parsed.
                    GetCountriesResponse responseObj = new Gson().fromJson(response.toString(), GetCountriesResponse.class);

                    callback.onCountryResponse(responseObj.getCountriesResult);
                }

            }

            @Override
            public void onRequestError(int errorCode) {
                if(callback != null){
                    callback.onCountryResponseError(errorCode);
                }
            }
        });

    }


    public interface Callbacks{

        void onCountryResponse(GetCountriesResult countries);
        void onCountryResponseError(int error);

    }

}
