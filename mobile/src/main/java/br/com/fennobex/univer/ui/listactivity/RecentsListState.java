/*
 * Loads the recents list on a worker thread using a single lazily built RecentsRequest, appends
 * the entries to the inherited adapter and notifies the callback on the main thread. Paging
 * advances the stored request and repeats the fetch. Page and record totals from the last response
 * decide when paging stops.
 */
package br.com.fennobex.univer.ui.listactivity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.widget.BaseAdapter;

import br.com.fennobex.framework.video.history.HistoryManager;
import br.com.fennobex.framework.video.history.HistoryResponse;
import br.com.fennobex.framework.video.individualizer.DeviceNotIndividualizedException;
import br.com.fennobex.looke.LookeApplication;
import br.com.fennobex.looke.requests.RecentsRequest;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.adapter.ExpandableAdapter;

import org.universal.univer.R;

public class RecentsListState extends HistoryState {

    public final static String STATE = "recent_state";

    /**
     * Only page and record counts live here, refreshed by each response; list rows are kept by the
     * adapter.
     */
    private final HistoryResponse mHistoryResponse = new HistoryResponse();
    private int mCurrentPage = 0;
    /**
     * Null until the first background fetch, then reused so the paging state stays on one request.
     */
    private RecentsRequest mRequest = null;

    RecentsListState(Context context, FetchDataCallback callback) throws DeviceNotIndividualizedException {
        super(callback, context);
    }

    @Override
    public void fetchDataAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A logged-out user produces no request and no callback at all.
                if (UserManager.getInstance().isLoggedIn()) {
                    int userId = UserManager.getInstance().getUserId();
                    if (mRequest == null) {
                        mRequest = new RecentsRequest(getDeviceId(), userId);
                    }
                    // Both outcomes are posted to the main looper, so FetchDataCallback
                    // implementations can touch views directly.
                    new HistoryManager().fetchHistory(mRequest, new HistoryManager.Callbacks() {
                        @Override
                        public void onHistoryResponse(HistoryResponse response) {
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
        // mCurrentPage counts the pages requested beyond the first. Once it reaches totalPages
        // from the last response, no more requests are made: with totalPages 2, for example, two
        // further calls go through.
        if (mCurrentPage < mHistoryResponse.totalPages) {
            mCurrentPage++;
            mRequest.nextPage();
            fetchDataAsync();
        }
    }

    @Override
    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public String getTitle() {
        return LookeApplication.StringsDictionary.get(R.string.navigation_recents);
    }

    private void appendHistoryResponse(HistoryResponse response) {
        // Replaces the stored totals with the latest ones and adds this page's entries to the end
        // of the adapter.
        mHistoryResponse.totalPages = response.totalPages;
        mHistoryResponse.totalRecords = response.totalRecords;
        ((ExpandableAdapter) mAdapter).addAll(response.history);
    }
}
