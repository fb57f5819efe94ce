/*
 * Shows a paginated grid of media covers for a request that the subclass supplies through
 * createNewRequest. The first page is requested when the view is created. Its response reveals the
 * grid, records the total record count, and wraps a MoreAdapter in an EndlessAdapter, which calls
 * cacheInBackground for more rows as the user nears the end. Later pages are appended to the same
 * adapter, and appending stops once the adapter holds totalRecords items or a later page fails.
 */
package br.com.fennobex.univer.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import br.com.fennobex.base.adapters.EndlessAdapter;
import br.com.fennobex.framework.video.catalog.CatalogManager;
import br.com.fennobex.framework.video.catalog.CatalogResponse;
import br.com.fennobex.framework.video.model.Media;
import br.com.fennobex.looke.anim.AnimUtils;
import br.com.fennobex.looke.requests.CatalogRequestPaginated;
import br.com.fennobex.looke.ui.AbstractBaseActivity;
import br.com.fennobex.looke.ui.CatalogRequestPaginatedCreator;
import br.com.fennobex.looke.ui.utils.ToastUtils;
import br.com.fennobex.univer.adapter.MoreAdapter;

import java.util.ArrayList;
import java.util.List;

import org.universal.univer.R;

public abstract class GridCoversFragment extends BaseHomeFragment implements CatalogManager.Callbacks, EndlessAdapter.EndlessAdapterDelegate, AdapterView.OnItemClickListener, CatalogRequestPaginatedCreator {

    private GridView mGridView;
    private TextView mEmptyView;
    private ProgressBar mProgressBar;

    /**
     * Total record count reported by the first page; it bounds further page requests.
     */
    private int mTotalEntries;

    private MoreAdapter mAdapter;
    private EndlessAdapter mEndlessAdapter;
    private CatalogRequestPaginated mRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_series, container, false);

        mGridView = root.findViewById(R.id.grid_view);
        mGridView.setVisibility(View.INVISIBLE);
        mGridView.setOnItemClickListener(this);

        mEmptyView = root.findViewById(android.R.id.empty);
        mProgressBar = root.findViewById(R.id.loading_spinner);

        mRequest = createNewRequest();
        CatalogManager manager = new CatalogManager();
        manager.fetchRequest(mRequest, this);

        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the adapter makes the first response after the view is recreated take the
        // first-page path and build new adapters.
        mAdapter = null;
    }

    @Override
    public void onCatalogResponse(CatalogResponse response) {
        // A null adapter marks the first page for this view.
        if (mAdapter == null) {
            AnimUtils.crossfadeToList(mProgressBar, mGridView, getResources().getInteger(android.R.integer.config_mediumAnimTime));
            if (mAdapter != null)
                mAdapter.clear();
            mTotalEntries = response.totalRecords;
            setupAdapterAndListView(response.medias);
        } else {
            mAdapter.addAll(response.medias);
            mEndlessAdapter.appendCachedData();
        }

        // stop appending when reaching the end of the list
        if (mAdapter != null && mAdapter.getCount() == response.totalRecords) {
            mEndlessAdapter.stopAppending();
        }
    }

    @Override
    public void onCatalogResponseError(int errorCode) {
        ToastUtils.showMessage(getActivity(), errorCode);
        AbstractBaseActivity.updateEmptyView(getActivity(), mEmptyView, errorCode);

        // If the grid was never shown, the first page failed, so the grid is revealed with an
        // empty adapter and the empty view appears. Otherwise a later page failed, and the footer
        // stops asking for more.
        if (mGridView.getVisibility() != View.VISIBLE) {
            AnimUtils.crossfadeToList(mProgressBar, mGridView, getResources().getInteger(android.R.integer.config_mediumAnimTime));
            if (mAdapter == null) {
                setupAdapterAndListView(new ArrayList<Media>());
            }
        } else {
            mEndlessAdapter.stopAppending();
        }
    }

    private void setupAdapterAndListView(List<Media> medias) {
        FragmentActivity activity = getActivity();

        if (activity != null) {
            mAdapter = new MoreAdapter(activity, medias);
            mGridView.setEmptyView(mEmptyView);

            mEndlessAdapter = new EndlessAdapter(activity, mAdapter, R.layout.view_footer, this);
            mGridView.setAdapter(mEndlessAdapter);
        }
    }

    @Override
    public boolean cacheInBackground(int position) {
        // position is how far the endless adapter has reached. With 45 total records, position 40
        // fetches mRequest.nextPage() and returns true, while position 45 returns false and sends
        // no request.
        boolean hasMoreItems = position < mTotalEntries;
        if (hasMoreItems) {
            CatalogManager manager = new CatalogManager();
            manager.fetchRequest(mRequest.nextPage(), this);
        }
        return hasMoreItems;
    }

    public MoreAdapter getAdapter() {
        return mAdapter;
    }
}
