/*
 * Submits a subscription purchase to the Subscribe endpoint and sorts the reply into approved,
 * pending or denied callbacks. subscribe first builds the body with createPostJson, which reports
 * its own failure and returns null. The reply is then parsed by SubscribeResponseParser. Approved,
 * pending and parsed-denial callbacks are posted to the main thread through mHandler. Network
 * errors and body-building errors call onSubscriptionDenied directly on the calling thread.
 */
package br.com.fennobex.framework.video.subscription;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.framework.video.R;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeManager {

    public static final String URL = "/Subscribe";

    /**
     * Bound to the main Looper, so the posted callbacks run on the UI thread whatever thread the
     * listener fires on.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private RequestManager mRequestManager;

    /**
     * One RequestManager per SubscribeManager, reused by every subscribe call and by setCanceled.
     */
    public SubscribeManager() {
        mRequestManager = new RequestManager();
    }

    /**
     * Passes the flag to the shared RequestManager. Its effect on in-flight or later requests
     * depends on RequestManager.
     */
    public void setCanceled(boolean canceled) {
        mRequestManager.setCanceled(canceled);
    }

    public void subscribe(SubscribeRequest request, final Callbacks callbacks, Context context) {

        //JSON body
        final JSONObject bodyJson = createPostJson(request, callbacks, context);
        // A null body means createPostJson has already called onSubscriptionDenied, so returning
        // here avoids a second report and no request is sent.
        if (bodyJson == null) {
            return;
        }

        mRequestManager.performRequest(Business.BASE_URL + URL, bodyJson, new OnRequestPerformedListener() {
            @Override
            public void onRequestPerformed(JSONObject response) {
                // Parse
                final SubscribeResponse subscribeResponse = new SubscribeResponseParser().parse(response);

                // A Result of 3 is treated as pending, whatever the card fields hold.
                if (subscribeResponse.getResult() == 3) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callbacks.onSubscriptionPending(subscribeResponse);
                        }
                    });
                } else {
                    // Approval needs all three values to be zero. For example, Result 0, CardCheck
                    // 0 and FuncodeDeclinedReason 2 goes to the denied branch with the server's
                    // Message.
                    if (subscribeResponse.getResult() == 0 && subscribeResponse.cardCheck == 0 && subscribeResponse.funcodeDeclinedReason == 0) {
                        // Sucesso
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callbacks.onSubscriptionApproved(subscribeResponse);
                            }
                        });
                    } else {
                        // Erro ao assinar
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The server message is wrapped in a Throwable so that it shares
                                // the overload used for local errors.
                                callbacks.onSubscriptionDenied(new Throwable(subscribeResponse.getMessage()));
                            }
                        });
                    }
                }

            }

            @Override
            public void onRequestError(int requestCode) {
                // Called directly, not through mHandler, so it runs on whatever thread the
                // RequestManager listener uses.
                callbacks.onSubscriptionDenied(requestCode);
            }
        });
    }

    private JSONObject createPostJson(SubscribeRequest request, Callbacks callbacks, Context context) {
        JSONObject bodyJson = null;

        try {
            Gson gson = new Gson();
            String json = gson.toJson(request);
            bodyJson = new JSONObject(json);
        } catch (JSONException e) {
            // Builds the message as the InternalError string followed by the exception text in
            // parentheses, for example InternalError text (exception message).
            String errorMessage = String.format("%s (%s)", context.getString(R.string.InternalError), e.getMessage());
            callbacks.onSubscriptionDenied(new Throwable(errorMessage));
        }

        return bodyJson;
    }

    /**
     * Denial has two overloads: an int for network request codes, and a Throwable carrying a
     * readable message.
     */
    public interface Callbacks {
        void onSubscriptionApproved(SubscribeResponse response);

        void onSubscriptionPending(SubscribeResponse response);

        void onSubscriptionDenied(int errorId);

        void onSubscriptionDenied(Throwable throwable);
    }

}
