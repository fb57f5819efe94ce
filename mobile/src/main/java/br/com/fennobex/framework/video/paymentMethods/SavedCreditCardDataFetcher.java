/*
 * Checks whether the user has a saved card with a blocking request and reports the outcome on the
 * main thread. The caller first calls prepare to store the request and both listeners, then runs
 * call. call posts to IsCardSaved, waits for the reply and posts the outcome to the main looper.
 * Each posted runnable delivers inside a block synchronized on this instance, the same lock cancel
 * uses, so a cancel made before the runnable runs suppresses delivery.
 */
package br.com.fennobex.framework.video.paymentMethods;

import android.os.Handler;
import android.os.Looper;

import br.com.fennobex.base.BaseDataFetcher;
import br.com.fennobex.base.network.HttpResponse;
import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.framework.video.R;
import br.com.fennobex.framework.video.business.Business;
import br.com.fennobex.framework.video.exceptions.InvalidStateException;

import com.google.gson.Gson;

import org.json.JSONException;

import java.net.HttpURLConnection;

public class SavedCreditCardDataFetcher implements BaseDataFetcher<Void> {

    private static final String URL = "/IsCardSaved";
    /**
     * Only prepare sets this, to PREPARED; call never changes it, so the same prepared instance
     * can be called repeatedly.
     */
    private State mCurrentState;
    private SavedCreditCardRequest mRequest;
    /**
     * Guarded by the instance lock; cancel and prepare write it, and each posted runnable reads
     * it.
     */
    private boolean mCanceled;
    private OnSavedCreditCardResponse mOnResponse;
    private OnSavedCreditCardError mOnError;

    public enum State{
        UNPREPARED,
        PREPARED,
        RUNNING,
        FINISHED
    }

    @Override
    public Void call() throws Exception {

        // Before any prepare the state is null, which also fails this check and throws.
        if (mCurrentState != State.PREPARED) {
            throw new InvalidStateException("You should call prepare() before fetching data");
        }

        String jsonBody = new Gson().toJson(mRequest);
        RequestManager requestManager = new RequestManager();

        HttpResponse response = requestManager.performRequestSync(Business.BASE_URL + URL, jsonBody, false);

        // Only HTTP 200 is parsed; any other status is reported as the server_response_error
        // resource id.
        if (response.getHttpStatus() == HttpURLConnection.HTTP_OK) {
            try {
                // Decodes the bytes with the platform default charset.
                String jsonResponse = new String(response.getData());

                // Throws JSONException when the body is not JSON or IsCardSavedResult is missing;
                // no Result code is checked, so any parsed reply goes to onResponse.
                final SavedCreditCardResponse savedCreditCardResponse = SavedCreditCardResponse.fromJson(jsonResponse);

                Handler uiHandler = new Handler(Looper.getMainLooper());
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the same lock as cancel, so the flag is read consistently on the
                        // main thread.
                        synchronized (SavedCreditCardDataFetcher.this) {

                            if (!mCanceled) {
                                if (mOnResponse != null) {
                                    mOnResponse.onSavedCreditCardResponse(savedCreditCardResponse);
                                }
                            }
                        }
                    }
                });
            } catch (JSONException e) {
                // mOnError is checked here, before posting, while the other error branch checks it
                // inside the runnable.
                if (mOnError != null) {
                    Handler uiHandler = new Handler(Looper.getMainLooper());
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (SavedCreditCardDataFetcher.this) {
                                if (!mCanceled) {
                                    mOnError.onSavedCreditCardError(R.string.json_parse_error);
                                }
                            }
                        }
                    });
                }
            }
        } else {
            Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (SavedCreditCardDataFetcher.this) {
                        if (mOnError != null && !mCanceled) {
                            mOnError.onSavedCreditCardError(R.string.server_response_error);
                        }
                    }
                }
            });
        }

        // The Void result is always null; outcomes travel only through the listeners.
        return null;
    }

    @Override
    public void cancel() {
        synchronized (this) {
            mCanceled = true;
        }
    }

    public void prepare(SavedCreditCardRequest request, OnSavedCreditCardResponse onResponse,
                        OnSavedCreditCardError onError) {

        mRequest = request;

        mOnError = onError;
        mOnResponse = onResponse;
        // Written outside the lock; only mCanceled is updated inside it.
        mCurrentState = State.PREPARED;

        synchronized (this) {
            // Reset so a fetcher that was canceled earlier can be reused after preparing again.
            mCanceled = false;
        }

    }

    public interface OnSavedCreditCardResponse {

        void onSavedCreditCardResponse(SavedCreditCardResponse savedCreditCardResponse);

    }

    public interface OnSavedCreditCardError {

        /**
         * This class never calls the String variant; it only reports string resource ids through
         * the int one.
         */
        void onSavedCreditCardError(String error);

        void onSavedCreditCardError(int error);

    }
}
