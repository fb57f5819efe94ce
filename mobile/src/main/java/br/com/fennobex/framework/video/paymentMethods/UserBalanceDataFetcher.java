/*
 * Fetches the user's credit balance with a blocking request and hands the outcome to listeners on
 * the main thread. prepare stores the request and listeners and marks the fetcher PREPARED. call
 * then moves it to RUNNING, posts to GetFuncodeCreditBalance, parses the reply and posts a
 * runnable to the main looper. Delivery happens under the instance lock shared with cancel, so
 * canceling before the runnable runs drops the result. A zero Result goes to onResponse and a
 * nonzero one to the String error overload, while parse or HTTP failures go to the int overload.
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

public class UserBalanceDataFetcher implements BaseDataFetcher<Void> {

    private static final String URL = "/GetFuncodeCreditBalance";
    /**
     * call moves PREPARED to RUNNING, and nothing here sets FINISHED, so a second call without a
     * new prepare throws.
     */
    private State mCurrentState;
    private UserBalanceRequest mRequest;
    private boolean mCanceled;
    private OnUserBalanceResponse mOnResponse;
    private OnUserBalanceError mOnError;

    public enum State{
        UNPREPARED,
        PREPARED,
        RUNNING,
        FINISHED
    }

    @Override
    public Void call() throws Exception {

        // Before any prepare the state is null, which also fails this check.
        if (mCurrentState != State.PREPARED) {
            throw new InvalidStateException("You should call prepare() before fetching data");
        }

        // Set before the request is sent, so repeating call on the same preparation is rejected.
        mCurrentState = State.RUNNING;

        String jsonBody = new Gson().toJson(mRequest);
        RequestManager requestManager = new RequestManager();

        HttpResponse response = requestManager.performRequestSync(Business.BASE_URL + URL, jsonBody, false);

        // Statuses other than 200 skip parsing and report the server_response_error resource id.
        if (response.getHttpStatus() == HttpURLConnection.HTTP_OK) {
            try {
                // Decodes the bytes with the platform default charset.
                String jsonResponse = new String(response.getData());

                // Throws JSONException when the body is not JSON or GetFuncodeCreditBalanceResult
                // is missing.
                final UserBalanceResponse userBalanceResponse = UserBalanceResponse.fromJson(jsonResponse);

                Handler uiHandler = new Handler(Looper.getMainLooper());
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (UserBalanceDataFetcher.this) {

                            if (!mCanceled) {
                                // Result 0 is success; for example, a Result of 2 passes the
                                // server's Message to the String overload instead.
                                if (userBalanceResponse.getResult() == 0) {
                                    if (mOnResponse != null) {
                                        mOnResponse.onUserBalanceResponse(userBalanceResponse);
                                    }
                                } else {
                                    if (mOnError != null) {
                                        mOnError.onUserBalanceError(userBalanceResponse.getMessage());
                                    }
                                }
                            }
                        }
                    }
                });
            } catch (JSONException e) {
                // mOnError is checked here, before posting, while the other branches check it
                // inside the runnable.
                if (mOnError != null) {
                    Handler uiHandler = new Handler(Looper.getMainLooper());
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (UserBalanceDataFetcher.this) {
                                if (!mCanceled) {
                                    mOnError.onUserBalanceError(R.string.json_parse_error);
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
                    synchronized (UserBalanceDataFetcher.this) {
                        if (mOnError != null && !mCanceled) {
                            mOnError.onUserBalanceError(R.string.server_response_error);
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

    public void prepare(UserBalanceRequest request, OnUserBalanceResponse onResponse,
                        OnUserBalanceError onError) {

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

    public interface OnUserBalanceResponse {

        void onUserBalanceResponse(UserBalanceResponse userBalanceResponse);

    }

    public interface OnUserBalanceError {

        /**
         * Receives the server's message when Result is nonzero.
         */
        void onUserBalanceError(String error);

        /**
         * Receives string resource ids for parse failures and non-200 statuses.
         */
        void onUserBalanceError(int error);

    }
}
