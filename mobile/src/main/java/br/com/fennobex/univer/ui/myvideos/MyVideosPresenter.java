/*
 * Drives the My Videos screen. It builds one MyVideosRequest, fetches history pages through
 * HistoryManager and hands each page's rows to the view, locking scrolling and gift input while a
 * request runs. Gift codes go through InsertGiftCodeManager, and an approved code rewinds to the
 * first page and reloads the list in place. Construction triggers the first fetch, so the view
 * must be ready to receive callbacks.
 */
package br.com.fennobex.univer.ui.myvideos;

import android.content.Context;
import android.util.Log;

import br.com.fennobex.base.utils.StringUtils;
import br.com.fennobex.framework.video.history.HistoryManager;
import br.com.fennobex.framework.video.history.HistoryResponse;
import br.com.fennobex.framework.video.individualizer.DeviceNotIndividualizedException;
import br.com.fennobex.framework.video.purchase.InsertGiftCodeManager;
import br.com.fennobex.framework.video.purchase.InsertGiftCodeRequest;
import br.com.fennobex.looke.LookeApplication;
import br.com.fennobex.looke.requests.MyVideosRequest;
import br.com.fennobex.looke.user.UserManager;

import java.util.ArrayList;

import org.universal.univer.R;

public class MyVideosPresenter implements MyVideosContract.MyVideosPresenter, InsertGiftCodeManager.Callbacks {

    private static final String TAG = MyVideosPresenter.class.getSimpleName();

    /**
     * Built lazily on the first fetch and reused, so page moves persist between calls.
     */
    private MyVideosRequest mVideosRequest = null;
    private HistoryResponse mHistoryResponse = new HistoryResponse();

    private int mCurrentPage = 0;
    private Context mContext;
    private MyVideosContract.MyVideosHome mVideosHome;
    private String mDeviceId = null;
    private InsertGiftCodeRequest mGiftRequest;
    /**
     * Set by an approved gift code and cleared once a response or error arrives; it tells the view
     * to replace rather than append.
     */
    private boolean mReload = false;
    /**
     * Counts remakeRequest attempts. It is never reset, so there are at most two retries over the
     * presenter's life.
     */
    private int mReloadTries = 0;
    private InsertGiftCodeManager mInserGiftManager;

    public MyVideosPresenter(Context context, MyVideosContract.MyVideosHome videosHome) {
        mContext = context;
        mVideosHome = videosHome;
        fetchMyVideosRequest();
    }

    @Override
    public void fetchMyVideosRequest() {
        holdViews(true);

        // The device id is cached. If the lookup or the request construction throws, a message is
        // shown, the views are released and no request is sent.
        if (mVideosRequest == null) {
            try {
                if (mDeviceId == null)
                    mDeviceId = ((LookeApplication) mContext.getApplicationContext()).getDeviceId_2();

                mVideosRequest = new MyVideosRequest(mDeviceId, UserManager.getInstance().getUserId());
            } catch (DeviceNotIndividualizedException e) {
                e.printStackTrace();
                mVideosHome.showMessage(mContext.getResources().getString(R.string.error_individualizing_device));
                holdViews(false);
            }
        }

        if (mVideosRequest != null) {
            new HistoryManager().fetchHistory(mVideosRequest, new HistoryManager.Callbacks() {
                @Override
                public void onHistoryResponse(HistoryResponse response) {
                    appendHistoryResponse(response);
                    holdViews(false);
                }

                @Override
                public void onHistoryResponseError(int message) {
                    // Undoes getNextPageAsync's step, so the next scroll asks for the failed page
                    // again instead of skipping it.
                    if (mCurrentPage > 0) {
                        mCurrentPage--;
                        mVideosRequest.options.page = mCurrentPage;
                    }
                    mVideosHome.onDataFetchError(message);
                    mReload = false;
                    holdViews(false);
                }
            });
        }
    }

    @Override
    public void remakeRequest() {
        // Tries go 0→1 and 1→2, each one refetching; the third call only clears mReload.
        if (mReloadTries < 2) {
            mReloadTries++;
            fetchMyVideosRequest();
        } else {
            mReload = false;
        }
    }

    private void holdViews(boolean show) {
        // true blocks scroll paging, shows the spinner and disables gift input; false undoes all
        // three.
        if (show) {
            mVideosHome.canUpdateScroll(false);
            mVideosHome.setLoadingIndicator(true);
            mVideosHome.allowOrDisableGiftViews(true);
        } else {
            mVideosHome.canUpdateScroll(true);
            mVideosHome.setLoadingIndicator(false);
            mVideosHome.allowOrDisableGiftViews(false);
        }
    }

    private void appendHistoryResponse(HistoryResponse response) {
        mHistoryResponse.totalPages = response.totalPages;
        mHistoryResponse.totalRecords = response.totalRecords;
        // Passes a copy of the rows and the reload flag, then clears the flag so later pages
        // append.
        mVideosHome.onDataFetched(new ArrayList<>(response.history), mReload);
        mReload = false;
    }

    @Override
    public void getNextPageAsync() {
        // Pages are zero-based: with totalPages 3 the counter moves 0→1→2 and stops, so page 2 is
        // the last one requested.
        if (mCurrentPage < mHistoryResponse.totalPages - 1) {
            mCurrentPage++;
            // Advancing the request first is what makes the fetch ask for the new page.
            mVideosRequest.nextPage();
            fetchMyVideosRequest();
        }
    }

    @Override
    public void performGiftCodePurchase() {
        String mRetrievalNumber = mVideosHome.getGiftCodeNumber();
        // An empty code only prompts the user; the views stay unlocked and nothing is sent.
        if (StringUtils.isNullOrEmpty(mRetrievalNumber)) {
            mVideosHome.showMessage(mContext.getResources().getString(R.string.inform_gift));
            return;
        }

        holdViews(true);

        // The request and the manager are created once and refilled with the current user and code
        // on each submit.
        if (mGiftRequest == null) {
            mGiftRequest = new InsertGiftCodeRequest();
        }
        mGiftRequest.userId = UserManager.getInstance().getUserId();
        mGiftRequest.giftCode = mRetrievalNumber;

        if (mInserGiftManager == null) {
            mInserGiftManager = new InsertGiftCodeManager();
        }

        mInserGiftManager.fetchRequest(mGiftRequest, this);
    }

    @Override
    public void onCodeApproved(String message) {
        mVideosHome.cleanEdtTxt();
        mVideosHome.showMessage(message);
        // Rewinds to page 0 and marks a reload so the fresh first page replaces the list. The
        // views stay locked from the submit until this fetch ends.
        if (mVideosRequest != null)
            mVideosRequest.firstPage();
        mCurrentPage = 0;
        mReload = true;
        fetchMyVideosRequest();
    }

    @Override
    public void onCodeDenied(String message) {
        Log.i(TAG, "purchase error: " + message);

        mVideosHome.showMessage(message);
        // A denied code releases the views locked by performGiftCodePurchase.
        holdViews(false);
    }

    @Override
    public void onCodeDenied(int message) {
        Log.i(TAG, "purchase error: " + message);

        mVideosHome.showMessage(mContext.getString(message));
        holdViews(false);
    }
}
