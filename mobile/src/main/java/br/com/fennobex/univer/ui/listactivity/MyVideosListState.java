/*
 * Loads the logged-in user's video history page by page on a worker thread, appends each page to
 * the inherited adapter and notifies the callback on the main thread. fetchDataAsync builds one
 * MyVideosRequest and reuses it. getNextPageAsync advances that request and fetches again while
 * pages remain.
 */
package br.com.fennobex.univer.ui.listactivity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;

import br.com.fennobex.framework.video.history.HistoryManager;
import br.com.fennobex.framework.video.history.HistoryResponse;
import br.com.fennobex.framework.video.individualizer.DeviceNotIndividualizedException;
import br.com.fennobex.looke.LookeApplication;
import br.com.fennobex.looke.requests.MyVideosRequest;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.adapter.ExpandableAdapter;

import org.universal.univer.R;

public class MyVideosListState extends HistoryState {

    public final static String STATE = "history_state";

    /**
     * Holds only the latest page and record totals; the entries themselves go straight into the
     * adapter.
     */
    private final HistoryResponse mHistoryResponse = new HistoryResponse();
    private int mCurrentPage = 0;
    /**
     * Created on the first fetch and kept afterwards, so successive nextPage calls build up on the
     * same object.
     */
    private MyVideosRequest mRequest = null;

    MyVideosListState(Context context, FetchDataCallback callback) throws DeviceNotIndividualizedException {
        super(callback, context);
    }

    @Override
    public void fetchDataAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // When no user is logged in the thread ends without any callback, so the caller
                // gets neither success nor error.
                if (UserManager.getInstance().isLoggedIn()) {
                    int userId = UserManager.getInstance().getUserId();
                    if (mRequest == null) {
                        mRequest = new MyVideosRequest(getDeviceId(), userId);
                    }
                    new HistoryManager().fetchHistory(mRequest, new HistoryManager.Callbacks() {
                        @Override
                        public void onHistoryResponse(HistoryResponse response) {
                            // Entries are added to the adapter before the main-thread post, so
                            // they are already in place when onDataFetched runs.
                            appendHistoryResponse(response);
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    mFetchDataCallback.onDataFetched();
                                }
                            });
                        }

                        @Override
                        public void onHistoryResponseError(@StringRes final int message) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    mFetchDataCallback.onDataFetchError(message);
                                }
                            });
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void getNextPageAsync() {
        // With totalPages 3 the counter goes 0→1→2→3 and then stops. mRequest must already exist,
        // so fetchDataAsync has to have run first.
        if (mCurrentPage < mHistoryResponse.totalPages) {
            mCurrentPage++;
            mRequest.nextPage();
            fetchDataAsync();
        }
    }

    @Override
    public String getTitle() {
        return LookeApplication.StringsDictionary.get(R.string.navigation_myvideos);
    }

    private void appendHistoryResponse(HistoryResponse response) {
        // Totals are overwritten, not summed, so they reflect the most recent response.
        mHistoryResponse.totalPages = response.totalPages;
        mHistoryResponse.totalRecords = response.totalRecords;
        ((ExpandableAdapter) mAdapter).addAll(response.history);
    }
}
