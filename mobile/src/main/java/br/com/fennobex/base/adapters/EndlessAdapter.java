/*
 * Decorates another ListAdapter, mirroring its rows and passing on its change notifications, and
 * appends one extra row while mKeepOnAppending is true. Drawing that row is what triggers a load:
 * getView calls the delegate with the wrapped count, and mLoading stops further draws from asking
 * again until the host confirms a page. The wrapped adapter's view types are kept, and the extra
 * row takes the next free type.
 */
package br.com.fennobex.base.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

/**
 * Wraps a list adapter and adds one pending row at the end while more data may come. When that
 * row is shown, the delegate is asked to load the next page; the host calls appendCachedData once
 * the page is in the wrapped adapter, or stopAppending when the list is complete.
 */
public class EndlessAdapter extends BaseAdapter {

    /**
     * Starts loading the items from position on (the count already loaded). Returns false when
     * there is nothing more to load.
     */
    public interface EndlessAdapterDelegate {
        boolean cacheInBackground(int position);
    }

    private final Context mContext;
    private final ListAdapter mWrapped;
    private final int mPendingResource;
    private final EndlessAdapterDelegate mDelegate;
    /**
     * Decides whether the pending row exists; once it is false, nothing sets it back to true.
     */
    private boolean mKeepOnAppending = true;
    /**
     * True from a delegate request until appendCachedData or stopAppending.
     */
    private boolean mLoading;

    public EndlessAdapter(Context context, ListAdapter wrapped, int pendingResource, EndlessAdapterDelegate delegate) {
        mContext = context;
        mWrapped = wrapped;
        mPendingResource = pendingResource;
        mDelegate = delegate;
        // Changes in the wrapped adapter are announced again, so the list view reads the new
        // counts from this adapter.
        mWrapped.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    /**
     * The requested page has been added to the wrapped adapter: the pending row may ask again.
     */
    public void appendCachedData() {
        mLoading = false;
        notifyDataSetChanged();
    }

    /**
     * Removes the pending row for good.
     */
    public void stopAppending() {
        mKeepOnAppending = false;
        mLoading = false;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mWrapped.getCount() + (mKeepOnAppending ? 1 : 0);
    }

    private boolean isPendingRow(int position) {
        // The pending row is always the position just past the wrapped items, for example position
        // 20 when 20 items are loaded.
        return mKeepOnAppending && position == mWrapped.getCount();
    }

    @Override
    public Object getItem(int position) {
        return isPendingRow(position) ? null : mWrapped.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return isPendingRow(position) ? -1 : mWrapped.getItemId(position);
    }

    @Override
    public int getViewTypeCount() {
        // One type stays reserved for the pending row even after appending stops, so the type
        // count never changes while the adapter is attached.
        return mWrapped.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isPendingRow(position) ? mWrapped.getViewTypeCount() : mWrapped.getItemViewType(position);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return !isPendingRow(position) && mWrapped.isEnabled(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (!isPendingRow(position)) {
            return mWrapped.getView(position, convertView, parent);
        }
        // One request at a time: the row asks again only after appendCachedData.
        if (!mLoading) {
            mLoading = true;
            // When the delegate reports nothing more, the pending row is dropped. The notify is
            // posted instead of run at once because getView runs inside the list view's layout
            // pass.
            if (!mDelegate.cacheInBackground(position)) {
                mKeepOnAppending = false;
                mLoading = false;
                parent.post(this::notifyDataSetChanged);
            }
        }
        // Recycled views of the pending type are always pending rows, so convertView can be
        // returned as it is.
        return convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(mPendingResource, parent, false);
    }
}
