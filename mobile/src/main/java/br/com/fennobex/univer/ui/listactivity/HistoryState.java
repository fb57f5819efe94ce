/*
 * Base for history list screens that load entries in the background into an ExpandableAdapter. The
 * constructor starts the adapter empty and reads the device id from the application, so
 * construction can throw DeviceNotIndividualizedException. Subclasses supply fetching, paging and
 * the title, and report completion through FetchDataCallback.
 */
package br.com.fennobex.univer.ui.listactivity;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.BaseAdapter;

import br.com.fennobex.framework.video.individualizer.DeviceNotIndividualizedException;
import br.com.fennobex.looke.LookeApplication;
import br.com.fennobex.univer.adapter.ExpandableAdapter;

import java.util.ArrayList;

public abstract class HistoryState {
    protected FetchDataCallback mFetchDataCallback;
    protected BaseAdapter mAdapter;
    protected String mDeviceId;
    private Context mContext;

    HistoryState(FetchDataCallback callback, Context context) throws DeviceNotIndividualizedException {
        mFetchDataCallback = callback;
        mAdapter = new ExpandableAdapter(context, new ArrayList<>());
        mDeviceId = ((LookeApplication) context.getApplicationContext()).getDeviceId_2();
        mContext = context;
    }

    public abstract void fetchDataAsync();

    public abstract void getNextPageAsync();

    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    public abstract String getTitle();

    protected String getDeviceId() {
        return mDeviceId;
    }

    protected Context getContext() {
        return mContext;
    }

    /**
     * Receives fetch outcomes. An error arrives either as ready text or as a string resource id,
     * and the subclasses pass on whichever form they were given.
     */
    public interface FetchDataCallback {
        void onDataFetched();

        void onDataFetchError(String msg);

        void onDataFetchError(@StringRes int stringId);
    }
}
