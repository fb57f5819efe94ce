/*
 * Base RecyclerView adapter for HorizontalCoverListView. It holds the item list, appends pages
 * through addData and turns binding of the last item into a page request. Subclasses supply view
 * holders extending AbstractHorizontalCoverViewHolder and implement bind. The holder's click
 * handlers look up the item at the holder's adapter position and pass it to the listener, which
 * HorizontalCoverListView sets to itself.
 */
package br.com.fennobex.horizontalcoverlist;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class HorizontalCoverViewAbstractAdapter extends RecyclerView.Adapter<HorizontalCoverViewAbstractAdapter.AbstractHorizontalCoverViewHolder> {

    /**
     * May be null until the first addData; getItemCount treats null as empty.
     */
    protected List<?> mDataSet;
    protected HorizontalCoverViewListener mHorizontalCoverViewListener;
    /**
     * Item count at which requestMore was last sent; -1 means none yet, so the first last-item
     * bind always asks.
     */
    private int mRequestedSize = -1;

    public HorizontalCoverViewAbstractAdapter(List<?> _mDataSet) {
        this.mDataSet = _mDataSet;
    }

    /**
     * Every call redraws the whole list with notifyDataSetChanged, even when data is empty.
     */
    public void addData(ArrayList data) {
        if (mDataSet == null)
            mDataSet = new ArrayList();

        mDataSet.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Package-private, so only code in this package, such as HorizontalCoverListView, can register
     * the listener.
     */
    void setHorizontalCoverViewListener(HorizontalCoverViewListener mHorizontalCoverViewListener) {
        this.mHorizontalCoverViewListener = mHorizontalCoverViewListener;
    }

    @Override
    public int getItemCount() {
        return mDataSet != null ? mDataSet.size() : 0;
    }

    public abstract class AbstractHorizontalCoverViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        protected ViewDataBinding mBinding;

        public AbstractHorizontalCoverViewHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
        }

        /**
         * This runs only if the subclass registers the holder as the item view's OnClickListener.
         */
        @Override
        public void onClick(View view) {
            if(mHorizontalCoverViewListener != null)
                mHorizontalCoverViewListener.onClicked(view, mDataSet.get(getAdapterPosition()));
        }

        /**
         * Returns false when no listener is set, so the press is not consumed.
         */
        @Override
        public boolean onLongClick(View view) {
            return mHorizontalCoverViewListener == null
                    ? false
                    : mHorizontalCoverViewListener.onLongClicked(view, mDataSet.get(getAdapterPosition()));
        }

        public abstract void bind(Object object);
    }

    @Override
    public void onBindViewHolder(AbstractHorizontalCoverViewHolder holder, int position) {
        holder.bind(mDataSet.get(position));

        // Binding the last item asks the listener for the next page
        if(position == mDataSet.size() - 1 && mHorizontalCoverViewListener != null
                && mDataSet.size() != mRequestedSize) {
            // This runs once per item count, so rebinds of the same last item do not ask again.
            mRequestedSize = mDataSet.size();
            // The value passed is the item count, for example 50 after one page of 50 items.
            mHorizontalCoverViewListener.requestMore(mDataSet.size());
        }
    }
}
