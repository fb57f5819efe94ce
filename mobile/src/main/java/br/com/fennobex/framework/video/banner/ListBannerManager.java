/*
 * Fetches the banner list for a request synchronously. Gson turns the request into JSON,
 * RequestManager sends it to the banner path under Business.BASE_URL, and the JSON reply is
 * decoded into a ListBannerResponse.
 */
package br.com.fennobex.framework.video.banner;

import br.com.fennobex.base.framework.RequestException;
import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ListBannerManager {

    private static final String FIND_BANNER_URL = "/ListBanner";

    private final RequestManager mRequest = new RequestManager();

    public ListBannerResponse fetchRequestSync(ListBannerRequest request)
            throws JSONException, RequestException {

        // The Gson round trip makes the body use the request's SerializedName keys; the JSONObject
        // is then sent as a string.
        String json = new Gson().toJson(request);
        JSONObject jsonObject = new JSONObject(json);
        return performSyncWebFetch(jsonObject);
    }

    private ListBannerResponse performSyncWebFetch(JSONObject jsonBody) throws RequestException {

        String url = Business.BASE_URL + FIND_BANNER_URL;

        JSONObject jsonObject = mRequest.performRequestSync(url, jsonBody.toString());

        ListBannerResponse response;

        // A null reply from RequestManager still yields a response wrapping an empty banner list,
        // so callers always get a list to iterate.
        if (jsonObject != null) {
            response = new Gson().fromJson(jsonObject.toString(), ListBannerResponse.class);
        } else {
            List<Banner> banners = new ArrayList<>();
            ListBannerResult listBannerResult = new ListBannerResult(banners);
            response = new ListBannerResponse(listBannerResult);
        }

        return response;
    }

}
