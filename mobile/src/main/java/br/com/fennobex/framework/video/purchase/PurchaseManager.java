/*
 * Sends purchase requests built by a PurchaseInfo subclass to the server. It can either block and
 * return the parsed PurchaseResponse or work asynchronously through Callbacks. Both paths
 * serialize the PurchaseRequest held by the PurchaseInfo with Gson and post it to
 * Business.BASE_URL plus /PurchaseItem, using the RequestManager this instance owns. Both paths
 * parse the reply with PurchaseResponseParser.
 */
package br.com.fennobex.framework.video.purchase;

import br.com.fennobex.base.framework.RequestException;
import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.framework.video.R;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseManager {
    private static PurchaseManager instance;

    public static final String TAG = PurchaseManager.class.getCanonicalName();

    private final RequestManager mRequestManager;

    /**
     * Creates one shared instance on first use, under the class lock; the constructor is also
     * public, so other instances, each with its own RequestManager, can still exist.
     */
    public static synchronized PurchaseManager getInstance() {
        if (instance == null)
            instance = new PurchaseManager();

        return instance;
    }

    private static final String URL = "/PurchaseItem";

    public PurchaseManager() {
        mRequestManager = new RequestManager();
    }

    public PurchaseResponse purchase(PurchaseInfo purchaseInfo) throws RequestException {
        PurchaseRequest request = purchaseInfo.getRequestData();
        String json = new Gson().toJson(request);
        JSONObject response = mRequestManager.performRequestSync(Business.BASE_URL + URL, json);

        if (response != null) {
            return new PurchaseResponseParser(response).parse();
        } else {
            // A null reply gives null here, unlike the async path, so callers must check for it.
            return null;
        }
    }

    public void purchase(PurchaseInfo purchaseInfo, final Callbacks callbacks) {
        JSONObject requestObj = createPostJson(purchaseInfo, callbacks);
        if (requestObj == null)
            return;

        mRequestManager.performRequest(Business.BASE_URL + URL, requestObj, new OnRequestPerformedListener() {
            @Override
            public void onRequestPerformed(JSONObject jsonResponse) {
                PurchaseResponseParser parser = new PurchaseResponseParser(jsonResponse);
                PurchaseResponse purchaseResponse = parser.parse();

                // Either a -1 result code or a -1 status marks a denial; every other combination
                // is reported as approved.
                if (purchaseResponse.getResult() == -1 || purchaseResponse.status == -1) {
                    if (callbacks != null) {
                        callbacks.onPurchaseDenied(purchaseResponse.getMessage());
                    }
                } else {
                    if (callbacks != null) {
                        callbacks.onPurchaseApproved();
                    }
                }
            }

            @Override
            public void onRequestError(int errorCode) {
                if (callbacks != null) {
                    callbacks.onPurchaseDenied(errorCode);
                }
            }
        });
    }

    /**
     * Returns null after reporting json_parse_error through onPurchaseDenied, which makes purchase
     * stop before any request is sent.
     */
    private JSONObject createPostJson(PurchaseInfo purchaseInfo, Callbacks callbacks) {
        try {
            PurchaseRequest request = purchaseInfo.getRequestData();
            return new JSONObject(new Gson().toJson(request));
        } catch (JSONException ex) {
            callbacks.onPurchaseDenied(R.string.json_parse_error);
            return null;
        }
    }

    public interface Callbacks {
        void onPurchaseApproved();

        void onPurchaseDenied(String message);

        void onPurchaseDenied(int errorCode);
    }
}
