/*
 * Base for the list screens' data sources. A subclass loads items into the shared adapter on its
 * own schedule and reports the outcome through FetchDataCallback. This class holds the
 * collaborators passed in at construction. The device id is read once in the constructor and
 * cached, so every later request uses the same value.
 */
package br.com.fennobex.looke.ui.listactivity;

import android.content.Context;
import android.widget.BaseAdapter;

import com.fennobex.player_module.common.util.DeviceIndividualizer;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker;
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader;

public abstract class HistoryState {
    protected FetchDataCallback mFetchDataCallback;
    protected ENCDownloadTracker mENCDownloadTracker;
    protected LicenseDownloader mENCLicenseDownloader;
    protected ExpandableAdapterContract mAdapter;
    protected String mDeviceId;
    private Context mContext;

    HistoryState(FetchDataCallback fetchDataCallback,
                 Context context,
                 DeviceIndividualizer deviceIndividualizer,
                 ENCDownloadTracker ENCDownloadTracker,
                 LicenseDownloader ENCLicenseDownloader,
                 ExpandableAdapterContract adapter) {
        mFetchDataCallback = fetchDataCallback;
        mENCDownloadTracker = ENCDownloadTracker;
        mENCLicenseDownloader = ENCLicenseDownloader;
        mAdapter = adapter;
        // The individualizer is asked only here; getDeviceId returns this cached value from then
        // on.
        mDeviceId = deviceIndividualizer.individualizer();
        mContext = context;
    }

    public BaseAdapter getAdapter() {
        return mAdapter.getAdapter();
    }

    public abstract void getNextPageAsync();

    public abstract String getTitle();

    public abstract void fetchDataAsync();

    protected String getDeviceId() {
        return mDeviceId;
    }

    protected Context getContext() {
        return mContext;
    }

    /**
     * Receives fetch outcomes. MyVideosListState and RecentsListState post these calls to the main
     * thread and use the int error overload.
     */
    public interface FetchDataCallback {

        void onDataFetched();

        void onDataFetchError(String errorMessage);

        void onDataFetchError(int errorMessage);
    }
}
