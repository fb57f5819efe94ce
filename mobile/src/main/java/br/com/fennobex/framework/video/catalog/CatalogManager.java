/*
 * Sends catalog search requests to the FindMedia endpoint and returns parsed results. A
 * CatalogRequest is turned into JSON by Gson and posted through a RequestManager, either blocking
 * or with a listener, and each reply goes through CatalogResponseParser. The synchronous path
 * returns the CatalogResponse or throws, while the asynchronous path reports through Callbacks.
 * The RequestManager in flight is kept in a static field, so cancelRequest stops the last request
 * started by any instance.
 */
package br.com.fennobex.framework.video.catalog;

import android.util.Log;

import br.com.fennobex.base.framework.RequestException;
import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.framework.video.R;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CatalogManager {
    public static final String TAG = CatalogManager.class.getSimpleName();

    private static final String URL = "/FindMedia";
    /**
     * Static, so one slot is shared by every CatalogManager; each fetch overwrites it, and
     * cancelRequest only reaches the latest one.
     */
    private static RequestManager mRequest;

    /**
     * Blocks until the server answers. JSONException comes from rebuilding the Gson text as a
     * JSONObject and RequestException comes from the transport; both pass to the caller.
     */
    public CatalogResponse fetchRequestSync(CatalogRequest  catalogRequest) throws JSONException, RequestException {
        String json= new Gson().toJson(catalogRequest);
        return performSyncWebFetch(new JSONObject(json));
    }

    /**
     * Gson drops null fields by default, so only the criteria and options that were set reach the
     * server.
     */
    public void fetchRequest(CatalogRequest catalogRequest, Callbacks callback) {
        String json= new Gson().toJson(catalogRequest);
        try {
            performWebFetch(new JSONObject(json), callback);
            Log.i(TAG, "performWebFetch");
        } catch (JSONException e) {
            Log.i(TAG, "FetchError");
            if (callback != null) {
                // The callback gets a string resource id, the same kind of id that the network
                // error path passes on.
                callback.onCatalogResponseError(R.string.json_parse_error);
            }
            e.printStackTrace();
        }
    }

    public void cancelRequest() {
        Log.i(TAG, "Cancel request");
        if(mRequest != null) {
            mRequest.cancel();
            mRequest = null;
        }
    }

    private CatalogResponse performSyncWebFetch(JSONObject jsonObject) throws RequestException {
        mRequest = new RequestManager();
        JSONObject responseObject = mRequest.performRequestSync(Business.BASE_URL + CatalogManager.URL, jsonObject.toString());
        return new CatalogResponseParser().parse(responseObject);
    }

    private void performWebFetch(JSONObject jsonObject, final Callbacks callback) {
        mRequest = new RequestManager();
        mRequest.performRequest(Business.BASE_URL + CatalogManager.URL, jsonObject, new OnRequestPerformedListener() {
            @Override
            public void onRequestPerformed(JSONObject json) {
                Log.i(CatalogManager.TAG, "Request performed");
                if (callback != null) {
                    // Parsing runs only when a callback is present, so with a null callback the
                    // reply is discarded unparsed.
                    CatalogResponse catalogResponse = new CatalogResponseParser().parse(json);
                    callback.onCatalogResponse(catalogResponse);
                }
            }

            @Override
            public void onRequestError(int messageId) {
                Log.i(CatalogManager.TAG, "Request error");
                if (callback != null) {
                    callback.onCatalogResponseError(messageId);
                }
            }
        });
    }

    public interface Callbacks{
        void onCatalogResponse(CatalogResponse catalogResponse);
        void onCatalogResponseError(int messageId);
    }
}
