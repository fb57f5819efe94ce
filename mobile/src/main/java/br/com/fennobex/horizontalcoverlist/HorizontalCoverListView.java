/*
 * Titled horizontal RecyclerView that loads its covers page by page through a pluggable requester.
 * The host must call setRequester before setHorizontalAdapter. The adapter then reports clicks and
 * last-item binds back here through HorizontalCoverViewListener, and this view forwards clicks to
 * the HCL listeners and page requests to the requester. The requester answers with
 * onRequestMoreFinished, which appends the items and updates the binding's isLoading and hasData
 * flags; onDestroy calls the requester's onDispose.
 */
package br.com.fennobex.horizontalcoverlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.fennobex.horizontalcoverlist.databinding.ViewHorizontalCoversBinding;

import java.util.ArrayList;
import java.util.List;

public class HorizontalCoverListView extends RelativeLayout implements HorizontalCoverViewListener {

    private ViewHorizontalCoversBinding mBinding;
    private HorizontalCoverViewAbstractAdapter mHorizontalAdapter;
    private HorizontalCoverViewRequester mRequester;
    private HCLOnItemClickListener mHCLOnItemClickListener;
    private HCLOnLongClickListener mHCLOnLongClickListener;

    public HorizontalCoverListView(Context context) {
        super(context);
        init();
    }

    public HorizontalCoverListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HorizontalCoverListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflates the layout attached to this view; every constructor runs this, so the binding
        // is set before any other method is called.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_horizontal_covers, this, true);
        // Tells RecyclerView that adapter changes do not alter its own size.
        mBinding.horizontalRecyclerView.setHasFixedSize(true);
        mBinding.horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    public void setHorizontalAdapter(HorizontalCoverViewAbstractAdapter horizontalAdapter) {

        // This check comes first because an empty adapter triggers request() below, which throws
        // without a requester.
        if(mRequester == null) {
            throw new RuntimeException("Requester must is set up before HorizontalAdapter");
        }

        mHorizontalAdapter = horizontalAdapter;
        // This view registers as the adapter's listener before the adapter is attached, so binding
        // the last item can reach requestMore.
        mHorizontalAdapter.setHorizontalCoverViewListener(this);
        mBinding.horizontalRecyclerView.setAdapter(mHorizontalAdapter);

        // An adapter that already holds items is shown as is; only an empty one triggers the first
        // request, for page 0.
        if (mHorizontalAdapter.getItemCount() == 0) {
            request();
        }
    }


    public void setTitle(String title) {
        mBinding.titleTextView.setText(title);
    }

    public void setRequester(HorizontalCoverViewRequester requester) {
        this.mRequester = requester;
    }

    /**
     * Only the requester is told; the adapter and click listeners stay attached.
     */
    public void onDestroy() {
        if(mRequester != null)
            mRequester.onDispose();
    }

    /**
     * Loading is cleared first, even when no adapter is set, in which case the result is dropped.
     * hasData stays true once any item is held; for example, an empty page after 50 items still
     * leaves it true.
     */
    public void onRequestMoreFinished(List<?> result) {
        mBinding.setIsLoading(false);

        if(mHorizontalAdapter != null) {
            mHorizontalAdapter.addData((ArrayList) result);
            mBinding.setHasData(result.size() > 0 || mHorizontalAdapter.getItemCount() > 0);
        }
    }

    public void setHCLOnItemClickListener(HCLOnItemClickListener HCLOnItemClickListener) {
        this.mHCLOnItemClickListener = HCLOnItemClickListener;
    }

    public void setHCLOnLongClickListener(HCLOnLongClickListener HCLOnLongClickListener) {
        this.mHCLOnLongClickListener = HCLOnLongClickListener;
    }

    @Override
    public void onClicked(View view, Object object) {
        if (mHCLOnItemClickListener != null)
            mHCLOnItemClickListener.onClick(view, object);
    }

    @Override
    public boolean onLongClicked(View view, Object object) {
        if (mHCLOnLongClickListener != null)
            return mHCLOnLongClickListener.onLongClick(view, object);

        return false;
    }

    /**
     * Only updates the loading flag on the binding; the returned value is always false.
     */
    @Override
    public boolean isLoading(boolean active) {
        mBinding.setIsLoading(active);
        return false;
    }

    @Override
    public void requestMore(int currentPage) {
        // Does nothing without a requester, unlike request(), which throws.
        if(mRequester != null)
            mRequester.request(currentPage);
    }

    @Override
    public void request() {
        // Always asks for page 0.
        if(mRequester != null)
            mRequester.request(0);
        else
            throw new RuntimeException("Requester not be null to this method");

    }

}
