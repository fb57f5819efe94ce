/*
 * Looks up an address from a ZIP code by posting a body that holds the code under Zip to /GetZip.
 * One findAddress overload blocks on performRequestSync and returns the parsed FindZipResponse or
 * null. The other posts asynchronously and passes the parsed reply or an error code to a callback.
 * Both build the body through FindZipRequest and Gson and parse with FindZipResponseParser. The
 * shared instance holds one RequestManager and the latest callback, so a second asynchronous
 * lookup also receives the first one's reply.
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
 * Ação responsável por buscar o CEP
 */

public class FindZipManager {

    public static final String TAG = FindZipManager.class.getSimpleName();

    private static final String URL = "/GetZip";

    /**
     * Created lazily by getInstance; the constructor is public, so callers can also make separate
     * managers.
     */
    private static FindZipManager instance;

    private final RequestManager mRequestManager;

    /** Callback a ser utilizado pela Activity para receber resposta. */
    private GetZipRequestCallback mCallback;

    public interface GetZipRequestCallback {

        void onGetZipResponse(FindZipResponse result);

        void onGetZipResponseError(int errorMessage);

    }

    /**
     * Retorna instância synchronizada do {FindZipManager}.
     */
    public static synchronized FindZipManager getInstance() {
        if (instance == null) {
            instance = new FindZipManager();
        }
        return instance;
    }

    public FindZipManager() {
        mRequestManager = new RequestManager();
    }

    /**
     * Blocks until performRequestSync returns. A null reply gives null, any other reply is parsed,
     * and RequestException passes through to the caller.
     */
    public FindZipResponse findAddress(String zipCode) throws RequestException {
        FindZipRequest request = new FindZipRequest();
        request.zipCode = zipCode;
        Gson gson = new Gson();
        String jsonRequest = gson.toJson(request);
        JSONObject response = mRequestManager.performRequestSync(Business.BASE_URL + URL,
                jsonRequest);

        if (response != null) {
            FindZipResponseParser parser = new FindZipResponseParser(response);
            return parser.parse();
        }

        return null;
    }

    /**
     * Ação responsável por processar as informações da busca do CEP.
     */
    public void findAddress(String zipCode, final GetZipRequestCallback callback) {
        // Stored in a field rather than captured, so the listener reports to whichever callback
        // was set last.
        mCallback = callback;
        FindZipRequest request = new FindZipRequest();
        request.zipCode = zipCode;
        Gson gson = new Gson();
        String jsonRequest = gson.toJson(request);
        JSONObject params;

        try {
            params = new JSONObject(jsonRequest);
            performWebFetch(params);
        } catch (JSONException e) {
            // If the Gson output cannot be read back as JSON, nothing is sent and the callback is
            // never called.
            e.printStackTrace();
        }
    }


    /**
     * Ação Responsável por realizar a requisição para o servidor web.
     */
    private void performWebFetch(JSONObject params) {
        mRequestManager.performRequest(Business.BASE_URL + URL, params, new OnRequestPerformedListener() {
            @Override
            public void onRequestPerformed(JSONObject response) {
                // With no callback, the reply is not parsed at all.
                if (mCallback != null) {
                    FindZipResponseParser parser = new FindZipResponseParser(response);
                    mCallback.onGetZipResponse(parser.parse());
                }
            }

            @Override
            public void onRequestError(int errorMessage) {
                if (mCallback != null) {
                    mCallback.onGetZipResponseError(errorMessage);
                }
            }
        });

    }

}
