/*
 * Loads the list served by MyVideosRequest through HistoryManager one page at a time and appends
 * each page to the shared adapter. fetchDataAsync runs the request on a new thread.
 * getNextPageAsync advances a page counter and the reused request, then fetches again. The totals
 * from each response limit how far paging can go. Success and error reach the callback on the main
 * thread.
 */
package br.com.fennobex.looke.ui.listactivity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import br.com.fennobex.framework.video.history.HistoryManager;
import br.com.fennobex.framework.video.history.HistoryResponse;
import br.com.fennobex.looke.LookeApplication;
import br.com.fennobex.looke.R;
import br.com.fennobex.looke.requests.MyVideosRequest;
import br.com.fennobex.looke.user.UserManager;

import com.fennobex.player_module.common.util.DeviceIndividualizer;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker;
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader;

public class MyVideosListState extends HistoryState {

    public static final String STATE = "history_state";
    /**
     * Holds only the totals copied from the latest response; the items themselves go straight to
     * the adapter.
     */
    private final HistoryResponse mHistoryResponse = new HistoryResponse();
    private int mCurrentPage = 0;
    /**
     * Created lazily on the first fetch made while logged in and then reused, so each nextPage
     * call carries over to later fetches.
     */
    private MyVideosRequest mRequest = null;

    MyVideosListState(Context context,
                      FetchDataCallback fetchDataCallback,
                      DeviceIndividualizer deviceIndividualizer,
                      ENCDownloadTracker ENCDownloadTracker,
                      LicenseDownloader ENCLicenseDownloader,
                      ExpandableAdapterContract adapter) {
        super(fetchDataCallback, context, deviceIndividualizer, ENCDownloadTracker, ENCLicenseDownloader, adapter);
    }

    @Override
    public void fetchDataAsync() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // When no user is logged in, nothing is requested and neither callback fires, so
                // the caller gets no notification.
                if (UserManager.getInstance().isLoggedIn()) {
                    int userId = UserManager.getInstance().getUserId();
                    if (mRequest == null) {
                        mRequest = new MyVideosRequest(getDeviceId(), userId);
                    }

                    new HistoryManager().fetchHistory(mRequest, new HistoryManager.Callbacks() {
                        @Override
                        public void onHistoryResponse(HistoryResponse historyResponse) {
                            appendHistoryResponse(historyResponse);
                            // Posting to the main looper makes onDataFetched run on the main
                            // thread, whatever thread delivered the response.
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mFetchDataCallback.onDataFetched();
                                }
                            });
                        }

                        @Override
                        public void onHistoryResponseError(int errorMessage) {
                            // Errors take the same route to the main thread, and the int message
                            // is passed through unchanged.
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mFetchDataCallback.onDataFetchError(errorMessage);
                                }
                            });
                        }
                    });
                }
            }
        });
        thread.start();
    }

    @Override
    public void getNextPageAsync() {
        // Example: with totalPages 3, successive calls move mCurrentPage 0→1→2→3 and fetch each
        // time; at 3 further calls do nothing. mRequest must already exist, so a logged-in
        // fetchDataAsync has to run first.
        if (mCurrentPage < mHistoryResponse.totalPages) {
            mCurrentPage++;
            // Advancing the request before fetching makes the reused request ask for the following
            // page.
            mRequest.nextPage();
            fetchDataAsync();
        }
    }

    @Override
    public String getTitle() {
        return LookeApplication.StringsDictionary.get(R.string.navigation_myvideos);
    }

    private void appendHistoryResponse(HistoryResponse response) {
        // The totals are overwritten on every response while the items are appended, so the
        // adapter builds up every page loaded so far.
        mHistoryResponse.totalPages = response.totalPages;
        mHistoryResponse.totalRecords = response.totalRecords;
        // Insere os videos na lista
        mAdapter.addAll(response.history);
    }
}
